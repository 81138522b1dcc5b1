/*
 * Concrete binding for the collections profile fragment, which tracks pending work in a bit mask
 * of dirty flags. Bit 0x1 marks a change in the observed collections list, 0x2 a new view model
 * and 0x4 a full invalidation. setViewModel and the list callback set bits and request a rebind.
 * When the framework runs executeBindings, it clears the mask under the object's lock, reads the
 * model's collections and passes both to CollectionRecyclerBinding.setCollectionItems for the
 * RecyclerView.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OtherSourcesCollectionsProfileFragmentBindingImpl extends OtherSourcesCollectionsProfileFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows the mask to 0x4.
   */
  private long mDirtyFlags = -1L;
  public OtherSourcesCollectionsProfileFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects two views: index 0 is the root FrameLayout and index 1 is the
    // RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private OtherSourcesCollectionsProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, id 0, is reserved for the observed collections list.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        );
    this.collectionsList.setTag(null);
    this.mainYumLayout.setTag(null);
    setRootTag(root);
    // Ensures the first executeBindings pass runs even if no model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the 0x4 from construction, counts as work still pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // This is the same id that setViewModel passes to notifyPropertyChanged.
    if (49 == variableId) {
      setViewModel((com.ixlevex.android.feature.profile.model.OtherSourcesCollectionProfileViewModel) variable);
    }
    else {
      // Unknown ids return false so the caller can tell that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ixlevex.android.feature.profile.model.OtherSourcesCollectionProfileViewModel ViewModel) {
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
        // Slot 0 is the list registered in executeBindings through updateRegistration(0, ...).
        return onChangeViewModelCollections((androidx.databinding.ObservableList<com.ixlevex.android.feature.profile.model.CollectionItemUi>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelCollections(androidx.databinding.ObservableList<com.ixlevex.android.feature.profile.model.CollectionItemUi> ViewModelCollections, int fieldId) {
    // Only fieldId 0 marks the list dirty; any other id is ignored and returns false.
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
      // The mask is copied and reset under the lock, so a change made during binding sets fresh
      // bits and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableList<com.ixlevex.android.feature.profile.model.CollectionItemUi> ViewModelCollections = null;
    com.ixlevex.android.feature.profile.model.OtherSourcesCollectionProfileViewModel viewModel = mViewModel;

    // 0x7 covers all three bits, so even a lone 0x1 from an item being added rereads the list and
    // refreshes the adapter.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.collections
          ViewModelCollections = viewModel.getCollections();
        }
        // Re-registering on each pass moves the listener to the model's current list; passing null
        // drops the listener on the old list.
        updateRegistration(0, ViewModelCollections);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Called with a null list and model when no view model is set.
        com.ixlevex.android.feature.collection.binding.CollectionRecyclerBinding.setCollectionItems(this.collectionsList, ViewModelCollections, viewModel);
    }
  }
}
