/*
 * Binds the house loan layout's views to a click listener and a StatusViewModel, whose message
 * field fills the term text. The setters and the field observer only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the same lock, then
 * updates only the views whose bits are set. Setting a view model re-reads its message and
 * re-registers observation of that field, so a later set on the field marks the text stale without
 * a new view model.
 */
package com.teltenex.calculator.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.teltenex.ia.R;

/**
 * Binding for the house loan layout; it shows the view model's message in the term text and
 * routes clicks on five views to one listener.
 */
public class HouseLoanTwoBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves only views that belong to this layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps view resource ids to slots 6 to 24 of the array from mapBindings; slots 0 to 5 are
     * found through the layout's binding tags instead.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.view_top, 6);
        VIEWS_WITH_IDS.put(R.id.guide_view_top, 7);
        VIEWS_WITH_IDS.put(R.id.group_type, 8);
        VIEWS_WITH_IDS.put(R.id.business, 9);
        VIEWS_WITH_IDS.put(R.id.fund, 10);
        VIEWS_WITH_IDS.put(R.id.combination, 11);
        VIEWS_WITH_IDS.put(R.id.guide_view_center, 12);
        VIEWS_WITH_IDS.put(R.id.content_one, 13);
        VIEWS_WITH_IDS.put(R.id.business_loan, 14);
        VIEWS_WITH_IDS.put(R.id.loan_one, 15);
        VIEWS_WITH_IDS.put(R.id.content_two, 16);
        VIEWS_WITH_IDS.put(R.id.fund_loan, 17);
        VIEWS_WITH_IDS.put(R.id.guide_view_bottom, 18);
        VIEWS_WITH_IDS.put(R.id.guide_view_bottom_one, 19);
        VIEWS_WITH_IDS.put(R.id.content_three, 20);
        VIEWS_WITH_IDS.put(R.id.business_tax, 21);
        VIEWS_WITH_IDS.put(R.id.loan_two, 22);
        VIEWS_WITH_IDS.put(R.id.content_four, 23);
        VIEWS_WITH_IDS.put(R.id.fund_tax, 24);
    }
    // views
    public final android.widget.RadioButton businessRadio;
    public final android.widget.ImageView termChooseImage;
    public final android.widget.EditText businessLoanInput;
    public final android.widget.EditText businessTaxInput;
    public final android.widget.RadioButton combinationRadio;
    public final android.widget.LinearLayout contentFourLayout;
    public final android.widget.LinearLayout contentOneLayout;
    public final android.widget.LinearLayout contentThreeLayout;
    public final android.widget.LinearLayout contentTwoLayout;
    public final android.widget.RadioButton fundRadio;
    public final android.widget.ImageView closeImage;
    public final android.widget.EditText fundLoanInput;
    public final android.widget.EditText fundTaxInput;
    public final android.widget.RadioGroup groupType;
    public final android.widget.LinearLayout guideBottomLayout;
    public final android.widget.LinearLayout guideBottomOneLayout;
    public final android.widget.LinearLayout guideCenterLayout;
    public final android.widget.LinearLayout guideTopLayout;
    public final android.widget.Button calculateButton;
    public final android.widget.ImageView backImage;
    public final android.view.View loanOneGuide;
    public final android.view.View loanTwoGuide;
    // variables
    private com.teltenex.calculator.viewmodel.StatusViewModel viewModel;
    private android.view.View.OnClickListener clickListener;

    /**
     * Bits: 0x1 message field changed, 0x2 listener set, 0x4 view model set, 0x8 full rebind. It
     * starts at -1, every bit, but the constructor's invalidateAll replaces that with 0x8 before
     * any binding runs.
     */
    private long dirtyFlags = -1;
    /**
     * Root view in slot 0; it is held only so that its binding tag can be cleared.
     */
    private final android.widget.ScrollView scrollRoot;

    public final android.widget.TextView termText;

    public final android.view.View viewTopGuide;

    public HouseLoanTwoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 reserves one observation slot, local id 0, which executeBindings uses for the view
        // model's message field.
        super(bindingComponent, root, 1);
        // 25 slots in all; each cast below fails with ClassCastException if the layout puts a
        // different view type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, INCLUDES, VIEWS_WITH_IDS);
        this.businessRadio = (android.widget.RadioButton) bindings[9];
        this.termChooseImage = (android.widget.ImageView) bindings[3];
        // Views in slots 0 to 5 have their binding tags cleared after lookup; views found only by
        // id keep their tags.
        this.termChooseImage.setTag(null);
        this.businessLoanInput = (android.widget.EditText) bindings[14];
        this.businessTaxInput = (android.widget.EditText) bindings[21];
        this.combinationRadio = (android.widget.RadioButton) bindings[11];
        this.contentFourLayout = (android.widget.LinearLayout) bindings[23];
        this.contentOneLayout = (android.widget.LinearLayout) bindings[13];
        this.contentThreeLayout = (android.widget.LinearLayout) bindings[20];
        this.contentTwoLayout = (android.widget.LinearLayout) bindings[16];
        this.fundRadio = (android.widget.RadioButton) bindings[10];
        this.closeImage = (android.widget.ImageView) bindings[4];
        this.closeImage.setTag(null);
        this.fundLoanInput = (android.widget.EditText) bindings[17];
        this.fundTaxInput = (android.widget.EditText) bindings[24];
        this.groupType = (android.widget.RadioGroup) bindings[8];
        this.guideBottomLayout = (android.widget.LinearLayout) bindings[18];
        this.guideBottomOneLayout = (android.widget.LinearLayout) bindings[19];
        this.guideCenterLayout = (android.widget.LinearLayout) bindings[12];
        this.guideTopLayout = (android.widget.LinearLayout) bindings[7];
        this.calculateButton = (android.widget.Button) bindings[5];
        this.calculateButton.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.loanOneGuide = (android.view.View) bindings[15];
        this.loanTwoGuide = (android.view.View) bindings[22];
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.termText = (android.widget.TextView) bindings[2];
        this.termText.setTag(null);
        this.viewTopGuide = (android.view.View) bindings[6];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first full bind, so the listeners and the text are applied even if neither
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR, because 0x8 alone already selects every step:
                // both masks in executeBindings, 0xd and 0xa, include it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; this lock pairs with the one there
        // that clears the bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the listener, marks bit 0x2 and notifies observers of this binding that variable 2
     * changed; the views receive the listener on the next executeBindings, not here.
     */
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(com.teltenex.calculator.viewmodel.StatusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xd, so the next bind reads message from the new view model
            // and moves the registration to its field.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2 and 3 match the ids these setters pass to notifyPropertyChanged; a value of the
        // wrong type throws ClassCastException in the cast.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (3 == variableId) {
            setViewModel((com.teltenex.calculator.viewmodel.StatusViewModel) variable);
        } else {
            // False tells the caller this layout has no variable with that id.
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the message field registered in executeBindings and the only
                // observed object, so every other id returns false.
                return onViewModelTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelTextChanged(android.databinding.ObservableField<java.lang.String> viewModelText, int fieldId) {
        switch (fieldId) {
            // ObservableField reports fieldId 0 when its value is set, so only that id marks the
            // text stale.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets fresh bits and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTextGet = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.teltenex.calculator.viewmodel.StatusViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelText = null;

        // 0xd = message 0x1 | view model 0x4 | full 0x8; a listener-only change (0x2) skips the
        // read.
        if ((dirtyFlags & 0xdL) != 0) {


                // With a null view model the field stays null; updateRegistration with null drops
                // the earlier observation, and the text is later set from null.
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelText = viewModel.message;
                }
                // Registering under local id 0 routes later sets on this field to onFieldChange
                // case 0.
                updateRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.message.get()
                    viewModelTextGet = viewModelText.get();
                }
        }
        // 0xa = listener 0x2 | full 0x8; all five clickable views get the same listener instance.
        if ((dirtyFlags & 0xaL) != 0) {

            this.termChooseImage.setOnClickListener(clickListener);
            this.closeImage.setOnClickListener(clickListener);
            this.calculateButton.setOnClickListener(clickListener);
            this.backImage.setOnClickListener(clickListener);
            this.termText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Guarded by the same mask as the read, so viewModelTextGet is always freshly computed
            // when it is written.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.termText, viewModelTextGet);
        }
    }
    /**
     * Wraps an already inflated root; its tag must equal this layout's tag string, or a
     * RuntimeException naming the actual tag is thrown.
     */
    public static HouseLoanTwoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_house_loan_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HouseLoanTwoBinding(bindingComponent, view);
    }
}
