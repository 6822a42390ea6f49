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
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView textOne;
    public final EditText editTextAmount;
    public final RadioButton dur1;
    public final RadioButton dur2;
    public final RadioButton dur3;
    public final RadioButton dur4;
    public final Button calculateButton;
    public final TextView durUnit;
    public final LinearLayout clickableLayoutOne;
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
    public final ImageView imageView;
    public final LinearLayout clickableLayoutTwo;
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
    public final TextView textTwoOne;
    public final TextView textTwoTwo;
    public final TextView textTwoThree;
    public final TextView textTwoFour;
    public final TextView textTwoFive;
    public final ImageView imageViewTwo;
    public final TextView textTwoSix;
    public final View viewTop;
    private final LinearLayout rootLayout;
    private SummaryViewModel mViewModel;
    private View.OnClickListener mClickListener;
    // Bits 0-9: observable fields, bit 10: click listener, bit 11: view model, bit 12: full rebind
    private long mDirtyFlags = -1L;

    static {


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

    public CarLoanTwoBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // The 10 here is the count of observable slots, matching cases 0 to 9 in the change
        // dispatcher.
        super(bindingComponent, view, 10);
        // 44 is the number of view slots: 0 to 16 are tagged views bound by expressions, 17 to 43
        // come from sViewsWithIds.
        Object[] os = mapBindings(bindingComponent, view, 44, sIncludes, sViewsWithIds);
        this.textOne = (TextView) os[11];
        // Clearing the tag on each bound view leaves the root's tag as the only tag, which bind()
        // checks.
        this.textOne.setTag(null);
        this.editTextAmount = (EditText) os[2];
        this.editTextAmount.setTag(null);
        this.dur1 = (RadioButton) os[32];
        this.dur2 = (RadioButton) os[33];
        this.dur3 = (RadioButton) os[34];
        this.dur4 = (RadioButton) os[35];
        this.calculateButton = (Button) os[6];
        this.calculateButton.setTag(null);
        this.durUnit = (TextView) os[36];
        this.clickableLayoutOne = (LinearLayout) os[8];
        this.clickableLayoutOne.setTag(null);
        this.fullPay = (RadioButton) os[20];
        this.textGuideOne = (TextView) os[41];
        this.textGuideTwo = (TextView) os[42];
        this.textGuideThree = (TextView) os[43];
        this.groupDur = (RadioGroup) os[31];
        this.groupRatio = (RadioGroup) os[24];
        this.groupType = (RadioGroup) os[19];
        this.guideLine = (Guideline) os[40];
        this.guideViewBottom = (LinearLayout) os[38];
        this.guideViewCenter = (LinearLayout) os[23];
        this.guideViewOne = (LinearLayout) os[22];
        this.guideViewTop = (LinearLayout) os[18];
        this.imageView = (ImageView) os[1];
        this.imageView.setTag(null);
        this.clickableLayoutTwo = (LinearLayout) os[10];
        this.clickableLayoutTwo.setTag(null);
        this.loanOne = (View) os[30];
        this.loanPay = (RadioButton) os[21];
        this.loanTax = (EditText) os[37];
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.editTextOne = (EditText) os[5];
        this.editTextOne.setTag(null);
        this.editTextTwo = (EditText) os[3];
        this.editTextTwo.setTag(null);
        this.ratio1 = (RadioButton) os[25];
        this.ratio2 = (RadioButton) os[26];
        this.ratio3 = (RadioButton) os[27];
        this.ratio4 = (RadioButton) os[28];
        this.button = (Button) os[4];
        this.button.setTag(null);
        this.ratioUnit = (TextView) os[29];
        this.resultLayout = (ConstraintLayout) os[39];
        this.textTwoOne = (TextView) os[13];
        this.textTwoOne.setTag(null);
        this.textTwoTwo = (TextView) os[14];
        this.textTwoTwo.setTag(null);
        this.textTwoThree = (TextView) os[15];
        this.textTwoThree.setTag(null);
        this.textTwoFour = (TextView) os[16];
        this.textTwoFour.setTag(null);
        this.textTwoFive = (TextView) os[9];
        this.textTwoFive.setTag(null);
        this.imageViewTwo = (ImageView) os[7];
        this.imageViewTwo.setTag(null);
        this.textTwoSix = (TextView) os[12];
        this.textTwoSix.setTag(null);
        this.viewTop = (View) os[17];
        // Attaches this binding to the root view before invalidateAll schedules the first pass.
        setRootTag(view);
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
            // Any nonzero bit, including bit 12 left by invalidateAll, means a rebind is still
            // due.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 10 only reattaches listeners; it does not reread view model fields.
            mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(SummaryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 11 makes every field reread and re-registered against the new view model on the
            // next pass.
            mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    private boolean onChangeViewModelValue0(android.databinding.ObservableField<String> ViewModelValue, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the field dirty; any other id returns false and leaves the
            // flags untouched.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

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
        // The flags are copied and cleared under the lock before any view is touched, so a change
        // arriving during this pass sets fresh bits and schedules another pass rather than being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String ViewModelAmountText = null;
        View.OnClickListener clickListener = this.mClickListener;
        String ViewModelCurrencySymbolFrom = null;
        String ViewModelResult = null;
        String ViewModelAmount = null;
        String ViewModelRateText = null;
        String ViewModelCurrencyNameFrom = null;
        String ViewModelCurrencyCodeFrom = null;
        String ViewModelCurrencySymbolTo = null;
        String ViewModelCurrencyNameTo = null;
        String ViewModelCurrencyCodeTo = null;
        SummaryViewModel viewModel = this.mViewModel;
        // 7167 is bits 0 to 12 minus bit 10, so a change to the click listener alone skips every
        // view model read below.
        if ((dirtyFlags & 7167) != 0) {
            // Each mask joins one field bit with bits 11 and 12, so the field is reread when it
            // changes, when the view model is replaced or on a full rebind; 6145 is 4096 + 2048 +
            // 1.
            if ((dirtyFlags & 6145) != 0) {
                android.databinding.ObservableField<String> ViewModelAmountText2 = viewModel != null ? viewModel.amountText : null;
                // Re-registers local field 0 against the current observable, so later changes
                // reach onChangeViewModelValue0; a null view model passes null here.
                updateRegistration(0, ViewModelAmountText2);
                // A missing view model or field leaves the value null, which is then written into
                // the view.
                ViewModelAmountText = ViewModelAmountText2 != null ? ViewModelAmountText2.get() : null;
            }
            if ((dirtyFlags & 6146) != 0) {
                android.databinding.ObservableField<String> ViewModelAmount2 = viewModel != null ? viewModel.updatedText : null;
                updateRegistration(1, ViewModelAmount2);
                String ViewModelAmount3 = ViewModelAmount2 != null ? ViewModelAmount2.get() : null;
                ViewModelAmount = ViewModelAmount3;
            }
            if ((dirtyFlags & 6148) != 0) {
                android.databinding.ObservableField<String> ViewModelCurrencyCodeFrom2 = viewModel != null ? viewModel.fromCode : null;
                updateRegistration(2, ViewModelCurrencyCodeFrom2);
                String ViewModelCurrencyCodeFrom3 = ViewModelCurrencyCodeFrom2 != null ? ViewModelCurrencyCodeFrom2.get() : null;
                ViewModelCurrencyCodeFrom = ViewModelCurrencyCodeFrom3;
            }
            if ((dirtyFlags & 6152) != 0) {
                android.databinding.ObservableField<String> ViewModelCurrencySymbolTo2 = viewModel != null ? viewModel.toSymbol : null;
                updateRegistration(3, ViewModelCurrencySymbolTo2);
                String ViewModelCurrencySymbolTo3 = ViewModelCurrencySymbolTo2 != null ? ViewModelCurrencySymbolTo2.get() : null;
                ViewModelCurrencySymbolTo = ViewModelCurrencySymbolTo3;
            }
            if ((dirtyFlags & 6160) != 0) {
                android.databinding.ObservableField<String> ViewModelCurrencyNameFrom2 = viewModel != null ? viewModel.fromName : null;
                updateRegistration(4, ViewModelCurrencyNameFrom2);
                String ViewModelCurrencyNameFrom3 = ViewModelCurrencyNameFrom2 != null ? ViewModelCurrencyNameFrom2.get() : null;
                ViewModelCurrencyNameFrom = ViewModelCurrencyNameFrom3;
            }
            if ((dirtyFlags & 6176) != 0) {
                android.databinding.ObservableField<String> ViewModelCurrencySymbolFrom2 = viewModel != null ? viewModel.fromSymbol : null;
                updateRegistration(5, ViewModelCurrencySymbolFrom2);
                String ViewModelCurrencySymbolFrom3 = ViewModelCurrencySymbolFrom2 != null ? ViewModelCurrencySymbolFrom2.get() : null;
                ViewModelCurrencySymbolFrom = ViewModelCurrencySymbolFrom3;
            }
            if ((dirtyFlags & 6208) != 0) {
                android.databinding.ObservableField<String> ViewModelCurrencyNameTo2 = viewModel != null ? viewModel.toName : null;
                updateRegistration(6, ViewModelCurrencyNameTo2);
                String ViewModelCurrencyNameTo3 = ViewModelCurrencyNameTo2 != null ? ViewModelCurrencyNameTo2.get() : null;
                ViewModelCurrencyNameTo = ViewModelCurrencyNameTo3;
            }
            if ((dirtyFlags & 6272) != 0) {
                android.databinding.ObservableField<String> ViewModelCurrencyCodeTo2 = viewModel != null ? viewModel.toCode : null;
                updateRegistration(7, ViewModelCurrencyCodeTo2);
                String ViewModelCurrencyCodeTo3 = ViewModelCurrencyCodeTo2 != null ? ViewModelCurrencyCodeTo2.get() : null;
                ViewModelCurrencyCodeTo = ViewModelCurrencyCodeTo3;
            }
            if ((dirtyFlags & 6400) != 0) {
                android.databinding.ObservableField<String> ViewModelRateText2 = viewModel != null ? viewModel.rateText : null;
                updateRegistration(8, ViewModelRateText2);
                String ViewModelRateText3 = ViewModelRateText2 != null ? ViewModelRateText2.get() : null;
                ViewModelRateText = ViewModelRateText3;
            }
            if ((dirtyFlags & 6656) != 0) {
                android.databinding.ObservableField<String> ViewModelResult2 = viewModel != null ? viewModel.resultText : null;
                updateRegistration(9, ViewModelResult2);
                String ViewModelResult3 = ViewModelResult2 != null ? ViewModelResult2.get() : null;
                ViewModelResult = ViewModelResult3;
            }
        }
        // Each view write below uses the same mask as the read that filled its value, so a view is
        // only written in a pass where its value was actually read.
        if ((dirtyFlags & 6148) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textOne, ViewModelCurrencyCodeFrom);
        }
        // editTextAmount shows resultText, not updatedText; editTextOne shows updatedText.
        if ((dirtyFlags & 6656) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAmount, ViewModelResult);
        }
        // 5120 is 4096 + 1024: listeners are reattached on a full rebind or when setClickListener
        // ran, not on view model changes. A null listener is passed through as is.
        if ((dirtyFlags & 5120) != 0) {
            this.calculateButton.setOnClickListener(clickListener);
            this.clickableLayoutOne.setOnClickListener(clickListener);
            this.imageView.setOnClickListener(clickListener);
            this.clickableLayoutTwo.setOnClickListener(clickListener);
            this.button.setOnClickListener(clickListener);
            this.imageViewTwo.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 6146) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextOne, ViewModelAmount);
        }
        if ((dirtyFlags & 6152) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editTextTwo, ViewModelCurrencySymbolTo);
        }
        if ((dirtyFlags & 6272) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTwoOne, ViewModelCurrencyCodeTo);
        }
        if ((dirtyFlags & 6208) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTwoTwo, ViewModelCurrencyNameTo);
        }
        if ((dirtyFlags & 6400) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTwoThree, ViewModelRateText);
        }
        if ((dirtyFlags & 6145) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTwoFour, ViewModelAmountText);
        }
        if ((dirtyFlags & 6160) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTwoFive, ViewModelCurrencyNameFrom);
        }
        if ((dirtyFlags & 6176) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTwoSix, ViewModelCurrencySymbolFrom);
        }
    }

    public static CarLoanTwoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout name is accepted; any other tag, including null,
        // throws.
        if ("layout/activity_car_loan_two_0".equals(view.getTag())) {
            return new CarLoanTwoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
