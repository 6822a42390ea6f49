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

/**
 * Binding for the layout tagged "layout/activity_business_insurance_two_0". It holds the views by
 * index, tracks nineteen observable view-model fields plus the click handler and view model in one
 * long of dirty bits, and writes only the views whose bits are set.
 */
public class BusinessInsuranceTwoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding indexes 24 to 34. These views are looked up by id and not bound to
     * any expression, and their tags are not cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CheckBox checkBoxFive;
    public final CheckBox checkBoxFour;
    public final CheckBox checkBoxOne;
    public final CheckBox checkBoxSix;
    public final CheckBox checkBoxThree;
    public final CheckBox checkBoxTwo;
    public final ImageView closeButton;
    // one bit per observed view-model field, 0x80000 = click handler, 0x100000 = view model, 0x200000 = rebind all
    private long mDirtyFlags = -1;
    public final EditText inputEdit;
    public final ImageView shareButton;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView noteView;
    private final TextView amountView;
    private final TextView totalView;
    private final TextView labelView;
    private final TextView resultView;
    private final TextView summaryView;
    private final TextView infoView;
    private final TextView rateView;
    private final TextView feeView;
    private final TextView tipView;
    public final View topView;
    public final ImageView backButton;
    public final ImageView helpButton;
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
    private View.OnClickListener mClickHandler;
    private com.teltenex.calculator.viewmodel.ConverterViewModel mViewModel;

    static {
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

    public BusinessInsuranceTwoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the number of observed view-model fields, matching local field ids 0 to 18 and
        // dirty bits 0x1 to 0x40000.
        super(bindingComponent, root, 19);

        // 35 slots: indexes 0 to 23 are views with bound expressions and 24 to 34 come from
        // sViewsWithIds. Each cast below must match the view type at that index in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);

        backButton = (ImageView) bindings[1];
        // Bound views have their tag cleared. The root's layout tag is only checked in bind(),
        // before this constructor runs.
        backButton.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (TextView) bindings[10];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[11];
        subtitleView.setTag(null);
        noteView = (TextView) bindings[13];
        noteView.setTag(null);
        amountView = (TextView) bindings[15];
        amountView.setTag(null);
        totalView = (TextView) bindings[17];
        totalView.setTag(null);
        labelView = (TextView) bindings[2];
        labelView.setTag(null);
        resultView = (TextView) bindings[21];
        resultView.setTag(null);
        summaryView = (TextView) bindings[22];
        summaryView.setTag(null);
        infoView = (TextView) bindings[3];
        infoView.setTag(null);
        rateView = (TextView) bindings[4];
        rateView.setTag(null);
        feeView = (TextView) bindings[6];
        feeView.setTag(null);
        tipView = (TextView) bindings[8];
        tipView.setTag(null);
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
        shareButton = (ImageView) bindings[23];
        shareButton.setTag(null);
        helpButton = (ImageView) bindings[5];
        helpButton.setTag(null);
        checkBoxOne = (CheckBox) bindings[7];
        checkBoxOne.setTag(null);
        checkBoxTwo = (CheckBox) bindings[9];
        checkBoxTwo.setTag(null);
        closeButton = (ImageView) bindings[12];
        closeButton.setTag(null);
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
        topView = (View) bindings[24];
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1 or rebind-all, counts as pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else if (3 == variableId) {
            setViewModel((com.teltenex.calculator.viewmodel.ConverterViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickHandler(View.OnClickListener ClickHandler) {
        // The field is stored before the bit is set, so a pass that sees 0x80000 also sees the new
        // handler.
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(com.teltenex.calculator.viewmodel.ConverterViewModel ViewModel) {
        // The field is stored before the bit is set, so a pass that sees 0x100000 reads from the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstTextChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onSecondTextChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onFirstToggleChanged((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onSecondToggleChanged((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onThirdTextChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onFourthTextChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onFifthTextChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onThirdToggleChanged((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onSixthTextChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onSeventhTextChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onFourthToggleChanged((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 11 :
                return onEighthTextChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 12 :
                return onNinthTextChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 13 :
                return onTenthTextChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 14 :
                return onEleventhTextChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 15 :
                return onFifthToggleChanged((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 16 :
                return onSixthToggleChanged((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 17 :
                return onTwelfthTextChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 18 :
                return onThirteenthTextChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onFirstTextChanged(android.databinding.ObservableField<String> firstText,
            int fieldId) {
        // Only fieldId 0 marks the field dirty and returns true; any other fieldId is ignored and
        // returns false. The same rule holds in every handler below.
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

    private boolean onSecondTextChanged(android.databinding.ObservableField<String> secondText,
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

    private boolean onFirstToggleChanged(android.databinding.ObservableField<Boolean> firstToggle,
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

    private boolean onSecondToggleChanged(android.databinding.ObservableField<Boolean> secondToggle,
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

    private boolean onThirdTextChanged(android.databinding.ObservableField<String> thirdText,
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

    private boolean onFourthTextChanged(android.databinding.ObservableField<String> fourthText,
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

    private boolean onFifthTextChanged(android.databinding.ObservableField<String> fifthText,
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

    private boolean onThirdToggleChanged(android.databinding.ObservableField<Boolean> thirdToggle,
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

    private boolean onSixthTextChanged(android.databinding.ObservableField<String> sixthText,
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

    private boolean onSeventhTextChanged(android.databinding.ObservableField<String> seventhText,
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

    private boolean onFourthToggleChanged(android.databinding.ObservableField<Boolean> fourthToggle,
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

    private boolean onEighthTextChanged(android.databinding.ObservableField<String> eighthText,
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

    private boolean onNinthTextChanged(android.databinding.ObservableField<String> ninthText,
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

    private boolean onTenthTextChanged(android.databinding.ObservableField<String> tenthText,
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

    private boolean onEleventhTextChanged(android.databinding.ObservableField<String> eleventhText,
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

    private boolean onFifthToggleChanged(android.databinding.ObservableField<Boolean> fifthToggle,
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

    private boolean onSixthToggleChanged(android.databinding.ObservableField<Boolean> sixthToggle,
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

    private boolean onTwelfthTextChanged(android.databinding.ObservableField<String> twelfthText,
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

    private boolean onThirteenthTextChanged(android.databinding.ObservableField<String> thirteenthText,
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
        long dirtyFlags = 0;
        View.OnClickListener clickHandler = mClickHandler;
        boolean viewModelFromVisibleGet = false;
        boolean viewModelToVisibleGet = false;
        String viewModelFromSymbolGet = null;
        String viewModelAmountGet = null;
        String viewModelToCodeGet = null;
        String viewModelResultTextGet = null;
        String viewModelFromNameGet = null;
        String viewModelErrorTextGet = null;
        String viewModelToNameGet = null;
        String viewModelHistoryTextGet = null;
        String viewModelHintGet = null;
        boolean viewModelRateVisibleGet = false;
        String viewModelFromCodeGet = null;
        boolean viewModelHistoryVisibleGet = false;
        String viewModelNoteTextGet = null;
        boolean viewModelNoteVisibleGet = false;
        boolean viewModelResultVisibleGet = false;
        com.teltenex.calculator.viewmodel.ConverterViewModel viewModel = mViewModel;
        String viewModelToSymbolGet = null;
        String viewModelRateTextGet = null;
        android.databinding.ObservableField<String> viewModelHistoryText = null;
        android.databinding.ObservableField<Boolean> viewModelToVisible = null;
        android.databinding.ObservableField<Boolean> viewModelHistoryVisible = null;
        android.databinding.ObservableField<String> viewModelNoteText = null;
        android.databinding.ObservableField<String> viewModelFromCode = null;
        android.databinding.ObservableField<String> viewModelHint = null;
        android.databinding.ObservableField<Boolean> viewModelNoteVisible = null;
        android.databinding.ObservableField<String> viewModelFromSymbol = null;
        android.databinding.ObservableField<String> viewModelRateText = null;
        android.databinding.ObservableField<String> viewModelToSymbol = null;
        android.databinding.ObservableField<String> viewModelResultText = null;
        android.databinding.ObservableField<Boolean> viewModelFromVisible = null;
        android.databinding.ObservableField<Boolean> viewModelResultVisible = null;
        android.databinding.ObservableField<String> viewModelAmount = null;
        android.databinding.ObservableField<String> viewModelToName = null;
        android.databinding.ObservableField<String> viewModelErrorText = null;
        android.databinding.ObservableField<String> viewModelToCode = null;
        android.databinding.ObservableField<Boolean> viewModelRateVisible = null;
        android.databinding.ObservableField<String> viewModelFromName = null;


        // Take the pending bits and clear them in one locked step, so a change that arrives while
        // this pass runs sets its bit again and is picked up by the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x37ffff covers the nineteen field bits (0x1 to 0x40000), the view-model bit 0x100000
        // and the rebind-all bit 0x200000, but not the click-handler bit 0x80000. A change to the
        // click handler alone therefore skips every view-model read below.
        if ((dirtyFlags & 0x37ffffL) != 0) {


                // Each block below runs when its own field bit is set, or when 0x100000 or
                // 0x200000 is set (the 0x300000 part of each mask). A new view model or a full
                // rebind re-reads every field. The bit for field n is 1 << n, matching the local
                // field id passed to a(n, ...) and the case number in a(int, Object, int). For
                // example, amount is id 6, so its bit is 0x40 and its mask is 0x300040.
                if ((dirtyFlags & 0x300001L) != 0) {
                        // With no view model the observable stays null, and so does the value read
                        // from it. The null is still passed to updateRegistration(0, ...) and on to the view
                        // further down.
                        if (viewModel != null) {
                            viewModelHistoryText = viewModel.historyText;
                        }
                        updateRegistration(0, viewModelHistoryText);


                        if (viewModelHistoryText != null) {
                            viewModelHistoryTextGet = viewModelHistoryText.get();
                        }
                }
                if ((dirtyFlags & 0x300004L) != 0) {
                        if (viewModel != null) {
                            viewModelToVisible = viewModel.toVisible;
                        }
                        updateRegistration(2, viewModelToVisible);


                        // A missing Boolean observable is passed on as null rather than read, so
                        // this line never dereferences null.
                        viewModelToVisibleGet = android.databinding.DynamicUtil.safeUnbox(viewModelToVisible != null ? viewModelToVisible.get() : null);
                }
                if ((dirtyFlags & 0x300008L) != 0) {
                        if (viewModel != null) {
                            viewModelHistoryVisible = viewModel.historyVisible;
                        }
                        updateRegistration(3, viewModelHistoryVisible);


                        viewModelHistoryVisibleGet = android.databinding.DynamicUtil.safeUnbox(viewModelHistoryVisible != null ? viewModelHistoryVisible.get() : null);
                }
                if ((dirtyFlags & 0x300010L) != 0) {
                        if (viewModel != null) {
                            viewModelNoteText = viewModel.noteText;
                        }
                        updateRegistration(4, viewModelNoteText);


                        if (viewModelNoteText != null) {
                            viewModelNoteTextGet = viewModelNoteText.get();
                        }
                }
                if ((dirtyFlags & 0x300080L) != 0) {
                        if (viewModel != null) {
                            viewModelNoteVisible = viewModel.noteVisible;
                        }
                        updateRegistration(7, viewModelNoteVisible);


                        viewModelNoteVisibleGet = android.databinding.DynamicUtil.safeUnbox(viewModelNoteVisible != null ? viewModelNoteVisible.get() : null);
                }
                if ((dirtyFlags & 0x310000L) != 0) {
                        if (viewModel != null) {
                            viewModelResultVisible = viewModel.resultVisible;
                        }
                        updateRegistration(16, viewModelResultVisible);


                        viewModelResultVisibleGet = android.databinding.DynamicUtil.safeUnbox(viewModelResultVisible != null ? viewModelResultVisible.get() : null);
                }
                if ((dirtyFlags & 0x300002L) != 0) {
                        if (viewModel != null) {
                            viewModelToName = viewModel.toName;
                        }
                        updateRegistration(1, viewModelToName);


                        if (viewModelToName != null) {
                            viewModelToNameGet = viewModelToName.get();
                        }
                }
                if ((dirtyFlags & 0x300020L) != 0) {
                        if (viewModel != null) {
                            viewModelFromSymbol = viewModel.fromSymbol;
                        }
                        updateRegistration(5, viewModelFromSymbol);


                        if (viewModelFromSymbol != null) {
                            viewModelFromSymbolGet = viewModelFromSymbol.get();
                        }
                }
                if ((dirtyFlags & 0x300040L) != 0) {
                        if (viewModel != null) {
                            viewModelAmount = viewModel.amount;
                        }
                        updateRegistration(6, viewModelAmount);


                        if (viewModelAmount != null) {
                            viewModelAmountGet = viewModelAmount.get();
                        }
                }
                if ((dirtyFlags & 0x300100L) != 0) {
                        if (viewModel != null) {
                            viewModelRateText = viewModel.rateText;
                        }
                        updateRegistration(8, viewModelRateText);


                        if (viewModelRateText != null) {
                            viewModelRateTextGet = viewModelRateText.get();
                        }
                }
                if ((dirtyFlags & 0x300200L) != 0) {
                        if (viewModel != null) {
                            viewModelFromCode = viewModel.fromCode;
                        }
                        updateRegistration(9, viewModelFromCode);


                        if (viewModelFromCode != null) {
                            viewModelFromCodeGet = viewModelFromCode.get();
                        }
                }
                if ((dirtyFlags & 0x300400L) != 0) {
                        if (viewModel != null) {
                            viewModelRateVisible = viewModel.rateVisible;
                        }
                        updateRegistration(10, viewModelRateVisible);


                        viewModelRateVisibleGet = android.databinding.DynamicUtil.safeUnbox(viewModelRateVisible != null ? viewModelRateVisible.get() : null);
                }
                if ((dirtyFlags & 0x300800L) != 0) {
                        if (viewModel != null) {
                            viewModelToCode = viewModel.toCode;
                        }
                        updateRegistration(11, viewModelToCode);


                        if (viewModelToCode != null) {
                            viewModelToCodeGet = viewModelToCode.get();
                        }
                }
                if ((dirtyFlags & 0x301000L) != 0) {
                        if (viewModel != null) {
                            viewModelHint = viewModel.hint;
                        }
                        updateRegistration(12, viewModelHint);


                        if (viewModelHint != null) {
                            viewModelHintGet = viewModelHint.get();
                        }
                }
                if ((dirtyFlags & 0x302000L) != 0) {
                        if (viewModel != null) {
                            viewModelResultText = viewModel.resultText;
                        }
                        updateRegistration(13, viewModelResultText);


                        if (viewModelResultText != null) {
                            viewModelResultTextGet = viewModelResultText.get();
                        }
                }
                if ((dirtyFlags & 0x304000L) != 0) {
                        if (viewModel != null) {
                            viewModelFromName = viewModel.fromName;
                        }
                        updateRegistration(14, viewModelFromName);


                        if (viewModelFromName != null) {
                            viewModelFromNameGet = viewModelFromName.get();
                        }
                }
                if ((dirtyFlags & 0x308000L) != 0) {
                        if (viewModel != null) {
                            viewModelFromVisible = viewModel.fromVisible;
                        }
                        updateRegistration(15, viewModelFromVisible);


                        viewModelFromVisibleGet = android.databinding.DynamicUtil.safeUnbox(viewModelFromVisible != null ? viewModelFromVisible.get() : null);
                }
                if ((dirtyFlags & 0x320000L) != 0) {
                        if (viewModel != null) {
                            viewModelErrorText = viewModel.errorText;
                        }
                        updateRegistration(17, viewModelErrorText);


                        if (viewModelErrorText != null) {
                            viewModelErrorTextGet = viewModelErrorText.get();
                        }
                }
                if ((dirtyFlags & 0x340000L) != 0) {
                        if (viewModel != null) {
                            viewModelToSymbol = viewModel.toSymbol;
                        }
                        updateRegistration(18, viewModelToSymbol);


                        if (viewModelToSymbol != null) {
                            viewModelToSymbolGet = viewModelToSymbol.get();
                        }
                }
        }
        // 0x280000 is the click-handler bit plus the rebind-all bit, so listeners are reattached
        // only when the handler changes or everything is rebound. A new view model alone leaves
        // them as they are.
        if ((dirtyFlags & 0x280000L) != 0) {

                this.backButton.setOnClickListener(clickHandler);
                this.closeButton.setOnClickListener(clickHandler);
                this.helpButton.setOnClickListener(clickHandler);
                this.shareButton.setOnClickListener(clickHandler);
        }
        // Each view is written only when the same mask that read its value was hit. Without that
        // test, a value that was never read would still be null here and would overwrite the view.
        // Keep each mask equal to the one used in its read block above.
        if ((dirtyFlags & 0x300020L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelFromSymbolGet);
        }
        if ((dirtyFlags & 0x340000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelToSymbolGet);
        }
        if ((dirtyFlags & 0x300100L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, viewModelRateTextGet);
        }
        if ((dirtyFlags & 0x302000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, viewModelResultTextGet);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.totalView, viewModelHistoryTextGet);
        }
        if ((dirtyFlags & 0x300040L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x320000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.resultView, viewModelErrorTextGet);
        }
        if ((dirtyFlags & 0x301000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, viewModelHintGet);
        }
        if ((dirtyFlags & 0x300200L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, viewModelFromCodeGet);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.rateView, viewModelToCodeGet);
        }
        if ((dirtyFlags & 0x304000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.feeView, viewModelFromNameGet);
        }
        if ((dirtyFlags & 0x300002L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tipView, viewModelToNameGet);
        }
        if ((dirtyFlags & 0x308000L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxOne, viewModelFromVisibleGet);
        }
        if ((dirtyFlags & 0x300004L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxTwo, viewModelToVisibleGet);
        }
        if ((dirtyFlags & 0x300400L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxThree, viewModelRateVisibleGet);
        }
        if ((dirtyFlags & 0x310000L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxFour, viewModelResultVisibleGet);
        }
        if ((dirtyFlags & 0x300008L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxFive, viewModelHistoryVisibleGet);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

                // The edit box shows noteText, field id 4 and bit 0x10. The bit-to-view pairing
                // follows the field, not the order the views are declared in.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelNoteTextGet);
        }
        if ((dirtyFlags & 0x300080L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxSix, viewModelNoteVisibleGet);
        }
    }
    public static BusinessInsuranceTwoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Binding a view that does not carry this layout's tag fails fast here, before any index
        // in the constructor can be cast to the wrong view type.
        if (!"layout/activity_business_insurance_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BusinessInsuranceTwoBinding(bindingComponent, view);
    }

}
