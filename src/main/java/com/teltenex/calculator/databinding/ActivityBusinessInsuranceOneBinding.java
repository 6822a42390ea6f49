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
 * Binding for the business insurance screen. It keeps 19 observable view model fields in sync with
 * text views and check boxes, and it passes one click listener to the back and icon views.
 */
public class ActivityBusinessInsuranceOneBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * These views have no binding expressions and are found by id. Their slot numbers continue
     * after the tagged views, so they must stay unique and below the 35 passed to mapBindings.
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
    private final LinearLayout mboundView0;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView13;
    private final TextView mboundView15;
    private final TextView mboundView17;
    private final TextView mboundView2;
    private final TextView mboundView21;
    private final TextView mboundView22;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView6;
    private final TextView mboundView8;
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
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final CheckBox checkOne;
    public final CheckBox checkTwo;
    public final ImageView iconThree;
    public final CheckBox checkThree;
    public final CheckBox checkFour;
    public final CheckBox checkFive;
    public final EditText amountInput;
    public final CheckBox checkSix;
    public final View viewTop;
    private ConverterViewModel mViewModel;
    private View.OnClickListener mClickListener;

    public ActivityBusinessInsuranceOneBinding(DataBindingComponent bindingComponent, View root) {
        // The 19 is the number of observable slots. It must match localFieldId 0 to 18 in
        // onFieldChange and the ids passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 19);
        // The layout yields 35 view slots. Slots 0 to 23 come from binding tags in the layout.
        // Slots 24 to 34 come from viewIndexes by view id.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, includes, viewIndexes);
        this.backIcon = (ImageView) bindings[1];
        // Tags on bound views are cleared once they are mapped, so the layout's binding tags do
        // not stay on the views.
        this.backIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // The price rows and viewTop are found by id, not by a binding tag, so their tags are left
        // as they are.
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
        this.iconOne = (ImageView) bindings[23];
        this.iconOne.setTag(null);
        this.iconTwo = (ImageView) bindings[5];
        this.iconTwo.setTag(null);
        this.checkOne = (CheckBox) bindings[7];
        this.checkOne.setTag(null);
        this.checkTwo = (CheckBox) bindings[9];
        this.checkTwo.setTag(null);
        this.iconThree = (ImageView) bindings[12];
        this.iconThree.setTag(null);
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
        // Slot 24 is view_top from viewIndexes. It stays a plain View because no expression
        // touches it.
        this.viewTop = (View) bindings[24];
        // The root is tagged so the binding can be found again from the view.
        setRootTag(root);
        // This forces a first full pass. Until it runs, mDirtyFlags keeps its all-ones start
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Dirty flags can be set from observable callbacks on other threads. Every read and write
        // of mDirtyFlags holds this lock.
        synchronized(this) {
            // This sets only flag 21. Every group in executeBindings tests a mask that includes
            // 0x200000, so one bit is enough to re-read every field and reattach the listener.
            mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, including one set while a pass is running, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Variable id 2 is the click listener and id 3 is the view model. Any other id returns false
     * and changes nothing. A value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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

    public void setClickListener(View.OnClickListener ClickListener) {
        // Null is accepted. The next pass then sets a null listener on the four views.
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Flag 19 is tested only by the 0x280000 mask, so a new listener rebinds only the
            // click targets and no text.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(ConverterViewModel ViewModel) {
        // Null is accepted. Every field then reads as null, so text is cleared and every check box
        // is unchecked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 20 is part of every view model mask (0x300000 with the field bit), so replacing
            // the view model re-reads all 19 fields.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowServiceMoney((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowPropertyMoney((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPropertyMoney((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelNum1((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelNum2((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelShow1((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelRate((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelServiceMoney((android.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelShow2((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelNum3((android.databinding.ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelNum4((android.databinding.ObservableField<String>) object, fieldId);
            case 13 :
                // show3 is an ObservableField of String, unlike the other show fields, and it
                // feeds a text view.
                return onChangeViewModelShow3((android.databinding.ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelUnit1((android.databinding.ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeViewModelShowUnit1((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelShowOperate((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelResult((android.databinding.ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeViewModelUnit2((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHint(android.databinding.ObservableField<String> ViewModelHint, int fieldId) {
        // Only property id 0, which means the whole field changed, marks the field dirty. Any
        // other id returns false.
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
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelShowServiceMoney(android.databinding.ObservableField<Boolean> ViewModelShowServiceMoney, int fieldId) {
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
    private boolean onChangeViewModelShowPropertyMoney(android.databinding.ObservableField<Boolean> ViewModelShowPropertyMoney, int fieldId) {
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
    private boolean onChangeViewModelPropertyMoney(android.databinding.ObservableField<String> ViewModelPropertyMoney, int fieldId) {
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
    private boolean onChangeViewModelNum1(android.databinding.ObservableField<String> ViewModelNum1, int fieldId) {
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
    private boolean onChangeViewModelNum2(android.databinding.ObservableField<String> ViewModelNum2, int fieldId) {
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
    private boolean onChangeViewModelShow1(android.databinding.ObservableField<Boolean> ViewModelShow1, int fieldId) {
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
    private boolean onChangeViewModelRate(android.databinding.ObservableField<String> ViewModelRate, int fieldId) {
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
    private boolean onChangeViewModelServiceMoney(android.databinding.ObservableField<String> ViewModelServiceMoney, int fieldId) {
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
    private boolean onChangeViewModelShow2(android.databinding.ObservableField<Boolean> ViewModelShow2, int fieldId) {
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
    private boolean onChangeViewModelNum3(android.databinding.ObservableField<String> ViewModelNum3, int fieldId) {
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
    private boolean onChangeViewModelNum4(android.databinding.ObservableField<String> ViewModelNum4, int fieldId) {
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
    private boolean onChangeViewModelShow3(android.databinding.ObservableField<String> ViewModelShow3, int fieldId) {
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
    private boolean onChangeViewModelUnit1(android.databinding.ObservableField<String> ViewModelUnit1, int fieldId) {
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
    private boolean onChangeViewModelShowUnit1(android.databinding.ObservableField<Boolean> ViewModelShowUnit1, int fieldId) {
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
    private boolean onChangeViewModelShowOperate(android.databinding.ObservableField<Boolean> ViewModelShowOperate, int fieldId) {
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
    private boolean onChangeViewModelResult(android.databinding.ObservableField<String> ViewModelResult, int fieldId) {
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
    private boolean onChangeViewModelUnit2(android.databinding.ObservableField<String> ViewModelUnit2, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        ConverterViewModel viewModel = mViewModel;
        android.databinding.ObservableField<String> viewModelHint = null;
        android.databinding.ObservableField<String> viewModelTitle = null;
        android.databinding.ObservableField<Boolean> viewModelShowServiceMoney = null;
        android.databinding.ObservableField<Boolean> viewModelShowPropertyMoney = null;
        android.databinding.ObservableField<String> viewModelPropertyMoney = null;
        android.databinding.ObservableField<String> viewModelNum1 = null;
        android.databinding.ObservableField<String> viewModelNum2 = null;
        android.databinding.ObservableField<Boolean> viewModelShow1 = null;
        android.databinding.ObservableField<String> viewModelRate = null;
        android.databinding.ObservableField<String> viewModelServiceMoney = null;
        android.databinding.ObservableField<Boolean> viewModelShow2 = null;
        android.databinding.ObservableField<String> viewModelNum3 = null;
        android.databinding.ObservableField<String> viewModelNum4 = null;
        android.databinding.ObservableField<String> viewModelShow3 = null;
        android.databinding.ObservableField<String> viewModelUnit1 = null;
        android.databinding.ObservableField<Boolean> viewModelShowUnit1 = null;
        android.databinding.ObservableField<Boolean> viewModelShowOperate = null;
        android.databinding.ObservableField<String> viewModelResult = null;
        android.databinding.ObservableField<String> viewModelUnit2 = null;
        java.lang.String viewModelHintGet = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelShowServiceMoneyGet = false;
        boolean viewModelShowPropertyMoneyGet = false;
        java.lang.String viewModelPropertyMoneyGet = null;
        java.lang.String viewModelNum1Get = null;
        java.lang.String viewModelNum2Get = null;
        boolean viewModelShow1Get = false;
        java.lang.String viewModelRateGet = null;
        java.lang.String viewModelServiceMoneyGet = null;
        boolean viewModelShow2Get = false;
        java.lang.String viewModelNum3Get = null;
        java.lang.String viewModelNum4Get = null;
        java.lang.String viewModelShow3Get = null;
        java.lang.String viewModelUnit1Get = null;
        boolean viewModelShowUnit1Get = false;
        boolean viewModelShowOperateGet = false;
        java.lang.String viewModelResultGet = null;
        java.lang.String viewModelUnit2Get = null;

        // 0x37ffff covers flags 0 to 18, 20 and 21 but not 19. When only the listener changed, the
        // view model is not read at all.
        if ((dirtyFlags & 0x37ffffL) != 0) {
            // Each field group runs when its own bit, flag 20 or flag 21 is set. For example,
            // 0x300001 means historyText, the view model or a full invalidation.
            if ((dirtyFlags & 0x300001L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.historyText
                        viewModelHint = viewModel.historyText;
                    }
                    // Registration runs even when the field is null. This detaches the listener
                    // from the field of any previous view model.
                    updateRegistration(0, viewModelHint);


                    // A null field or a null value leaves the text null, and setText then shows it
                    // as empty.
                    if (viewModelHint != null) {
                        // read ViewModel.historyText.get()
                        viewModelHintGet = viewModelHint.get();
                    }
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.toName
                        viewModelTitle = viewModel.toName;
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read ViewModel.toName.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x300004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.toVisible
                        viewModelShowServiceMoney = viewModel.toVisible;
                    }
                    updateRegistration(2, viewModelShowServiceMoney);


                    // read ViewModel.toVisible.get()
                    viewModelShowServiceMoneyGet = android.databinding.DynamicUtil.safeUnbox(viewModelShowServiceMoney != null ? viewModelShowServiceMoney.get() : null);
            }
            if ((dirtyFlags & 0x300008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.historyVisible
                        viewModelShowPropertyMoney = viewModel.historyVisible;
                    }
                    updateRegistration(3, viewModelShowPropertyMoney);


                    // read ViewModel.historyVisible.get()
                    viewModelShowPropertyMoneyGet = android.databinding.DynamicUtil.safeUnbox(viewModelShowPropertyMoney != null ? viewModelShowPropertyMoney.get() : null);
            }
            if ((dirtyFlags & 0x300010L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.noteText
                        viewModelPropertyMoney = viewModel.noteText;
                    }
                    updateRegistration(4, viewModelPropertyMoney);


                    if (viewModelPropertyMoney != null) {
                        // read ViewModel.noteText.get()
                        viewModelPropertyMoneyGet = viewModelPropertyMoney.get();
                    }
            }
            if ((dirtyFlags & 0x300020L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.fromSymbol
                        viewModelNum1 = viewModel.fromSymbol;
                    }
                    updateRegistration(5, viewModelNum1);


                    if (viewModelNum1 != null) {
                        // read ViewModel.fromSymbol.get()
                        viewModelNum1Get = viewModelNum1.get();
                    }
            }
            if ((dirtyFlags & 0x300040L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.amount
                        viewModelNum2 = viewModel.amount;
                    }
                    updateRegistration(6, viewModelNum2);


                    if (viewModelNum2 != null) {
                        // read ViewModel.amount.get()
                        viewModelNum2Get = viewModelNum2.get();
                    }
            }
            if ((dirtyFlags & 0x300080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.noteVisible
                        viewModelShow1 = viewModel.noteVisible;
                    }
                    updateRegistration(7, viewModelShow1);


                    // read ViewModel.noteVisible.get()
                    viewModelShow1Get = android.databinding.DynamicUtil.safeUnbox(viewModelShow1 != null ? viewModelShow1.get() : null);
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.rateText
                        viewModelRate = viewModel.rateText;
                    }
                    updateRegistration(8, viewModelRate);


                    if (viewModelRate != null) {
                        // read ViewModel.rateText.get()
                        viewModelRateGet = viewModelRate.get();
                    }
            }
            if ((dirtyFlags & 0x300200L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.fromCode
                        viewModelServiceMoney = viewModel.fromCode;
                    }
                    updateRegistration(9, viewModelServiceMoney);


                    if (viewModelServiceMoney != null) {
                        // read ViewModel.fromCode.get()
                        viewModelServiceMoneyGet = viewModelServiceMoney.get();
                    }
            }
            if ((dirtyFlags & 0x300400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.rateVisible
                        viewModelShow2 = viewModel.rateVisible;
                    }
                    updateRegistration(10, viewModelShow2);


                    // read ViewModel.rateVisible.get()
                    viewModelShow2Get = android.databinding.DynamicUtil.safeUnbox(viewModelShow2 != null ? viewModelShow2.get() : null);
            }
            if ((dirtyFlags & 0x300800L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.toCode
                        viewModelNum3 = viewModel.toCode;
                    }
                    updateRegistration(11, viewModelNum3);


                    if (viewModelNum3 != null) {
                        // read ViewModel.toCode.get()
                        viewModelNum3Get = viewModelNum3.get();
                    }
            }
            if ((dirtyFlags & 0x301000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hint
                        viewModelNum4 = viewModel.hint;
                    }
                    updateRegistration(12, viewModelNum4);


                    if (viewModelNum4 != null) {
                        // read ViewModel.hint.get()
                        viewModelNum4Get = viewModelNum4.get();
                    }
            }
            if ((dirtyFlags & 0x302000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.resultText
                        viewModelShow3 = viewModel.resultText;
                    }
                    updateRegistration(13, viewModelShow3);


                    if (viewModelShow3 != null) {
                        // read ViewModel.resultText.get()
                        viewModelShow3Get = viewModelShow3.get();
                    }
            }
            if ((dirtyFlags & 0x304000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.fromName
                        viewModelUnit1 = viewModel.fromName;
                    }
                    updateRegistration(14, viewModelUnit1);


                    if (viewModelUnit1 != null) {
                        // read ViewModel.fromName.get()
                        viewModelUnit1Get = viewModelUnit1.get();
                    }
            }
            if ((dirtyFlags & 0x308000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.fromVisible
                        viewModelShowUnit1 = viewModel.fromVisible;
                    }
                    updateRegistration(15, viewModelShowUnit1);


                    // read ViewModel.fromVisible.get()
                    viewModelShowUnit1Get = android.databinding.DynamicUtil.safeUnbox(viewModelShowUnit1 != null ? viewModelShowUnit1.get() : null);
            }
            if ((dirtyFlags & 0x310000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.resultVisible
                        viewModelShowOperate = viewModel.resultVisible;
                    }
                    updateRegistration(16, viewModelShowOperate);


                    // read ViewModel.resultVisible.get()
                    viewModelShowOperateGet = android.databinding.DynamicUtil.safeUnbox(viewModelShowOperate != null ? viewModelShowOperate.get() : null);
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.errorText
                        viewModelResult = viewModel.errorText;
                    }
                    updateRegistration(17, viewModelResult);


                    if (viewModelResult != null) {
                        // read ViewModel.errorText.get()
                        viewModelResultGet = viewModelResult.get();
                    }
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.toSymbol
                        viewModelUnit2 = viewModel.toSymbol;
                    }
                    updateRegistration(18, viewModelUnit2);


                    if (viewModelUnit2 != null) {
                        // read ViewModel.toSymbol.get()
                        viewModelUnit2Get = viewModelUnit2.get();
                    }
            }
        }
        // 0x280000 is flag 19 or flag 21. The four click targets share one listener, which has to
        // tell them apart by view.
        if ((dirtyFlags & 0x280000L) != 0) {

            this.backIcon.setOnClickListener(clickListener);
            this.iconOne.setOnClickListener(clickListener);
            this.iconTwo.setOnClickListener(clickListener);
            this.iconThree.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x300020L) != 0) {

            // Text views are written only when their own source is dirty. This avoids setText
            // calls that would reset the cursor or trigger watchers.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelNum1Get);
        }
        if ((dirtyFlags & 0x340000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelUnit2Get);
        }
        if ((dirtyFlags & 0x300100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelRateGet);
        }
        if ((dirtyFlags & 0x302000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelShow3Get);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelHintGet);
        }
        if ((dirtyFlags & 0x300040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNum2Get);
        }
        if ((dirtyFlags & 0x320000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelResultGet);
        }
        if ((dirtyFlags & 0x301000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelNum4Get);
        }
        if ((dirtyFlags & 0x300200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelServiceMoneyGet);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNum3Get);
        }
        if ((dirtyFlags & 0x304000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelUnit1Get);
        }
        if ((dirtyFlags & 0x300002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x308000L) != 0) {

            // checkOne follows showUnit1 and checkSix follows show1. The check box numbers do not
            // match the field names.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkOne, viewModelShowUnit1Get);
        }
        if ((dirtyFlags & 0x300004L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkTwo, viewModelShowServiceMoneyGet);
        }
        if ((dirtyFlags & 0x300400L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkThree, viewModelShow2Get);
        }
        if ((dirtyFlags & 0x310000L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkFour, viewModelShowOperateGet);
        }
        if ((dirtyFlags & 0x300008L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkFive, viewModelShowPropertyMoneyGet);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

            // amountInput is written one way from propertyMoney. Edits typed by the user do not
            // flow back to the view model here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, viewModelPropertyMoneyGet);
        }
        if ((dirtyFlags & 0x300080L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkSix, viewModelShow1Get);
        }
    }

    public static ActivityBusinessInsuranceOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding is allowed only on a root that carries this layout tag. Any other tag, including
        // null, throws with the tag in the message.
        if (!"layout/activity_business_insurance_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBusinessInsuranceOneBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.historyText
        flag 1 (0x2L): viewModel.toName
        flag 2 (0x4L): viewModel.toVisible
        flag 3 (0x8L): viewModel.historyVisible
        flag 4 (0x10L): viewModel.noteText
        flag 5 (0x20L): viewModel.fromSymbol
        flag 6 (0x40L): viewModel.amount
        flag 7 (0x80L): viewModel.noteVisible
        flag 8 (0x100L): viewModel.rateText
        flag 9 (0x200L): viewModel.fromCode
        flag 10 (0x400L): viewModel.rateVisible
        flag 11 (0x800L): viewModel.toCode
        flag 12 (0x1000L): viewModel.hint
        flag 13 (0x2000L): viewModel.resultText
        flag 14 (0x4000L): viewModel.fromName
        flag 15 (0x8000L): viewModel.fromVisible
        flag 16 (0x10000L): viewModel.resultVisible
        flag 17 (0x20000L): viewModel.errorText
        flag 18 (0x40000L): viewModel.toSymbol
        flag 19 (0x80000L): clickListener
        flag 20 (0x100000L): viewModel
        flag 21 (0x200000L): null
    flag mapping end*/
}
