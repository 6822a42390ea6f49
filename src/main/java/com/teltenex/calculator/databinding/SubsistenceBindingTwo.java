/*
 * Binds a scrolling detail screen to a DetailViewModel and a shared click listener. The view model
 * has seven observable string fields, and each has its own listener slot and dirty bit. Their
 * change callbacks only set bits, and executeBindings later reads those bits to copy just the
 * changed strings into seven text views. Setting the view model or calling invalidateAll raises
 * bits that every field mask includes, which forces a full re-read. Setting the click listener
 * only rewires the back icon and the two choose icons. Every read and write of the dirty bits
 * happens inside synchronized(this).
 */
package com.teltenex.calculator.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.teltenex.calculator.viewmodel.DetailViewModel;
import com.teltenex.ia.R;

public class SubsistenceBindingTwo extends ViewDataBinding {
  /**
   * There are no included sub-layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps the layout ids of views that carry no binding expression to slots 11–16 of the bindings
    // array, so mapBindings can locate them by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_top, 11);
    sViewsWithIds.put(R.id.price_one, 12);
    sViewsWithIds.put(R.id.price_two, 13);
    sViewsWithIds.put(R.id.price_three, 14);
    sViewsWithIds.put(R.id.price_four, 15);
    sViewsWithIds.put(R.id.price_five, 16);
  }

  public final ImageView backIcon;
  public final LinearLayout priceFiveLayout;
  public final LinearLayout priceFourLayout;
  public final LinearLayout priceOneLayout;
  public final LinearLayout priceThreeLayout;
  public final LinearLayout priceTwoLayout;
  public final ImageView displacementChooseIcon;
  public final ImageView seatsChooseIcon;
  public final View topView;
  /**
   * Read once per pass in executeBindings, so a change takes effect only after the next pass.
   */
  private View.OnClickListener mClickListener;
  private DetailViewModel mViewModel;
  /**
   * Bits 0x1–0x40 are vehicleTax, plate, total, purchaseTax, seats, compulsory and displacement.
   * 0x80 is the click listener, 0x100 the view model and 0x200 a full refresh. The starting value
   * -1 is replaced with 0x200 by the constructor's invalidateAll before any pass runs.
   */
  private long mDirtyFlags = -1L;
  private final TextView totalText;
  private final TextView purchaseTaxText;
  private final TextView plateText;
  private final TextView vehicleTaxText;
  private final TextView displacementText;
  private final TextView compulsoryText;
  private final TextView seatsText;
  private final ScrollView scrollRoot;

  public SubsistenceBindingTwo(android.databinding.DataBindingComponent bindingComponent, View root) {
    // 7 is the number of observable listener slots, matching cases 0–6 in onFieldChange and the
    // slots passed to updateRegistration.
    super(bindingComponent, root, 7);
    // 17 is the size of the bindings array: tagged views at indices 0–10 plus the id-only views at
    // 11–16.
    final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
    // Each view that carries a binding has its tag cleared with setTag(null) once it has been
    // captured.
    this.backIcon = (ImageView) bindings[1];
    this.backIcon.setTag(null);
    this.scrollRoot = (ScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    this.totalText = (TextView) bindings[2];
    this.totalText.setTag(null);
    this.purchaseTaxText = (TextView) bindings[3];
    this.purchaseTaxText.setTag(null);
    this.plateText = (TextView) bindings[4];
    this.plateText.setTag(null);
    this.vehicleTaxText = (TextView) bindings[5];
    this.vehicleTaxText.setTag(null);
    this.displacementText = (TextView) bindings[6];
    this.displacementText.setTag(null);
    this.compulsoryText = (TextView) bindings[8];
    this.compulsoryText.setTag(null);
    this.seatsText = (TextView) bindings[9];
    this.seatsText.setTag(null);
    // The five price layouts and topView are found by id alone and take no binding, so their tags
    // are left unchanged.
    this.priceFiveLayout = (LinearLayout) bindings[16];
    this.priceFourLayout = (LinearLayout) bindings[15];
    this.priceOneLayout = (LinearLayout) bindings[12];
    this.priceThreeLayout = (LinearLayout) bindings[14];
    this.priceTwoLayout = (LinearLayout) bindings[13];
    this.displacementChooseIcon = (ImageView) bindings[7];
    this.displacementChooseIcon.setTag(null);
    this.seatsChooseIcon = (ImageView) bindings[10];
    this.seatsChooseIcon.setTag(null);
    this.topView = (View) bindings[11];
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks everything dirty so the first pass fills all seven text views and the three click
    // listeners.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs because 0x200 alone is in every mask in executeBindings, so
      // older pending bits would add nothing.
      mDirtyFlags = 512L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero bit counts, including one set by a callback while a pass is running, which the
      // next pass will handle.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (3 == variableId) {
      setViewModel((DetailViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized (this) {
      // Bit 0x80 appears only in the 0x280 mask, so the next pass rewires the listeners without
      // re-reading any text.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public void setViewModel(DetailViewModel viewModel) {
    // The new model's fields are not registered here. Bit 0x100 makes executeBindings re-read all
    // seven fields and call updateRegistration for each, which moves the listener slots onto the
    // new model's fields.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public static SubsistenceBindingTwo bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this exact layout tag. A view from any other layout fails here with a
    // RuntimeException instead of failing at a cast later.
    if (!"layout/activity_subsistence_expense_two_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SubsistenceBindingTwo(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration in executeBindings. Slots
    // outside 0–6 return false and schedule nothing.
    switch (localFieldId) {
      case 0:
        return onVehicleTaxChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1:
        return onPlateChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2:
        return onTotalChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3:
        return onPurchaseTaxChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4:
        return onSeatsChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5:
        return onCompulsoryChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6:
        return onDisplacementChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onVehicleTaxChanged(android.databinding.ObservableField<java.lang.String> VehicleTax, int fieldId) {
    // Only fieldId 0 sets the bit and returns true, which tells the base class a rebind is needed.
    // Any other id returns false and leaves the bits unchanged.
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

  private boolean onPlateChanged(android.databinding.ObservableField<java.lang.String> Plate, int fieldId) {
    // Same pattern as onVehicleTaxChanged, with bit 0x2 for plate.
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

  private boolean onTotalChanged(android.databinding.ObservableField<java.lang.String> Total, int fieldId) {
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

  private boolean onPurchaseTaxChanged(android.databinding.ObservableField<java.lang.String> PurchaseTax, int fieldId) {
    // Same pattern with bit 0x8, so only purchaseTaxText is written on the next pass.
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

  private boolean onSeatsChanged(android.databinding.ObservableField<java.lang.String> Seats, int fieldId) {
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

  private boolean onCompulsoryChanged(android.databinding.ObservableField<java.lang.String> Compulsory, int fieldId) {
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

  private boolean onDisplacementChanged(android.databinding.ObservableField<java.lang.String> Displacement, int fieldId) {
    // Bit 0x40 matches mask 0x340 in executeBindings, which re-reads displacement and writes
    // displacementText.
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the flags and zeroing them in one locked step means a change that lands during this
    // pass sets fresh bits for the next pass instead of being wiped.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Every string starts as null, so a null view model or a null field writes null text to its
    // view.
    String javaLangStringViewModelVehicleTax = null;
    String javaLangStringViewModelPlate = null;
    String javaLangStringViewModelTotal = null;
    String javaLangStringViewModelPurchaseTax = null;
    String javaLangStringViewModelDisplacement = null;
    android.databinding.ObservableField<java.lang.String> viewModelVehicleTax = null;
    android.databinding.ObservableField<java.lang.String> viewModelPlate = null;
    android.databinding.ObservableField<java.lang.String> viewModelTotal = null;
    android.databinding.ObservableField<java.lang.String> viewModelPurchaseTax = null;
    android.databinding.ObservableField<java.lang.String> viewModelDisplacement = null;
    android.view.View.OnClickListener clickListener = mClickListener;
    String javaLangStringViewModelCompulsory = null;
    android.databinding.ObservableField<java.lang.String> viewModelCompulsory = null;
    DetailViewModel viewModel = mViewModel;
    String javaLangStringViewModelSeats = null;
    android.databinding.ObservableField<java.lang.String> viewModelSeats = null;

    // 0x37f covers the seven field bits plus 0x100 and 0x200. A pass where only 0x80 is set skips
    // every field read.
    if ((dirtyFlags & 0x37fL) != 0) {
      // Each mask pairs one field bit with 0x300 (view model or full refresh). For example, 0x301
      // reruns this block when vehicleTax fires or the whole view model is swapped.
      if ((dirtyFlags & 0x301L) != 0) {
        if (viewModel != null) {
          viewModelVehicleTax = viewModel.vehicleTax;
        }
        // Re-pointing slot 0 at the current model's field keeps vehicleTax changes routed to
        // onVehicleTaxChanged after the view model is swapped.
        updateRegistration(0, viewModelVehicleTax);

        if (viewModelVehicleTax != null) {
          // The value is read after registration, so the text reflects the field's current content
          // at this pass.
          javaLangStringViewModelVehicleTax = viewModelVehicleTax.get();
        }
      }
      if ((dirtyFlags & 0x302L) != 0) {
        if (viewModel != null) {
          viewModelPlate = viewModel.plate;
        }
        updateRegistration(1, viewModelPlate);

        if (viewModelPlate != null) {
          javaLangStringViewModelPlate = viewModelPlate.get();
        }
      }
      if ((dirtyFlags & 0x304L) != 0) {
        if (viewModel != null) {
          viewModelTotal = viewModel.total;
        }
        updateRegistration(2, viewModelTotal);

        if (viewModelTotal != null) {
          javaLangStringViewModelTotal = viewModelTotal.get();
        }
      }
      if ((dirtyFlags & 0x308L) != 0) {
        if (viewModel != null) {
          viewModelPurchaseTax = viewModel.purchaseTax;
        }
        updateRegistration(3, viewModelPurchaseTax);

        if (viewModelPurchaseTax != null) {
          javaLangStringViewModelPurchaseTax = viewModelPurchaseTax.get();
        }
      }
      if ((dirtyFlags & 0x310L) != 0) {
        if (viewModel != null) {
          viewModelSeats = viewModel.seats;
        }
        // Slot 4 and mask 0x310 are used here for seats. onFieldChange routes slot 4 through
        // onSeatsChanged, which also sets 0x10.
        updateRegistration(4, viewModelSeats);

        if (viewModelSeats != null) {
          javaLangStringViewModelSeats = viewModelSeats.get();
        }
      }
      if ((dirtyFlags & 0x320L) != 0) {
        if (viewModel != null) {
          viewModelCompulsory = viewModel.compulsory;
        }
        updateRegistration(5, viewModelCompulsory);

        if (viewModelCompulsory != null) {
          javaLangStringViewModelCompulsory = viewModelCompulsory.get();
        }
      }
      if ((dirtyFlags & 0x340L) != 0) {
        if (viewModel != null) {
          viewModelDisplacement = viewModel.displacement;
        }
        // Slot 6 and mask 0x340 pair displacement with the bit that onDisplacementChanged sets.
        updateRegistration(6, viewModelDisplacement);

        if (viewModelDisplacement != null) {
          javaLangStringViewModelDisplacement = viewModelDisplacement.get();
        }
      }
    }
    // 0x280 means the click listener was set (0x80) or a full refresh was requested (0x200). A
    // view-model swap alone leaves the listeners untouched. One handler receives clicks from all
    // three icons.
    if ((dirtyFlags & 0x280L) != 0) {
      this.backIcon.setOnClickListener(clickListener);
      this.displacementChooseIcon.setOnClickListener(clickListener);
      this.seatsChooseIcon.setOnClickListener(clickListener);
    }
    // Each setText uses the same mask as the read above it, so a view is written only in a pass
    // where its string was fetched. For example, a plate change sets 0x2, which matches only
    // 0x302, so plateText is written and the other six views keep their text.
    if ((dirtyFlags & 0x304L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, javaLangStringViewModelTotal);
    }
    if ((dirtyFlags & 0x308L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseTaxText, javaLangStringViewModelPurchaseTax);
    }
    if ((dirtyFlags & 0x302L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.plateText, javaLangStringViewModelPlate);
    }
    if ((dirtyFlags & 0x301L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleTaxText, javaLangStringViewModelVehicleTax);
    }
    if ((dirtyFlags & 0x340L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.displacementText, javaLangStringViewModelDisplacement);
    }
    if ((dirtyFlags & 0x320L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.compulsoryText, javaLangStringViewModelCompulsory);
    }
    if ((dirtyFlags & 0x310L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.seatsText, javaLangStringViewModelSeats);
    }
  }
}
