/*
 * Binds one suggested-search grid cell: an image, an article title and a click on the whole cell.
 * Setting the handler or the view model stores it, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits and updates only the views whose
 * inputs changed. A click goes through a callback OnClickListener created with source id 1. That
 * listener calls _internalCallbackOnClick, which reads the current handler and view model at click
 * time, so a new handler takes effect without any rebind.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class GridItemSuggestedSearchBindingImpl extends GridItemSuggestedSearchBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending work: 0x1 handler, 0x2 view model, 0x4 full refresh. It starts as all
     * ones, and the constructor's invalidateAll replaces it with 0x4.
     */
    @SuppressWarnings("unused")
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and attached to the root only on a full refresh (bit 0x4).
     * Its source id 1 is what _internalCallbackOnClick receives.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback361;

    static {
        sIncludes = null;
        // Views that carry only an id, not a binding tag. mapBindings stores them at the given
        // indices, after the tagged views at 0 to 2, in a 5-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verticalGuideline, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    public GridItemSuggestedSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 5 views by index. The private
        // constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GridItemSuggestedSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                );
        // The binding tags were needed only to locate the views during mapBindings, so they are
        // cleared once the references are held.
        this.itemImage1.setTag(null);
        this.itemTitleArticle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that looking up the binding from that view later
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback361 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Marks a full refresh so the first executeBindings sets the image, the title and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already selects both the 0x6
                // branch and the 0x4 branch in executeBindings.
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
        // Ids not matched here return false, so the caller can tell that this binding has no such
        // variable. A value of the wrong type throws ClassCastException.
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipeslist.model.SuggestedSearchItemUI) variable);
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
            // Bit 0x1 lies outside both masks in executeBindings (0x6 and 0x4), so changing only
            // the handler updates no view. The click path reads mHandler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.recipeslist.model.SuggestedSearchItemUI ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only this bit set, 0x2 & 0x6 is nonzero, so the image and title are
            // rebound. 0x2 & 0x4 is zero, so the listener is not set again.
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
        // The flags are copied and cleared under the lock, so bits that a setter adds during the
        // view updates below are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;
        com.ixlevex.android.feature.recipeslist.model.SuggestedSearchItemUI viewModel = mViewModel;
        java.lang.String viewModelImageUrl = null;
        int viewModelImageDefaultRes = 0;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model the locals keep null, 0 and null, and the views are still
                // bound with those values rather than skipped.
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.imageDefaultRes
                    viewModelImageDefaultRes = viewModel.getImageDefaultRes();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.itemImage1, viewModelImageUrl, viewModelImageDefaultRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitleArticle, viewModelTitle);
        }
        // Only a full refresh attaches the click listener, because the listener object never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback361);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;
        // viewModel
        com.ixlevex.android.feature.recipeslist.model.SuggestedSearchItemUI viewModel = mViewModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, the click is ignored. A null view model is still passed through to
        // the handler.
        if (handlerJavaLangObjectNull) {




            handler.onItemSelected(viewModel, "");
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
