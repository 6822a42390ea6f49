/*
 * Binds the car-loan layout's views to a SummaryViewModel and a click listener. The constructor
 * maps 44 views, clears their binding tags and calls invalidateAll(). setViewModel() and
 * setClickListener() store their value, set a dirty bit and request a rebind. Changes to an
 * observed ObservableField arrive through onFieldChange(), which dispatches to a per-field handler
 * that sets that field's dirty bit. executeBindings() takes and clears the bits, re-registers and
 * reads only the fields whose masks match, then writes strings into text views and installs the
 * listener on six clickable views; apart from the constructor, mDirtyFlags is only written while
 * holding this object's lock.
 */
package com.teltenex.calculator.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.teltenex.calculator.viewmodel.SummaryViewModel;
import com.teltenex.ia.R;

public class CarLoanOneBinding extends ViewDataBinding {
    /**
     * Null means mapBindings() is given no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to binding-array slots 17 to 43, so mapBindings() can place views
     * that carry no binding expression.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView backIcon;
    public final Button calcButton;
    public final LinearLayout insuranceLayout;
    public final EditText downPaymentInput;
    public final RadioGroup durationGroup;
    public final RadioButton durationOption1;
    public final RadioButton durationOption2;
    public final RadioButton durationOption3;
    public final RadioButton durationOption4;
    public final TextView durationUnit;
    public final RadioButton fullPayOption;
    public final Guideline guideLine;
    public final LinearLayout guideViewBottom;
    public final LinearLayout guideViewCenter;
    public final LinearLayout guideViewOne;
    public final LinearLayout guideViewTop;
    public final EditText inputAmount;
    public final TextView interestText;
    // Bits 0-9: observable fields of the view model, bit 10: click listener, bit 11: view model
    private long mDirtyFlags;
    public final View loanOneView;
    public final RadioButton loanPayOption;
    public final EditText loanTaxInput;
    /**
     * Root LinearLayout at slot 0; it is kept only so its binding tag can be cleared.
     */
    private final LinearLayout mboundView0;
    /**
     * Read once per pass in executeBindings() and applied only when bit 10 or bit 12 is set.
     */
    private View.OnClickListener mClickListener;
    public final TextView mustSpendText;
    public final TextView insuranceText;
    public final LinearLayout mustSpendLayout;
    public final EditText priceInput;
    public final RadioGroup ratioGroup;
    public final RadioButton ratioOption1;
    public final RadioButton ratioOption2;
    public final RadioButton ratioOption3;
    public final RadioButton ratioOption4;
    public final TextView ratioUnit;
    public final ConstraintLayout resultLayout;
    public final TextView downPaymentText;
    public final ImageView shareIcon;
    public final Button calculateButton;
    public final TextView summaryText1;
    public final TextView summaryText2;
    public final TextView summaryText3;
    public final TextView monthlyText;
    public final TextView totalText;
    public final TextView priceText;
    public final RadioGroup typeGroup;
    public final View viewTop;
    /**
     * May be null; every read of its fields in executeBindings() checks for null first and binds
     * null text instead.
     */
    private SummaryViewModel mViewModel;

    /**
     * Dispatches a change from the observed field with the given local id; ids 0-9 match the slots
     * set in executeBindings(), and any other id is ignored and reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the first argument given to updateRegistration() in executeBindings(),
        // so slot n maps to handler n and to dirty bit 1 << n.
        switch (localFieldId) {
            case 0:
                return onObservableChanged0((ObservableField) object, fieldId);
            case 1:
                return onObservableChanged1((ObservableField) object, fieldId);
            case 2:
                return onObservableChanged2((ObservableField) object, fieldId);
            case 3:
                return onObservableChanged3((ObservableField) object, fieldId);
            case 4:
                return onObservableChanged4((ObservableField) object, fieldId);
            case 5:
                return onObservableChanged5((ObservableField) object, fieldId);
            case 6:
                return onObservableChanged6((ObservableField) object, fieldId);
            case 7:
                return onObservableChanged7((ObservableField) object, fieldId);
            case 8:
                return onObservableChanged8((ObservableField) object, fieldId);
            case 9:
                return onObservableChanged9((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks the total as dirty and returns true; any other id is ignored so no
     * rebind is scheduled.
     */
    private boolean onObservableChanged0(ObservableField<String> field0, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Same pattern for the updatedText slot: bit 1 (value 2), which the 6146 masks test before
     * writing priceInput.
     */
    private boolean onObservableChanged1(ObservableField<String> field1, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Insurance slot: bit 2 (value 4), tested by the 6148 masks that drive insuranceText.
     */
    private boolean onObservableChanged2(ObservableField<String> field2, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * toSymbol slot: bit 3 (value 8), tested by 6152, whose value is written into
     * downPaymentInput.
     */
    private boolean onObservableChanged3(ObservableField<String> field3, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onObservableChanged4(ObservableField<String> field4, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * downPayment slot: bit 5 (value 32), tested by 6176 for downPaymentText.
     */
    private boolean onObservableChanged5(ObservableField<String> field5, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onObservableChanged6(ObservableField<String> field6, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onObservableChanged7(ObservableField<String> field7, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Price slot: bit 8 (value 256), tested by 6400 for priceText.
     */
    private boolean onObservableChanged8(ObservableField<String> field8, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * enteredPrice slot: bit 9 (value 512), the highest field bit, just below the listener bit
     * 1024; 6656 tests it before writing inputAmount.
     */
    private boolean onObservableChanged9(ObservableField<String> field9, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            default:
                return false;
        }
    }

    static {
        // Slots 17 to 43 never overlap 0 to 16, which hold the views that have binding
        // expressions; 44 slots in all, matching the array size given to mapBindings().
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 17);
        sViewsWithIds.put(R.id.guide_view_top, 18);
        sViewsWithIds.put(R.id.group_type, 19);
        sViewsWithIds.put(R.id.full_pay, 20);
        sViewsWithIds.put(R.id.loan_pay, 21);
        sViewsWithIds.put(R.id.guide_view_one, 22);
        sViewsWithIds.put(R.id.guide_view_center, 23);
        sViewsWithIds.put(R.id.group_ratio, 24);
        sViewsWithIds.put(R.id.ratio_1, 25);
        sViewsWithIds.put(R.id.ratio_2, 26);
        sViewsWithIds.put(R.id.ratio_3, 27);
        sViewsWithIds.put(R.id.ratio_4, 28);
        sViewsWithIds.put(R.id.ratio_unit, 29);
        sViewsWithIds.put(R.id.loan_one, 30);
        sViewsWithIds.put(R.id.group_dur, 31);
        sViewsWithIds.put(R.id.dur_1, 32);
        sViewsWithIds.put(R.id.dur_2, 33);
        sViewsWithIds.put(R.id.dur_3, 34);
        sViewsWithIds.put(R.id.dur_4, 35);
        sViewsWithIds.put(R.id.dur_unit, 36);
        sViewsWithIds.put(R.id.loan_tax, 37);
        sViewsWithIds.put(R.id.guide_view_bottom, 38);
        sViewsWithIds.put(R.id.result, 39);
        sViewsWithIds.put(R.id.guide_line, 40);
        sViewsWithIds.put(R.id.g1, 41);
        sViewsWithIds.put(R.id.g2, 42);
        sViewsWithIds.put(R.id.g3, 43);
    }

    public CarLoanOneBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the number of observed field slots, one per view model field handled in
        // onFieldChange(int, Object, int).
        super(bindingComponent, root, 10);
        this.mDirtyFlags = -1L;
        // Returns an array indexed by slot; the casts below assume each slot holds the view type
        // declared in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        // Slots below 17 are views with binding expressions; setTag(null) removes their binding
        // tag so the tag is free once the views are bound.
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.insuranceLayout = (LinearLayout) bindings[10];
        this.insuranceLayout.setTag(null);
        this.downPaymentInput = (EditText) bindings[3];
        this.downPaymentInput.setTag(null);
        // Views from sViewsWithIds have no binding tag, so these assignments clear nothing.
        this.durationUnit = (TextView) bindings[36];
        this.fullPayOption = (RadioButton) bindings[20];
        this.guideLine = (Guideline) bindings[40];
        this.guideViewBottom = (LinearLayout) bindings[38];
        this.guideViewCenter = (LinearLayout) bindings[23];
        this.guideViewOne = (LinearLayout) bindings[22];
        this.guideViewTop = (LinearLayout) bindings[18];
        this.loanOneView = (View) bindings[30];
        this.loanPayOption = (RadioButton) bindings[21];
        this.loanTaxInput = (EditText) bindings[37];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mustSpendText = (TextView) bindings[9];
        this.mustSpendText.setTag(null);
        this.insuranceText = (TextView) bindings[11];
        this.insuranceText.setTag(null);
        this.mustSpendLayout = (LinearLayout) bindings[8];
        this.mustSpendLayout.setTag(null);
        this.priceInput = (EditText) bindings[5];
        this.priceInput.setTag(null);
        this.ratioUnit = (TextView) bindings[29];
        this.resultLayout = (ConstraintLayout) bindings[39];
        this.downPaymentText = (TextView) bindings[12];
        this.downPaymentText.setTag(null);
        this.shareIcon = (ImageView) bindings[7];
        this.shareIcon.setTag(null);
        this.calculateButton = (Button) bindings[6];
        this.calculateButton.setTag(null);
        this.monthlyText = (TextView) bindings[13];
        this.monthlyText.setTag(null);
        this.priceText = (TextView) bindings[15];
        this.priceText.setTag(null);
        this.totalText = (TextView) bindings[16];
        this.totalText.setTag(null);
        this.viewTop = (View) bindings[17];
        this.interestText = (TextView) bindings[14];
        this.interestText.setTag(null);
        this.summaryText1 = (TextView) bindings[41];
        this.summaryText2 = (TextView) bindings[42];
        this.summaryText3 = (TextView) bindings[43];
        this.durationGroup = (RadioGroup) bindings[31];
        this.ratioGroup = (RadioGroup) bindings[24];
        this.typeGroup = (RadioGroup) bindings[19];
        this.durationOption1 = (RadioButton) bindings[32];
        this.durationOption2 = (RadioButton) bindings[33];
        this.durationOption3 = (RadioButton) bindings[34];
        this.durationOption4 = (RadioButton) bindings[35];
        this.ratioOption1 = (RadioButton) bindings[25];
        this.ratioOption2 = (RadioButton) bindings[26];
        this.ratioOption3 = (RadioButton) bindings[27];
        this.ratioOption4 = (RadioButton) bindings[28];
        this.inputAmount = (EditText) bindings[2];
        this.inputAmount.setTag(null);
        this.calcButton = (Button) bindings[4];
        this.calcButton.setTag(null);
        // Marks the root view so it can be associated with this binding.
        setRootTag(root);
        // Runs after every field is assigned, because the pass it schedules reads those views; it
        // also replaces the -1 start value with 4096.
        invalidateAll();
    }

    /**
     * Sets only bit 12 and drops any pending bits, since every mask in executeBindings() includes 4096 and the
     * next pass rebinds everything anyway.
     */
    public void invalidateAll() {
        // Assignment rather than OR, so no earlier bit survives; bit 12 alone selects every branch
        // in executeBindings().
        synchronized (this) {
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bit 12 left by invalidateAll() before the first pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 selects the click listener and id 3 the view model; any other id returns false and
        // leaves the dirty flags unchanged.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (3 == variableId) {
            setViewModel((SummaryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        // The field is assigned before the bit is set, so a pass triggered by the bit reads the
        // new listener.
        this.mClickListener = ClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        // Uses the same id 2 that setVariable() accepts for the listener.
        notifyPropertyChanged(2);
        // Only bit 10 is set, so the next pass reapplies listeners and does not touch any field or
        // text.
        super.requestRebind();
    }

    public void setViewModel(SummaryViewModel viewModel) {
        // A new view model, or null, replaces the old one; the next pass re-registers all ten
        // slots against it.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 11 is part of every field mask, so all ten fields are re-read and every text
            // view is rewritten.
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a field change that arrives
            // during this pass sets bits for a later pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String updatedText = null;
        // Kept outside the branch so updateRegistration(0, totalField) still runs with null when the view model is
        // null.
        ObservableField<String> totalField = null;
        String insurance = null;
        // Both members are copied into locals once so the whole pass uses one consistent pair.
        View.OnClickListener clickListener = this.mClickListener;
        String toSymbol = null;
        String total = null;
        SummaryViewModel viewModel = this.mViewModel;
        String monthly;
        String mustSpend;
        String interest;
        String enteredPrice;
        String downPayment;
        String price;
        // 7167 is 4096 + 2048 + 1023: invalidation, view model and all ten field bits, but not
        // 1024. A listener-only change gives 1024 & 7167 = 0 and takes the else branch.
        if ((dirtyFlags & 7167) != 0) {
            // 6145 is 4096 + 2048 + 1; each field test below is 6144 plus that field's bit, so
            // invalidation or a view model swap reloads every field.
            if ((dirtyFlags & 6145) != 0) {
                if (viewModel != null) {
                    totalField = viewModel.total;
                }
                // The local id passed here must match the case in onFieldChange(int, Object, int) and the bit
                // set there; a null field is still passed, so a view model without a total, or no
                // view model, clears the slot.
                updateRegistration(0, totalField);
                if (totalField != null) {
                    total = totalField.get();
                }
            }
            if ((dirtyFlags & 6146) != 0) {
                // Same step as for the total: pick the field or null, register it in slot 1, then
                // read it only if present.
                ObservableField<String> updatedTextField = viewModel != null ? viewModel.updatedText : null;
                updateRegistration(1, updatedTextField);
                if (updatedTextField != null) {
                    updatedText = updatedTextField.get();
                }
            }
            if ((dirtyFlags & 6148) != 0) {
                ObservableField<String> insuranceField = viewModel != null ? viewModel.insurance : null;
                updateRegistration(2, insuranceField);
                if (insuranceField != null) {
                    insurance = insuranceField.get();
                }
            }
            if ((dirtyFlags & 6152) != 0) {
                ObservableField<String> toSymbolField = viewModel != null ? viewModel.toSymbol : null;
                updateRegistration(3, toSymbolField);
                if (toSymbolField != null) {
                    toSymbol = toSymbolField.get();
                }
            }
            if ((dirtyFlags & 6160) != 0) {
                ObservableField<String> mustSpendField = viewModel != null ? viewModel.mustSpend : null;
                updateRegistration(4, mustSpendField);
                // mustSpend and the five locals after it have no initializer, so each branch must
                // assign them before they are used below.
                mustSpend = mustSpendField != null ? mustSpendField.get() : null;
            } else {
                mustSpend = null;
            }
            if ((dirtyFlags & 6176) != 0) {
                ObservableField<String> downPaymentField = viewModel != null ? viewModel.downPayment : null;
                updateRegistration(5, downPaymentField);
                downPayment = downPaymentField != null ? downPaymentField.get() : null;
            } else {
                downPayment = null;
            }
            if ((dirtyFlags & 6208) != 0) {
                ObservableField<String> interestField = viewModel != null ? viewModel.interest : null;
                updateRegistration(6, interestField);
                interest = interestField != null ? interestField.get() : null;
            } else {
                interest = null;
            }
            if ((dirtyFlags & 6272) != 0) {
                ObservableField<String> monthlyField = viewModel != null ? viewModel.monthly : null;
                updateRegistration(7, monthlyField);
                monthly = monthlyField != null ? monthlyField.get() : null;
            } else {
                monthly = null;
            }
            if ((dirtyFlags & 6400) != 0) {
                ObservableField<String> priceField = viewModel != null ? viewModel.price : null;
                updateRegistration(8, priceField);
                price = priceField != null ? priceField.get() : null;
            } else {
                price = null;
            }
            if ((dirtyFlags & 6656) != 0) {
                ObservableField<String> enteredPriceField = viewModel != null ? viewModel.enteredPrice : null;
                updateRegistration(9, enteredPriceField);
                enteredPrice = enteredPriceField != null ? enteredPriceField.get() : null;
            } else {
                enteredPrice = null;
            }
        } else {
            // Every text mask below shares its bits with 7167, so when this branch runs none of
            // the text setters execute and only the listener block can.
            downPayment = null;
            price = null;
            enteredPrice = null;
            interest = null;
            mustSpend = null;
            monthly = null;
        }
        // Worked example: a change to the insurance field sets bit 2 (value 4); 4 & 6148 is nonzero
        // while every other field mask gives zero, so only insuranceText is written.
        if ((dirtyFlags & 6148) != 0) {
            // Each setter repeats the mask used when its value was read, so a view is written only
            // in passes where its value was loaded.
            TextViewBindingAdapter.setText(this.insuranceText, insurance);
        }
        if ((dirtyFlags & 6656) != 0) {
            // enteredPrice is written into the EditText inputAmount, replacing what the user has
            // typed there.
            TextViewBindingAdapter.setText(this.inputAmount, enteredPrice);
        }
        // 5120 is 4096 + 1024: listeners are set on invalidation or after setClickListener(), not
        // when only the view model changes. A null listener removes them.
        if ((dirtyFlags & 5120) != 0) {
            // All six views get the same listener instance, so it receives clicks from each of
            // them.
            this.calculateButton.setOnClickListener(clickListener);
            this.mustSpendLayout.setOnClickListener(clickListener);
            this.backIcon.setOnClickListener(clickListener);
            this.insuranceLayout.setOnClickListener(clickListener);
            this.calcButton.setOnClickListener(clickListener);
            this.shareIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 6146) != 0) {
            // updatedText is written into the priceInput EditText, not into a display-only
            // TextView.
            TextViewBindingAdapter.setText(this.priceInput, updatedText);
        }
        if ((dirtyFlags & 6152) != 0) {
            // toSymbol is written into downPaymentInput, replacing its current contents.
            TextViewBindingAdapter.setText(this.downPaymentInput, toSymbol);
        }
        if ((dirtyFlags & 6272) != 0) {
            TextViewBindingAdapter.setText(this.monthlyText, monthly);
        }
        if ((dirtyFlags & 6208) != 0) {
            TextViewBindingAdapter.setText(this.interestText, interest);
        }
        if ((dirtyFlags & 6400) != 0) {
            TextViewBindingAdapter.setText(this.priceText, price);
        }
        if ((dirtyFlags & 6145) != 0) {
            // total stays null unless bit 0, 11 or 12 is set and the view model has a total field,
            // so a null view model clears totalText.
            TextViewBindingAdapter.setText(this.totalText, total);
        }
        if ((dirtyFlags & 6160) != 0) {
            TextViewBindingAdapter.setText(this.mustSpendText, mustSpend);
        }
        if ((dirtyFlags & 6176) != 0) {
            // Last setter; after this pass mDirtyFlags holds only bits set by changes that arrived
            // while the pass ran.
            TextViewBindingAdapter.setText(this.downPaymentText, downPayment);
        }
    }

    public static CarLoanOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this exact string is accepted; equals() on a null tag
        // returns false, so that case also throws.
        if ("layout/activity_car_loan_one_0".equals(view.getTag())) {
            return new CarLoanOneBinding(bindingComponent, view);
        }
        // The message includes the tag actually found, which may be null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
