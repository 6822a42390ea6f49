/*
 * Links a screen to a StatusViewModel and one click listener through the Android data binding
 * library. Its single observable, message, is shown in termText. The constructor finds the views
 * with mapBindings and forces a full rebind. The setters and the message change callback only set
 * bits in mDirtyFlags. executeBindings then snapshots those bits to decide whether to reread
 * message, whether to reinstall the listener on five views, or both.
 */
package com.teltenex.calculator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.teltenex.ia.R;
import com.teltenex.calculator.viewmodel.StatusViewModel;

public class HouseLoanOneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 6–24 of the bindings array, for views found by id rather than by a
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Supplies message; null leaves termText empty of bound text on the next pass.
     */
    private StatusViewModel mViewModel;
    /**
     * The single listener shared by termChooseImage, closeImage, calculateButton, backImage and
     * termText.
     */
    private View.OnClickListener mClickListener;
    // Bit 0: message field, bit 1: click listener, bit 2: view model, bit 3: full rebind
    private long mDirtyFlags = -1L;
    public final RadioButton businessRadio;
    public final ImageView termChooseImage;
    public final EditText businessLoanAmount;
    public final EditText businessTaxAmount;
    public final RadioButton combinationRadio;
    public final LinearLayout contentFour;
    public final LinearLayout contentOne;
    public final LinearLayout contentThree;
    public final LinearLayout contentTwo;
    public final RadioButton fundRadio;
    public final ImageView closeImage;
    public final EditText fundLoanAmount;
    public final EditText fundTaxAmount;
    public final RadioGroup groupType;
    public final LinearLayout guideViewBottom;
    public final LinearLayout guideViewBottomOne;
    public final LinearLayout guideViewCenter;
    public final LinearLayout guideViewTop;
    public final Button calculateButton;
    public final ImageView backImage;
    public final View loanOne;
    public final View loanTwo;
    public final ScrollView scrollView;
    public final TextView termText;
    public final View viewTop;

    static {


        sViewsWithIds.put(R.id.view_top, 6);


        sViewsWithIds.put(R.id.guide_view_top, 7);
        sViewsWithIds.put(R.id.group_type, 8);
        sViewsWithIds.put(R.id.business, 9);
        sViewsWithIds.put(R.id.fund, 10);
        sViewsWithIds.put(R.id.combination, 11);

        sViewsWithIds.put(R.id.guide_view_center, 12);

        sViewsWithIds.put(R.id.content_one, 13);
        sViewsWithIds.put(R.id.business_loan, 14);
        sViewsWithIds.put(R.id.loan_one, 15);

        sViewsWithIds.put(R.id.content_two, 16);
        sViewsWithIds.put(R.id.fund_loan, 17);

        sViewsWithIds.put(R.id.guide_view_bottom, 18);
        sViewsWithIds.put(R.id.guide_view_bottom_one, 19);

        sViewsWithIds.put(R.id.content_three, 20);
        sViewsWithIds.put(R.id.business_tax, 21);
        sViewsWithIds.put(R.id.loan_two, 22);

        sViewsWithIds.put(R.id.content_four, 23);
        sViewsWithIds.put(R.id.fund_tax, 24);
    }

    public HouseLoanOneBinding(DataBindingComponent bindingComponent, View view) {
        // One observable slot, the message field at local field id 0.
        super(bindingComponent, view, 1);
        // Fills a 25-entry array; index 0 is the ScrollView root, 1–5 are tagged views cleared
        // with setTag(null), and 6–24 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds);
        this.businessRadio = (RadioButton) bindings[9];
        this.termChooseImage = (ImageView) bindings[3];
        this.termChooseImage.setTag(null);
        this.businessLoanAmount = (EditText) bindings[14];
        this.businessTaxAmount = (EditText) bindings[21];
        this.combinationRadio = (RadioButton) bindings[11];
        this.contentFour = (LinearLayout) bindings[23];
        this.contentOne = (LinearLayout) bindings[13];
        this.contentThree = (LinearLayout) bindings[20];
        this.contentTwo = (LinearLayout) bindings[16];
        this.fundRadio = (RadioButton) bindings[10];
        this.closeImage = (ImageView) bindings[4];
        this.closeImage.setTag(null);
        this.fundLoanAmount = (EditText) bindings[17];
        this.fundTaxAmount = (EditText) bindings[24];
        this.groupType = (RadioGroup) bindings[8];
        this.guideViewBottom = (LinearLayout) bindings[18];
        this.guideViewBottomOne = (LinearLayout) bindings[19];
        this.guideViewCenter = (LinearLayout) bindings[12];
        this.guideViewTop = (LinearLayout) bindings[7];
        this.calculateButton = (Button) bindings[5];
        this.calculateButton.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.loanOne = (View) bindings[15];
        this.loanTwo = (View) bindings[22];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.termText = (TextView) bindings[2];
        this.termText.setTag(null);
        this.viewTop = (View) bindings[6];
        setRootTag(view);
        // Replaces the initial -1L flags with just the full-rebind bit, so the first pass reads
        // message and installs all listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 3, which both masks in executeBindings() include, so the next pass rebinds
            // everything.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 1 is tested only by mask 10, so a new listener reinstalls listeners without
            // rereading message: 2 & 13 is 0, while 2 & 10 is 2.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(StatusViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in mask 13 only, so a new view model rereads and re-registers message but
            // leaves the listeners alone.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2 and 3 match those passed to notifyPropertyChanged by the setters; any other id
        // returns false, and a wrong type fails the cast.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (3 == variableId) {
            setViewModel((StatusViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 matches the slot given to updateRegistration; returning true asks the base class
        // to rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessage((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMessage(ObservableField<String> viewModelMessage, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks message dirty; other ids are ignored.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelMessageGet = null;
        // Snapshotting and clearing the flags together means changes arriving mid-pass set new
        // bits and trigger another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        StatusViewModel viewModel = this.mViewModel;
        // 13 is bits 0, 2 and 3: the message field is reread on its own change, a new view model or
        // a full rebind, but not when only the listener changed.
        if ((dirtyFlags & 13) != 0) {
            ObservableField<String> viewModelMessage = viewModel != null ? viewModel.message : null;
            // Re-registers slot 0 against the current message observable; with no view model, null
            // is registered and the text is set to null.
            updateRegistration(0, viewModelMessage);
            viewModelMessageGet = viewModelMessage != null ? viewModelMessage.get() : null;
        }
        // 10 is bits 1 and 3, so listeners are set on a listener change or a full rebind; a null
        // listener removes them.
        if ((dirtyFlags & 10) != 0) {
            this.termChooseImage.setOnClickListener(clickListener);
            this.closeImage.setOnClickListener(clickListener);
            this.calculateButton.setOnClickListener(clickListener);
            this.backImage.setOnClickListener(clickListener);
            // termText is both bound to the message text and clickable, so it appears in both blocks.
            this.termText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.termText, viewModelMessageGet);
        }
    }

    public static HouseLoanOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals check and throws, naming the tag found.
        if ("layout/activity_house_loan_one_0".equals(view.getTag())) {
            return new HouseLoanOneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
