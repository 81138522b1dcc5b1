/*
 * Shows or hides the pantry prompt from the model's showPantryReadyPrompt ObservableBoolean,
 * passes the model to the included toolbar and prompt bindings, and runs those bindings in the
 * same pass. Bits in mDirtyFlags record what changed: 0x1 the flag's value, 0x2 and 0x4 the
 * included bindings, 0x8 a new model and 0x10 a full refresh. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each also reach into both included bindings, so the three bindings act as
 * one tree.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots, indexes 0 to 7. The root (slot 0) holds the tabs layout at slot 2, and the
    // banners container (slot 1) holds the prompt layout at slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"home_tabs_layout"},
        new int[] {2},
        new int[] {R.layout.home_tabs_layout});
    sIncludes.setIncludes(1, 
        new String[] {"hf_pantry_ready_prompt_layout"},
        new int[] {3},
        new int[] {R.layout.hf_pantry_ready_prompt_layout});
    // Slots 4 to 7 are found by id; slots 0 and 1 are the containers whose tags are cleared in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sl_reminder_banner, 4);
    sViewsWithIds.put(R.id.sl_reminder_cta, 5);
    sViewsWithIds.put(R.id.close_button, 6);
    sViewsWithIds.put(R.id.home_viewPager, 7);
  }
  // dirty flags
  private long mDirtyFlags = -1L;

  public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields: 0 is the showPantryReadyPrompt flag, 1 the toolbar binding and 2 the
    // prompt binding, matching the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (com.ixlevex.android.view.OverlayRelativeLayout) bindings[0]
        , (com.ixlevex.android.databinding.HfPantryReadyPromptLayoutBinding) bindings[3]
        , (com.ixlevex.android.databinding.HomeTabsLayoutBinding) bindings[2]
        , (com.ixlevex.android.ui.CustomViewPager) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.bannersContainer.setTag(null);
    this.contentFrame.setTag(null);
    // Marks each included binding as contained in this one; executeBindings below then runs them
    // through executeBindingsOn.
    setContainedBinding(this.hfPantryReadyPrompt);
    setContainedBinding(this.homeToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies in both masks that executeBindings tests (0x19 and 0x18), so a full refresh
        // recomputes visibility and passes the model again.
        mDirtyFlags = 0x10L;
    }
    // The included bindings are invalidated too, so one call refreshes every view in the tree.
    homeToolbar.invalidateAll();
    hfPantryReadyPrompt.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either included binding counts as pending here.
    if (homeToolbar.hasPendingBindings()) {
        return true;
    }
    if (hfPantryReadyPrompt.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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
      // 0x8 also lies in both masks: visibility is recomputed and the model is pushed to the
      // included bindings.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwarded to both included bindings so they use the same lifecycle owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    homeToolbar.setLifecycleOwner(lifecycleOwner);
    hfPantryReadyPrompt.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowPantryReadyPrompt((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeHomeToolbar((com.ixlevex.android.databinding.HomeTabsLayoutBinding) object, fieldId);
      case 2 :
        return onChangeHfPantryReadyPrompt((com.ixlevex.android.databinding.HfPantryReadyPromptLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowPantryReadyPrompt(androidx.databinding.ObservableBoolean ViewModelShowPantryReadyPrompt, int fieldId) {
    // Only fieldId 0 marks the flag; returning true tells the base class the change needs a
    // rebind, false ignores it.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHomeToolbar(com.ixlevex.android.databinding.HomeTabsLayoutBinding HomeToolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHfPantryReadyPrompt(com.ixlevex.android.databinding.HfPantryReadyPromptLayoutBinding HfPantryReadyPrompt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixlevex.android.feature.home.model.HomeViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelShowPantryReadyPrompt = null;
    boolean viewModelShowPantryReadyPromptGet = false;
    int viewModelShowPantryReadyPromptViewVISIBLEViewGONE = 0;

    // 0x19 = 0x10 | 0x8 | 0x1, so a refresh, a new model or a flag change re-reads the flag; a
    // toolbar or prompt change alone (0x2 or 0x4) does not.
    if ((dirtyFlags & 0x19L) != 0) {



        if (viewModel != null) {
          // read viewModel.showPantryReadyPrompt
          viewModelShowPantryReadyPrompt = viewModel.showPantryReadyPrompt;
        }
        // Called even with a null flag so slot 0 tracks the current model's field; later set()
        // calls on it then arrive at onFieldChange case 0.
        updateRegistration(0, viewModelShowPantryReadyPrompt);


        if (viewModelShowPantryReadyPrompt != null) {
          // read viewModel.showPantryReadyPrompt.get()
          viewModelShowPantryReadyPromptGet = viewModelShowPantryReadyPrompt.get();
        }
      if((dirtyFlags & 0x19L) != 0) {
        if(viewModelShowPantryReadyPromptGet) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
        // read viewModel.showPantryReadyPrompt.get() ? View.VISIBLE : View.GONE
        viewModelShowPantryReadyPromptViewVISIBLEViewGONE = ((viewModelShowPantryReadyPromptGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: the flag turns true, so onFieldChange sets 0x1, 0x1 & 0x19 is non-zero, get()
    // returns true and the prompt root becomes VISIBLE. With no model the flag reads false and the
    // root becomes GONE.
    if ((dirtyFlags & 0x19L) != 0) {

      this.hfPantryReadyPrompt.getRoot().setVisibility(viewModelShowPantryReadyPromptViewVISIBLEViewGONE);
    }
    // Only a refresh or a new model (0x18) re-sends the model, so a flag change alone leaves the
    // included bindings' model as it was.
    if ((dirtyFlags & 0x18L) != 0) {

      this.hfPantryReadyPrompt.setViewModel(viewModel);
      this.homeToolbar.setViewModel(viewModel);
    }
    // Runs after the setViewModel calls above, so the included bindings bind the new model within
    // this pass.
    executeBindingsOn(homeToolbar);
    executeBindingsOn(hfPantryReadyPrompt);
  }
}
