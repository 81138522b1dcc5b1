/*
 * Maps the prompt's views into an indexed array, attaches two click listeners once and forwards
 * clicks to the current HomeViewModel. The close button calls onPantryPromptDismiss and the action
 * button calls onPantryReadyApply. No view content is bound from the model. A new model therefore
 * only changes which object later clicks reach, because each click reads mViewModel at that
 * moment.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.generated.callback.OnClickListener;

public class HfPantryReadyPromptLayoutBindingImpl extends HfPantryReadyPromptLayoutBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with ids get fixed slots 3 to 5 in the bindings array; slots 0 to 2 (root, close
    // button, action button) are not listed here, which is why they get setTag(null) in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pantry_ready_icon, 3);
    sViewsWithIds.put(R.id.pantry_ready_title, 4);
    sViewsWithIds.put(R.id.pantry_ready_description, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback175;
  /**
   * Both listeners are built once in the constructor; the int given to each is the sourceId that
   * _internalCallbackOnClick switches on.
   */
  private final android.view.View.OnClickListener mCallback176;
  // dirty flags
  private long mDirtyFlags = -1L;

  public HfPantryReadyPromptLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots cover the indexes 0 to 5 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private HfPantryReadyPromptLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing in this layout is observed, so onFieldChange below always
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tag the mapping step read, so the view's tag is free again.
    this.closeButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pantryReadyButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback175 = new OnClickListener(this, 1);
    mCallback176 = new OnClickListener(this, 2);
    // Sets the full-refresh bit so the first executeBindings attaches the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, because a full refresh covers any narrower bit already
        // pending.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 49 is the variable id this binding maps to viewModel; any other id leaves the state
    // untouched and returns false.
    if (49 == variableId) {
      setViewModel((com.ixlevex.android.feature.home.model.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ixlevex.android.feature.home.model.HomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 records a model change, but executeBindings only tests 0x2, so this bit is cleared
      // there without touching any view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags under the lock, so changes arriving during binding set fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixlevex.android.feature.home.model.HomeViewModel viewModel = mViewModel;
    // Only a full refresh reattaches the listeners. For example, invalidateAll sets 0x2, so 0x2 &
    // 0x2 is non-zero and both buttons get their listener, while setViewModel alone leaves 0x1 and
    // skips this.
    if ((dirtyFlags & 0x2L) != 0) {
      this.closeButton.setOnClickListener(mCallback175);
      this.pantryReadyButton.setOnClickListener(mCallback176);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.home.model.HomeViewModel viewModel = mViewModel;


        // The model is read at click time, so a click while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onPantryPromptDismiss();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.home.model.HomeViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onPantryReadyApply();
        }
        break;
      }
    }
  }
}
