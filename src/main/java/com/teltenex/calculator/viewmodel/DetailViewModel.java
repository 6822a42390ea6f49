package com.teltenex.calculator.viewmodel;

import android.databinding.ObservableField;

/**
 * Holds the detail screen's state for one currency pair as observable fields.
 */
public class DetailViewModel {

    public final ObservableField<String> fromCode;
    public final ObservableField<String> toCode;
    public final ObservableField<String> fromName;
    public final ObservableField<String> toName;
    public final ObservableField<String> rateText;
    public final ObservableField<String> resultText;
    public final ObservableField<String> updatedText;

    /**
     * Each argument seeds the field with the same name. There are no symbol fields, unlike the
     * other pair view models.
     */
    public DetailViewModel(String fromCode, String toCode,
                           String fromName, String toName,
                           String rateText,
                           String resultText,
                           String updatedText) {

        this.fromCode = new ObservableField<>();
        this.fromCode.set(fromCode);

        this.toCode = new ObservableField<>();
        this.toCode.set(toCode);

        this.fromName = new ObservableField<>();
        this.fromName.set(fromName);

        this.toName = new ObservableField<>();
        this.toName.set(toName);

        this.rateText = new ObservableField<>();
        this.rateText.set(rateText);

        this.resultText = new ObservableField<>();
        this.resultText.set(resultText);

        this.updatedText = new ObservableField<>();
        this.updatedText.set(updatedText);
    }

}
