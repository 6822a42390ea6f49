/*
 * Ten final ObservableField<String> holders, each seeded from the constructor argument of the same
 * name. Values are display strings: nothing here parses, formats or computes them. The total,
 * monthly and interest fields therefore agree with each other only if the caller sets them
 * together, and each set() on its own notifies bound views.
 */
package com.teltenex.calculator.viewmodel;

import android.databinding.ObservableField;

/**
 * Holds the car purchase screen's amounts. Every field is read-only text, with no visibility flags.
 */
public class SummaryViewModel {

    public final ObservableField<String> total;
    public final ObservableField<String> insurance;
    public final ObservableField<String> monthly;
    public final ObservableField<String> mustSpend;
    public final ObservableField<String> interest;
    public final ObservableField<String> downPayment;
    /**
     * The symbol is kept in its own field, separate from the amounts, so changing it does not
     * touch any amount string.
     */
    public final ObservableField<String> toSymbol;
    public final ObservableField<String> price;
    public final ObservableField<String> enteredPrice;
    public final ObservableField<String> updatedText;

    /**
     * Arguments follow field declaration order, and each is stored as given, including null. No
     * listener can exist yet, so construction notifies no views.
     */
    public SummaryViewModel(String total, String insurance, String monthly,
                            String mustSpend, String interest,
                            String downPayment, String toSymbol,
                            String price,
                            String enteredPrice,
                            String updatedText) {
        this.total = new ObservableField<>();
        this.total.set(total);

        this.insurance = new ObservableField<>();
        this.insurance.set(insurance);

        this.monthly = new ObservableField<>();
        this.monthly.set(monthly);

        this.mustSpend = new ObservableField<>();
        this.mustSpend.set(mustSpend);

        this.interest = new ObservableField<>();
        this.interest.set(interest);

        this.downPayment = new ObservableField<>();
        this.downPayment.set(downPayment);

        this.toSymbol = new ObservableField<>();
        this.toSymbol.set(toSymbol);

        this.price = new ObservableField<>();
        this.price.set(price);

        this.enteredPrice = new ObservableField<>();
        this.enteredPrice.set(enteredPrice);

        this.updatedText = new ObservableField<>();
        this.updatedText.set(updatedText);
    }

}
