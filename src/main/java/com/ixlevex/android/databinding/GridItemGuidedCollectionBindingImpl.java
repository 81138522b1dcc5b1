/*
 * Drives the guided-collection grid item: title and subtitle text, plus a RecyclerView carousel
 * filled from the view model's item list together with the handler. Besides the two setters, the
 * subtitle ObservableField and the items ObservableList are watched through local slots 0 and 1.
 * Their change callbacks, reached through onFieldChange, set dirty bits. executeBindings swaps the
 * bits out under the lock and recomputes only the bindings that depend on them. Bits: 0x1 subtitle
 * value, 0x2 item list, 0x4 handler, 0x8 view model, 0x10 full invalidation.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GridItemGuidedCollectionBindingImpl extends GridItemGuidedCollectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no included layouts and no id-only views, all four views are found through binding
    // tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout itemContainer;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public GridItemGuidedCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GridItemGuidedCollectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots: 0 for the subtitle field and 1 for the items list. The array order is
    // 0 container, 1 title, 2 subtitle and 3 recycler view.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.itemSubtitle.setTag(null);
    this.itemTitle.setTag(null);
    this.itemContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.itemContainer.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is in every mask that executeBindings tests (0x19, 0x18, 0x1e), so a full
        // invalidation reruns all three bindings.
        mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 17 and 49 match the ids that setHandler and setViewModel pass to notifyPropertyChanged.
    // Unknown ids return false.
    if (17 == variableId) {
      setHandler((com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler) variable);
    }
    else if (49 == variableId) {
      setViewModel((com.ixlevex.android.feature.recipeslist.model.ExplodedCarouselItemUI) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable com.ixlevex.android.feature.recipeslist.model.ExplodedCarouselItemUI ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void setHandler(
      @Nullable com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Handler bit 0x4 is only in mask 0x1e, so a new handler reruns the carousel binding but
      // leaves both texts alone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The slot numbers match the updateRegistration calls in executeBindings, and the casts
        // rely on that pairing.
        return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelItems((androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.GuidedItemUI>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSubtitle(
      androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
    // Only fieldId 0 marks the subtitle dirty and reports the change as handled. Other ids return
    // false and set nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(
      androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.GuidedItemUI> ViewModelItems,
      int fieldId) {
    // Example: adding an item to the list gives flags 0x2. 0x2 & 0x1e is nonzero, so setCarousel
    // runs with the current list, while 0x2 & 0x19 and 0x2 & 0x18 are 0, so neither text is
    // touched.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    // field com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler
    com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;
    // field com.ixlevex.android.feature.recipeslist.model.ExplodedCarouselItemUI viewModel
    com.ixlevex.android.feature.recipeslist.model.ExplodedCarouselItemUI viewModel = mViewModel;
    // viewModel != null ? viewModel.getSubtitle() : null
    androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
    // viewModel != null ? viewModel.getTitle() : null
    java.lang.String viewModelTitle = null;
    // viewModel.getSubtitle().get()
    java.lang.String viewModelSubtitleGet = null;
    // viewModel != null ? viewModel.getItems() : null
    androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.GuidedItemUI> viewModelItems = null;

    // 0x1f is the union of all five bits; the inner masks then choose which getters to call.
    if ((dirtyFlags & 0x1fL) != 0) {

        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSubtitle()
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                // Re-registers slot 0 on the current subtitle field; passing null when the view
                // model or its field is null clears the slot. This runs whenever a bit in 0x19 is
                // set, so replacing the view model moves the observer to the new field.
                updateRegistration(0, viewModelSubtitle);


                // A null field leaves the subtitle text null.
                if (viewModelSubtitle != null) {
                    // read viewModel.getSubtitle().get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelItems = viewModel.getItems();
                }
                // Works like slot 0 but for the item list. It runs under 0x1e, so a handler change
                // also re-registers the list.
                updateRegistration(1, viewModelItems);
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSubtitle, viewModelSubtitleGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, viewModelTitle);
    }
    if ((dirtyFlags & 0x1eL) != 0) {

        // The carousel binding receives the list, the handler and the whole view model, and any of
        // them may be null here.
        com.ixlevex.android.feature.recipeslist.binding.ExploadedCarouselListBinding.setCarousel(this.recyclerView, viewModelItems, handler, viewModel);
    }
  }
}
