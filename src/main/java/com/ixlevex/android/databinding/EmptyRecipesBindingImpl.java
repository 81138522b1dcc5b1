/*
 * Binds the empty recipes layout so that clicking the details text calls loadRecipeCollections on
 * the current ProCollectionListingViewModel. It also places a refresh icon at the start of that
 * text. Nothing on the view model is observed, so setting a view model changes no view; it only
 * decides which object a click reaches. executeBindings does work only on a full refresh.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class EmptyRecipesBindingImpl extends EmptyRecipesBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // empty_title is found by its id and stored at index 2; no data is bound to it.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.empty_title, 2);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @Nullable
  private final android.view.View.OnClickListener mCallback132;

  /**
   * Bits: 0x1 means the view model was replaced and 0x2 a full refresh. The constructor's
   * invalidateAll turns -1 into 0x2.
   */
  private long mDirtyFlags = -1L;

  public EmptyRecipesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 bindings: index 0 is the RelativeLayout root, 1 is emptyDetails from its tag, and 2 is
    // emptyTitle from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private EmptyRecipesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // No local fields are reserved, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[2]);

    this.emptyDetails.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);

    // This is the only listener, with source id 1, so the click handler does not check sourceId.
    mCallback132 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (49 == variableId) {
      setViewModel((com.ixlevex.android.feature.pro.model.ProCollectionListingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ixlevex.android.feature.pro.model.ProCollectionListingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // executeBindings never tests this bit, so the rebind it requests updates no views; the
        // new model is still used on the next click.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixlevex.android.feature.pro.model.ProCollectionListingViewModel viewModel = mViewModel;

    // Only a full refresh sets the icon and the listener, and both stay on the view afterwards; a
    // pass with only 0x1 set does nothing.
    if ((dirtyFlags & 0x2L) != 0) {

        // AppCompatResources loads the drawable, which also handles vector drawables on older
        // platform versions.
        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.emptyDetails, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.emptyDetails.getContext(), R.drawable.ic_refresh_teal));
        this.emptyDetails.setOnClickListener(mCallback132);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Read when the click happens; if no view model is set, the click is ignored.
        com.ixlevex.android.feature.pro.model.ProCollectionListingViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.loadRecipeCollections();
        }
  }
}
