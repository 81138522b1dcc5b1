/*
 * Fills an article grid cell from an ArticleItemUI and forwards taps on the whole cell to a
 * RecipesGridHandler. Setting the handler or the model raises a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits, then updates text, image and promoted
 * visibility when the model bit or the full-refresh bit is set. Nothing here is registered as
 * observable, so only the two setters and invalidateAll cause updates.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class GridItemArticleBindingImpl extends GridItemArticleBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bindings get indexes 6 to 8, after the six tagged views at 0
        // to 5. That is why mapBindings is asked for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verticalGuideline, 6);
        sViewsWithIds.put(R.id.layout_article_description, 7);
        sViewsWithIds.put(R.id.promoted_image, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback247;

    public GridItemArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GridItemArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observables, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        this.itemCategory.setTag(null);
        this.itemImage1.setTag(null);
        this.itemSourceArticle.setTag(null);
        this.itemTitleArticle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.promotedGradientImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback247 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x6 mask in executeBindings. The first pass therefore
                // sets the tint and click listener and also reads the model.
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
        boolean variableSet = true;
        // 17 selects the handler and 49 the view model, the same ids the setters pass to
        // notifyPropertyChanged. Unknown ids return false and change nothing.
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipeslist.model.ArticleItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler bit 0x1 lies outside both masks in executeBindings. Setting only the
            // handler causes a pass that changes no view, and the handler is read when the cell is
            // tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixlevex.android.feature.recipeslist.model.ArticleItemUI ViewModel) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;
        int viewModelImageDefaultRes = 0;
        java.lang.String viewModelSourceDisplayName = null;
        boolean viewModelPromoted = false;
        java.lang.String viewModelResizableImageUrl = null;
        com.ixlevex.android.feature.recipeslist.model.ArticleItemUI viewModel = mViewModel;
        java.lang.String viewModelTitleText = null;

        // Example: after setViewModel the flags are 0x2. 0x2 & 0x6 is nonzero, so the model is
        // read. 0x2 & 0x4 is zero, so the tint and click listener are not set again.
        if ((dirtyFlags & 0x6L) != 0) {





                // With a null model the defaults stay: resource 0, null strings and promoted
                // false. Those defaults are what the views receive.
                if (viewModel != null) {
                    // read viewModel.imageDefaultRes
                    viewModelImageDefaultRes = viewModel.getImageDefaultRes();
                    // read viewModel.sourceDisplayName
                    viewModelSourceDisplayName = viewModel.getSourceDisplayName();
                    // read viewModel.promoted
                    viewModelPromoted = viewModel.isPromoted();
                    // read viewModel.resizableImageUrl
                    viewModelResizableImageUrl = viewModel.getResizableImageUrl();
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixlevex.android.view.binding.TextViewBinding.setViewBackgroundTint(this.itemCategory, R.color.recipe_category_flag_background_tint);
            this.mboundView0.setOnClickListener(mCallback247);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The category flag and the promoted gradient both take viewModelPromoted, so their
            // visibility changes together.
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.itemCategory, viewModelPromoted);
            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.itemImage1, viewModelResizableImageUrl, viewModelImageDefaultRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSourceArticle, viewModelSourceDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleArticle, viewModelTitleText);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.promotedGradientImage, viewModelPromoted);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.recipeslist.model.ArticleItemUI viewModel = mViewModel;
        // handler
        com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;


        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        // Only the handler is null-checked. The model is passed as read from mViewModel, possibly
        // null.
        if (handlerJavaLangObjectNull) {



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
