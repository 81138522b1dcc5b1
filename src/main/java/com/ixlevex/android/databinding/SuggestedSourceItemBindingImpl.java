/*
 * Binds a SuggestedSourceItemUI to the suggested-source card. It finds the views once at
 * construction, records which inputs changed as bits in mDirtyFlags, and applies only those in
 * executeBindings. setViewModel and setHandler store their value, set a bit and request a rebind,
 * while invalidateAll sets the bit that also wires the card's click listener. The handler is never
 * pushed into a view. It is read only when the card is tapped, in _internalCallbackOnClick, which
 * forwards the current view model to it.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;
import com.ixlevex.android.view.binding.ImageBinding;

public class SuggestedSourceItemBindingImpl extends SuggestedSourceItemBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no binding expression, mapped to slots 6 to 10 of the bindings array
   * after the six tagged views at slots 0 to 5. The private constructor casts each slot by these
   * numbers, so the two must agree.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layout, 6);
    sViewsWithIds.put(R.id.guideline_center_vertical, 7);
    sViewsWithIds.put(R.id.guideline_center_horizontal, 8);
    sViewsWithIds.put(R.id.form_factor, 9);
    sViewsWithIds.put(R.id.suggested_title, 10);
  }

  /**
   * Created once in the constructor with source id 1; a click on the card routes back to
   * _internalCallbackOnClick.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback141;

  public SuggestedSourceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the size of the bindings array: six tagged views plus the five entries in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private SuggestedSourceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields are registered, since neither variable is watched for inner changes;
    // onFieldChange accordingly returns false.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.view.View) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        );
    // The tags through which these six views were located are reset to null now that the views are
    // held in fields.
    this.cardItem.setTag(null);
    this.imageOne.setTag(null);
    this.imageThree.setTag(null);
    this.imageTwo.setTag(null);
    this.suggestedName.setTag(null);
    this.suggestedUserImage.setTag(null);
    setRootTag(root);
    // listeners
    mCallback141 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
    // Field initialisers run after super returns, so mDirtyFlags starts as all ones and this call
    // narrows it to 0x4. mCallback141 must already exist here, because the rebind this schedules
    // installs it on the card.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 2 alone is enough for every branch in executeBindings, since 0x4 is part of the 0x6
      // mask and is also tested on its own for the click listener.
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
    // Returns false for any id other than 17 or 49, telling the caller that this layout has no
    // such variable.
    boolean variableSet = true;
    if (17 == variableId) {
      setHandler((com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler) variable);
    }
    else if (49 == variableId) {
      setViewModel((com.ixlevex.android.feature.recipeslist.model.SuggestedSourceItemUI) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(@Nullable com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Sets flag 0, which no branch of executeBindings tests on its own. For dirtyFlags 0x1, both
      // 0x1 & 0x6 and 0x1 & 0x4 are 0, so a new handler changes no view and takes effect on the
      // next click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.ixlevex.android.feature.recipeslist.model.SuggestedSourceItemUI ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
      // Copies and clears the flags under the lock, so a setter running during this pass sets its
      // bit for the next pass rather than losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelImageOne = null;
    com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;
    java.lang.String viewModelImageThree = null;
    java.lang.String viewModelOwnerName = null;
    java.lang.String viewModelImageTwo = null;
    com.ixlevex.android.feature.recipeslist.model.SuggestedSourceItemUI viewModel = mViewModel;
    java.lang.String viewModelOwnerImageUrl = null;

    // 0x6 means a new view model (flag 1) or a full invalidate (flag 2). With a null view model,
    // every value stays null and is still applied below.
    if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
          // read viewModel.ownerImageUrl
          viewModelOwnerImageUrl = viewModel.getOwnerImageUrl();
          // read viewModel.ownerName
          viewModelOwnerName = viewModel.getOwnerName();
          // read viewModel.imageThree
          viewModelImageThree = viewModel.getImageThree();
          // read viewModel.imageOne
          viewModelImageOne = viewModel.getImageOne();
          // read viewModel.imageTwo
          viewModelImageTwo = viewModel.getImageTwo();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Installed only on a full invalidate, because the listener object never changes.
      this.cardItem.setOnClickListener(mCallback141);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      ImageBinding.setImageUrl(this.imageOne, viewModelImageOne, R.drawable.no_recipe_image_gradient, true);
      ImageBinding.setImageUrl(this.imageThree, viewModelImageThree, R.drawable.no_recipe_image_gradient, true);
      ImageBinding.setImageUrl(this.imageTwo, viewModelImageTwo, R.drawable.no_recipe_image_gradient, true);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suggestedName, viewModelOwnerName);
      ImageBinding.setRoundImageFromUrl(this.suggestedUserImage, viewModelOwnerImageUrl, R.drawable.avatar_chef);
    }
  }
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // handler
    com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;
    // viewModel
    com.ixlevex.android.feature.recipeslist.model.SuggestedSourceItemUI viewModel = mViewModel;



    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {




      // Only the handler is null-checked. The view model is passed even when it is null, together
      // with an empty string.
      handler.onItemSelected(viewModel, "");
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
