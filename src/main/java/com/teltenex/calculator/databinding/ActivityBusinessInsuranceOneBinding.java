/*
 * Keeps one screen's views in step with nineteen observable fields of a ConverterViewModel and one
 * shared click listener. Values flow one way, from the model into text views, check boxes and an
 * edit field. The constructor resolves 35 views from the inflated layout, and invalidateAll then
 * schedules a first full pass. Setters and field-change callbacks record what changed as bits in
 * mDirtyFlags, under the object's lock, and ask for a rebind. executeBindings later takes and
 * clears that word, reads only the model fields whose bits are set, re-registers listeners on them
 * and writes the matching views.
 */
package com.teltenex.calculator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltenex.calculator.viewmodel.ConverterViewModel;
import com.teltenex.ia.R;

/**
 * Holds references to every view the layout exposes, plus the current view model and listener; all
 * view work happens in executeBindings, driven by the dirty bits.
 */
public class ActivityBusinessInsuranceOneBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings builds no nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views with no binding expression are located by resource id rather than by tag; each id maps
     * to its slot in the bindings array, here slots 24 to 34.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.view_top, 24);
        viewIndexes.put(R.id.price_one, 25);
        viewIndexes.put(R.id.price_two, 26);
        viewIndexes.put(R.id.price_three, 27);
        viewIndexes.put(R.id.price_four, 28);
        viewIndexes.put(R.id.price_five, 29);
        viewIndexes.put(R.id.price_six, 30);
        viewIndexes.put(R.id.price_seven, 31);
        viewIndexes.put(R.id.price_eight, 32);
        viewIndexes.put(R.id.price_nine, 33);
        viewIndexes.put(R.id.price_ten, 34);
    }
    // views
    
    public final ImageView backIcon;
    /**
     * Root view at slot 0; only its lookup tag is touched, so it stays private.
     */
    private final LinearLayout mboundView0;
    /**
     * These text views are written only from view model strings in executeBindings, so callers get
     * no handle on them.
     */
    private final TextView glassText;
    private final TextView glassChoiceText;
    private final TextView ignitionText;
    private final TextView nonDeductibleText;
    private final TextView noFaultText;
    private final TextView totalText;
    private final TextView scratchText;
    private final TextView scratchChoiceText;
    private final TextView thirdPartyText;
    private final TextView thirdPartyChoiceText;
    private final TextView damageText;
    private final TextView theftText;
    /**
     * The ten price rows carry no expressions and are exposed only for activity code to use
     * directly.
     */
    public final LinearLayout priceEight;
    public final LinearLayout priceFive;
    public final LinearLayout priceFour;
    public final LinearLayout priceNine;
    public final LinearLayout priceOne;
    public final LinearLayout priceSeven;
    public final LinearLayout priceSix;
    public final LinearLayout priceTen;
    public final LinearLayout priceThree;
    public final LinearLayout priceTwo;
    /**
     * The three choose icons and backIcon share whatever listener setClickListener last stored.
     */
    public final ImageView scratchChooseIcon;
    public final ImageView thirdPartyChooseIcon;
    /**
     * Check box states are pushed from the model's Boolean fields; nothing in this class copies a
     * user's tick back into the model.
     */
    public final CheckBox checkOne;
    public final CheckBox checkTwo;
    public final ImageView glassChooseIcon;
    public final CheckBox checkThree;
    public final CheckBox checkFour;
    public final CheckBox checkFive;
    public final EditText amountInput;
    public final CheckBox checkSix;
    public final View viewTop;
    /**
     * May be null; executeBindings then writes null text and unchecked boxes, because every read
     * is guarded and safeUnbox maps null to false.
     */
    private ConverterViewModel mViewModel;
    /**
     * Applied only when flag 19 or flag 21 is set, so a new view model alone does not reattach it.
     */
    private View.OnClickListener mClickListener;

    /**
     * Expects a root whose views already carry the binding tags; bind checks the root tag before
     * calling this.
     */
    public ActivityBusinessInsuranceOneBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the number of observable slots, matching localFieldId 0 to 18 in onFieldChange and
        // the ids passed to updateRegistration.
        super(bindingComponent, root, 19);
        // Fills 35 slots: 0 to 23 are views found by their binding tags, and 24 to 34 are found
        // through viewIndexes by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, includes, viewIndexes);
        this.backIcon = (ImageView) bindings[1];
        // Clears the lookup tag that mapBindings used to find this view, leaving the tag free once
        // the reference is held.
        this.backIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.glassText = (TextView) bindings[10];
        this.glassText.setTag(null);
        this.glassChoiceText = (TextView) bindings[11];
        this.glassChoiceText.setTag(null);
        this.ignitionText = (TextView) bindings[13];
        this.ignitionText.setTag(null);
        this.nonDeductibleText = (TextView) bindings[15];
        this.nonDeductibleText.setTag(null);
        this.noFaultText = (TextView) bindings[17];
        this.noFaultText.setTag(null);
        this.totalText = (TextView) bindings[2];
        this.totalText.setTag(null);
        this.scratchText = (TextView) bindings[21];
        this.scratchText.setTag(null);
        this.scratchChoiceText = (TextView) bindings[22];
        this.scratchChoiceText.setTag(null);
        this.thirdPartyText = (TextView) bindings[3];
        this.thirdPartyText.setTag(null);
        this.thirdPartyChoiceText = (TextView) bindings[4];
        this.thirdPartyChoiceText.setTag(null);
        this.damageText = (TextView) bindings[6];
        this.damageText.setTag(null);
        this.theftText = (TextView) bindings[8];
        this.theftText.setTag(null);
        // Price rows and viewTop are found by id, so they have no lookup tag to clear.
        this.priceEight = (LinearLayout) bindings[32];
        this.priceFive = (LinearLayout) bindings[29];
        this.priceFour = (LinearLayout) bindings[28];
        this.priceNine = (LinearLayout) bindings[33];
        this.priceOne = (LinearLayout) bindings[25];
        this.priceSeven = (LinearLayout) bindings[31];
        this.priceSix = (LinearLayout) bindings[30];
        this.priceTen = (LinearLayout) bindings[34];
        this.priceThree = (LinearLayout) bindings[27];
        this.priceTwo = (LinearLayout) bindings[26];
        this.scratchChooseIcon = (ImageView) bindings[23];
        this.scratchChooseIcon.setTag(null);
        this.thirdPartyChooseIcon = (ImageView) bindings[5];
        this.thirdPartyChooseIcon.setTag(null);
        this.checkOne = (CheckBox) bindings[7];
        this.checkOne.setTag(null);
        this.checkTwo = (CheckBox) bindings[9];
        this.checkTwo.setTag(null);
        this.glassChooseIcon = (ImageView) bindings[12];
        this.glassChooseIcon.setTag(null);
        this.checkThree = (CheckBox) bindings[14];
        this.checkThree.setTag(null);
        this.checkFour = (CheckBox) bindings[16];
        this.checkFour.setTag(null);
        this.checkFive = (CheckBox) bindings[18];
        this.checkFive.setTag(null);
        this.amountInput = (EditText) bindings[19];
        this.amountInput.setTag(null);
        this.checkSix = (CheckBox) bindings[20];
        this.checkSix.setTag(null);
        this.viewTop = (View) bindings[24];
        // Attaches this binding to the root view so later lookups on that view return this
        // instance.
        setRootTag(root);
        // Sets flag 21 and schedules the first executeBindings, which therefore reads every model
        // field and attaches the listener.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with flag 21 alone; that is enough because every read group,
     * every view write and the listener block all include 0x200000 in their masks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200000L;
        }
        // Schedules executeBindings for a later pass instead of running it inline, so several
        // changes in a row collapse into one pass.
        requestRebind();
    }

    /**
     * Checks pending work with the same lock that writers use; this layout has no child bindings,
     * so the dirty word alone decides the answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Generic entry for setting a layout variable by its id; returns false for ids this layout
     * does not declare, and a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the click listener and id 3 the view model, the same ids the setters pass to
        // notifyPropertyChanged.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setViewModel((ConverterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and sets flag 19 (0x80000); executeBindings then reattaches it to the
     * four icons through mask 0x280000, without rereading any model field.
     */
    public void setClickListener(View.OnClickListener ClickListener) {
        // Assigned before the lock is taken; executeBindings copies the field after it snapshots
        // the flags, so a pass that runs later sees the new value.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Tells observers of this binding that variable 2 changed, then queues the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Stores the model and sets flag 20 (0x100000), which is part of every read mask, so all 19
     * fields are reread and re-registered on the next pass.
     */
    public void setViewModel(ConverterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 20 is outside mask 0x280000, so swapping models leaves the click listener
            // untouched.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration reports a change;
     * localFieldId is the slot it was registered under and picks the handler.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one dirty bit, 1 shifted left by the slot number. For example, slot 6
        // (total) sets 0x40, which only mask 0x300040 tests.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoFault((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTheft((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTheftChecked((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNoFaultChecked((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPassenger((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelGlass((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelTotal((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelPassengerChecked((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIgnition((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelThirdParty((android.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelIgnitionChecked((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelThirdPartyChoice((android.databinding.ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelScratchChoice((android.databinding.ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelNonDeductible((android.databinding.ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelDamage((android.databinding.ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeViewModelDamageChecked((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelNonDeductibleChecked((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelScratch((android.databinding.ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeViewModelGlassChoice((android.databinding.ObservableField<String>) object, fieldId);
        }
        // Slots outside 0 to 18 were never registered, so the change is ignored and no rebind is
        // asked for.
        return false;
    }
    /**
     * Slot 0; a fieldId of 0 means the whole observable changed, so bit 0x1 is set and noFaultText
     * is refreshed; any other fieldId is ignored.
     */
    private boolean onChangeViewModelNoFault(android.databinding.ObservableField<String> ViewModelNoFault, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which mask 0x300002 turns into a read of theft and a new theftText.
     */
    private boolean onChangeViewModelTheft(android.databinding.ObservableField<String> ViewModelTheft, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4; the next pass rereads theftChecked and sets checkTwo from it.
     */
    private boolean onChangeViewModelTheftChecked(android.databinding.ObservableField<Boolean> ViewModelTheftChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which drives checkFive through mask 0x300008.
     */
    private boolean onChangeViewModelNoFaultChecked(android.databinding.ObservableField<Boolean> ViewModelNoFaultChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which rewrites amountInput from passenger; any typed text is replaced.
     */
    private boolean onChangeViewModelPassenger(android.databinding.ObservableField<String> ViewModelPassenger, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20 for glassText.
     */
    private boolean onChangeViewModelGlass(android.databinding.ObservableField<String> ViewModelGlass, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, so only totalText is rewritten on the next pass.
     */
    private boolean onChangeViewModelTotal(android.databinding.ObservableField<String> ViewModelTotal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, which updates checkSix through mask 0x300080.
     */
    private boolean onChangeViewModelPassengerChecked(android.databinding.ObservableField<Boolean> ViewModelPassengerChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100 for ignitionText.
     */
    private boolean onChangeViewModelIgnition(android.databinding.ObservableField<String> ViewModelIgnition, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200 for thirdPartyText.
     */
    private boolean onChangeViewModelThirdParty(android.databinding.ObservableField<String> ViewModelThirdParty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400, which drives checkThree.
     */
    private boolean onChangeViewModelIgnitionChecked(android.databinding.ObservableField<Boolean> ViewModelIgnitionChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800 for thirdPartyChoiceText.
     */
    private boolean onChangeViewModelThirdPartyChoice(android.databinding.ObservableField<String> ViewModelThirdPartyChoice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 12 sets bit 0x1000 for scratchChoiceText.
     */
    private boolean onChangeViewModelScratchChoice(android.databinding.ObservableField<String> ViewModelScratchChoice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 13 sets bit 0x2000 for nonDeductibleText.
     */
    private boolean onChangeViewModelNonDeductible(android.databinding.ObservableField<String> ViewModelNonDeductible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 14 sets bit 0x4000 for damageText.
     */
    private boolean onChangeViewModelDamage(android.databinding.ObservableField<String> ViewModelDamage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 15 sets bit 0x8000, which drives checkOne.
     */
    private boolean onChangeViewModelDamageChecked(android.databinding.ObservableField<Boolean> ViewModelDamageChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 16 sets bit 0x10000, which drives checkFour.
     */
    private boolean onChangeViewModelNonDeductibleChecked(android.databinding.ObservableField<Boolean> ViewModelNonDeductibleChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 17 sets bit 0x20000 for scratchText.
     */
    private boolean onChangeViewModelScratch(android.databinding.ObservableField<String> ViewModelScratch, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 18 sets bit 0x40000 for glassChoiceText, the last observable slot.
     */
    private boolean onChangeViewModelGlassChoice(android.databinding.ObservableField<String> ViewModelGlassChoice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies pending changes in two stages: it first reads model values for each dirty group,
     * then writes views. A group's read mask always equals its write mask, so the null or false
     * defaults below are never written to a view unless they were really read.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed together under the lock, so a change that lands mid-pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep this pass working with one listener and one model even if a setter
        // runs meanwhile.
        View.OnClickListener clickListener = mClickListener;
        ConverterViewModel viewModel = mViewModel;
        // Start as null or false; only groups whose bits are set overwrite them.
        android.databinding.ObservableField<String> viewModelNoFault = null;
        android.databinding.ObservableField<String> viewModelTheft = null;
        android.databinding.ObservableField<Boolean> viewModelTheftChecked = null;
        android.databinding.ObservableField<Boolean> viewModelNoFaultChecked = null;
        android.databinding.ObservableField<String> viewModelPassenger = null;
        android.databinding.ObservableField<String> viewModelGlass = null;
        android.databinding.ObservableField<String> viewModelTotal = null;
        android.databinding.ObservableField<Boolean> viewModelPassengerChecked = null;
        android.databinding.ObservableField<String> viewModelIgnition = null;
        android.databinding.ObservableField<String> viewModelThirdParty = null;
        android.databinding.ObservableField<Boolean> viewModelIgnitionChecked = null;
        android.databinding.ObservableField<String> viewModelThirdPartyChoice = null;
        android.databinding.ObservableField<String> viewModelScratchChoice = null;
        android.databinding.ObservableField<String> viewModelNonDeductible = null;
        android.databinding.ObservableField<String> viewModelDamage = null;
        android.databinding.ObservableField<Boolean> viewModelDamageChecked = null;
        android.databinding.ObservableField<Boolean> viewModelNonDeductibleChecked = null;
        android.databinding.ObservableField<String> viewModelScratch = null;
        android.databinding.ObservableField<String> viewModelGlassChoice = null;
        java.lang.String viewModelNoFaultGet = null;
        java.lang.String viewModelTheftGet = null;
        boolean viewModelTheftCheckedGet = false;
        boolean viewModelNoFaultCheckedGet = false;
        java.lang.String viewModelPassengerGet = null;
        java.lang.String viewModelGlassGet = null;
        java.lang.String viewModelTotalGet = null;
        boolean viewModelPassengerCheckedGet = false;
        java.lang.String viewModelIgnitionGet = null;
        java.lang.String viewModelThirdPartyGet = null;
        boolean viewModelIgnitionCheckedGet = false;
        java.lang.String viewModelThirdPartyChoiceGet = null;
        java.lang.String viewModelScratchChoiceGet = null;
        java.lang.String viewModelNonDeductibleGet = null;
        java.lang.String viewModelDamageGet = null;
        boolean viewModelDamageCheckedGet = false;
        boolean viewModelNonDeductibleCheckedGet = false;
        java.lang.String viewModelScratchGet = null;
        java.lang.String viewModelGlassChoiceGet = null;

        // 0x37ffff covers bits 0 to 18, 20 and 21 but not 19, so a pass caused only by
        // setClickListener skips every model read.
        if ((dirtyFlags & 0x37ffffL) != 0) {
            // Each field group runs when its own bit, flag 20 or flag 21 is set. For example,
            // 0x300001 means noFault, the view model or a full invalidation.
            if ((dirtyFlags & 0x300001L) != 0) {
                    // With no view model, the observable stays null and so does the value written
                    // later.
                    if (viewModel != null) {
                        // read ViewModel.noFault
                        viewModelNoFault = viewModel.noFault;
                    }
                    // Runs even when the observable is null: it moves slot 0's listener to the
                    // current observable, and a null argument drops the listener on the old one,
                    // so a replaced model stops triggering rebinds.
                    updateRegistration(0, viewModelNoFault);


                    // Reads the current string only when an observable exists; otherwise
                    // noFaultText receives null.
                    if (viewModelNoFault != null) {
                        // read ViewModel.noFault.get()
                        viewModelNoFaultGet = viewModelNoFault.get();
                    }
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.theft
                        viewModelTheft = viewModel.theft;
                    }
                    updateRegistration(1, viewModelTheft);


                    if (viewModelTheft != null) {
                        // read ViewModel.theft.get()
                        viewModelTheftGet = viewModelTheft.get();
                    }
            }
            // Boolean groups differ from string groups only in unboxing: a missing observable or a
            // null value both become false.
            if ((dirtyFlags & 0x300004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.theftChecked
                        viewModelTheftChecked = viewModel.theftChecked;
                    }
                    updateRegistration(2, viewModelTheftChecked);


                    // read ViewModel.theftChecked.get()
                    viewModelTheftCheckedGet = android.databinding.DynamicUtil.safeUnbox(viewModelTheftChecked != null ? viewModelTheftChecked.get() : null);
            }
            if ((dirtyFlags & 0x300008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.noFaultChecked
                        viewModelNoFaultChecked = viewModel.noFaultChecked;
                    }
                    updateRegistration(3, viewModelNoFaultChecked);


                    // read ViewModel.noFaultChecked.get()
                    viewModelNoFaultCheckedGet = android.databinding.DynamicUtil.safeUnbox(viewModelNoFaultChecked != null ? viewModelNoFaultChecked.get() : null);
            }
            // The passenger string feeds amountInput, the only edit field bound here.
            if ((dirtyFlags & 0x300010L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.passenger
                        viewModelPassenger = viewModel.passenger;
                    }
                    updateRegistration(4, viewModelPassenger);


                    if (viewModelPassenger != null) {
                        // read ViewModel.passenger.get()
                        viewModelPassengerGet = viewModelPassenger.get();
                    }
            }
            if ((dirtyFlags & 0x300020L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.glass
                        viewModelGlass = viewModel.glass;
                    }
                    updateRegistration(5, viewModelGlass);


                    if (viewModelGlass != null) {
                        // read ViewModel.glass.get()
                        viewModelGlassGet = viewModelGlass.get();
                    }
            }
            // The total string is shown in totalText, the view at slot 2.
            if ((dirtyFlags & 0x300040L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.total
                        viewModelTotal = viewModel.total;
                    }
                    updateRegistration(6, viewModelTotal);


                    if (viewModelTotal != null) {
                        // read ViewModel.total.get()
                        viewModelTotalGet = viewModelTotal.get();
                    }
            }
            if ((dirtyFlags & 0x300080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.passengerChecked
                        viewModelPassengerChecked = viewModel.passengerChecked;
                    }
                    updateRegistration(7, viewModelPassengerChecked);


                    // read ViewModel.passengerChecked.get()
                    viewModelPassengerCheckedGet = android.databinding.DynamicUtil.safeUnbox(viewModelPassengerChecked != null ? viewModelPassengerChecked.get() : null);
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.ignition
                        viewModelIgnition = viewModel.ignition;
                    }
                    updateRegistration(8, viewModelIgnition);


                    if (viewModelIgnition != null) {
                        // read ViewModel.ignition.get()
                        viewModelIgnitionGet = viewModelIgnition.get();
                    }
            }
            if ((dirtyFlags & 0x300200L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.thirdParty
                        viewModelThirdParty = viewModel.thirdParty;
                    }
                    updateRegistration(9, viewModelThirdParty);


                    if (viewModelThirdParty != null) {
                        // read ViewModel.thirdParty.get()
                        viewModelThirdPartyGet = viewModelThirdParty.get();
                    }
            }
            // ignitionChecked is read under mask 0x300400, the same mask that writes checkThree
            // below.
            if ((dirtyFlags & 0x300400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.ignitionChecked
                        viewModelIgnitionChecked = viewModel.ignitionChecked;
                    }
                    updateRegistration(10, viewModelIgnitionChecked);


                    // read ViewModel.ignitionChecked.get()
                    viewModelIgnitionCheckedGet = android.databinding.DynamicUtil.safeUnbox(viewModelIgnitionChecked != null ? viewModelIgnitionChecked.get() : null);
            }
            if ((dirtyFlags & 0x300800L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.thirdPartyChoice
                        viewModelThirdPartyChoice = viewModel.thirdPartyChoice;
                    }
                    updateRegistration(11, viewModelThirdPartyChoice);


                    if (viewModelThirdPartyChoice != null) {
                        // read ViewModel.thirdPartyChoice.get()
                        viewModelThirdPartyChoiceGet = viewModelThirdPartyChoice.get();
                    }
            }
            if ((dirtyFlags & 0x301000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.scratchChoice
                        viewModelScratchChoice = viewModel.scratchChoice;
                    }
                    updateRegistration(12, viewModelScratchChoice);


                    if (viewModelScratchChoice != null) {
                        // read ViewModel.scratchChoice.get()
                        viewModelScratchChoiceGet = viewModelScratchChoice.get();
                    }
            }
            if ((dirtyFlags & 0x302000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.nonDeductible
                        viewModelNonDeductible = viewModel.nonDeductible;
                    }
                    updateRegistration(13, viewModelNonDeductible);


                    if (viewModelNonDeductible != null) {
                        // read ViewModel.nonDeductible.get()
                        viewModelNonDeductibleGet = viewModelNonDeductible.get();
                    }
            }
            if ((dirtyFlags & 0x304000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.damage
                        viewModelDamage = viewModel.damage;
                    }
                    updateRegistration(14, viewModelDamage);


                    if (viewModelDamage != null) {
                        // read ViewModel.damage.get()
                        viewModelDamageGet = viewModelDamage.get();
                    }
            }
            if ((dirtyFlags & 0x308000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.damageChecked
                        viewModelDamageChecked = viewModel.damageChecked;
                    }
                    updateRegistration(15, viewModelDamageChecked);


                    // read ViewModel.damageChecked.get()
                    viewModelDamageCheckedGet = android.databinding.DynamicUtil.safeUnbox(viewModelDamageChecked != null ? viewModelDamageChecked.get() : null);
            }
            // nonDeductibleChecked drives checkFour.
            if ((dirtyFlags & 0x310000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.nonDeductibleChecked
                        viewModelNonDeductibleChecked = viewModel.nonDeductibleChecked;
                    }
                    updateRegistration(16, viewModelNonDeductibleChecked);


                    // read ViewModel.nonDeductibleChecked.get()
                    viewModelNonDeductibleCheckedGet = android.databinding.DynamicUtil.safeUnbox(viewModelNonDeductibleChecked != null ? viewModelNonDeductibleChecked.get() : null);
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.scratch
                        viewModelScratch = viewModel.scratch;
                    }
                    updateRegistration(17, viewModelScratch);


                    if (viewModelScratch != null) {
                        // read ViewModel.scratch.get()
                        viewModelScratchGet = viewModelScratch.get();
                    }
            }
            // The last read group; after it every dirty value is in a local and view writes begin.
            if ((dirtyFlags & 0x340000L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.glassChoice
                        viewModelGlassChoice = viewModel.glassChoice;
                    }
                    updateRegistration(18, viewModelGlassChoice);


                    if (viewModelGlassChoice != null) {
                        // read ViewModel.glassChoice.get()
                        viewModelGlassChoiceGet = viewModelGlassChoice.get();
                    }
            }
        }
        // 0x280000 is flag 19 or flag 21, so the listener is attached on the first pass and after
        // each setClickListener, but not when only the model changes.
        if ((dirtyFlags & 0x280000L) != 0) {

            // All four icons receive the same listener, so the listener must tell them apart by
            // the view it is given.
            this.backIcon.setOnClickListener(clickListener);
            this.scratchChooseIcon.setOnClickListener(clickListener);
            this.thirdPartyChooseIcon.setOnClickListener(clickListener);
            this.glassChooseIcon.setOnClickListener(clickListener);
        }
        // Each text view write reuses its read mask. For example, a glass change sets 0x20,
        // matches 0x300020, and only glassText is touched.
        if ((dirtyFlags & 0x300020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.glassText, viewModelGlassGet);
        }
        if ((dirtyFlags & 0x340000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.glassChoiceText, viewModelGlassChoiceGet);
        }
        if ((dirtyFlags & 0x300100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ignitionText, viewModelIgnitionGet);
        }
        if ((dirtyFlags & 0x302000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nonDeductibleText, viewModelNonDeductibleGet);
        }
        // noFaultText takes the noFault string, read under the same mask earlier in this pass.
        if ((dirtyFlags & 0x300001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.noFaultText, viewModelNoFaultGet);
        }
        // With dirty flags 0x40 alone, this is the only text write that runs in the pass.
        if ((dirtyFlags & 0x300040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelTotalGet);
        }
        if ((dirtyFlags & 0x320000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.scratchText, viewModelScratchGet);
        }
        if ((dirtyFlags & 0x301000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.scratchChoiceText, viewModelScratchChoiceGet);
        }
        if ((dirtyFlags & 0x300200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdPartyText, viewModelThirdPartyGet);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdPartyChoiceText, viewModelThirdPartyChoiceGet);
        }
        if ((dirtyFlags & 0x304000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.damageText, viewModelDamageGet);
        }
        if ((dirtyFlags & 0x300002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.theftText, viewModelTheftGet);
        }
        if ((dirtyFlags & 0x308000L) != 0) {

            // checkOne follows damageChecked and checkSix follows passengerChecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkOne, viewModelDamageCheckedGet);
        }
        // checkTwo follows theftChecked.
        if ((dirtyFlags & 0x300004L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkTwo, viewModelTheftCheckedGet);
        }
        // checkThree follows ignitionChecked.
        if ((dirtyFlags & 0x300400L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkThree, viewModelIgnitionCheckedGet);
        }
        // checkFour follows nonDeductibleChecked.
        if ((dirtyFlags & 0x310000L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkFour, viewModelNonDeductibleCheckedGet);
        }
        // checkFive follows noFaultChecked.
        if ((dirtyFlags & 0x300008L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkFive, viewModelNoFaultCheckedGet);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

            // amountInput is written one way from passenger. Edits typed by the user do not
            // flow back to the view model here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, viewModelPassengerGet);
        }
        // checkSix follows passengerChecked, the last write of the pass.
        if ((dirtyFlags & 0x300080L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkSix, viewModelPassengerCheckedGet);
        }
    }

    /**
     * Builds a binding for an already inflated root, refusing any view whose tag does not name
     * this layout.
     */
    public static ActivityBusinessInsuranceOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies the layout variant; a mismatch means the view was inflated from
        // another layout, so the slot indexes would not fit and a RuntimeException is thrown
        // instead.
        if (!"layout/activity_business_insurance_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor then resolves the views and schedules the first full pass.
        return new ActivityBusinessInsuranceOneBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noFault
        flag 1 (0x2L): viewModel.theft
        flag 2 (0x4L): viewModel.theftChecked
        flag 3 (0x8L): viewModel.noFaultChecked
        flag 4 (0x10L): viewModel.passenger
        flag 5 (0x20L): viewModel.glass
        flag 6 (0x40L): viewModel.total
        flag 7 (0x80L): viewModel.passengerChecked
        flag 8 (0x100L): viewModel.ignition
        flag 9 (0x200L): viewModel.thirdParty
        flag 10 (0x400L): viewModel.ignitionChecked
        flag 11 (0x800L): viewModel.thirdPartyChoice
        flag 12 (0x1000L): viewModel.scratchChoice
        flag 13 (0x2000L): viewModel.nonDeductible
        flag 14 (0x4000L): viewModel.damage
        flag 15 (0x8000L): viewModel.damageChecked
        flag 16 (0x10000L): viewModel.nonDeductibleChecked
        flag 17 (0x20000L): viewModel.scratch
        flag 18 (0x40000L): viewModel.glassChoice
        flag 19 (0x80000L): clickListener
        flag 20 (0x100000L): viewModel
        flag 21 (0x200000L): null
    flag mapping end*/
}
