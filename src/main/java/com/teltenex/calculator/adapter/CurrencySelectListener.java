/*
 * Callback that receives the Currency whose row was tapped in CurrencyAdapter.
 */
package com.teltenex.calculator.adapter;

import com.teltenex.calculator.network.Currency;

public interface CurrencySelectListener {
	void onCurrencySelected(Currency currency);
}
