/*
 * Holds one observable message string. It is null when created, and a caller must set it before
 * bound views show anything.
 */
package com.teltenex.calculator.viewmodel;

import android.databinding.ObservableField;

public class StatusViewModel {

    public final ObservableField<String> message;

    public StatusViewModel() {
        this.message = new ObservableField<>();
    }

}
