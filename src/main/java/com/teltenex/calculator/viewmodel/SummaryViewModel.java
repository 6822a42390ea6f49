package com.teltenex.calculator.viewmodel;

import android.databinding.ObservableField;

/**
 * Holds the summary screen's state. Every field is read-only text, with no visibility flags.
 */
public class SummaryViewModel {

    public final ObservableField<String> amountText;
    public final ObservableField<String> fromCode;
    public final ObservableField<String> toCode;
    public final ObservableField<String> fromName;
    public final ObservableField<String> toName;
    public final ObservableField<String> fromSymbol;
    public final ObservableField<String> toSymbol;
    public final ObservableField<String> rateText;
    public final ObservableField<String> resultText;
    public final ObservableField<String> updatedText;

    /**
     * Each argument seeds the field with the same name; null arguments are stored as null.
     */
    public SummaryViewModel(String amountText, String fromCode, String toCode,
                            String fromName, String toName,
                            String fromSymbol, String toSymbol,
                            String rateText,
                            String resultText,
                            String updatedText) {
        this.amountText = new ObservableField<>();
        this.amountText.set(amountText);

        this.fromCode = new ObservableField<>();
        this.fromCode.set(fromCode);

        this.toCode = new ObservableField<>();
        this.toCode.set(toCode);

        this.fromName = new ObservableField<>();
        this.fromName.set(fromName);

        this.toName = new ObservableField<>();
        this.toName.set(toName);

        this.fromSymbol = new ObservableField<>();
        this.fromSymbol.set(fromSymbol);

        this.toSymbol = new ObservableField<>();
        this.toSymbol.set(toSymbol);

        this.rateText = new ObservableField<>();
        this.rateText.set(rateText);

        this.resultText = new ObservableField<>();
        this.resultText.set(resultText);

        this.updatedText = new ObservableField<>();
        this.updatedText.set(updatedText);
    }

}
