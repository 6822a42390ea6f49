/*
 * Does the same work as TaxExchangeOneBinding for the layout whose root tag bind checks for the
 * two variant. It binds three code, name and amount rows, fourteen value texts and an icon to a
 * ConversionViewModel and a shared click listener. Setters and model notifications only mark bits
 * in mDirtyFlags and request a rebind. executeBindings then reads just the marked getters and
 * writes just the matching views. The model must be set through setModel or setVariable so that it
 * is observed as field 0.
 */
package com.teltenex.calculator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltenex.calculator.viewmodel.ConversionViewModel;
import com.teltenex.ia.R;

public class TaxExchangeTwoBinding extends ViewDataBinding {

    /**
     * There are no included layouts to map, so this stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings place the id-only cursor views into fixed slots; it is filled once in the
     * static block.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView cursor1;
    public final ImageView cursor2;
    public final ImageView cursor3;
    public final TextView fromAmountView;
    public final TextView toAmountView;
    public final TextView otherAmountView;
    public final ImageView icon;
    /**
     * The root from slot 0; no bound expression uses it, but its tag is cleared like the others.
     */
    private final ConstraintLayout rootLayout;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final RelativeLayout rowThree;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;
    public final TextView valueSix;
    public final TextView valueSeven;
    public final TextView valueEight;
    public final TextView valueNine;
    public final TextView valueTen;
    public final TextView valueEleven;
    public final TextView valueTwelve;
    public final TextView valueThirteen;
    public final TextView valueFourteen;
    public final TextView fromCodeView;
    public final TextView fromNameView;
    public final TextView toCodeView;
    public final TextView toNameView;
    public final TextView otherCodeView;
    public final TextView otherNameView;
    // One bit per bound property that still has to be pushed to the views
    private long mDirtyFlags = -1L;
    /**
     * Applied to the views only inside executeBindings, when bit 2 or 2048 is set.
     */
    private View.OnClickListener mClickListener;
    /**
     * Null until setModel is called; while it is null, every bound text is written as null.
     */
    private ConversionViewModel mModel;

    static {
        // Indexes 28 to 30 lie past the 28 tagged slots, and the array size of 31 in the
        // constructor has to cover them.
        sViewsWithIds.put(R.id.cursor_1, 28);
        sViewsWithIds.put(R.id.cursor_2, 29);
        sViewsWithIds.put(R.id.cursor_3, 30);
    }

    public TaxExchangeTwoBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observable field slot, the one setModel fills with the
        // model.
        super(bindingComponent, root, 1);
        // Returns the 31 views by slot; tagged views come from their tags, and the cursors come
        // through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        // No text or listener is bound to the cursors, so they keep their tags and are not used
        // again in this class.
        cursor1 = (ImageView) bindings[28];
        cursor2 = (ImageView) bindings[29];
        cursor3 = (ImageView) bindings[30];
        fromAmountView = (TextView) bindings[5];
        // The binding tag has served its purpose once the view is captured, so it is cleared.
        fromAmountView.setTag(null);
        toAmountView = (TextView) bindings[9];
        toAmountView.setTag(null);
        otherAmountView = (TextView) bindings[13];
        otherAmountView.setTag(null);
        icon = (ImageView) bindings[1];
        icon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        rowOne = (RelativeLayout) bindings[2];
        rowOne.setTag(null);
        rowTwo = (RelativeLayout) bindings[6];
        rowTwo.setTag(null);
        rowThree = (RelativeLayout) bindings[10];
        rowThree.setTag(null);
        valueOne = (TextView) bindings[24];
        valueOne.setTag(null);
        valueTwo = (TextView) bindings[25];
        valueTwo.setTag(null);
        valueThree = (TextView) bindings[21];
        valueThree.setTag(null);
        valueFour = (TextView) bindings[22];
        valueFour.setTag(null);
        valueFive = (TextView) bindings[23];
        valueFive.setTag(null);
        valueSix = (TextView) bindings[18];
        valueSix.setTag(null);
        valueSeven = (TextView) bindings[19];
        valueSeven.setTag(null);
        valueEight = (TextView) bindings[20];
        valueEight.setTag(null);
        valueNine = (TextView) bindings[14];
        valueNine.setTag(null);
        valueTen = (TextView) bindings[15];
        valueTen.setTag(null);
        valueEleven = (TextView) bindings[16];
        valueEleven.setTag(null);
        valueTwelve = (TextView) bindings[17];
        valueTwelve.setTag(null);
        valueThirteen = (TextView) bindings[27];
        valueThirteen.setTag(null);
        valueFourteen = (TextView) bindings[26];
        valueFourteen.setTag(null);
        fromCodeView = (TextView) bindings[3];
        fromCodeView.setTag(null);
        fromNameView = (TextView) bindings[4];
        fromNameView.setTag(null);
        toCodeView = (TextView) bindings[7];
        toCodeView.setTag(null);
        toNameView = (TextView) bindings[8];
        toNameView.setTag(null);
        otherCodeView = (TextView) bindings[11];
        otherCodeView.setTag(null);
        otherNameView = (TextView) bindings[12];
        otherNameView.setTag(null);
        // Links this binding to the root view.
        setRootTag(root);
        // The constructor ends by scheduling a full pass, so the views are filled without any
        // setter being called.
        invalidateAll();
    }

    public static TaxExchangeTwoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout. The tag must match exactly; a null or
        // different tag throws a RuntimeException that includes the tag found.
        if (!"layout/activity_tax_exchange_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaxExchangeTwoBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        // Setting 2048 alone is enough, because every mask in executeBindings contains it.
        synchronized (this) {
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The constructor leaves 2048 set, so this reports true until the first pass has run.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // Storing the field first means the rebind that follows sees the new listener; null
        // removes the listeners.
        mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Uses variable id 2, the same id setVariable maps to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setModel(ConversionViewModel model) {
        // The new model replaces the previous one as observed field 0, so onFieldChange gets its
        // notifications.
        updateRegistration(0, model);
        mModel = model;
        synchronized (this) {
            // Bit 1 is in every text mask, so replacing the model rewrites all nine texts.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts id 2 for the listener and id 3 for the model. A wrong type throws
        // ClassCastException, and unknown ids return false.
        boolean variableSet = true;
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (3 == variableId) {
            setModel((ConversionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id reports no change.
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeModel((ConversionViewModel) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeModel(ConversionViewModel model, int fieldId) {
        boolean result = false;
        // Each known property id raises one bit. For example, a notification with id 11 sets 64,
        // which only the 2113 mask tests, so the next pass refreshes toNameView alone. Unknown ids
        // leave the flags unchanged and return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                result = true;
                break;
            case 4:
                synchronized (this) {
                    mDirtyFlags |= 16L;
                }
                result = true;
                break;
            case 5:
                synchronized (this) {
                    mDirtyFlags |= 128L;
                }
                result = true;
                break;
            case 6:
                synchronized (this) {
                    mDirtyFlags |= 1024L;
                }
                result = true;
                break;
            case 8:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                result = true;
                break;
            case 9:
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                result = true;
                break;
            case 10:
                synchronized (this) {
                    mDirtyFlags |= 32L;
                }
                result = true;
                break;
            case 11:
                synchronized (this) {
                    mDirtyFlags |= 64L;
                }
                result = true;
                break;
            case 12:
                synchronized (this) {
                    mDirtyFlags |= 256L;
                }
                result = true;
                break;
            case 13:
                synchronized (this) {
                    mDirtyFlags |= 512L;
                }
                result = true;
                break;
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken under the lock and the flags are reset to 0. Bits set while the
        // views are being written start a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelFromCode = null;
        String modelFromAmount = null;
        View.OnClickListener clickListener = mClickListener;
        ConversionViewModel model = mModel;
        String modelFromName = null;
        String modelOtherCode = null;
        String modelOtherName = null;
        String modelOtherAmount = null;
        String modelToName = null;
        String modelToCode = null;
        String modelToAmount = null;
        // 4093 is 4095 without bit 2, so a listener-only change skips every getter.
        if ((dirtyFlags & 4093) != 0) {
            // Masks combine 2048, bit 1 and a property bit, e.g. 3073 = 2048 + 1024 + 1 for
            // otherAmount; a null model leaves the text null.
            if ((dirtyFlags & 2081) != 0 && model != null) {
                modelToCode = model.getToCode();
            }
            if ((dirtyFlags & 2177) != 0 && model != null) {
                modelToAmount = model.getToAmount();
            }
            if ((dirtyFlags & 2113) != 0 && model != null) {
                modelToName = model.getToName();
            }
            if ((dirtyFlags & 3073) != 0 && model != null) {
                modelOtherAmount = model.getOtherAmount();
            }
            if ((dirtyFlags & 2053) != 0 && model != null) {
                modelFromCode = model.getFromCode();
            }
            if ((dirtyFlags & 2305) != 0 && model != null) {
                modelOtherCode = model.getOtherCode();
            }
            if ((dirtyFlags & 2057) != 0 && model != null) {
                modelFromName = model.getFromName();
            }
            if ((dirtyFlags & 2561) != 0 && model != null) {
                modelOtherName = model.getOtherName();
            }
            if ((dirtyFlags & 2065) != 0 && model != null) {
                modelFromAmount = model.getFromAmount();
            }
        }
        // One listener is attached to the rows, amount views, icon and fourteen value views; it
        // has to distinguish them itself.
        if ((dirtyFlags & 2050) != 0) {
            fromAmountView.setOnClickListener(clickListener);
            toAmountView.setOnClickListener(clickListener);
            otherAmountView.setOnClickListener(clickListener);
            icon.setOnClickListener(clickListener);
            rowOne.setOnClickListener(clickListener);
            rowTwo.setOnClickListener(clickListener);
            rowThree.setOnClickListener(clickListener);
            valueOne.setOnClickListener(clickListener);
            valueTwo.setOnClickListener(clickListener);
            valueThree.setOnClickListener(clickListener);
            valueFour.setOnClickListener(clickListener);
            valueFive.setOnClickListener(clickListener);
            valueSix.setOnClickListener(clickListener);
            valueSeven.setOnClickListener(clickListener);
            valueEight.setOnClickListener(clickListener);
            valueNine.setOnClickListener(clickListener);
            valueTen.setOnClickListener(clickListener);
            valueEleven.setOnClickListener(clickListener);
            valueTwelve.setOnClickListener(clickListener);
            valueThirteen.setOnClickListener(clickListener);
            valueFourteen.setOnClickListener(clickListener);
        }
        // Each write reuses the mask of its getter above. With flags of 1 (new model), all nine
        // masks match and every text is rewritten; with flags of 2 (new listener), none match.
        if ((dirtyFlags & 2065) != 0) {
            TextViewBindingAdapter.setText(fromAmountView, modelFromAmount);
        }
        if ((dirtyFlags & 2177) != 0) {
            TextViewBindingAdapter.setText(toAmountView, modelToAmount);
        }
        if ((dirtyFlags & 3073) != 0) {
            TextViewBindingAdapter.setText(otherAmountView, modelOtherAmount);
        }
        if ((dirtyFlags & 2053) != 0) {
            TextViewBindingAdapter.setText(fromCodeView, modelFromCode);
        }
        if ((dirtyFlags & 2057) != 0) {
            TextViewBindingAdapter.setText(fromNameView, modelFromName);
        }
        if ((dirtyFlags & 2081) != 0) {
            TextViewBindingAdapter.setText(toCodeView, modelToCode);
        }
        if ((dirtyFlags & 2113) != 0) {
            TextViewBindingAdapter.setText(toNameView, modelToName);
        }
        if ((dirtyFlags & 2305) != 0) {
            TextViewBindingAdapter.setText(otherCodeView, modelOtherCode);
        }
        if ((dirtyFlags & 2561) != 0) {
            TextViewBindingAdapter.setText(otherNameView, modelOtherName);
        }
    }
}
