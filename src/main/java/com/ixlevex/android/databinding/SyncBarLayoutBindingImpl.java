/*
 * Binds an IUserIngredientsRefreshBarViewModel to the sync bar. Four observables on the view model
 * (sync in progress, bar visible, bar text and icon) are each registered under local field ids 0
 * to 3. A change in one of them sets its own dirty bit, so executeBindings re-reads and reapplies
 * only that group. A new view model sets flag 4 and a full invalidate sets flag 5, and either one
 * re-reads every group. Taps on the inner layout call the view model's onSync, and text changes in
 * the text view are written back into refreshBarText through an inverse listener.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixlevex.android.view.binding.AnimationBinding;

public class SyncBarLayoutBindingImpl extends SyncBarLayoutBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because all four bound views are found by their tags, at slots 0 to 3.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.view.View.OnClickListener mCallback314;

  public SyncBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array, one slot per view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SyncBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observable fields, matching the registration ids 0 to 3 used in executeBindings and
    // dispatched in onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        );
    this.refreshBarText.setTag(null);
    this.refreshIcon.setTag(null);
    this.refreshLayout.setTag(null);
    this.syncBar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback314 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
    // mCallback314 must exist before this first rebind, which installs it on refreshLayout.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 5 alone is included in every group mask (0x31, 0x32, 0x34 and 0x38), so all values
      // are read and the text watcher and click listener are installed.
      mDirtyFlags = 0x20L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (49 == variableId) {
      setViewModel((com.ixlevex.android.feature.shopping.list.vm.IUserIngredientsRefreshBarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ixlevex.android.feature.shopping.list.vm.IUserIngredientsRefreshBarViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 4 is also in every group mask, so a new view model causes all four observables to be
      // re-read and each registration to move to them.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the one given to updateRegistration, so each case's cast must match
    // the observable registered under that id in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSyncInProgress((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelRefreshBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelRefreshBarText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelRefreshBarIcon((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSyncInProgress(androidx.databinding.ObservableBoolean ViewModelSyncInProgress, int fieldId) {
    // Only a change reported with field id 0 sets the bit and returns true; any other id leaves
    // the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRefreshBarVisible(androidx.databinding.ObservableBoolean ViewModelRefreshBarVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRefreshBarText(androidx.databinding.ObservableField<java.lang.String> ViewModelRefreshBarText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRefreshBarIcon(androidx.databinding.ObservableInt ViewModelRefreshBarIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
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
      // Copies and clears the flags under the lock; a change arriving during this pass sets a bit
      // for the next one.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelRefreshBarTextGet = null;
    com.ixlevex.android.feature.shopping.list.vm.IUserIngredientsRefreshBarViewModel viewModel = mViewModel;
    boolean viewModelSyncInProgressGet = false;
    androidx.databinding.ObservableInt viewModelRefreshBarIcon = null;
    int viewModelRefreshBarIconGet = 0;
    androidx.databinding.ObservableBoolean viewModelRefreshBarVisible = null;
    int viewModelRefreshBarVisibleViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableField<java.lang.String> viewModelRefreshBarText = null;
    boolean viewModelRefreshBarVisibleGet = false;
    int viewModelAnimResId = 0;
    androidx.databinding.ObservableBoolean viewModelSyncInProgress = null;

    // 0x3f covers flags 0 to 5; if none is set, nothing is read and every apply step below is
    // skipped.
    if ((dirtyFlags & 0x3fL) != 0) {


      // Example: the sync observable fires and sets 0x1. 0x1 & 0x31 is non-zero, but 0x1 & 0x32,
      // 0x34 and 0x38 are zero, so only animResId and syncInProgress are re-read and only
      // animateSync runs.
      if ((dirtyFlags & 0x31L) != 0) {

          if (viewModel != null) {
            // read viewModel.animResId
            viewModelAnimResId = viewModel.animResId();
            // read viewModel.syncInProgress
            viewModelSyncInProgress = viewModel.syncInProgress();
          }
        // Moves the listener for field 0 to the current observable, so a replaced view model's
        // observable no longer marks this binding dirty.
        updateRegistration(0, viewModelSyncInProgress);


        if (viewModelSyncInProgress != null) {
          // read viewModel.syncInProgress.get()
          viewModelSyncInProgressGet = viewModelSyncInProgress.get();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {

          if (viewModel != null) {
            // read viewModel.refreshBarVisible
            viewModelRefreshBarVisible = viewModel.refreshBarVisible();
          }
        updateRegistration(1, viewModelRefreshBarVisible);


        if (viewModelRefreshBarVisible != null) {
          // read viewModel.refreshBarVisible.get()
          viewModelRefreshBarVisibleGet = viewModelRefreshBarVisible.get();
        }
        if((dirtyFlags & 0x32L) != 0) {
          if(viewModelRefreshBarVisibleGet) {
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x40L;
          }
        }

        // read viewModel.refreshBarVisible.get() ? View.VISIBLE : View.GONE
        viewModelRefreshBarVisibleViewVISIBLEViewGONE = ((viewModelRefreshBarVisibleGet) ? (View.VISIBLE) : (View.GONE));
      }
      if ((dirtyFlags & 0x34L) != 0) {

          if (viewModel != null) {
            // read viewModel.refreshBarText
            viewModelRefreshBarText = viewModel.refreshBarText();
          }
        updateRegistration(2, viewModelRefreshBarText);


        if (viewModelRefreshBarText != null) {
          // read viewModel.refreshBarText.get()
          viewModelRefreshBarTextGet = viewModelRefreshBarText.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {

          if (viewModel != null) {
            // read viewModel.refreshBarIcon
            viewModelRefreshBarIcon = viewModel.refreshBarIcon();
          }
        updateRegistration(3, viewModelRefreshBarIcon);


        // Without a view model or observable, the icon value stays 0 and is still passed to
        // setImageResource.
        if (viewModelRefreshBarIcon != null) {
          // read viewModel.refreshBarIcon.get()
          viewModelRefreshBarIconGet = viewModelRefreshBarIcon.get();
        }
      }
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // The text is null when the view model or its refreshBarText field is null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refreshBarText, viewModelRefreshBarTextGet);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Installed only on a full invalidate; the watcher runs refreshBarTextandroidTextAttrChanged
      // when the text view's content changes.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.refreshBarText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, refreshBarTextandroidTextAttrChanged);
      this.refreshLayout.setOnClickListener(mCallback314);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      this.refreshIcon.setImageResource(viewModelRefreshBarIconGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      // animResId and the progress flag are read in the same group, so both are current when
      // animateSync runs.
      AnimationBinding.animateSync(this.refreshIcon, viewModelSyncInProgressGet, viewModelAnimResId);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      // Set from the 0x32 group: VISIBLE when refreshBarVisible is true, otherwise GONE.
      this.syncBar.setVisibility(viewModelRefreshBarVisibleViewVISIBLEViewGONE);
    }
  }
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.ixlevex.android.feature.shopping.list.vm.IUserIngredientsRefreshBarViewModel viewModel = mViewModel;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      // sourceId is not checked because only one callback, id 1, is registered; with a null view
      // model the tap does nothing.
      viewModel.onSync();
    }
  }
  /**
   * Reads the text view's current text and stores it in viewModel.refreshBarText, doing nothing if
   * the view model or that field is null.
   */
  private InverseBindingListener refreshBarTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.refreshBarText.get()
      //         is viewModel.refreshBarText.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(refreshBarText);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.refreshBarText != null
      boolean viewModelRefreshBarTextJavaLangObjectNull = false;
      // viewModel
      com.ixlevex.android.feature.shopping.list.vm.IUserIngredientsRefreshBarViewModel viewModel = mViewModel;
      // viewModel.refreshBarText
      androidx.databinding.ObservableField<java.lang.String> viewModelRefreshBarText = null;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelRefreshBarText = viewModel.refreshBarText();

        viewModelRefreshBarTextJavaLangObjectNull = (viewModelRefreshBarText) != (null);
        if (viewModelRefreshBarTextJavaLangObjectNull) {




          viewModelRefreshBarText.set(((java.lang.String) (callbackArg0)));
        }
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.syncInProgress
      flag 1 (0x2L): viewModel.refreshBarVisible
      flag 2 (0x4L): viewModel.refreshBarText
      flag 3 (0x8L): viewModel.refreshBarIcon
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
      flag 6 (0x40L): viewModel.refreshBarVisible.get() ? View.VISIBLE : View.GONE
      flag 7 (0x80L): viewModel.refreshBarVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
