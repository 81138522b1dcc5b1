/*
 * Binds a generic call-to-action grid cell. A view model supplies the title, description, image
 * URL, button text, button visibility and a gravity value, and a grid handler receives the clicks.
 * The setters record what changed as bits in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits and clears them under the lock, then pushes only the affected values into
 * the views. Two click listeners are built in the constructor: taps on the container and on the
 * action button both reach _internalCallbackOnClick, which forwards them to the handler with a
 * source label. Bits: 0x1 handler, 0x2 view model, 0x4 full invalidation.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GridItemGenericCtaBindingImpl extends GridItemGenericCtaBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds all five views through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout itemContainer;
    @Nullable
    private final android.view.View.OnClickListener mActionClickListener;
    @Nullable
    private final android.view.View.OnClickListener mContainerClickListener;

    public GridItemGenericCtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GridItemGenericCtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order is 0 container, 1 image, 2 title, 3 description and 4 action. The 0
        // passed here means no observable fields are tracked, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.ixlevex.android.ui.fresco.SquareRecipeDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.itemAction.setTag(null);
        this.itemDescription.setTag(null);
        this.itemImage.setTag(null);
        this.itemTitle.setTag(null);
        this.itemContainer = (android.widget.FrameLayout) bindings[0];
        this.itemContainer.setTag(null);
        setRootTag(root);
        // listeners
        mActionClickListener = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mContainerClickListener = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes both the 0x4 listener check and the
                // 0x6 view-model check in executeBindings, so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use.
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
        // 17 routes to setHandler and 49 to setViewModel, matching their notifyPropertyChanged
        // calls. Any other id leaves the state untouched and returns false. A value of the wrong
        // type fails at the cast.
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipeslist.model.GenericCTAItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Handler bit 0x1 is in neither mask that executeBindings checks, so a handler change
            // alone redraws nothing. The click callback reads mHandler at tap time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.recipeslist.model.GenericCTAItemUI ViewModel) {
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
            // Swapping the flags out under the lock means that a setter running during the rebind
            // sets fresh bits for the next pass rather than having them cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;
        com.ixlevex.android.feature.recipeslist.model.GenericCTAItemUI viewModel = mViewModel;
        // These defaults stand when viewModel is null: null texts, gravity 0 and actionVisible
        // false are pushed to the views.
        java.lang.String viewModelCtaText = null;
        int viewModelActionGravity = 0;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelActionVisible = false;

        // 0x6 means the view model (0x2) or a full invalidation (0x4) changed. Example:
        // setViewModel after the first bind leaves flags at 0x2. Then 0x2 & 0x6 = 0x2, so the
        // getters run, while 0x2 & 0x4 = 0, so the listeners are not attached again.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel
                    viewModelCtaText = viewModel.getCtaText();
                    viewModelActionGravity = viewModel.getActionGravity();
                    viewModelDescription = viewModel.getDescription();
                    viewModelTitle = viewModel.getTitle();
                    viewModelImageUrl = viewModel.getImageUrl();
                    viewModelActionVisible = viewModel.isActionVisible();
                }
        }
        if ((0x4L & dirtyFlags) != 0) {

            this.itemAction.setOnClickListener(mActionClickListener);
            this.itemContainer.setOnClickListener(mContainerClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAction, viewModelCtaText);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.itemAction, viewModelActionVisible);
            com.ixlevex.android.view.binding.LinearLayoutBinding.bindBackgroundImageRes(this.itemAction, viewModelActionGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDescription, viewModelDescription);
            this.itemImage.setImage(viewModelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;
                com.ixlevex.android.feature.recipeslist.model.GenericCTAItemUI viewModel = mViewModel;
                if (handler != null) {
                    handler.onItemSelected(viewModel, "card");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;
                com.ixlevex.android.feature.recipeslist.model.GenericCTAItemUI viewModel = mViewModel;
                if (handler != null) {
                    // Same as the card branch but labelled "button". With no handler set, the tap
                    // is dropped.
                    handler.onItemSelected(viewModel, "button");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
