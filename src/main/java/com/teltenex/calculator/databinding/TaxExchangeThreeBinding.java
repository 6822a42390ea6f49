/*
 * Binds a currency-conversion screen with three rows to a ConversionViewModel and one click
 * listener. The model is the only observed object: setModel registers it in slot 0, and
 * onChangeModel turns each property-change id into its own dirty bit. executeBindings then calls
 * only the getters whose bits are set and writes the results into the code, name and amount views.
 * When a new click listener is set, it is attached to 21 views. Dirty bits are read and written
 * only under synchronized(this).
 */
package com.teltenex.calculator.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltenex.calculator.viewmodel.ConversionViewModel;
import com.teltenex.ia.R;

public class TaxExchangeThreeBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 28–30 hold the three cursor views, which are found by id alone and have no binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cursor_1, 28);
    sViewsWithIds.put(R.id.cursor_2, 29);
    sViewsWithIds.put(R.id.cursor_3, 30);
  }

  /**
   * The cursors are exposed for outside use only; executeBindings never attaches the click
   * listener to them.
   */
  public final ImageView cursor1;
  public final ImageView cursor2;
  public final ImageView cursor3;
  public final TextView fromAmountView;
  public final TextView toAmountView;
  public final TextView otherAmountView;
  public final ImageView icon;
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
  private View.OnClickListener mClickListener;
  /**
   * Read once per pass in executeBindings. A null model leaves every text view set to null.
   */
  private ConversionViewModel mModel;
  /**
   * 0x1 is the whole model, 0x2 the click listener, 0x4/0x8/0x10 are fromCode/fromName/fromAmount,
   * 0x20/0x40/0x80 are toCode/toName/toAmount, 0x100/0x200/0x400 are
   * otherCode/otherName/otherAmount, and 0x800 is a full refresh.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  public TaxExchangeThreeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // 1 listener slot, which holds the model registered in setModel.
    super(bindingComponent, root, 1);
    // 31 is the size of the bindings array: tagged views at 0–27 plus the cursors at 28–30.
    final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
    // The cursor views keep their tags. Every other captured view has its binding tag cleared with
    // setTag(null).
    this.cursor1 = (ImageView) bindings[28];
    this.cursor2 = (ImageView) bindings[29];
    this.cursor3 = (ImageView) bindings[30];
    this.fromAmountView = (TextView) bindings[5];
    this.fromAmountView.setTag(null);
    this.toAmountView = (TextView) bindings[9];
    this.toAmountView.setTag(null);
    this.otherAmountView = (TextView) bindings[13];
    this.otherAmountView.setTag(null);
    this.icon = (ImageView) bindings[1];
    this.icon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rowOne = (RelativeLayout) bindings[2];
    this.rowOne.setTag(null);
    this.rowTwo = (RelativeLayout) bindings[6];
    this.rowTwo.setTag(null);
    this.rowThree = (RelativeLayout) bindings[10];
    this.rowThree.setTag(null);
    this.valueOne = (TextView) bindings[24];
    this.valueOne.setTag(null);
    this.valueTwo = (TextView) bindings[25];
    this.valueTwo.setTag(null);
    this.valueThree = (TextView) bindings[21];
    this.valueThree.setTag(null);
    this.valueFour = (TextView) bindings[22];
    this.valueFour.setTag(null);
    this.valueFive = (TextView) bindings[23];
    this.valueFive.setTag(null);
    this.valueSix = (TextView) bindings[18];
    this.valueSix.setTag(null);
    this.valueSeven = (TextView) bindings[19];
    this.valueSeven.setTag(null);
    this.valueEight = (TextView) bindings[20];
    this.valueEight.setTag(null);
    this.valueNine = (TextView) bindings[14];
    this.valueNine.setTag(null);
    this.valueTen = (TextView) bindings[15];
    this.valueTen.setTag(null);
    this.valueEleven = (TextView) bindings[16];
    this.valueEleven.setTag(null);
    this.valueTwelve = (TextView) bindings[17];
    this.valueTwelve.setTag(null);
    this.valueThirteen = (TextView) bindings[27];
    this.valueThirteen.setTag(null);
    this.valueFourteen = (TextView) bindings[26];
    this.valueFourteen.setTag(null);
    this.fromCodeView = (TextView) bindings[3];
    this.fromCodeView.setTag(null);
    this.fromNameView = (TextView) bindings[4];
    this.fromNameView.setTag(null);
    this.toCodeView = (TextView) bindings[7];
    this.toCodeView.setTag(null);
    this.toNameView = (TextView) bindings[8];
    this.toNameView.setTag(null);
    this.otherCodeView = (TextView) bindings[11];
    this.otherCodeView.setTag(null);
    this.otherNameView = (TextView) bindings[12];
    this.otherNameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x800 alone is part of every mask in executeBindings, so assignment is enough to refresh
      // everything.
      mDirtyFlags = 2048L;
    }
    requestRebind();
  }

  public void setClickListener(View.OnClickListener clickListener) {
    mClickListener = clickListener;
    synchronized (this) {
      // Bit 0x2 appears only in mask 0x802, so a new listener triggers no getter calls.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public void setModel(ConversionViewModel model) {
    // Registered in slot 0, so the model's property changes reach onFieldChange.
    updateRegistration(0, model);
    // Assigned after registration. Bit 0x1 then makes the next pass call all nine getters on the
    // new model.
    mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 2 (click listener) and id 3 (model) are accepted. Any other id returns false.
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
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the model, is ever registered, so every other slot returns false.
    switch (localFieldId) {
      case 0:
        return onChangeModel((ConversionViewModel) object, fieldId);
    }
    return false;
  }

  // fieldId is the generated property id of the changed model property
  private boolean onChangeModel(ConversionViewModel model, int fieldId) {
    switch (fieldId) {
      // fieldId 0 signals that any property may have changed. Because 0x1 is part of all nine read
      // masks, each getter runs again.
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      // Each case below maps one property id to one bit. Ids not listed, such as 7, return false
      // and trigger no rebind.
      case 4: { // fromAmount
        synchronized (this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
      case 5: { // toAmount
        synchronized (this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
      case 6: { // otherAmount
        synchronized (this) {
          mDirtyFlags |= 0x400L;
        }
        return true;
      }
      case 8: { // fromCode
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case 9: { // fromName
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
      case 10: { // toCode
        synchronized (this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
      case 11: { // toName
        synchronized (this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
      case 12: { // otherCode
        synchronized (this) {
          mDirtyFlags |= 0x100L;
        }
        return true;
      }
      case 13: { // otherName
        synchronized (this) {
          mDirtyFlags |= 0x200L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and zeroing under the lock keeps bits set during this pass for the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // All strings start as null, so with no model every text view is written as null.
    String modelToCode = null;
    android.view.View.OnClickListener clickListener = mClickListener;
    String modelToAmount = null;
    String modelToName = null;
    String modelOtherAmount = null;
    ConversionViewModel model = mModel;
    String modelFromCode = null;
    String modelOtherCode = null;
    String modelFromName = null;
    String modelOtherName = null;
    String modelFromAmount = null;

    // 0xffd is every bit except 0x2, so a pass caused only by a new listener skips all getter
    // calls.
    if ((dirtyFlags & 0xffdL) != 0) {
      // 0x821 means toCode (0x20), the whole model (0x1) or full refresh (0x800). Each later
      // mask follows the same pattern with its own property bit.
      if ((dirtyFlags & 0x821L) != 0) {
        if (model != null) {
          // read model.toCode
          modelToCode = model.getToCode();
        }
      }
      if ((dirtyFlags & 0x881L) != 0) {
        if (model != null) {
          // read model.toAmount
          modelToAmount = model.getToAmount();
        }
      }
      if ((dirtyFlags & 0x841L) != 0) {
        if (model != null) {
          // read model.toName
          modelToName = model.getToName();
        }
      }
      // 0xc01 is 0x800 | 0x400 | 0x1. otherAmount's bit 0x400 is the only one that reaches the
      // 0xc00 digit.
      if ((dirtyFlags & 0xc01L) != 0) {
        if (model != null) {
          // read model.otherAmount
          modelOtherAmount = model.getOtherAmount();
        }
      }
      if ((dirtyFlags & 0x805L) != 0) {
        if (model != null) {
          // read model.fromCode
          modelFromCode = model.getFromCode();
        }
      }
      if ((dirtyFlags & 0x901L) != 0) {
        if (model != null) {
          // read model.otherCode
          modelOtherCode = model.getOtherCode();
        }
      }
      if ((dirtyFlags & 0x809L) != 0) {
        if (model != null) {
          // read model.fromName
          modelFromName = model.getFromName();
        }
      }
      if ((dirtyFlags & 0xa01L) != 0) {
        if (model != null) {
          // read model.otherName
          modelOtherName = model.getOtherName();
        }
      }
      if ((dirtyFlags & 0x811L) != 0) {
        if (model != null) {
          // read model.fromAmount
          modelFromAmount = model.getFromAmount();
        }
      }
    }
    // 0x802 means a new listener or a full refresh. The listener goes to the three amount views,
    // the icon, the three rows and the fourteen value views, but not to the code, name or cursor
    // views.
    if ((dirtyFlags & 0x802L) != 0) {
      this.fromAmountView.setOnClickListener(clickListener);
      this.toAmountView.setOnClickListener(clickListener);
      this.otherAmountView.setOnClickListener(clickListener);
      this.icon.setOnClickListener(clickListener);
      this.rowOne.setOnClickListener(clickListener);
      this.rowTwo.setOnClickListener(clickListener);
      this.rowThree.setOnClickListener(clickListener);
      this.valueOne.setOnClickListener(clickListener);
      this.valueTwo.setOnClickListener(clickListener);
      this.valueThree.setOnClickListener(clickListener);
      this.valueFour.setOnClickListener(clickListener);
      this.valueFive.setOnClickListener(clickListener);
      this.valueSix.setOnClickListener(clickListener);
      this.valueSeven.setOnClickListener(clickListener);
      this.valueEight.setOnClickListener(clickListener);
      this.valueNine.setOnClickListener(clickListener);
      this.valueTen.setOnClickListener(clickListener);
      this.valueEleven.setOnClickListener(clickListener);
      this.valueTwelve.setOnClickListener(clickListener);
      this.valueThirteen.setOnClickListener(clickListener);
      this.valueFourteen.setOnClickListener(clickListener);
    }
    // Each write uses the same mask as its getter above. For example, property id 4 sets 0x10,
    // which matches only 0x811, so getFromAmount runs and just fromAmountView is updated.
    if ((dirtyFlags & 0x811L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.fromAmountView, modelFromAmount);
    }
    if ((dirtyFlags & 0x881L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.toAmountView, modelToAmount);
    }
    if ((dirtyFlags & 0xc01L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.otherAmountView, modelOtherAmount);
    }
    if ((dirtyFlags & 0x805L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.fromCodeView, modelFromCode);
    }
    if ((dirtyFlags & 0x809L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.fromNameView, modelFromName);
    }
    if ((dirtyFlags & 0x821L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.toCodeView, modelToCode);
    }
    if ((dirtyFlags & 0x841L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.toNameView, modelToName);
    }
    if ((dirtyFlags & 0x901L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.otherCodeView, modelOtherCode);
    }
    if ((dirtyFlags & 0xa01L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.otherNameView, modelOtherName);
    }
  }
}
