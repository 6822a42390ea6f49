/*
 * Binds the first income tax layout's views to a click listener and a CurrencyItem, whose getTax
 * and getAfterTax results fill the two text views. The item itself is registered as the observed
 * object, and its property notifications are sorted by field id into separate dirty bits. The
 * setters and onViewModelChange only set bits and request a rebind. executeBindings then copies
 * and clears the bits under the lock, calls only the getters whose bits are set, and updates only
 * the matching views.
 */
package com.teltenex.calculator.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.teltenex.ia.R;

/**
 * Binding for the first income tax layout; a CurrencyItem supplies the after-tax income shown
 * in the after-tax text and the tax shown in the tax text.
 */
public class IndividualIncomeTaxOneBinding extends ViewDataBinding {

    /**
     * No included layouts, so only this layout's own views are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 6 to 12 are found by resource id; slots 0 to 5 come from the layout's binding tags.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.view_top, 6);
        VIEWS_WITH_IDS.put(R.id.guide_view_center, 7);
        VIEWS_WITH_IDS.put(R.id.guide_view_top, 8);
        VIEWS_WITH_IDS.put(R.id.salary_text, 9);
        VIEWS_WITH_IDS.put(R.id.insurance_text, 10);
        VIEWS_WITH_IDS.put(R.id.guide_two, 11);
        VIEWS_WITH_IDS.put(R.id.guide_view_bottom, 12);
    }
    // views
    public final android.widget.RelativeLayout guideTwoLayout;
    public final android.widget.LinearLayout guideBottomLayout;
    public final android.widget.RelativeLayout guideCenterLayout;
    public final android.widget.LinearLayout guideTopLayout;
    public final android.widget.TextView afterTaxText;
    public final android.widget.Button calculateButton;
    public final android.widget.Button resetButton;
    public final android.widget.ImageView closeImage;
    public final android.widget.EditText insuranceInput;
    public final android.widget.ScrollView scrollRoot;
    public final android.widget.EditText salaryInput;
    public final android.widget.TextView taxText;
    public final android.view.View viewTop;
    // variables
    private com.teltenex.calculator.viewmodel.CurrencyItem viewModel;
    private android.view.View.OnClickListener clickListener;

    /**
     * Bits: 0x1 item set or all of its properties changed, 0x2 listener, 0x4 tax, 0x8 afterTax,
     * 0x10 full rebind. The -1 start is replaced with 0x10 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public IndividualIncomeTaxOneBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 reserves local id 0, which setViewModel uses to observe the item.
        super(bindingComponent, root, 1);
        // 13 slots; tagged views in slots 0 to 5 get their tags cleared below, while views found
        // by id keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS);
        this.guideTwoLayout = (android.widget.RelativeLayout) bindings[11];
        this.guideBottomLayout = (android.widget.LinearLayout) bindings[12];
        this.guideCenterLayout = (android.widget.RelativeLayout) bindings[7];
        this.guideTopLayout = (android.widget.LinearLayout) bindings[8];
        this.afterTaxText = (android.widget.TextView) bindings[5];
        this.afterTaxText.setTag(null);
        this.calculateButton = (android.widget.Button) bindings[2];
        this.calculateButton.setTag(null);
        this.resetButton = (android.widget.Button) bindings[3];
        this.resetButton.setTag(null);
        this.closeImage = (android.widget.ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.insuranceInput = (android.widget.EditText) bindings[10];
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.salaryInput = (android.widget.EditText) bindings[9];
        this.taxText = (android.widget.TextView) bindings[4];
        this.taxText.setTag(null);
        this.viewTop = (android.view.View) bindings[6];
        setRootTag(root);
        // A first full bind, so both texts and the three listeners are applied before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is part of every mask in executeBindings (0x1d, 0x15, 0x19, 0x12), so this
                // value alone redoes every step.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means a bind is still pending; the lock pairs with the clearing in
        // executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 2 is the listener and 3 the item; a value of the wrong type throws ClassCastException,
     * and any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.teltenex.calculator.viewmodel.CurrencyItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Only 0x2 is set, which lies outside 0x1d, so the next bind re-assigns the three
            // listeners without calling either getter.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(com.teltenex.calculator.viewmodel.CurrencyItem viewModel) {
        // Registers before the field is assigned, so local id 0 observes the new item; a null item
        // drops observation of the previous one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in both 0x15 and 0x19, so a new item has both tax and afterTax read
            // again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only registered object, the item, so any other id returns
                // false.
                return onViewModelChange((com.teltenex.calculator.viewmodel.CurrencyItem) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(com.teltenex.calculator.viewmodel.CurrencyItem viewModel, int fieldId) {
        // fieldId 0 means the whole item changed, so all of it is marked stale; 7 and 1 mark only
        // the tax (0x4) or only the afterTax (0x8).
        switch (fieldId) {
            case 7: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // Other field ids belong to properties this layout does not show, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change made during the view updates set
            // new bits and trigger its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelAfterTax = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String viewModelTax = null;
        com.teltenex.calculator.viewmodel.CurrencyItem viewModel = this.viewModel;

        // 0x1d is the union of the tax mask 0x15 and the afterTax mask 0x19, so neither getter is
        // called when only the listener changed.
        if ((dirtyFlags & 0x1dL) != 0) {


                // 0x15 = item 0x1 | tax 0x4 | all 0x10.
                if ((dirtyFlags & 0x15L) != 0) {

                        // With a null item viewModelTax stays null, so taxText is set from null.
                        if (viewModel != null) {
                            // read viewModel.tax
                            viewModelTax = viewModel.getTax();
                        }
                }
                // 0x19 = item 0x1 | afterTax 0x8 | all 0x10.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.afterTax
                            viewModelAfterTax = viewModel.getAfterTax();
                        }
                }
        }
        // Same mask as the afterTax read above, so the value written here was just computed.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.afterTaxText, viewModelAfterTax);
        }
        // 0x12 = listener 0x2 | full 0x10; setting a new item does not re-assign the listeners.
        if ((dirtyFlags & 0x12L) != 0) {

            this.calculateButton.setOnClickListener(clickListener);
            this.resetButton.setOnClickListener(clickListener);
            this.closeImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxText, viewModelTax);
        }
    }
    /**
     * Wraps an inflated root whose tag must be this layout's tag string; any other tag throws a
     * RuntimeException that names it.
     */
    public static IndividualIncomeTaxOneBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_individual_income_tax_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndividualIncomeTaxOneBinding(bindingComponent, view);
    }
}
