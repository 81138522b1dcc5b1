/*
 * Binds a guided recipe item into a ConstraintLayout root: an image with a fallback resource, a
 * title, an integer rating, a connected indicator, a paywall lock icon, and a click that hands the
 * view model to the grid handler. The dirty mask uses 0x1 for the observed paywall-locked flag,
 * 0x2 for the handler, 0x4 for the view model and 0x8 for a full invalidation. executeBindings
 * registers the paywall ObservableBoolean as local field 0, so flipping it later refreshes only
 * the lock icon. The card view is located by id only and never written here.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemGuidedRecipeInCollectionBindingImpl extends ItemGuidedRecipeInCollectionBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevex.android.R.id.card_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback284;

    private long mDirtyFlags = -1;

    public ItemGuidedRecipeInCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: index 0 is the root, 1 to 5 the bound views, 6 the card found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemGuidedRecipeInCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                                    Object[] bindings) {
        // Argument order follows the base constructor, not slot order: card 6, indicator 2, image
        // 1, rating 4, title 5, lock 3.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.ixlevex.android.ui.ReviewRatingBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        // cardView is absent from this list; it is only looked up by id.
        this.itemConnectedIndicator.setTag(null);
        this.itemImage.setTag(null);
        this.itemRating.setTag(null);
        this.itemTitle.setTag(null);
        this.lockedRecipe.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback284 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than OR-ing into it; 0x8 alone still selects every block in
            // executeBindings, since each mask there includes 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 selects the handler and 49 the view model; anything else returns false.
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler) variable);
        } else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipeslist.model.GuidedItemUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Setting the handler alters no view; the click callback reads mHandler at click time,
            // so the new handler applies to the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.recipeslist.model.GuidedItemUI ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPaywallLocked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPaywallLocked(androidx.databinding.ObservableBoolean ViewModelIsPaywallLocked, int fieldId) {
        // Only field id 0 marks the lock flag dirty; a true result lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        int viewModelImageDefaultRes = 0;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelConnectedIndicatorVisible = false;
        int viewModelRating = 0;
        boolean viewModelIsPaywallLockedGet = false;
        java.lang.String viewModelItemTitle = null;

        // variable declarations
        com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;
        androidx.databinding.ObservableBoolean viewModelIsPaywallLocked = null;
        com.ixlevex.android.feature.recipeslist.model.GuidedItemUI viewModel = mViewModel;

        // 0xd covers the lock flag, the view model and a full invalidation. Example: if only the
        // lock flag changed, the mask is 0x1, so this block re-reads the flag but the inner 0xc
        // test skips the other getters.
        if ((dirtyFlags & 0xdL) != 0) {



                // These plain getters run only when the view model was replaced or everything was
                // invalidated, since nothing observes them.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.imageDefaultRes
                    viewModelImageDefaultRes = viewModel.getImageDefaultRes();
                    // read viewModel.connectedIndicatorVisible
                    viewModelConnectedIndicatorVisible = viewModel.isConnectedIndicatorVisible();
                    // read viewModel.rating
                    viewModelRating = viewModel.getRating();
                    // read viewModel.itemTitle
                    viewModelItemTitle = viewModel.getItemTitle();
                }
                if (viewModel != null) {
                    // read viewModel.paywallLocked
                    viewModelIsPaywallLocked = viewModel.isPaywallLocked();
                }
                // Registers the current flag even when it is null, so the observed slot follows
                // the view model.
                updateRegistration(0, viewModelIsPaywallLocked);


                if (viewModelIsPaywallLocked != null) {
                    // read viewModel.paywallLocked.get()
                    viewModelIsPaywallLockedGet = viewModelIsPaywallLocked.get();
                }
        }
        // With a null view model these views receive a null URL, resource 0, rating 0, a null
        // title and false for the indicator.
        if ((dirtyFlags & 0xcL) != 0) {

            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.itemConnectedIndicator, viewModelConnectedIndicatorVisible);
            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.itemImage, viewModelImageUrl, viewModelImageDefaultRes);
            this.itemRating.setRating(viewModelRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, viewModelItemTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs on a lock flag change alone, so the lock icon updates without touching the
            // image or rating.
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.lockedRecipe, viewModelIsPaywallLockedGet);
        }
        // The click listener sits on the root and is attached only on the first bind after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback284);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.recipeslist.model.GuidedItemUI viewModel = mViewModel;



        // With no handler the click is dropped; the view model passed on may still be null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onRecipeSelected(viewModel);
        }
    }
}
