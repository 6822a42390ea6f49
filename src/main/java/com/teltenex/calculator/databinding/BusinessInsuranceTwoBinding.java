/*
 * Keeps the views of one screen layout in step with the observable fields of a ConverterViewModel
 * and with one shared click listener. A change to any of the 19 observed fields reaches
 * onFieldChange. That method picks a per-field handler, which ORs the field's bit into
 * mDirtyFlags. Setting the view model or the click handler ORs their own bits, and invalidateAll
 * sets a rebind-all bit. executeBindings later takes and clears those bits under the same lock,
 * re-reads only the flagged fields and re-registers listeners on them, then pushes the values into
 * text views, an edit box and six check boxes. bind checks the root view's layout tag before the
 * constructor maps the views, and the constructor ends by requesting a full first pass.
 */
package com.teltenex.calculator.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltenex.ia.R;

public class BusinessInsuranceTwoBinding extends ViewDataBinding {
    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indices 24 to 34 for views with no binding expression, which
     * mapBindings finds by id rather than by tag; the static block fills it once per class load.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Check boxes whose checked state follows Boolean fields of the view model. The pairing is by
     * field, not by name order: checkBoxOne shows damageChecked, as the masks in executeBindings
     * show.
     */
    public final CheckBox checkBoxFive;
    public final CheckBox checkBoxFour;
    public final CheckBox checkBoxOne;
    public final CheckBox checkBoxSix;
    public final CheckBox checkBoxThree;
    public final CheckBox checkBoxTwo;
    /**
     * One of four image views (with backButton, thirdPartyChooseButton and scratchChooseButton)
     * that all receive the single listener held in mClickHandler.
     */
    public final ImageView glassChooseButton;
    // one bit per observed view-model field, 0x80000 = click handler, 0x100000 = view model, 0x200000 = rebind all
    private long mDirtyFlags = -1;
    /**
     * Edit box whose text is set from the passenger field; nothing in this class reads typed text
     * back into the view model.
     */
    public final EditText inputEdit;
    public final ImageView scratchChooseButton;
    /**
     * Slot 0, the layout root; its tag is cleared in the constructor before setRootTag(root) links
     * it to this binding.
     */
    private final LinearLayout rootLayout;
    /**
     * Display-only text views; each is written from exactly one String field in executeBindings,
     * and none gets a listener.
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
     * Found by id through sViewsWithIds at slot 24; no expression ever writes to it.
     */
    public final View topView;
    public final ImageView backButton;
    public final ImageView thirdPartyChooseButton;
    /**
     * Price rows looked up by id at slots 25 to 34; nothing in this class writes to them, they are
     * only exposed as public fields.
     */
    public final LinearLayout priceEightLayout;
    public final LinearLayout priceFiveLayout;
    public final LinearLayout priceFourLayout;
    public final LinearLayout priceNineLayout;
    public final LinearLayout priceOneLayout;
    public final LinearLayout priceSevenLayout;
    public final LinearLayout priceSixLayout;
    public final LinearLayout priceTenLayout;
    public final LinearLayout priceThreeLayout;
    public final LinearLayout priceTwoLayout;
    /**
     * Listener attached to the four image views; changing it sets bit 0x80000, and the next pass
     * re-attaches it.
     */
    private View.OnClickListener mClickHandler;
    /**
     * Source of all 19 observed fields. It may be null, in which case every bound text is set to
     * null and every check box is unchecked.
     */
    private com.teltenex.calculator.viewmodel.ConverterViewModel mViewModel;

    static {
        // Indices continue after the tagged slots 0 to 23, so tagged views and id-only views never
        // share a slot in the 35-entry array.
        sViewsWithIds.put(R.id.view_top, 24);
        sViewsWithIds.put(R.id.price_one, 25);
        sViewsWithIds.put(R.id.price_two, 26);
        sViewsWithIds.put(R.id.price_three, 27);
        sViewsWithIds.put(R.id.price_four, 28);
        sViewsWithIds.put(R.id.price_five, 29);
        sViewsWithIds.put(R.id.price_six, 30);
        sViewsWithIds.put(R.id.price_seven, 31);
        sViewsWithIds.put(R.id.price_eight, 32);
        sViewsWithIds.put(R.id.price_nine, 33);
        sViewsWithIds.put(R.id.price_ten, 34);
    }

    /**
     * Fills each view field from the bindings array by slot index. For tagged views the index
     * comes from their binding tag, and for id-only views it comes from sViewsWithIds.
     */
    public BusinessInsuranceTwoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the count of local observable ids, 0 to 18, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 19);

        // 35 slots in total: 0 to 23 for tagged views and 24 to 34 for the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);

        backButton = (ImageView) bindings[1];
        // Clears the binding tag once the view has been mapped, leaving the view's tag free for
        // other use; every tagged view below gets the same treatment.
        backButton.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        glassText = (TextView) bindings[10];
        glassText.setTag(null);
        glassChoiceText = (TextView) bindings[11];
        glassChoiceText.setTag(null);
        ignitionText = (TextView) bindings[13];
        ignitionText.setTag(null);
        nonDeductibleText = (TextView) bindings[15];
        nonDeductibleText.setTag(null);
        noFaultText = (TextView) bindings[17];
        noFaultText.setTag(null);
        totalText = (TextView) bindings[2];
        totalText.setTag(null);
        scratchText = (TextView) bindings[21];
        scratchText.setTag(null);
        scratchChoiceText = (TextView) bindings[22];
        scratchChoiceText.setTag(null);
        thirdPartyText = (TextView) bindings[3];
        thirdPartyText.setTag(null);
        thirdPartyChoiceText = (TextView) bindings[4];
        thirdPartyChoiceText.setTag(null);
        damageText = (TextView) bindings[6];
        damageText.setTag(null);
        theftText = (TextView) bindings[8];
        theftText.setTag(null);
        // The price layouts get no setTag(null), since they were matched by id rather than by a
        // binding tag.
        priceEightLayout = (LinearLayout) bindings[32];
        priceFiveLayout = (LinearLayout) bindings[29];
        priceFourLayout = (LinearLayout) bindings[28];
        priceNineLayout = (LinearLayout) bindings[33];
        priceOneLayout = (LinearLayout) bindings[25];
        priceSevenLayout = (LinearLayout) bindings[31];
        priceSixLayout = (LinearLayout) bindings[30];
        priceTenLayout = (LinearLayout) bindings[34];
        priceThreeLayout = (LinearLayout) bindings[27];
        priceTwoLayout = (LinearLayout) bindings[26];
        scratchChooseButton = (ImageView) bindings[23];
        scratchChooseButton.setTag(null);
        thirdPartyChooseButton = (ImageView) bindings[5];
        thirdPartyChooseButton.setTag(null);
        checkBoxOne = (CheckBox) bindings[7];
        checkBoxOne.setTag(null);
        checkBoxTwo = (CheckBox) bindings[9];
        checkBoxTwo.setTag(null);
        glassChooseButton = (ImageView) bindings[12];
        glassChooseButton.setTag(null);
        checkBoxThree = (CheckBox) bindings[14];
        checkBoxThree.setTag(null);
        checkBoxFour = (CheckBox) bindings[16];
        checkBoxFour.setTag(null);
        checkBoxFive = (CheckBox) bindings[18];
        checkBoxFive.setTag(null);
        inputEdit = (EditText) bindings[19];
        inputEdit.setTag(null);
        checkBoxSix = (CheckBox) bindings[20];
        checkBoxSix.setTag(null);
        // Like the price rows, topView was matched by id, so it also has no tag cleared.
        topView = (View) bindings[24];
        // Records this binding on the root view so that later lookups from the root return it;
        // this happens before invalidateAll so the first pass runs on a fully built binding.
        setRootTag(root);
        // Leaves only the rebind-all bit set, so the first pass in executeBindings() reads every field and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any separate pending bits are replaced, since 0x200000
            // already forces every block in executeBindings() to run.
            mDirtyFlags = 0x200000L;
        }
        // Asks the base class to schedule a pass rather than running one now, so several
        // invalidations before that pass cost a single executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including the click-handler bit 0x80000, so a pending listener
        // change alone makes this return true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 selects the click handler and id 3 the view model; the casts throw
        // ClassCastException if a value of another type is passed for either id.
        if (2 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else if (3 == variableId) {
            setViewModel((com.teltenex.calculator.viewmodel.ConverterViewModel) variable);
        } else {
            // Any other id is not a variable of this layout, and false tells the caller that
            // nothing was set.
            return false;
        }
        return true;
    }

    public void setClickHandler(View.OnClickListener ClickHandler) {
        // The field is stored before the bit is raised, so the pass that sees 0x80000 finds the
        // new listener. Passing null detaches the listener from all four image views.
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // The bit is ORed, not assigned, so field bits that are already pending stay set.
            mDirtyFlags |= 0x80000L;
        }
        // Notifies observers of this binding object, not the views, that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(com.teltenex.calculator.viewmodel.ConverterViewModel ViewModel) {
        // Replacing the view model sets 0x100000, which makes every field block re-read from the
        // new object and move its registration to the new object's observables.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration for the observable that
        // fired, 0 to 18. Returning true asks the base class for a rebind, and false means the
        // change is ignored.
        switch (localFieldId) {
            case 0 :
                return onNoFaultChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onTheftChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onTheftCheckedChanged((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onNoFaultCheckedChanged((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onPassengerChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onGlassChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onTotalChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onPassengerCheckedChanged((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onIgnitionChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onThirdPartyChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onIgnitionCheckedChanged((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 11 :
                return onThirdPartyChoiceChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 12 :
                return onScratchChoiceChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 13 :
                return onNonDeductibleChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 14 :
                return onDamageChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 15 :
                return onDamageCheckedChanged((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 16 :
                return onNonDeductibleCheckedChanged((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 17 :
                return onScratchChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 18 :
                return onGlassChoiceChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        // An id outside 0 to 18 has no registration here, so nothing is marked dirty.
        return false;
    }

    /**
     * Every per-field handler has the same shape. fieldId 0, the value an ObservableField sends
     * when its whole value is set, marks this field's bit; any other fieldId returns false and
     * leaves the views alone. Here noFault is id 0, bit 0x1.
     */
    private boolean onNoFaultChanged(android.databinding.ObservableField<String> noFault,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTheftChanged(android.databinding.ObservableField<String> theft,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Boolean fields follow the same rule; theftChecked is id 2, bit 0x4, and executeBindings
     * later unboxes its value into checkBoxTwo.
     */
    private boolean onTheftCheckedChanged(android.databinding.ObservableField<Boolean> theftChecked,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onNoFaultCheckedChanged(android.databinding.ObservableField<Boolean> noFaultChecked,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * passenger is id 4, bit 0x10; its value feeds the edit box rather than a text view.
     */
    private boolean onPassengerChanged(android.databinding.ObservableField<String> passenger,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onGlassChanged(android.databinding.ObservableField<String> glass,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTotalChanged(android.databinding.ObservableField<String> total,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPassengerCheckedChanged(android.databinding.ObservableField<Boolean> passengerChecked,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onIgnitionChanged(android.databinding.ObservableField<String> ignition,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onThirdPartyChanged(android.databinding.ObservableField<String> thirdParty,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onIgnitionCheckedChanged(android.databinding.ObservableField<Boolean> ignitionChecked,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onThirdPartyChoiceChanged(android.databinding.ObservableField<String> thirdPartyChoice,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onScratchChoiceChanged(android.databinding.ObservableField<String> scratchChoice,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onNonDeductibleChanged(android.databinding.ObservableField<String> nonDeductible,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDamageChanged(android.databinding.ObservableField<String> damage,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDamageCheckedChanged(android.databinding.ObservableField<Boolean> damageChecked,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * nonDeductibleChecked is id 16, so its bit is 1 << 16 = 0x10000, which drives checkBoxFour.
     */
    private boolean onNonDeductibleCheckedChanged(android.databinding.ObservableField<Boolean> nonDeductibleChecked,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onScratchChanged(android.databinding.ObservableField<String> scratch,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * glassChoice has the highest field id, 18, with bit 0x40000. The next bit up, 0x80000,
     * belongs to the click handler, so the field bits together fill 0x7ffff exactly.
     */
    private boolean onGlassChoiceChanged(android.databinding.ObservableField<String> glassChoice,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works in two phases. It first snapshots and clears the dirty bits and reads the needed
        // fields into locals, then writes to the views, so each view is touched only when its own
        // bit or a global bit is set.
        long dirtyFlags = 0;
        // Both variables are copied to locals once, so every block in this pass uses the same
        // listener and view model even if a setter runs partway through.
        View.OnClickListener clickHandler = mClickHandler;
        // Locals start as false or null, and each is filled only inside its own field's block.
        boolean viewModelDamageCheckedGet = false;
        boolean viewModelTheftCheckedGet = false;
        String viewModelGlassGet = null;
        String viewModelTotalGet = null;
        String viewModelThirdPartyChoiceGet = null;
        String viewModelNonDeductibleGet = null;
        String viewModelDamageGet = null;
        String viewModelScratchGet = null;
        String viewModelTheftGet = null;
        String viewModelNoFaultGet = null;
        String viewModelScratchChoiceGet = null;
        boolean viewModelIgnitionCheckedGet = false;
        String viewModelThirdPartyGet = null;
        boolean viewModelNoFaultCheckedGet = false;
        String viewModelPassengerGet = null;
        boolean viewModelPassengerCheckedGet = false;
        boolean viewModelNonDeductibleCheckedGet = false;
        com.teltenex.calculator.viewmodel.ConverterViewModel viewModel = mViewModel;
        String viewModelGlassChoiceGet = null;
        String viewModelIgnitionGet = null;
        android.databinding.ObservableField<String> viewModelNoFault = null;
        android.databinding.ObservableField<Boolean> viewModelTheftChecked = null;
        android.databinding.ObservableField<Boolean> viewModelNoFaultChecked = null;
        android.databinding.ObservableField<String> viewModelPassenger = null;
        android.databinding.ObservableField<String> viewModelThirdParty = null;
        android.databinding.ObservableField<String> viewModelScratchChoice = null;
        android.databinding.ObservableField<Boolean> viewModelPassengerChecked = null;
        android.databinding.ObservableField<String> viewModelGlass = null;
        android.databinding.ObservableField<String> viewModelIgnition = null;
        android.databinding.ObservableField<String> viewModelGlassChoice = null;
        android.databinding.ObservableField<String> viewModelNonDeductible = null;
        android.databinding.ObservableField<Boolean> viewModelDamageChecked = null;
        android.databinding.ObservableField<Boolean> viewModelNonDeductibleChecked = null;
        android.databinding.ObservableField<String> viewModelTotal = null;
        android.databinding.ObservableField<String> viewModelTheft = null;
        android.databinding.ObservableField<String> viewModelScratch = null;
        android.databinding.ObservableField<String> viewModelThirdPartyChoice = null;
        android.databinding.ObservableField<Boolean> viewModelIgnitionChecked = null;
        android.databinding.ObservableField<String> viewModelDamage = null;


        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x37ffff is the 19 field bits 0x7ffff plus 0x300000. It leaves out 0x80000, so a
        // click-handler-only change (dirtyFlags = 0x80000) skips every field read.
        if ((dirtyFlags & 0x37ffffL) != 0) {


                // Each block below runs when its own field bit is set, or when 0x100000 or
                // 0x200000 is set (the 0x300000 part of each mask). A new view model or a full
                // rebind re-reads every field. The bit for field n is 1 << n, matching the local
                // field id passed to updateRegistration(n, ...) and the case number in
                // onFieldChange(int, Object, int). For example, total is id 6, so its bit is 0x40
                // and its mask is 0x300040.
                if ((dirtyFlags & 0x300001L) != 0) {
                        // With no view model the observable stays null, and so does the value read
                        // from it. The null is still passed to updateRegistration(0, ...) and on to the view
                        // further down.
                        if (viewModel != null) {
                            viewModelNoFault = viewModel.noFault;
                        }
                        // Registers under id 0 for this observable and drops the listener on
                        // whatever observable id 0 held before; passing null only unregisters.
                        updateRegistration(0, viewModelNoFault);


                        if (viewModelNoFault != null) {
                            viewModelNoFaultGet = viewModelNoFault.get();
                        }
                }
                if ((dirtyFlags & 0x300004L) != 0) {
                        if (viewModel != null) {
                            viewModelTheftChecked = viewModel.theftChecked;
                        }
                        updateRegistration(2, viewModelTheftChecked);


                        // safeUnbox turns a null Boolean, whether from an unset field or from no
                        // view model, into false.
                        viewModelTheftCheckedGet = android.databinding.DynamicUtil.safeUnbox(viewModelTheftChecked != null ? viewModelTheftChecked.get() : null);
                }
                if ((dirtyFlags & 0x300008L) != 0) {
                        if (viewModel != null) {
                            viewModelNoFaultChecked = viewModel.noFaultChecked;
                        }
                        updateRegistration(3, viewModelNoFaultChecked);


                        viewModelNoFaultCheckedGet = android.databinding.DynamicUtil.safeUnbox(viewModelNoFaultChecked != null ? viewModelNoFaultChecked.get() : null);
                }
                if ((dirtyFlags & 0x300010L) != 0) {
                        if (viewModel != null) {
                            viewModelPassenger = viewModel.passenger;
                        }
                        updateRegistration(4, viewModelPassenger);


                        if (viewModelPassenger != null) {
                            viewModelPassengerGet = viewModelPassenger.get();
                        }
                }
                if ((dirtyFlags & 0x300080L) != 0) {
                        if (viewModel != null) {
                            viewModelPassengerChecked = viewModel.passengerChecked;
                        }
                        updateRegistration(7, viewModelPassengerChecked);


                        viewModelPassengerCheckedGet = android.databinding.DynamicUtil.safeUnbox(viewModelPassengerChecked != null ? viewModelPassengerChecked.get() : null);
                }
                // This block sits out of id order among the others; the order does not matter,
                // since each block reads only its own field into its own local.
                if ((dirtyFlags & 0x310000L) != 0) {
                        if (viewModel != null) {
                            viewModelNonDeductibleChecked = viewModel.nonDeductibleChecked;
                        }
                        updateRegistration(16, viewModelNonDeductibleChecked);


                        viewModelNonDeductibleCheckedGet = android.databinding.DynamicUtil.safeUnbox(viewModelNonDeductibleChecked != null ? viewModelNonDeductibleChecked.get() : null);
                }
                if ((dirtyFlags & 0x300002L) != 0) {
                        if (viewModel != null) {
                            viewModelTheft = viewModel.theft;
                        }
                        updateRegistration(1, viewModelTheft);


                        if (viewModelTheft != null) {
                            viewModelTheftGet = viewModelTheft.get();
                        }
                }
                if ((dirtyFlags & 0x300020L) != 0) {
                        if (viewModel != null) {
                            viewModelGlass = viewModel.glass;
                        }
                        updateRegistration(5, viewModelGlass);


                        if (viewModelGlass != null) {
                            viewModelGlassGet = viewModelGlass.get();
                        }
                }
                if ((dirtyFlags & 0x300040L) != 0) {
                        if (viewModel != null) {
                            viewModelTotal = viewModel.total;
                        }
                        updateRegistration(6, viewModelTotal);


                        if (viewModelTotal != null) {
                            viewModelTotalGet = viewModelTotal.get();
                        }
                }
                if ((dirtyFlags & 0x300100L) != 0) {
                        if (viewModel != null) {
                            viewModelIgnition = viewModel.ignition;
                        }
                        updateRegistration(8, viewModelIgnition);


                        if (viewModelIgnition != null) {
                            viewModelIgnitionGet = viewModelIgnition.get();
                        }
                }
                if ((dirtyFlags & 0x300200L) != 0) {
                        if (viewModel != null) {
                            viewModelThirdParty = viewModel.thirdParty;
                        }
                        updateRegistration(9, viewModelThirdParty);


                        if (viewModelThirdParty != null) {
                            viewModelThirdPartyGet = viewModelThirdParty.get();
                        }
                }
                if ((dirtyFlags & 0x300400L) != 0) {
                        if (viewModel != null) {
                            viewModelIgnitionChecked = viewModel.ignitionChecked;
                        }
                        updateRegistration(10, viewModelIgnitionChecked);


                        viewModelIgnitionCheckedGet = android.databinding.DynamicUtil.safeUnbox(viewModelIgnitionChecked != null ? viewModelIgnitionChecked.get() : null);
                }
                if ((dirtyFlags & 0x300800L) != 0) {
                        if (viewModel != null) {
                            viewModelThirdPartyChoice = viewModel.thirdPartyChoice;
                        }
                        updateRegistration(11, viewModelThirdPartyChoice);


                        if (viewModelThirdPartyChoice != null) {
                            viewModelThirdPartyChoiceGet = viewModelThirdPartyChoice.get();
                        }
                }
                if ((dirtyFlags & 0x301000L) != 0) {
                        if (viewModel != null) {
                            viewModelScratchChoice = viewModel.scratchChoice;
                        }
                        updateRegistration(12, viewModelScratchChoice);


                        if (viewModelScratchChoice != null) {
                            viewModelScratchChoiceGet = viewModelScratchChoice.get();
                        }
                }
                if ((dirtyFlags & 0x302000L) != 0) {
                        if (viewModel != null) {
                            viewModelNonDeductible = viewModel.nonDeductible;
                        }
                        updateRegistration(13, viewModelNonDeductible);


                        if (viewModelNonDeductible != null) {
                            viewModelNonDeductibleGet = viewModelNonDeductible.get();
                        }
                }
                if ((dirtyFlags & 0x304000L) != 0) {
                        if (viewModel != null) {
                            viewModelDamage = viewModel.damage;
                        }
                        updateRegistration(14, viewModelDamage);


                        if (viewModelDamage != null) {
                            viewModelDamageGet = viewModelDamage.get();
                        }
                }
                if ((dirtyFlags & 0x308000L) != 0) {
                        if (viewModel != null) {
                            viewModelDamageChecked = viewModel.damageChecked;
                        }
                        updateRegistration(15, viewModelDamageChecked);


                        viewModelDamageCheckedGet = android.databinding.DynamicUtil.safeUnbox(viewModelDamageChecked != null ? viewModelDamageChecked.get() : null);
                }
                if ((dirtyFlags & 0x320000L) != 0) {
                        if (viewModel != null) {
                            viewModelScratch = viewModel.scratch;
                        }
                        updateRegistration(17, viewModelScratch);


                        if (viewModelScratch != null) {
                            viewModelScratchGet = viewModelScratch.get();
                        }
                }
                if ((dirtyFlags & 0x340000L) != 0) {
                        if (viewModel != null) {
                            viewModelGlassChoice = viewModel.glassChoice;
                        }
                        updateRegistration(18, viewModelGlassChoice);


                        if (viewModelGlassChoice != null) {
                            viewModelGlassChoiceGet = viewModelGlassChoice.get();
                        }
                }
        }
        // 0x280000 is the click-handler bit plus rebind-all; a new view model alone (0x100000)
        // leaves the listeners as they are.
        if ((dirtyFlags & 0x280000L) != 0) {

                // All four image views share one listener, so any click logic that depends on
                // which view was tapped has to use the View passed to onClick.
                this.backButton.setOnClickListener(clickHandler);
                this.glassChooseButton.setOnClickListener(clickHandler);
                this.thirdPartyChooseButton.setOnClickListener(clickHandler);
                this.scratchChooseButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x300020L) != 0) {

                // Each write uses the same mask as the read of its value, so a view is written
                // only in passes that filled its local. If a mask here drifts from its read mask,
                // the view would receive the initial null or false instead.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.glassText, viewModelGlassGet);
        }
        if ((dirtyFlags & 0x340000L) != 0) {

                // glassChoiceText pairs with field 18, mask 0x340000, while glassText above pairs
                // with field 5, mask 0x300020.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.glassChoiceText, viewModelGlassChoiceGet);
        }
        if ((dirtyFlags & 0x300100L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.ignitionText, viewModelIgnitionGet);
        }
        if ((dirtyFlags & 0x302000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.nonDeductibleText, viewModelNonDeductibleGet);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.noFaultText, viewModelNoFaultGet);
        }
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

                // The check box masks pair checkBoxOne with damageChecked (0x8000), checkBoxTwo
                // with theftChecked (0x4), checkBoxThree with ignitionChecked (0x400),
                // checkBoxFour with nonDeductibleChecked (0x10000), checkBoxFive with
                // noFaultChecked (0x8) and checkBoxSix with passengerChecked (0x80).
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxOne, viewModelDamageCheckedGet);
        }
        if ((dirtyFlags & 0x300004L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxTwo, viewModelTheftCheckedGet);
        }
        if ((dirtyFlags & 0x300400L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxThree, viewModelIgnitionCheckedGet);
        }
        if ((dirtyFlags & 0x310000L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxFour, viewModelNonDeductibleCheckedGet);
        }
        if ((dirtyFlags & 0x300008L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxFive, viewModelNoFaultCheckedGet);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

                // The edit box shows passenger, field id 4 and bit 0x10. The bit-to-view pairing
                // follows the field, not the order the views are declared in.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelPassengerGet);
        }
        if ((dirtyFlags & 0x300080L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxSix, viewModelPassengerCheckedGet);
        }
    }
    /**
     * Builds a binding for an already inflated root view. The root must carry the layout tag
     * checked below, since the slot indices assume that exact layout.
     */
    public static BusinessInsuranceTwoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the string literal, so a null tag fails the check instead of
        // throwing NullPointerException, and the exception message includes the tag that was
        // found.
        if (!"layout/activity_business_insurance_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding and runs the constructor's full mapping and first
        // invalidation; it does not reuse a binding already recorded on the view.
        return new BusinessInsuranceTwoBinding(bindingComponent, view);
    }

}
