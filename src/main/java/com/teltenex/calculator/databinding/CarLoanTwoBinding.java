/*
 * Links a screen's views to a SummaryViewModel and one shared click listener through the Android
 * data binding library. The constructor finds every view once with mapBindings and then marks a
 * full rebind. After that, the setters and the observable change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the object
 * lock. It rereads only the ObservableField<String> values whose bit, the view-model bit or the
 * full-rebind bit is set, re-registers them in slots 0–9, writes them into ten text views and
 * installs the listener on six clickable views.
 */
package com.teltenex.calculator.databinding;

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

import com.teltenex.ia.R;
import com.teltenex.calculator.viewmodel.SummaryViewModel;

public class CarLoanTwoBinding extends ViewDataBinding {
    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 17–43 of the bindings array, for views that are found by id rather
     * than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView insuranceText;
    public final EditText editTextAmount;
    public final RadioButton dur1;
    public final RadioButton dur2;
    public final RadioButton dur3;
    public final RadioButton dur4;
    public final Button calculateButton;
    public final TextView durUnit;
    public final LinearLayout mustSpendLayout;
    public final RadioButton fullPay;
    public final TextView textGuideOne;
    public final TextView textGuideTwo;
    public final TextView textGuideThree;
    public final RadioGroup groupDur;
    public final RadioGroup groupRatio;
    public final RadioGroup groupType;
    public final Guideline guideLine;
    public final LinearLayout guideViewBottom;
    public final LinearLayout guideViewCenter;
    public final LinearLayout guideViewOne;
    public final LinearLayout guideViewTop;
    public final ImageView backIcon;
    public final LinearLayout insuranceLayout;
    public final View loanOne;
    public final RadioButton loanPay;
    public final EditText loanTax;
    public final EditText editTextOne;
    public final EditText editTextTwo;
    public final RadioButton ratio1;
    public final RadioButton ratio2;
    public final RadioButton ratio3;
    public final RadioButton ratio4;
    public final Button button;
    public final TextView ratioUnit;
    public final ConstraintLayout resultLayout;
    public final TextView monthlyText;
    public final TextView interestText;
    public final TextView priceText;
    public final TextView totalText;
    public final TextView mustSpendText;
    public final ImageView imageViewTwo;
    public final TextView downPaymentText;
    public final View viewTop;
    private final LinearLayout rootLayout;
    /**
     * Supplies the ten observable strings read in executeBindings; a null view model leaves every
     * bound text set to null on the next pass.
     */
    private SummaryViewModel mViewModel;
    /**
     * The single listener handed to all six clickable views; null removes their listeners on the
     * next pass.
     */
    private View.OnClickListener mClickListener;
    // Bits 0-9: observable fields, bit 10: click listener, bit 11: view model, bit 12: full rebind
    private long mDirtyFlags = -1L;

    static {


        // Each id gets a distinct slot; the order of the put calls does not matter, only the slot
        // each id maps to.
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
        // Slot 39 becomes resultLayout in the constructor.
        sViewsWithIds.put(R.id.result, 39);
        sViewsWithIds.put(R.id.guide_line, 40);
        // Slots 41–43 (g1, g2, g3) become textGuideOne, textGuideTwo and textGuideThree.
        sViewsWithIds.put(R.id.g1, 41);
        sViewsWithIds.put(R.id.g2, 42);
        sViewsWithIds.put(R.id.g3, 43);
    }

    public CarLoanTwoBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // Ten observable slots, matching local field ids 0–9 used by onFieldChange and by
        // updateRegistration in executeBindings.
        super(bindingComponent, view, 10);
        // Fills a 44-entry array; index 0 is the root, 1–16 are the tagged views that get
        // setTag(null) below, and 17–43 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, view, 44, sIncludes, sViewsWithIds);
        this.insuranceText = (TextView) bindings[11];
        this.insuranceText.setTag(null);
        this.editTextAmount = (EditText) bindings[2];
        this.editTextAmount.setTag(null);
        this.dur1 = (RadioButton) bindings[32];
        this.dur2 = (RadioButton) bindings[33];
        this.dur3 = (RadioButton) bindings[34];
        this.dur4 = (RadioButton) bindings[35];
        this.calculateButton = (Button) bindings[6];
        this.calculateButton.setTag(null);
        this.durUnit = (TextView) bindings[36];
        this.mustSpendLayout = (LinearLayout) bindings[8];
        this.mustSpendLayout.setTag(null);
        this.fullPay = (RadioButton) bindings[20];
        this.textGuideOne = (TextView) bindings[41];
        this.textGuideTwo = (TextView) bindings[42];
        this.textGuideThree = (TextView) bindings[43];
        this.groupDur = (RadioGroup) bindings[31];
        this.groupRatio = (RadioGroup) bindings[24];
        this.groupType = (RadioGroup) bindings[19];
        this.guideLine = (Guideline) bindings[40];
        this.guideViewBottom = (LinearLayout) bindings[38];
        this.guideViewCenter = (LinearLayout) bindings[23];
        this.guideViewOne = (LinearLayout) bindings[22];
        this.guideViewTop = (LinearLayout) bindings[18];
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.insuranceLayout = (LinearLayout) bindings[10];
        this.insuranceLayout.setTag(null);
        this.loanOne = (View) bindings[30];
        this.loanPay = (RadioButton) bindings[21];
        this.loanTax = (EditText) bindings[37];
        // The root layout holds no bound value, but its tag is cleared like the other tagged
        // views.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editTextOne = (EditText) bindings[5];
        this.editTextOne.setTag(null);
        this.editTextTwo = (EditText) bindings[3];
        this.editTextTwo.setTag(null);
        this.ratio1 = (RadioButton) bindings[25];
        this.ratio2 = (RadioButton) bindings[26];
        this.ratio3 = (RadioButton) bindings[27];
        this.ratio4 = (RadioButton) bindings[28];
        this.button = (Button) bindings[4];
        this.button.setTag(null);
        this.ratioUnit = (TextView) bindings[29];
        this.resultLayout = (ConstraintLayout) bindings[39];
        this.monthlyText = (TextView) bindings[13];
        this.monthlyText.setTag(null);
        this.interestText = (TextView) bindings[14];
        this.interestText.setTag(null);
        this.priceText = (TextView) bindings[15];
        this.priceText.setTag(null);
        this.totalText = (TextView) bindings[16];
        this.totalText.setTag(null);
        this.mustSpendText = (TextView) bindings[9];
        this.mustSpendText.setTag(null);
        this.imageViewTwo = (ImageView) bindings[7];
        this.imageViewTwo.setTag(null);
        this.downPaymentText = (TextView) bindings[12];
        this.downPaymentText.setTag(null);
        this.viewTop = (View) bindings[17];
        setRootTag(view);
        // Replaces the initial -1L flags with only the full-rebind bit, so the first pass binds
        // every view and listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only bit 12, which every mask in executeBindings() includes,
            // so the next pass rebinds everything.
            mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True right after construction, and whenever a setter or field change has run since
            // the last pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2 and 3 match the ids passed to notifyPropertyChanged by the two setters; any other
        // id returns false so the caller knows the variable was not taken. A value of the wrong
        // type fails the cast with ClassCastException.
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
        // The field is written before the dirty bit, so the pass that sees the bit reads this
        // listener or a newer one.
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 10 is tested only by the 5120 mask, so a new listener reinstalls listeners
            // without rereading any observable.
            mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(SummaryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 11 is in every text mask, so a new view model rereads all ten fields and moves
            // every registration to its observables, but does not touch the listeners.
            mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot given to updateRegistration in executeBindings, for example
        // slot 7 for monthly. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelValue0((android.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelValue1((android.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelValue2((android.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelValue3((android.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelValue4((android.databinding.ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelValue5((android.databinding.ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelValue6((android.databinding.ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelValue7((android.databinding.ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelValue8((android.databinding.ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelValue9((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 is total; fieldId 0 is the id an ObservableField reports when its whole value
     * changes, and it sets bit value 1, tested by the 6145 mask.
     */
    private boolean onChangeViewModelValue0(android.databinding.ObservableField<String> ViewModelValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 1 is updatedText, bit value 2, tested by the 6146 mask.
     */
    private boolean onChangeViewModelValue1(android.databinding.ObservableField<String> ViewModelValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 2 is insurance, bit value 4, tested by the 6148 mask.
     */
    private boolean onChangeViewModelValue2(android.databinding.ObservableField<String> ViewModelValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 3 is toSymbol, bit value 8, tested by the 6152 mask.
     */
    private boolean onChangeViewModelValue3(android.databinding.ObservableField<String> ViewModelValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 4 is mustSpend, bit value 16, tested by the 6160 mask.
     */
    private boolean onChangeViewModelValue4(android.databinding.ObservableField<String> ViewModelValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 16;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 5 is downPayment, bit value 32, tested by the 6176 mask.
     */
    private boolean onChangeViewModelValue5(android.databinding.ObservableField<String> ViewModelValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 32;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 6 is interest, bit value 64, tested by the 6208 mask.
     */
    private boolean onChangeViewModelValue6(android.databinding.ObservableField<String> ViewModelValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 64;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 7 is monthly, bit value 128, tested by the 6272 mask.
     */
    private boolean onChangeViewModelValue7(android.databinding.ObservableField<String> ViewModelValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 128;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 8 is price, bit value 256, tested by the 6400 mask.
     */
    private boolean onChangeViewModelValue8(android.databinding.ObservableField<String> ViewModelValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 256;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 9 is enteredPrice, bit value 512, tested by the 6656 mask.
     */
    private boolean onChangeViewModelValue9(android.databinding.ObservableField<String> ViewModelValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 512;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelTotal = null;
        View.OnClickListener clickListener = this.mClickListener;
        String viewModelDownPayment = null;
        String viewModelEnteredPrice = null;
        String viewModelUpdatedText = null;
        String viewModelPrice = null;
        String viewModelMustSpend = null;
        String viewModelInsurance = null;
        String viewModelToSymbol = null;
        String viewModelInterest = null;
        String viewModelMonthly = null;
        // The listener and view model are read once, outside the lock, so the whole pass uses one
        // consistent pair.
        SummaryViewModel viewModel = this.mViewModel;
        // 7167 is bits 0–9, 11 and 12, which is every bit except the listener bit; a listener-only
        // change skips all observable reads.
        if ((dirtyFlags & 7167) != 0) {
            // Each inner mask is the field's own bit plus 6144 (the view-model and full-rebind
            // bits). For example, after monthly fires, the flags are 128: 128 & 7167 is non-zero,
            // but among these checks only 128 & 6272 is, so only monthly is reread and only
            // monthlyText is updated.
            if ((dirtyFlags & 6145) != 0) {
                // With no view model, null is registered in slot 0, which drops any earlier
                // observable there, and the text stays null.
                android.databinding.ObservableField<String> viewModelTotal2 = viewModel != null ? viewModel.total : null;
                updateRegistration(0, viewModelTotal2);
                viewModelTotal = viewModelTotal2 != null ? viewModelTotal2.get() : null;
            }
            if ((dirtyFlags & 6146) != 0) {
                android.databinding.ObservableField<String> viewModelUpdatedText2 = viewModel != null ? viewModel.updatedText : null;
                updateRegistration(1, viewModelUpdatedText2);
                viewModelUpdatedText = viewModelUpdatedText2 != null ? viewModelUpdatedText2.get() : null;
            }
            if ((dirtyFlags & 6148) != 0) {
                android.databinding.ObservableField<String> viewModelInsurance2 = viewModel != null ? viewModel.insurance : null;
                updateRegistration(2, viewModelInsurance2);
                viewModelInsurance = viewModelInsurance2 != null ? viewModelInsurance2.get() : null;
            }
            if ((dirtyFlags & 6152) != 0) {
                android.databinding.ObservableField<String> viewModelToSymbol2 = viewModel != null ? viewModel.toSymbol : null;
                updateRegistration(3, viewModelToSymbol2);
                viewModelToSymbol = viewModelToSymbol2 != null ? viewModelToSymbol2.get() : null;
            }
            if ((dirtyFlags & 6160) != 0) {
                android.databinding.ObservableField<String> viewModelMustSpend2 = viewModel != null ? viewModel.mustSpend : null;
                updateRegistration(4, viewModelMustSpend2);
                viewModelMustSpend = viewModelMustSpend2 != null ? viewModelMustSpend2.get() : null;
            }
            if ((dirtyFlags & 6176) != 0) {
                android.databinding.ObservableField<String> viewModelDownPayment2 = viewModel != null ? viewModel.downPayment : null;
                updateRegistration(5, viewModelDownPayment2);
                viewModelDownPayment = viewModelDownPayment2 != null ? viewModelDownPayment2.get() : null;
            }
            if ((dirtyFlags & 6208) != 0) {
                android.databinding.ObservableField<String> viewModelInterest2 = viewModel != null ? viewModel.interest : null;
                updateRegistration(6, viewModelInterest2);
                viewModelInterest = viewModelInterest2 != null ? viewModelInterest2.get() : null;
            }
            if ((dirtyFlags & 6272) != 0) {
                android.databinding.ObservableField<String> viewModelMonthly2 = viewModel != null ? viewModel.monthly : null;
                updateRegistration(7, viewModelMonthly2);
                viewModelMonthly = viewModelMonthly2 != null ? viewModelMonthly2.get() : null;
            }
            if ((dirtyFlags & 6400) != 0) {
                android.databinding.ObservableField<String> viewModelPrice2 = viewModel != null ? viewModel.price : null;
                updateRegistration(8, viewModelPrice2);
                viewModelPrice = viewModelPrice2 != null ? viewModelPrice2.get() : null;
            }
            if ((dirtyFlags & 6656) != 0) {
                android.databinding.ObservableField<String> viewModelEnteredPrice2 = viewModel != null ? viewModel.enteredPrice : null;
                updateRegistration(9, viewModelEnteredPrice2);
                viewModelEnteredPrice = viewModelEnteredPrice2 != null ? viewModelEnteredPrice2.get() : null;
            }
        }
        // Each setter block uses the same mask as its read block, so a text view is written
        // exactly when its value was reread.
        if ((dirtyFlags & 6148) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.insuranceText, viewModelInsurance);
        }
        // editTextAmount shows enteredPrice, not updatedText; editTextOne shows updatedText.
        if ((dirtyFlags & 6656) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAmount, viewModelEnteredPrice);
        }
        // 5120 is bits 10 and 12: listeners are installed on a listener change or a full rebind,
        // but not when only the view model changes.
        if ((dirtyFlags & 5120) != 0) {
            // setOnClickListener with a non-null listener also makes each view clickable.
            this.calculateButton.setOnClickListener(clickListener);
            this.mustSpendLayout.setOnClickListener(clickListener);
            this.backIcon.setOnClickListener(clickListener);
            this.insuranceLayout.setOnClickListener(clickListener);
            this.button.setOnClickListener(clickListener);
            this.imageViewTwo.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 6146) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextOne, viewModelUpdatedText);
        }
        if ((dirtyFlags & 6152) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextTwo, viewModelToSymbol);
        }
        if ((dirtyFlags & 6272) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthlyText, viewModelMonthly);
        }
        if ((dirtyFlags & 6208) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.interestText, viewModelInterest);
        }
        if ((dirtyFlags & 6400) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPrice);
        }
        if ((dirtyFlags & 6145) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelTotal);
        }
        if ((dirtyFlags & 6160) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mustSpendText, viewModelMustSpend);
        }
        if ((dirtyFlags & 6176) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.downPaymentText, viewModelDownPayment);
        }
    }

    public static CarLoanTwoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals check and throws, with the actual tag in the
        // message.
        if ("layout/activity_car_loan_two_0".equals(view.getTag())) {
            return new CarLoanTwoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
