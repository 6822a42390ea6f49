/*
 * Seven final observable string fields hold the amounts and choices. Views bind to these same
 * instances for the object's whole life, and screen code changes values with set(), which notifies
 * bound views. Total is only stored here and is not computed from the other fields.
 */
package com.teltenex.calculator.viewmodel;

import android.databinding.ObservableField;

/**
 * Holds the necessary-costs screen's amounts and choices as observable fields.
 */
public class DetailViewModel {

    public final ObservableField<String> total;
    public final ObservableField<String> purchaseTax;
    public final ObservableField<String> plate;
    public final ObservableField<String> vehicleTax;
    public final ObservableField<String> displacement;
    public final ObservableField<String> compulsory;
    public final ObservableField<String> seats;

    /**
     * Each argument seeds the field with the same name.
     */
    public DetailViewModel(String total, String purchaseTax,
                           String plate, String vehicleTax,
                           String displacement,
                           String compulsory,
                           String seats) {

        // Each field is created and filled before any view can bind to it, so these sets reach no
        // listeners, and views pick up the values when they attach.
        this.total = new ObservableField<>();
        this.total.set(total);

        this.purchaseTax = new ObservableField<>();
        this.purchaseTax.set(purchaseTax);

        this.plate = new ObservableField<>();
        this.plate.set(plate);

        this.vehicleTax = new ObservableField<>();
        this.vehicleTax.set(vehicleTax);

        this.displacement = new ObservableField<>();
        this.displacement.set(displacement);

        this.compulsory = new ObservableField<>();
        this.compulsory.set(compulsory);

        this.seats = new ObservableField<>();
        this.seats.set(seats);
    }

}
