/*
 * Binds the first subsistence expense layout to a click listener and a DetailViewModel that
 * exposes seven ObservableField<String> values, each shown in its own text view. Each field gets
 * its own observation slot (local ids 0 to 6) and its own dirty bit (0x1 to 0x40), so a set on one
 * field re-reads and redraws only that text. Replacing the view model sets 0x100 and a full rebind
 * sets 0x200; both lie in every field mask, so all seven fields are read and re-registered. The
 * listener, bit 0x80, goes to the back icon and the two choose icons.
 */
package com.teltenex.calculator.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.teltenex.ia.R;

public class SubsistenceExpenseOneBinding extends ViewDataBinding {

    /**
     * No included layouts; only this layout's own views are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 11 to 16 are found by resource id; slots 0 to 10 come from the layout's binding tags.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.view_top, 11);
        VIEWS_WITH_IDS.put(R.id.price_one, 12);
        VIEWS_WITH_IDS.put(R.id.price_two, 13);
        VIEWS_WITH_IDS.put(R.id.price_three, 14);
        VIEWS_WITH_IDS.put(R.id.price_four, 15);
        VIEWS_WITH_IDS.put(R.id.price_five, 16);
    }
    // views
    public final android.widget.ImageView backIcon;
    /**
     * The root and the seven text views are private because only executeBindings writes to them.
     */
    private final android.widget.ScrollView scrollRoot;

    private final android.widget.TextView totalText;

    private final android.widget.TextView purchaseTaxText;

    private final android.widget.TextView plateText;

    private final android.widget.TextView vehicleTaxText;

    private final android.widget.TextView displacementText;

    private final android.widget.TextView compulsoryText;

    private final android.widget.TextView seatsText;

    public final android.widget.LinearLayout priceFiveLayout;
    public final android.widget.LinearLayout priceFourLayout;
    public final android.widget.LinearLayout priceOneLayout;
    public final android.widget.LinearLayout priceThreeLayout;
    public final android.widget.LinearLayout priceTwoLayout;
    public final android.widget.ImageView displacementChooseIcon;
    public final android.widget.ImageView seatsChooseIcon;
    public final android.view.View topView;
    // variables
    private com.teltenex.calculator.viewmodel.DetailViewModel viewModel;
    /**
     * Shared by the back icon and both choose icons.
     */
    private android.view.View.OnClickListener clickListener;

    /**
     * Bits: 0x1 vehicle tax, 0x2 plate, 0x4 total, 0x8 purchase tax, 0x10 seats, 0x20 compulsory,
     * 0x40 displacement, 0x80 listener, 0x100 view model, 0x200 full rebind. The -1 start is
     * replaced with 0x200 by invalidateAll.
     */
    private long dirtyFlags = -1;

    public SubsistenceExpenseOneBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 7 reserves one observation slot per ObservableField, matching local ids 0 to 6 in
        // onFieldChange.
        super(bindingComponent, root, 7);
        // 17 slots; the tagged views in slots 0 to 10 have their tags cleared below, and views
        // found by id keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS);
        this.backIcon = (android.widget.ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.totalText = (android.widget.TextView) bindings[2];
        this.totalText.setTag(null);
        this.purchaseTaxText = (android.widget.TextView) bindings[3];
        this.purchaseTaxText.setTag(null);
        this.plateText = (android.widget.TextView) bindings[4];
        this.plateText.setTag(null);
        this.vehicleTaxText = (android.widget.TextView) bindings[5];
        this.vehicleTaxText.setTag(null);
        this.displacementText = (android.widget.TextView) bindings[6];
        this.displacementText.setTag(null);
        // Slot 7 is displacementChooseIcon, so the label slots skip from 6 to 8.
        this.compulsoryText = (android.widget.TextView) bindings[8];
        this.compulsoryText.setTag(null);
        this.seatsText = (android.widget.TextView) bindings[9];
        this.seatsText.setTag(null);
        this.priceFiveLayout = (android.widget.LinearLayout) bindings[16];
        this.priceFourLayout = (android.widget.LinearLayout) bindings[15];
        this.priceOneLayout = (android.widget.LinearLayout) bindings[12];
        this.priceThreeLayout = (android.widget.LinearLayout) bindings[14];
        this.priceTwoLayout = (android.widget.LinearLayout) bindings[13];
        this.displacementChooseIcon = (android.widget.ImageView) bindings[7];
        this.displacementChooseIcon.setTag(null);
        this.seatsChooseIcon = (android.widget.ImageView) bindings[10];
        this.seatsChooseIcon.setTag(null);
        this.topView = (android.view.View) bindings[11];
        setRootTag(root);
        // The first full bind also makes the first seven updateRegistration calls; no setter
        // registers fields by itself.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x200 lies in 0x37f, in every 0x3xx field mask and in 0x280, so this value alone
                // rebinds everything.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means at least one field, the listener or the view model still waits for
        // executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (3 == variableId) {
            setViewModel((com.teltenex.calculator.viewmodel.DetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // 0x80 is left out of 0x37f, so when only the listener changes no field is read or
            // re-registered.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(com.teltenex.calculator.viewmodel.DetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x100 is in each field mask, so the next bind reads all seven fields of the new view
            // model and moves each registration over; nothing is registered here.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids follow the updateRegistration order in executeBindings: vehicle tax 0,
        // plate 1, total 2, purchase tax 3, seats 4, compulsory 5, displacement 6.
        switch (localFieldId) {
            case 0 :
                return onVehicleTaxChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onPlateChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onTotalChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onPurchaseTaxChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onSeatsChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onCompulsoryChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onDisplacementChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the seven handlers reacts only to fieldId 0, the id a set on the field reports, and
     * marks that field's own bit; other ids return false with no rebind.
     */
    private boolean onVehicleTaxChanged(android.databinding.ObservableField<java.lang.String> ViewModelVehicleTax, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x1 is matched only by 0x301 among the field masks, so only
                        // vehicleTaxText is re-read and redrawn.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPlateChanged(android.databinding.ObservableField<java.lang.String> ViewModelPlate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 selects mask 0x302, so only plateText is redrawn.
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTotalChanged(android.databinding.ObservableField<java.lang.String> ViewModelTotal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x4 selects mask 0x304, so only totalText is redrawn.
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPurchaseTaxChanged(android.databinding.ObservableField<java.lang.String> ViewModelPurchaseTax, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x8 selects mask 0x308, so only purchaseTaxText is redrawn.
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSeatsChanged(android.databinding.ObservableField<java.lang.String> ViewModelSeats, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x10 selects mask 0x310, so only seatsText is redrawn.
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCompulsoryChanged(android.databinding.ObservableField<java.lang.String> ViewModelCompulsory, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x20 selects mask 0x320, so only compulsoryText is redrawn.
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDisplacementChanged(android.databinding.ObservableField<java.lang.String> ViewModelDisplacement, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x40 selects mask 0x340, so only displacementText is redrawn.
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a set that arrives during the view updates
        // leaves new bits and its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // For each field there is a holder (the locals ending in 1) and its value (ending in Get),
        // both null unless that field's mask matches; each text is written only under the same
        // mask, so an unread null is never written.
        java.lang.String viewModelPurchaseTaxGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPlate1 = null;
        java.lang.String viewModelCompulsoryGet = null;
        java.lang.String viewModelSeatsGet = null;
        java.lang.String viewModelTotalGet = null;
        java.lang.String viewModelVehicleTaxGet = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.databinding.ObservableField<java.lang.String> viewModelCompulsory1 = null;
        java.lang.String viewModelDisplacementGet = null;
        com.teltenex.calculator.viewmodel.DetailViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelPurchaseTax1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelSeats1 = null;
        java.lang.String viewModelPlateGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDisplacement1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelTotal1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelVehicleTax1 = null;

        // 0x37f = 0x7f (all seven field bits) | 0x100 | 0x200, so only a listener-only change
        // (0x80) skips every read.
        if ((dirtyFlags & 0x37fL) != 0) {


                // Each per-field mask is its own bit plus 0x100 and 0x200. For example, vehicle
                // tax is 0x1 | 0x100 | 0x200 = 0x301.
                if ((dirtyFlags & 0x301L) != 0) {

                        // A null view model leaves the holder null; updateRegistration with null
                        // then drops observation of the old field, and the text is set from null.
                        if (viewModel != null) {
                            // read viewModel.vehicleTax
                            viewModelVehicleTax1 = viewModel.vehicleTax;
                        }
                        // The local id passed here must match the case in onFieldChange, or a set
                        // on this field would mark another field's bit.
                        updateRegistration(0, viewModelVehicleTax1);


                        if (viewModelVehicleTax1 != null) {
                            // read viewModel.vehicleTax.get()
                            viewModelVehicleTaxGet = viewModelVehicleTax1.get();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.plate
                            viewModelPlate1 = viewModel.plate;
                        }
                        // Local id 1, matched by onPlateChanged.
                        updateRegistration(1, viewModelPlate1);


                        if (viewModelPlate1 != null) {
                            // read viewModel.plate.get()
                            viewModelPlateGet = viewModelPlate1.get();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.total
                            viewModelTotal1 = viewModel.total;
                        }
                        // Local id 2, matched by onTotalChanged.
                        updateRegistration(2, viewModelTotal1);


                        if (viewModelTotal1 != null) {
                            // read viewModel.total.get()
                            viewModelTotalGet = viewModelTotal1.get();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.purchaseTax
                            viewModelPurchaseTax1 = viewModel.purchaseTax;
                        }
                        // Local id 3, matched by onPurchaseTaxChanged.
                        updateRegistration(3, viewModelPurchaseTax1);


                        if (viewModelPurchaseTax1 != null) {
                            // read viewModel.purchaseTax.get()
                            viewModelPurchaseTaxGet = viewModelPurchaseTax1.get();
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.seats
                            viewModelSeats1 = viewModel.seats;
                        }
                        // Local id 4, matched by onSeatsChanged.
                        updateRegistration(4, viewModelSeats1);


                        if (viewModelSeats1 != null) {
                            // read viewModel.seats.get()
                            viewModelSeatsGet = viewModelSeats1.get();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.compulsory
                            viewModelCompulsory1 = viewModel.compulsory;
                        }
                        // Local id 5, matched by onCompulsoryChanged.
                        updateRegistration(5, viewModelCompulsory1);


                        if (viewModelCompulsory1 != null) {
                            // read viewModel.compulsory.get()
                            viewModelCompulsoryGet = viewModelCompulsory1.get();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.displacement
                            viewModelDisplacement1 = viewModel.displacement;
                        }
                        // Local id 6, matched by onDisplacementChanged.
                        updateRegistration(6, viewModelDisplacement1);


                        if (viewModelDisplacement1 != null) {
                            // read viewModel.displacement.get()
                            viewModelDisplacementGet = viewModelDisplacement1.get();
                        }
                }
        }
        // 0x280 = listener 0x80 | full 0x200; a new view model or a field change does not
        // re-assign the listeners.
        if ((dirtyFlags & 0x280L) != 0) {

            this.backIcon.setOnClickListener(clickListener);
            this.displacementChooseIcon.setOnClickListener(clickListener);
            this.seatsChooseIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The masks follow the field that is read, here total (0x304).
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelTotalGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // purchaseTaxText is driven by the purchase tax field's bits, 0x308.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseTaxText, viewModelPurchaseTaxGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // plateText is driven by the plate field's bits, 0x302.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.plateText, viewModelPlateGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // vehicleTaxText is driven by the vehicle tax field's bits, 0x301.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleTaxText, viewModelVehicleTaxGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // displacementText is driven by the displacement field's bits, 0x340.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.displacementText, viewModelDisplacementGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // compulsoryText is driven by the compulsory field's bits, 0x320.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.compulsoryText, viewModelCompulsoryGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // seatsText is driven by the seats field's bits, 0x310.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.seatsText, viewModelSeatsGet);
        }
    }
    /**
     * Wraps an inflated root after checking that its tag is this layout's tag string; otherwise a
     * RuntimeException names the tag found.
     */
    public static SubsistenceExpenseOneBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_subsistence_expense_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubsistenceExpenseOneBinding(bindingComponent, view);
    }
}
