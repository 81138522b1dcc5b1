/*
 * Binds the ready-to-eat screen to a ReadyToEatViewModel and drives an included
 * view_assisted_cooking_slate binding as a child. Four LiveData slots are observed: two image
 * URLs, plus the isManualCook LiveData registered twice so that slot 1 drives the slate's
 * visibility and slot 2 drives the two thermometer images. Changes set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, recomputes only the groups whose
 * mask matches, then runs the child's bindings. A single click listener on the done button
 * forwards to the view model.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter;
import com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener;
import com.ixlevex.android.dynamicthermometer.postcook.model.ReadyToEatViewModel;

public class FragmentReadyToEatBindingImpl extends FragmentReadyToEatBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The included slate layout sits inside the view at slot 0, and its binding lands in slot 4;
    // the nine slots cover that binding, the root and the seven views passed to the superclass.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"view_assisted_cooking_slate"}, new int[] {4}, new int[] {R.layout.view_assisted_cooking_slate});
    sViewsWithIds = new SparseIntArray();
    // These four text views are found by id into slots 5 to 8 and are not bound to data
    // afterwards.
    sViewsWithIds.put(R.id.cooking_complete, 5);
    sViewsWithIds.put(R.id.cooking_complete_details, 6);
    sViewsWithIds.put(R.id.remove_thermo_tv_1, 7);
    sViewsWithIds.put(R.id.remove_thermo_tv_2, 8);
  }

  // views
  @NonNull
  private final RelativeLayout containerLayout;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener doneClickListener;

  /**
   * Child binding for the included slate; invalidation, pending checks, the lifecycle owner and
   * binding passes are all forwarded to it.
   */
  @Nullable
  private final ViewAssistedCookingSlateBinding viewAssistedCookingSlate;

  // bits 0-3: live data fields, 0x10: view model, 0x20: initial binding
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentReadyToEatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentReadyToEatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the number of LiveData slots, matching the four cases in onFieldChange.
    super(bindingComponent, root, 4
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        );
    this.viewAssistedCookingSlate = (ViewAssistedCookingSlateBinding) bindings[4];
    // Registers the slate binding as contained in this one.
    setContainedBinding(this.viewAssistedCookingSlate);
    this.containerLayout = (RelativeLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.readyToEatDoneBtn.setTag(null);
    this.thermoManualIv.setTag(null);
    this.thermoMeatIv.setTag(null);
    setRootTag(root);
    // listeners
    this.doneClickListener = new OnClickListener(this, 1);
    // Sets the flags to 0x20, so the first pass attaches the listener and binds every group.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x20L;
    }
    // The child is invalidated too, so a full rebind here also redraws the slate.
    viewAssistedCookingSlate.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work when only the slate has unapplied changes, even if this binding's own
    // flags are clear.
    if (viewAssistedCookingSlate.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the view model's variable id is accepted; any other id returns false.
    if (8257559 == variableId) {
      setReadyToEatViewModel((ReadyToEatViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReadyToEatViewModel(@Nullable ReadyToEatViewModel ReadyToEatViewModel) {
    this.mReadyToEatViewModel = ReadyToEatViewModel;
    synchronized (this) {
      // Bit 0x10 is in all three group masks used by executeBindings, so a new view model rereads
      // every LiveData.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(8257559);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the slate observes its own LiveData under the same lifecycle as this screen.
    this.viewAssistedCookingSlate.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The same isManualCook LiveData is registered in slots 1 and 2, so a change reaches both
    // cases here, setting 0x2 and 0x4 so that the slate and the images are each refreshed.
    switch (localFieldId) {
      case 0 :
        return onChangeReadyToEatViewModelFallbackDonenessImageUrl((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeReadyToEatViewModelIsManualCook((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeReadyToEatViewModelIsManualCook1((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeReadyToEatViewModelCurrentDonenessImageUrl((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeReadyToEatViewModelFallbackDonenessImageUrl(
      MutableLiveData<String> ReadyToEatViewModelFallbackDonenessImageUrl, int fieldId) {
    // fieldId 0 signals a whole-value change; only then is the slot's bit set and true returned so
    // a rebind is requested. The other three handlers follow the same pattern.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeReadyToEatViewModelIsManualCook(
      MutableLiveData<Boolean> ReadyToEatViewModelIsManualCook, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeReadyToEatViewModelIsManualCook1(
      MutableLiveData<Boolean> ReadyToEatViewModelIsManualCook, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeReadyToEatViewModelCurrentDonenessImageUrl(
      MutableLiveData<String> ReadyToEatViewModelCurrentDonenessImageUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets a change made during this pass set fresh bits and trigger
      // another pass.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // readyToEatViewModel
    ReadyToEatViewModel readyToEatViewModel = mReadyToEatViewModel;
    // readyToEatViewModelFallbackDonenessImageUrl
    MutableLiveData<String> readyToEatViewModelFallbackDonenessImageUrl = null;
    // readyToEatViewModelCurrentDonenessImageUrl.getValue()
    String readyToEatViewModelCurrentDonenessImageUrlGetValue = null;
    // readyToEatViewModelFallbackDonenessImageUrl.getValue()
    String readyToEatViewModelFallbackDonenessImageUrlGetValue = null;
    // readyToEatViewModel.isManualCook
    MutableLiveData<Boolean> readyToEatViewModelIsManualCook = null;
    // readyToEatViewModel.isManualCook, registered as field 2
    MutableLiveData<Boolean> readyToEatViewModelIsManualCook1 = null;
    // readyToEatViewModel.isManualCook.value
    boolean readyToEatViewModelIsManualCookValue = false;
    // readyToEatViewModelCurrentDonenessImageUrl
    MutableLiveData<String> readyToEatViewModelCurrentDonenessImageUrl = null;
    // readyToEatViewModelIsManualCook.getValue()
    java.lang.Boolean readyToEatViewModelIsManualCookGetValue = null;
    // readyToEatViewModelIsManualCook1.getValue()
    java.lang.Boolean readyToEatViewModelIsManualCook1GetValue = null;
    // !readyToEatViewModelIsManualCook.value
    boolean readyToEatViewModelIsManualCookValueBooleanFalse = false;
    // readyToEatViewModel.isManualCook.value ? View.INVISIBLE : View.VISIBLE
    int readyToEatViewModelIsManualCookValueViewINVISIBLEViewVISIBLE = 0;
    // readyToEatViewModel.isManualCook.value ? View.VISIBLE : View.INVISIBLE
    int readyToEatViewModelIsManualCookValueViewVISIBLEViewINVISIBLE = 0;

    // 0x3f covers every bit that a change or invalidation can set, so nothing is computed when no
    // bits are set.
    if ((dirtyFlags & 0x3fL) != 0) {


      // 0x39 combines the view model, the initial pass and the two image-URL slots 0 and 3, so a
      // change to isManualCook alone skips this block.
      if ((dirtyFlags & 0x39L) != 0) {

          if (readyToEatViewModel != null) {
            // read readyToEatViewModel.fallbackDonenessImageUrl
            readyToEatViewModelFallbackDonenessImageUrl = readyToEatViewModel.getFallbackDonenessImageUrl();
            // read readyToEatViewModel.currentDonenessImageUrl
            readyToEatViewModelCurrentDonenessImageUrl = readyToEatViewModel.getCurrentDonenessImageUrl();
          }
        updateLiveDataRegistration(0, readyToEatViewModelFallbackDonenessImageUrl);
        updateLiveDataRegistration(3, readyToEatViewModelCurrentDonenessImageUrl);

        // read readyToEatViewModelFallbackDonenessImageUrl.getValue()
        readyToEatViewModelFallbackDonenessImageUrlGetValue = (readyToEatViewModelFallbackDonenessImageUrl != null) ? readyToEatViewModelFallbackDonenessImageUrl.getValue() : null;
        // read readyToEatViewModelCurrentDonenessImageUrl.getValue()
        readyToEatViewModelCurrentDonenessImageUrlGetValue = (readyToEatViewModelCurrentDonenessImageUrl != null) ? readyToEatViewModelCurrentDonenessImageUrl.getValue() : null;
      }
      // 0x32 groups the view model, the initial pass and slot 1, and the result feeds only the
      // slate. A null view model or null value unboxes to false, so the slate flag becomes true.
      if ((dirtyFlags & 0x32L) != 0) {

          if (readyToEatViewModel != null) {
            // read readyToEatViewModel.isManualCook
            readyToEatViewModelIsManualCook = readyToEatViewModel.isManualCook();
          }
        updateLiveDataRegistration(1, readyToEatViewModelIsManualCook);

        // read readyToEatViewModelIsManualCook.getValue()
        readyToEatViewModelIsManualCookGetValue = (readyToEatViewModelIsManualCook != null) ? readyToEatViewModelIsManualCook.getValue() : null;

        // read !readyToEatViewModelIsManualCook.value
        readyToEatViewModelIsManualCookValueBooleanFalse = !ViewDataBinding.safeUnbox(readyToEatViewModelIsManualCookGetValue);
      }
      // 0x34 groups the view model, the initial pass and slot 2, and yields the two image
      // visibilities.
      if ((dirtyFlags & 0x34L) != 0) {

          if (readyToEatViewModel != null) {
            // read readyToEatViewModel.isManualCook
            readyToEatViewModelIsManualCook1 = readyToEatViewModel.isManualCook();
          }
        updateLiveDataRegistration(2, readyToEatViewModelIsManualCook1);

        // read readyToEatViewModel.isManualCook.value
        readyToEatViewModelIsManualCook1GetValue = (readyToEatViewModelIsManualCook1 != null) ? readyToEatViewModelIsManualCook1.getValue() : null;
        // Example: a value of true gives thermoManualIv VISIBLE and thermoMeatIv INVISIBLE, and
        // makes the slate flag above false; a null value counts as false and gives the reverse.
        readyToEatViewModelIsManualCookValue = ViewDataBinding.safeUnbox(readyToEatViewModelIsManualCook1GetValue);
        if((dirtyFlags & 0x34L) != 0) {
          if(readyToEatViewModelIsManualCookValue) {
                      dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
          }
          else {
                      dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
          }
        }
        // read readyToEatViewModel.isManualCook.value ? View.INVISIBLE : View.VISIBLE
        readyToEatViewModelIsManualCookValueViewINVISIBLEViewVISIBLE = (readyToEatViewModelIsManualCookValue) ? (View.INVISIBLE) : (View.VISIBLE);
        // read readyToEatViewModel.isManualCook.value ? View.VISIBLE : View.INVISIBLE
        readyToEatViewModelIsManualCookValueViewVISIBLEViewINVISIBLE = (readyToEatViewModelIsManualCookValue) ? (View.VISIBLE) : (View.INVISIBLE);
      }
    }
    if ((dirtyFlags & 0x32L) != 0) {
      this.viewAssistedCookingSlate.setIsVisible(readyToEatViewModelIsManualCookValueBooleanFalse);
    }
    // The listener is attached only on the initial pass.
    if ((dirtyFlags & 0x20L) != 0) {
      this.readyToEatDoneBtn.setOnClickListener(doneClickListener);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      this.thermoManualIv.setVisibility(readyToEatViewModelIsManualCookValueViewVISIBLEViewINVISIBLE);
      this.thermoMeatIv.setVisibility(readyToEatViewModelIsManualCookValueViewINVISIBLEViewVISIBLE);
    }
    if ((dirtyFlags & 0x39L) != 0) {
        // Runs when either URL slot or the view model changes; the adapter gets both URL strings,
        // possibly null, and the raw-meat drawable loaded from resources on each call.
        ThermometerBindingAdapter.setImageUrl(this.thermoMeatIv, readyToEatViewModelCurrentDonenessImageUrlGetValue, readyToEatViewModelFallbackDonenessImageUrlGetValue, AppCompatResources.getDrawable(this.thermoMeatIv.getContext(), R.drawable.thermo_meat_raw));
    }
    // Runs after setIsVisible above, so the slate applies the new value within this same pass.
    executeBindingsOn(viewAssistedCookingSlate);
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
      // readyToEatViewModel
      ReadyToEatViewModel readyToEatViewModel = mReadyToEatViewModel;
      // readyToEatViewModel != null
      boolean readyToEatViewModelJavaLangObjectNull = false;

      // sourceId is not checked because doneClickListener, with id 1, is the only listener created
      // here; a click before a view model is set does nothing.
      readyToEatViewModelJavaLangObjectNull = (readyToEatViewModel) != (null);
      if (readyToEatViewModelJavaLangObjectNull) {


    readyToEatViewModel.onDoneClicked();
      }
  }

}
