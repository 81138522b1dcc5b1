/*
 * Implements the recipe-item binding: it maps the inflated views into the base-class fields,
 * records what changed in a bit mask and, on each rebind, copies view-model values into the views.
 * Setting the handler or the view model, or a change in the model's observable isYum or yumCount,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the
 * mask and updates only the views tied to the set bits. Three click callbacks, created once in the
 * constructor, forward clicks on the root, the source text and the yum area to whatever handler is
 * set at click time.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.ingredientrecognition.binding.RecognitionBinding;
import com.ixlevex.android.feature.ingredientrecognition.listener.RecipeEventListener;
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionRecipeItemViewModel;
import com.ixlevex.android.generated.callback.OnClickListener;
import com.ixlevex.android.view.binding.ImageBinding;
import com.ixlevex.android.view.binding.ViewBinding;

import java.util.List;

public class RecognitionRecipeItemBindingImpl extends RecognitionRecipeItemBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @NonNull
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Lists views that have an id but no binding expression, so mapBindings can still place them;
    // R.id.view goes to slot 10 of the 11-entry bindings array.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view, 10);
  }
  /**
   * Pending-work mask: 0x1 isYum changed, 0x2 yumCount changed, 0x4 handler set, 0x8 view model
   * set, 0x10 full rebind. The starting value of -1 marks everything dirty until the constructor's
   * invalidateAll narrows it to 0x10. Every read and write happens under synchronized(this).
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final View.OnClickListener mCallback112;
  /**
   * The numeric suffixes do not match the source ids: mCallback111 carries id 1, mCallback112 id 2
   * and mCallback113 id 3, which are the ids _internalCallbackOnClick switches on.
   */
  private final View.OnClickListener mCallback113;
  private final View.OnClickListener mCallback111;

  public RecognitionRecipeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills an 11-slot array, indexed by each bound view's
    // layout tag or by sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private RecognitionRecipeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots are reserved: slot 0 watches viewModel.isYum and slot 1 watches
    // viewModel.yumCount.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.flexbox.FlexboxLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[10]
        , (android.widget.ImageView) bindings[6]
        , (com.ixlevex.android.ui.AnimationRelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    // Clearing the tags removes the markers that were used to locate bound views.
    this.connectedIndicator.setTag(null);
    this.guidedIndicator.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recipeImage.setTag(null);
    this.recipeIncludesLayout.setTag(null);
    this.recipeName.setTag(null);
    this.recipeSource.setTag(null);
    this.yumBigCircle.setTag(null);
    this.yumData.setTag(null);
    this.yumNumber.setTag(null);
    // Ties this binding to root, so a later bind on that view returns this instance.
    setRootTag(root);
    // listeners
    mCallback112 = new OnClickListener(this, 2);
    mCallback113 = new OnClickListener(this, 3);
    mCallback111 = new OnClickListener(this, 1);
    // Sets the full-rebind bit, so the first executeBindings also attaches the click listeners,
    // which are bound only under 0x10.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs. 0x10 alone passes every mask tested in executeBindings (0x18,
      // 0x19, 0x1a and the 0x10 listener check), so every view is rebound.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the handler bit that no view depends on.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 17 goes to setHandler and 49 to setViewModel. Any other id returns false, which tells the
    // caller this layout lacks that variable. A value of the wrong type fails the cast with
    // ClassCastException.
    if (17 == variableId) {
      setHandler((com.ixlevex.android.feature.ingredientrecognition.listener.RecipeEventListener) variable);
    }
    else if (49 == variableId) {
      setViewModel((com.ixlevex.android.feature.ingredientrecognition.model.RecognitionRecipeItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.ixlevex.android.feature.ingredientrecognition.listener.RecipeEventListener Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 0x4 appears in none of executeBindings' masks, because the click callbacks read
      // mHandler when the click happens; the rebind it requests changes no views.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.RecognitionRecipeItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in all three value masks. A new model therefore refreshes texts, image, visibility,
      // yum state and count, and re-registers both observables.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for isYum, 1 for yumCount. Returning
    // true tells the base class to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsYum((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelYumCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsYum(androidx.databinding.ObservableBoolean ViewModelIsYum, int fieldId) {
    // fieldId 0 is the whole-value change an ObservableBoolean reports from set; any other
    // property id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelYumCount(androidx.databinding.ObservableField<java.lang.String> ViewModelYumCount, int fieldId) {
    // Same rule for yumCount: its bit 0x2 reruns only the yumNumber text.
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
      // Snapshots and clears under the lock, so a change that arrives while views are being
      // updated sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RecognitionRecipeItemViewModel viewModel = mViewModel;
    String recipeSource = null;
    String imageUrl = null;
    String recipeName = null;
    List<IngredientItemViewModel> ingredients = null;
    int recipeIncludesVisibility = 0;
    boolean viewModelIsYum = false;
    int yumBigCircleBackground = 0;
    String yumCountGet = null;
    int yumBigCircleImage = 0;
    boolean viewModelIsGuided = false;
    boolean viewModelIsConnected = false;

    // 0x1b is the union of isYum, yumCount, view model and full-rebind bits, so a handler-only
    // change skips every read.
    if ((dirtyFlags & 0x1bL) != 0) {
            // Plain model fields are re-read only when the model is replaced or on a full rebind.
            // Mutating them in place without calling setViewModel leaves the views stale.
            if ((dirtyFlags & 0x18L) != 0) {
                boolean viewModelIsIngredientsEmpty = false;
                if (viewModel != null) {
                    // read viewModel.recipeSource
                    recipeSource = viewModel.recipeSource;
                    // read viewModel.imageUrl
                    imageUrl = viewModel.imageUrl;
                    // read viewModel.recipeName
                    recipeName = viewModel.recipeName;
                    // read viewModel.isIngredientsEmpty
                    viewModelIsIngredientsEmpty = viewModel.isIngredientsEmpty;
                    // read viewModel.isConnected
                    viewModelIsConnected = viewModel.isConnected;
                    // read viewModel.ingredients
                    ingredients = viewModel.ingredients;
                    // read viewModel.isGuided
                    viewModelIsGuided = viewModel.isGuided;
                }
                // A null model leaves isIngredientsEmpty false, so the includes layout becomes
                // VISIBLE with a null ingredient list.
                if(viewModelIsIngredientsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // read viewModel.isIngredientsEmpty ? View.GONE : View.VISIBLE
                recipeIncludesVisibility = ((viewModelIsIngredientsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // Also runs on an isYum change (0x1) alone, so toggling the flag redraws only the yum
            // circle and its animation.
            if((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean yumIsYum = null;
                if (viewModel != null) {
                    // read viewModel.isYum
                    yumIsYum = viewModel.isYum;
                }
                // Re-registering slot 0 on every pass makes the binding observe the current
                // model's ObservableBoolean. With a null model the slot gets null, and the earlier
                // observable stops triggering rebinds.
                updateRegistration(0, yumIsYum);
                if (yumIsYum != null) {
                    // read viewModel.isYum.get()
                    viewModelIsYum = yumIsYum.get();
                }
                // Example: isYum true picks big_yum_icon_orange on a white_circle background;
                // false picks big_yum_icon on orange_circle.
                if(viewModelIsYum) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                // read viewModel.isYum ? R.drawable.big_yum_icon_orange : R.drawable.big_yum_icon
                yumBigCircleImage = ((viewModelIsYum) ? (R.drawable.big_yum_icon_orange) : (R.drawable.big_yum_icon));
                // read viewModel.isYum ? R.drawable.white_circle : R.drawable.orange_circle
                yumBigCircleBackground = ((viewModelIsYum) ? (R.drawable.white_circle) : (R.drawable.orange_circle));
            }
            // Triggered by 0x2, 0x8 or 0x10. A null model or a null yumCount leaves the text null.
            if((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> yumCount = null;
                if (viewModel != null) {
                    // read viewModel.yumCount
                    yumCount = viewModel.yumCount;
                }
                updateRegistration(1, yumCount);
                if (yumCount != null) {
                    // read viewModel.yumCount.get()
                    yumCountGet = yumCount.get();
                }
            }
    }

        // The visibility is applied before setIncludeIngredients fills the flexbox with the
        // ingredient list.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBinding.setViewVisibleOrGone(this.connectedIndicator, viewModelIsConnected);
            ViewBinding.setViewVisibleOrGone(this.guidedIndicator, viewModelIsGuided);
            ImageBinding.setImageUrl(this.recipeImage, imageUrl);
            this.recipeIncludesLayout.setVisibility(recipeIncludesVisibility);
            RecognitionBinding.setIncludeIngredients(this.recipeIncludesLayout, ingredients);
            TextViewBindingAdapter.setText(this.recipeName, recipeName);
            TextViewBindingAdapter.setText(this.recipeSource, recipeSource);
        }
        // Listeners are attached only on a full rebind, so they persist across later view-model
        // swaps. The root and the source text use setOnSingleClick; yumData gets a plain click
        // listener.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBinding.setOnSingleClick(this.mboundView0, mCallback111);
            ViewBinding.setOnSingleClick(this.recipeSource, mCallback112);
            this.yumData.setOnClickListener(mCallback113);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.yumBigCircle.setBackgroundResource(yumBigCircleBackground);
            this.yumBigCircle.setImageResource(yumBigCircleImage);
            // The animation controller receives both the current isYum value and the model, and it
            // is refreshed on isYum changes as well as on model swaps.
            RecognitionBinding.setAnimationController(this.yumData, viewModelIsYum, viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.yumNumber, yumCountGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.ixlevex.android.feature.ingredientrecognition.listener.RecipeEventListener handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.ingredientrecognition.model.RecognitionRecipeItemViewModel viewModel = mViewModel;

        switch(sourceId) {
            // A root click passes the model, possibly null, to onRecipeClick. With no handler set,
            // this click and the other two are dropped.
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onRecipeClick(viewModel);
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // The source click needs both handler and model, because it dereferences
                // viewModel.recipe.
                if ((handlerJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {

                    // handler::onSourceClick
                    handler.onSourceClick(viewModel.recipe);
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // The yum click checks only the handler, so onYumButtonClick may receive a null
                // model.
                if (handlerJavaLangObjectNull) {

                    handler.onYumButtonClick(viewModel);
                }
                break;
            }
        }
    }
}
