package com.teltenex.calculator.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.teltenex.ia.R;

/**
 * Binding for the first subsistence expense layout. Seven ObservableField strings from
 * DetailViewModel fill seven labels, and three icons share one click listener.
 */
public class SubsistenceExpenseOneBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Views without expressions take slots 11 to 16; slots 0 to 10 are the root and the bound
        // views.
        VIEWS_WITH_IDS.put(R.id.view_top, 11);
        VIEWS_WITH_IDS.put(R.id.price_one, 12);
        VIEWS_WITH_IDS.put(R.id.price_two, 13);
        VIEWS_WITH_IDS.put(R.id.price_three, 14);
        VIEWS_WITH_IDS.put(R.id.price_four, 15);
        VIEWS_WITH_IDS.put(R.id.price_five, 16);
    }
    // views
    public final android.widget.ImageView expenseIcon;
    private final android.widget.ScrollView scrollRoot;

    private final android.widget.TextView titleText;

    private final android.widget.TextView subtitleText;

    private final android.widget.TextView amountLabel;

    private final android.widget.TextView rateLabel;

    private final android.widget.TextView periodLabel;

    private final android.widget.TextView totalLabel;

    private final android.widget.TextView remarkLabel;

    public final android.widget.LinearLayout priceFiveLayout;
    public final android.widget.LinearLayout priceFourLayout;
    public final android.widget.LinearLayout priceOneLayout;
    public final android.widget.LinearLayout priceThreeLayout;
    public final android.widget.LinearLayout priceTwoLayout;
    public final android.widget.ImageView previousIcon;
    public final android.widget.ImageView shareIcon;
    public final android.view.View topView;
    // variables
    private com.teltenex.calculator.viewmodel.DetailViewModel viewModel;
    private android.view.View.OnClickListener clickListener;

    /**
     * All bits are set until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public SubsistenceExpenseOneBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 7 is the number of observed local fields, ids 0 to 6, one for each ObservableField.
        super(bindingComponent, root, 7);
        // 17 slots: the highest index used is 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS);
        this.expenseIcon = (android.widget.ImageView) bindings[1];
        this.expenseIcon.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.amountLabel = (android.widget.TextView) bindings[4];
        this.amountLabel.setTag(null);
        this.rateLabel = (android.widget.TextView) bindings[5];
        this.rateLabel.setTag(null);
        this.periodLabel = (android.widget.TextView) bindings[6];
        this.periodLabel.setTag(null);
        // Slot 7 is previousIcon, so the label slots skip from 6 to 8.
        this.totalLabel = (android.widget.TextView) bindings[8];
        this.totalLabel.setTag(null);
        this.remarkLabel = (android.widget.TextView) bindings[9];
        this.remarkLabel.setTag(null);
        this.priceFiveLayout = (android.widget.LinearLayout) bindings[16];
        this.priceFourLayout = (android.widget.LinearLayout) bindings[15];
        this.priceOneLayout = (android.widget.LinearLayout) bindings[12];
        this.priceThreeLayout = (android.widget.LinearLayout) bindings[14];
        this.priceTwoLayout = (android.widget.LinearLayout) bindings[13];
        this.previousIcon = (android.widget.ImageView) bindings[7];
        this.previousIcon.setTag(null);
        this.shareIcon = (android.widget.ImageView) bindings[10];
        this.shareIcon.setTag(null);
        this.topView = (android.view.View) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x200 is the full-rebind bit. Bits 0x1 to 0x40 are the seven fields, 0x80 is the
                // listener and 0x100 is the view model.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x80 appears only in the 0x280 listener mask.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(com.teltenex.calculator.viewmodel.DetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x100 appears in every field mask (0x3xx), so changing the view model reads all
            // seven fields again.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids follow the updateRegistration order in executeBindings: title 0, subtitle
        // 1, rate 2, period 3, total 4, remark 5, price 6.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onRateChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onPeriodChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onTotalChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onRemarkChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onPriceChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSubtitleChanged(android.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRateChanged(android.databinding.ObservableField<java.lang.String> ViewModelRate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPeriodChanged(android.databinding.ObservableField<java.lang.String> ViewModelPeriod, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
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
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRemarkChanged(android.databinding.ObservableField<java.lang.String> ViewModelRemark, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPriceChanged(android.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking the flags and clearing them under the lock lets changes made during the bind
            // schedule another pass.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelPeriodGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSubtitle1 = null;
        java.lang.String viewModelRemarkGet = null;
        java.lang.String viewModelTotalGet = null;
        java.lang.String viewModelRateGet = null;
        java.lang.String viewModelTitleGet = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.databinding.ObservableField<java.lang.String> viewModelRemark1 = null;
        java.lang.String viewModelPriceGet = null;
        com.teltenex.calculator.viewmodel.DetailViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelPeriod1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelTotal1 = null;
        java.lang.String viewModelSubtitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPrice1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelRate1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;

        // 0x37f: any of the field bits, the view model or a full rebind requires reading fields.
        if ((dirtyFlags & 0x37fL) != 0) {


                // Each per-field mask is its own bit plus 0x100 and 0x200. For example, title is
                // 0x1 | 0x100 | 0x200 = 0x301.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.toName
                            viewModelTitle1 = viewModel.toName;
                        }
                        // Registration runs even when the field is null, so the observer on the
                        // old field is released.
                        updateRegistration(0, viewModelTitle1);


                        if (viewModelTitle1 != null) {
                            // read viewModel.toName.get()
                            viewModelTitleGet = viewModelTitle1.get();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fromName
                            viewModelSubtitle1 = viewModel.fromName;
                        }
                        updateRegistration(1, viewModelSubtitle1);


                        if (viewModelSubtitle1 != null) {
                            // read viewModel.fromName.get()
                            viewModelSubtitleGet = viewModelSubtitle1.get();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fromCode
                            viewModelRate1 = viewModel.fromCode;
                        }
                        updateRegistration(2, viewModelRate1);


                        if (viewModelRate1 != null) {
                            // read viewModel.fromCode.get()
                            viewModelRateGet = viewModelRate1.get();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.toCode
                            viewModelPeriod1 = viewModel.toCode;
                        }
                        updateRegistration(3, viewModelPeriod1);


                        if (viewModelPeriod1 != null) {
                            // read viewModel.toCode.get()
                            viewModelPeriodGet = viewModelPeriod1.get();
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.updatedText
                            viewModelTotal1 = viewModel.updatedText;
                        }
                        updateRegistration(4, viewModelTotal1);


                        if (viewModelTotal1 != null) {
                            // read viewModel.updatedText.get()
                            viewModelTotalGet = viewModelTotal1.get();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.resultText
                            viewModelRemark1 = viewModel.resultText;
                        }
                        updateRegistration(5, viewModelRemark1);


                        if (viewModelRemark1 != null) {
                            // read viewModel.resultText.get()
                            viewModelRemarkGet = viewModelRemark1.get();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rateText
                            viewModelPrice1 = viewModel.rateText;
                        }
                        updateRegistration(6, viewModelPrice1);


                        if (viewModelPrice1 != null) {
                            // read viewModel.rateText.get()
                            viewModelPriceGet = viewModelPrice1.get();
                        }
                }
        }
        // 0x280 = listener 0x80 | all 0x200.
        if ((dirtyFlags & 0x280L) != 0) {

            this.expenseIcon.setOnClickListener(clickListener);
            this.previousIcon.setOnClickListener(clickListener);
            this.shareIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The pairs of view names and field names do not match; for example, titleText shows
            // the rate. The masks follow the field that is read, here rate (0x304).
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelRateGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // subtitleText is driven by the period field's bits, 0x308.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelPeriodGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // amountLabel is driven by the subtitle field's bits, 0x302.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountLabel, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // rateLabel is driven by the title field's bits, 0x301.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rateLabel, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // periodLabel is driven by the price field's bits, 0x340.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.periodLabel, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // totalLabel is driven by the remark field's bits, 0x320.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalLabel, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // remarkLabel is driven by the total field's bits, 0x310.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkLabel, viewModelTotalGet);
        }
    }
    public static SubsistenceExpenseOneBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException.
        if (!"layout/activity_subsistence_expense_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubsistenceExpenseOneBinding(bindingComponent, view);
    }
}
