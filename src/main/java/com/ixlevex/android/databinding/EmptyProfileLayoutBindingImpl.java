/*
 * Shows the user's full name inside the empty-profile message. It passes the view model's
 * userFullName value and the string resource other_sources_profile_empty to
 * TextViewBinding.setText. userFullName is an ObservableField watched in local slot 0, so a new
 * value there rebinds the text without another setViewModel call. mDirtyFlags records what
 * changed, and executeBindings consumes those bits under the lock.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class EmptyProfileLayoutBindingImpl extends EmptyProfileLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // No view is looked up by id; both views are found through their binding tags.
    sViewsWithIds = null;
  }

  /**
   * Bits: 0x1 means userFullName changed, 0x2 the view model was replaced, and 0x4 a full refresh.
   * The constructor's invalidateAll cuts the initial -1 to 0x4.
   */
  private long mDirtyFlags = -1L;

  public EmptyProfileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 bindings: index 0 is the ConstraintLayout root and index 1 is the profile text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private EmptyProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 1 reserves the single slot used for userFullName.
    super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatTextView) bindings[1],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);

    this.emptyProfileText.setTag(null);
    this.layout.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x4 alone does the same work as any other bit here, because executeBindings
        // tests the 0x7 mask for both blocks.
        mDirtyFlags = 0x4L;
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
    // Only id 49, the id setViewModel notifies, is accepted; others return false.
    if (49 == variableId) {
      setViewModel((com.ixlevex.android.feature.profile.model.OtherSourcesProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ixlevex.android.feature.profile.model.OtherSourcesProfileViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUserFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUserFullName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserFullName, int fieldId) {
    // Only fieldId 0 counts as a change of the field's value; returning true tells the base class
    // to schedule executeBindings.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing together means updates arriving mid-pass set new bits for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixlevex.android.feature.profile.model.OtherSourcesProfileViewModel viewModel = mViewModel;
    java.lang.String viewModelUserFullNameGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelUserFullName = null;

    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.userFullName
                viewModelUserFullName = viewModel.getUserFullName();
            }
            // Moves the listener to the current ObservableField, or drops it when there is no view
            // model.
            updateRegistration(0, viewModelUserFullName);


            // read viewModel.userFullName.get()
            viewModelUserFullNameGet = viewModelUserFullName != null ? viewModelUserFullName.get() : null;
    }
    if ((dirtyFlags & 0x7L) != 0) {

        com.ixlevex.android.view.binding.TextViewBinding.setText(this.emptyProfileText, R.string.other_sources_profile_empty, viewModelUserFullNameGet);
    }
  }
}
