/*
 * Keeps the progress bar's animated visibility in step with the model's isLoading LiveData, and
 * runs pending bindings of the empty-state stub once that stub has been inflated. Each change sets
 * a bit in mDirtyFlags: a full invalidate sets 0x4, a new model 0x2 and a new isLoading value 0x1.
 * executeBindings reads and clears these bits, re-registers the LiveData and passes the unboxed
 * value to AnimationBinding.animVisibility.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class HomeCategoriesFragmentBindingImpl extends HomeCategoriesFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the grid and the stub are found by id; slots 0 and 1 (content frame and progress bar)
    // are not listed and get their tags cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_gridview, 2);
    sViewsWithIds.put(R.id.homefeed_empty_stub, 3);
  }
  // dirty flags
  private long mDirtyFlags = -1L;

  public HomeCategoriesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots match the indexes 0 to 3 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HomeCategoriesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 holds the isLoading LiveData, which executeBindings registers.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
        , (android.widget.ProgressBar) bindings[1]
        );
    this.contentFrame.setTag(null);
    // Ties the proxy to this binding as its containing binding.
    this.homefeedEmptyStub.setContainingBinding(this);
    this.potAnimation.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside the 0x7 mask that executeBindings tests, so the first pass sets the
        // progress bar's visibility.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (49 == variableId) {
      setViewModel((com.ixlevex.android.feature.home.model.HomeCategoriesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ixlevex.android.feature.home.model.HomeCategoriesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 makes executeBindings look up the new model's isLoading and move the slot 0
      // registration to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoading((com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
    // Only fieldId 0 counts; for any other id nothing is marked, and returning false means no
    // rebind.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelIsLoadingGet = false;
    com.ixlevex.android.feature.home.model.HomeCategoriesViewModel viewModel = mViewModel;
    com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Boolean> viewModelIsLoading = null;
    java.lang.Boolean viewModelIsLoadingValue = null;

    // Any of the three bits triggers the full read. For example, a new isLoading value sets 0x1,
    // and 0x1 & 0x7 = 0x1, so the value is read again.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.isLoading
          viewModelIsLoading = viewModel.isLoading();
        }
        // Runs even when the model is null, so slot 0 is updated for every new model and later
        // isLoading changes arrive through onFieldChange case 0.
        updateLiveDataRegistration(0, viewModelIsLoading);


        if (viewModelIsLoading != null) {
          // read viewModel.isLoading.getValue()
          viewModelIsLoadingValue = viewModelIsLoading.getValue();
        }


        // read safeUnbox(viewModel.isLoading.getValue())
        viewModelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingValue);
    }
    // A null model or a null value unboxes to false, so the progress bar is given false for
    // loading.
    if ((dirtyFlags & 0x7L) != 0) {

      com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, viewModelIsLoadingGet);
    }
    // Until the stub is inflated there is no binding to run; after that, its pending bindings run
    // in this same pass.
    if (homefeedEmptyStub.getBinding() != null) {
      executeBindingsOn(homefeedEmptyStub.getBinding());
    }
  }
}
