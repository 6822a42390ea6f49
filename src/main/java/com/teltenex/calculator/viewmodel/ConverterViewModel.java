package com.teltenex.calculator.viewmodel;

import android.databinding.ObservableField;

/**
 * Holds the converter screen's state as observable fields, so bound views update when any field is
 * set.
 */
public class ConverterViewModel {

    public final ObservableField<String> amount;
    public final ObservableField<String> fromCode;
    public final ObservableField<String> toCode;

    public final ObservableField<String> fromName;
    public final ObservableField<Boolean> fromVisible;

    public final ObservableField<String> toName;
    public final ObservableField<Boolean> toVisible;

    public final ObservableField<String> fromSymbol;
    public final ObservableField<String> toSymbol;

    public final ObservableField<String> rateText;
    public final ObservableField<Boolean> rateVisible;
    public final ObservableField<String> resultText;
    public final ObservableField<Boolean> resultVisible;
    public final ObservableField<String> historyText;
    public final ObservableField<Boolean> historyVisible;
    public final ObservableField<String> noteText;
    public final ObservableField<Boolean> noteVisible;

    /**
     * Neither of these has a matching visibility flag.
     */
    public final ObservableField<String> errorText;
    public final ObservableField<String> hint;

    /**
     * Every field is created here and seeded from its matching argument; the flags pair with the
     * text fields that share their prefix.
     */
    public ConverterViewModel(String amount, String fromCode, String toCode,
                              String fromName, boolean fromVisible,
                              String toName, boolean toVisible,
                              String fromSymbol, String toSymbol,
                              String rateText, boolean rateVisible,
                              String resultText, boolean resultVisible,
                              String historyText, boolean historyVisible,
                              String noteText, boolean noteVisible,
                              String errorText,
                              String hint) {
        // Each field is built empty and then set, so a null argument leaves that field null rather
        // than failing.
        this.amount = new ObservableField<>();
        this.amount.set(amount);

        this.fromCode = new ObservableField<>();
        this.fromCode.set(fromCode);

        this.toCode = new ObservableField<>();
        this.toCode.set(toCode);

        this.fromName = new ObservableField<>();
        this.fromName.set(fromName);

        this.fromVisible = new ObservableField<>();
        this.fromVisible.set(fromVisible);

        this.toName = new ObservableField<>();
        this.toName.set(toName);

        this.toVisible = new ObservableField<>();
        this.toVisible.set(toVisible);

        this.fromSymbol = new ObservableField<>();
        this.fromSymbol.set(fromSymbol);

        this.toSymbol = new ObservableField<>();
        this.toSymbol.set(toSymbol);

        this.rateText = new ObservableField<>();
        this.rateText.set(rateText);

        this.rateVisible = new ObservableField<>();
        this.rateVisible.set(rateVisible);

        this.resultText = new ObservableField<>();
        this.resultText.set(resultText);

        this.resultVisible = new ObservableField<>();
        this.resultVisible.set(resultVisible);

        this.historyText = new ObservableField<>();
        this.historyText.set(historyText);

        this.historyVisible = new ObservableField<>();
        this.historyVisible.set(historyVisible);

        this.noteText = new ObservableField<>();
        this.noteText.set(noteText);

        this.noteVisible = new ObservableField<>();
        this.noteVisible.set(noteVisible);

        this.errorText = new ObservableField<>();
        this.errorText.set(errorText);

        this.hint = new ObservableField<>();
        this.hint.set(hint);
    }

}
