/*
 * Each insurance item is modelled as an amount string plus either a Boolean checked flag or a
 * choice string. Third party, glass and scratch use the choice form. All fields are final, so
 * views bind to the same containers for the object's whole life, and screen code changes a value
 * through set(), which notifies bound views. The class only stores these values; it computes no
 * amounts.
 */
package com.teltenex.calculator.viewmodel;

import android.databinding.ObservableField;

/**
 * Holds the commercial insurance screen's state as observable fields, so bound views update when
 * any field is set.
 */
public class ConverterViewModel {

    /**
     * Stored as given and never derived from the item amounts here, so it keeps its value until a
     * caller sets it again.
     */
    public final ObservableField<String> total;
    public final ObservableField<String> thirdParty;
    /**
     * A choice field pairs an item with a selected option string instead of an on/off flag.
     */
    public final ObservableField<String> thirdPartyChoice;

    public final ObservableField<String> damage;
    /**
     * The Boolean fields are boxed from the constructor's primitive booleans, so they always start
     * non-null.
     */
    public final ObservableField<Boolean> damageChecked;

    public final ObservableField<String> theft;
    public final ObservableField<Boolean> theftChecked;

    public final ObservableField<String> glass;
    public final ObservableField<String> glassChoice;

    public final ObservableField<String> ignition;
    public final ObservableField<Boolean> ignitionChecked;
    public final ObservableField<String> nonDeductible;
    public final ObservableField<Boolean> nonDeductibleChecked;
    public final ObservableField<String> noFault;
    public final ObservableField<Boolean> noFaultChecked;
    public final ObservableField<String> passenger;
    public final ObservableField<Boolean> passengerChecked;

    /**
     * Neither of these has a matching check flag.
     */
    public final ObservableField<String> scratch;
    public final ObservableField<String> scratchChoice;

    /**
     * Arguments follow field declaration order, with each amount followed by its flag or choice.
     * Each field is created empty and then set before any callback can be registered, so these
     * initial sets notify no one.
     */
    public ConverterViewModel(String total, String thirdParty, String thirdPartyChoice,
                              String damage, boolean damageChecked,
                              String theft, boolean theftChecked,
                              String glass, String glassChoice,
                              String ignition, boolean ignitionChecked,
                              String nonDeductible, boolean nonDeductibleChecked,
                              String noFault, boolean noFaultChecked,
                              String passenger, boolean passengerChecked,
                              String scratch,
                              String scratchChoice) {
        this.total = new ObservableField<>();
        this.total.set(total);

        this.thirdParty = new ObservableField<>();
        this.thirdParty.set(thirdParty);

        this.thirdPartyChoice = new ObservableField<>();
        this.thirdPartyChoice.set(thirdPartyChoice);

        this.damage = new ObservableField<>();
        this.damage.set(damage);

        this.damageChecked = new ObservableField<>();
        this.damageChecked.set(damageChecked);

        this.theft = new ObservableField<>();
        this.theft.set(theft);

        this.theftChecked = new ObservableField<>();
        this.theftChecked.set(theftChecked);

        this.glass = new ObservableField<>();
        this.glass.set(glass);

        this.glassChoice = new ObservableField<>();
        this.glassChoice.set(glassChoice);

        this.ignition = new ObservableField<>();
        this.ignition.set(ignition);

        this.ignitionChecked = new ObservableField<>();
        this.ignitionChecked.set(ignitionChecked);

        this.nonDeductible = new ObservableField<>();
        this.nonDeductible.set(nonDeductible);

        this.nonDeductibleChecked = new ObservableField<>();
        this.nonDeductibleChecked.set(nonDeductibleChecked);

        this.noFault = new ObservableField<>();
        this.noFault.set(noFault);

        this.noFaultChecked = new ObservableField<>();
        this.noFaultChecked.set(noFaultChecked);

        this.passenger = new ObservableField<>();
        this.passenger.set(passenger);

        this.passengerChecked = new ObservableField<>();
        this.passengerChecked.set(passengerChecked);

        this.scratch = new ObservableField<>();
        this.scratch.set(scratch);

        this.scratchChoice = new ObservableField<>();
        this.scratchChoice.set(scratchChoice);
    }

}
