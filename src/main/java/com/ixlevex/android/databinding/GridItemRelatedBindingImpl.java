/*
 * Binds a related-item card. It shows an image URL with a fallback resource, a title, a type icon,
 * link, connected and locked indicators, and reports a click on the whole container to an
 * OnItemSelectedListener. The setters and the paywall ObservableBoolean's change callback record
 * bits in mDirtyFlags. executeBindings takes and clears those bits under the lock and refreshes
 * only the views whose inputs changed. Because the lock indicator follows the observable, it can
 * change without a new view model. Bits: 0x1 paywall flag, 0x2 handler, 0x4 view model, 0x8 full
 * invalidation.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class GridItemRelatedBindingImpl extends GridItemRelatedBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The card view has an id but no binding expression, so this table tells mapBindings to
        // store it at slot 7, after the seven tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout itemContainer;
    @NonNull
    private final android.widget.ImageView connectedIndicatorView;
    @Nullable
    private final android.view.View.OnClickListener mContainerClickListener;

    public GridItemRelatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: tagged views 0 to 6, plus the id-only card view at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GridItemRelatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the paywall flag. The array order is 7 card, 1 image, 6
        // title, 2 type icon, 5 link and 3 lock icon. Slot 0 (container) and slot 4 (connected
        // indicator) are kept in this class.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        // The card view is absent from these calls because it was found through sViewsWithIds, not
        // through a tag.
        this.itemImage.setTag(null);
        this.itemTitle.setTag(null);
        this.itemTypeImageView.setTag(null);
        this.linkImage.setTag(null);
        this.lockedRecipe.setTag(null);
        this.itemContainer = (android.widget.RelativeLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.connectedIndicatorView = (android.widget.ImageView) bindings[4];
        this.connectedIndicatorView.setTag(null);
        setRootTag(root);
        // listeners
        mContainerClickListener = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in masks 0xc and 0xd and is the only bit that attaches the container
                // click listener. The listener is therefore set on the first pass and after each
                // invalidateAll.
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
        // Ids 17 and 49 route to setHandler and setViewModel and match their notifyPropertyChanged
        // calls. Any other id returns false.
        if (17 == variableId) {
            setHandler((com.ixlevex.android.view.listener.OnItemSelectedListener) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipe.model.RelatedItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixlevex.android.view.listener.OnItemSelectedListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Handler bit 0x2 is in none of the masks in executeBindings. The click callback reads
            // mHandler when the tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.recipe.model.RelatedItemUI ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xc and 0xd, so a new view model refreshes all bound views and moves
            // the paywall observer to its flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered by updateRegistration(0, ...) in executeBindings,
                // so the cast to ObservableBoolean holds.
                return onChangeViewModelIsPaywallLocked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPaywallLocked(androidx.databinding.ObservableBoolean ViewModelIsPaywallLocked, int fieldId) {
        // Only fieldId 0 sets the bit and reports the change. Other ids return false.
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
        com.ixlevex.android.view.listener.OnItemSelectedListener handler = mHandler;
        com.ixlevex.android.feature.recipe.model.RelatedItemUI viewModel = mViewModel;
        // With a null view model, these defaults are pushed to the views: image URL null with
        // default res 0, title null, type res 0, and every visibility false.
        androidx.databinding.ObservableBoolean viewModelIsPaywallLocked = null;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelIsConnectedIndicatorVisible = false;
        int viewModelImageDefaultRes = 0;
        boolean viewModelIsPaywallLockedBoolean = false;
        boolean viewModelIsTypeIndicatorVisible = false;
        int viewModelTypeImageSrc = 0;
        java.lang.String viewModelItemTitle = null;
        boolean viewModelIsURBIndicatorVisible = false;

        if ((dirtyFlags & 0xdL) != 0) {

            // 0xc means the view model or a full invalidation changed. A paywall-only change (0x1)
            // skips these getters and the views they feed.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getImageUrl()
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.isTypeIndicatorVisible()
                    viewModelIsTypeIndicatorVisible = viewModel.isTypeIndicatorVisible();
                    // read viewModel.isURBIndicatorVisible()
                    viewModelIsURBIndicatorVisible = viewModel.isURBIndicatorVisible();
                    // read viewModel.getImageDefaultRes()
                    viewModelImageDefaultRes = viewModel.getImageDefaultRes();
                    // read viewModel.getTypeImageSrc()
                    viewModelTypeImageSrc = viewModel.getTypeImageSrc();
                    // read viewModel.isConnectedIndicatorVisible()
                    viewModelIsConnectedIndicatorVisible = viewModel.isConnectedIndicatorVisible();
                    // read viewModel.getItemTitle()
                    viewModelItemTitle = viewModel.getItemTitle();
                }
            }

                // Example: isPaywallLocked().set(true) on the current flag gives flags 0x1. 0x1 &
                // 0xd is nonzero, so the flag is re-read and true reaches lockedRecipe, while 0x1
                // & 0xc is 0, so the image and title stay as they are.
                if (viewModel != null) {
                    // read viewModel.isPaywallLocked()
                    viewModelIsPaywallLocked = viewModel.isPaywallLocked();
                }


                // Re-registers slot 0 on the current flag. A null flag clears the slot and leaves
                // the lock indicator bound to false.
                updateRegistration(0, viewModelIsPaywallLocked);


                if (viewModelIsPaywallLocked != null) {
                    // read viewModel.isPaywallLocked().get()
                    viewModelIsPaywallLockedBoolean = viewModelIsPaywallLocked.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The item image gets the URL with a fallback resource id, while the type icon uses
            // the resource-only overload.
            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.itemImage, viewModelImageUrl, viewModelImageDefaultRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, viewModelItemTitle);
            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.itemTypeImageView, viewModelTypeImageSrc);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.itemTypeImageView, viewModelIsTypeIndicatorVisible);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.linkImage, viewModelIsURBIndicatorVisible);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.connectedIndicatorView, viewModelIsConnectedIndicatorVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.lockedRecipe, viewModelIsPaywallLockedBoolean);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.itemContainer.setOnClickListener(mContainerClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixlevex.android.view.listener.OnItemSelectedListener handler = mHandler;
                com.ixlevex.android.feature.recipe.model.RelatedItemUI viewModel = mViewModel;
                if (handler != null) {
                    handler.onItemSelected(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
