/*
 * Callback with one method that takes and returns nothing, so a lambda can implement it.
 */
package com.teltenex.calculator.viewmodel;

public interface OnRefreshListener {
    void onRefresh();
}
