/*
 * Keeps the related-recipes section in step with its view model: isShowRelatedSection shows or
 * hides the section root, relatedRecipes fills the RecyclerView, and the "view more" text forwards
 * clicks to onViewMoreRelatedSelected. Changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and reapplies just the parts
 * they touch. The two observables sit in registration slots 0 and 1, and onFieldChange maps their
 * events back to dirty bits.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class ViewRecipeRelatedBindingImpl extends ViewRecipeRelatedBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // relatedHeader is the one view located through this table, and it lands at index 3 of the
    // four-slot bindings array that the constructor reads.
    sViewsWithIds.put(R.id.relatedHeader, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;
  // listeners
  private final android.view.View.OnClickListener mCallback261;

  public ViewRecipeRelatedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewRecipeRelatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable slots: slot 0 holds relatedRecipes and slot 1 holds
    // isShowRelatedSection.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    this.viewMoreTextView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback261 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
    // Without this first full refresh, the click listener would never be attached and the null
    // model would never be applied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 means a full refresh. It is the only bit that attaches the click listener, and
        // it also passes the 0xd and 0xe masks, so the list and the visibility are rebound too.
        mDirtyFlags = 0x8L;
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
    // 49 is the id this binding maps to setViewModel; for any other id it reports false and
    // changes nothing.
    if (49 == variableId) {
      setViewModel((com.ixlevex.android.feature.recipe.model.RelatedRecipesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ixlevex.android.feature.recipe.model.RelatedRecipesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 means both observables must be reread and reregistered, but the click listener is
      // left as it is.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRelatedRecipes((androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.recipe.model.RelatedItemUI>) object, fieldId);
      case 1 :
        return onChangeViewModelIsShowRelatedSection((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRelatedRecipes(androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.recipe.model.RelatedItemUI> ViewModelRelatedRecipes, int fieldId) {
    // Only fieldId 0 sets the list bit 0x1; any other field id is ignored and returns false. The
    // visibility handler below follows the same rule with bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowRelatedSection(androidx.databinding.ObservableBoolean ViewModelIsShowRelatedSection, int fieldId) {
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
      // Copying and clearing under the lock means a change made during this pass sets fresh bits
      // for the next rebind instead of being lost.
      mDirtyFlags = 0;
    }
    com.ixlevex.android.feature.recipe.model.RelatedRecipesViewModel viewModel = mViewModel;
    boolean viewModelIsShowRelatedSectionGet = false;
    androidx.databinding.ObservableBoolean viewModelIsShowRelatedSection = null;
    androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.recipe.model.RelatedItemUI> viewModelRelatedRecipes = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd covers a list change, a new model or a full refresh. For example, after setViewModel
      // only 0x4 is set, and 0x4 & 0xd = 0x4, so the list is reread.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.relatedRecipes
          viewModelRelatedRecipes = viewModel.getRelatedRecipes();
        }
        // Moves slot 0 onto the current list, or clears it when the model is null, so that later
        // list changes reach onFieldChange.
        updateRegistration(0, viewModelRelatedRecipes);
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.isShowRelatedSection
          viewModelIsShowRelatedSection = viewModel.isShowRelatedSection();
        }
        updateRegistration(1, viewModelIsShowRelatedSection);


        if (viewModelIsShowRelatedSection != null) {
          // read viewModel.isShowRelatedSection.get()
          viewModelIsShowRelatedSectionGet = viewModelIsShowRelatedSection.get();
        }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.mboundView0, viewModelIsShowRelatedSectionGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      com.ixlevex.android.feature.recipe.binding.RecipeSectionsBinding.setRecipeSideList(this.mboundView2, viewModelRelatedRecipes, viewModel);
    }
    // The listener reads mViewModel at click time, so a new model needs no reattach.
    if ((dirtyFlags & 0x8L) != 0) {

      this.viewMoreTextView.setOnClickListener(mCallback261);
    }
  }
  // callback functions
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.ixlevex.android.feature.recipe.model.RelatedRecipesViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The check and the call use the same local copy of mViewModel. With no model the click is
    // ignored, and sourceId is never consulted.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onViewMoreRelatedSelected();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
