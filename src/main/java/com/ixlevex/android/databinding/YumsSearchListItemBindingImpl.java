/*
 * Fills a search result row from a YumSearchItemUI and forwards row clicks to a handler. Setting
 * the item or the handler records a dirty bit and asks for a rebind. executeBindings then copies
 * the item's background, image URL, recipe name and collections into the views. The click listener
 * is attached once and reads the handler and item at click time, so a handler change never needs a
 * rebind of its own.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class YumsSearchListItemBindingImpl extends YumsSearchListItemBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view is found by tag, so no id map is needed.
        sViewsWithIds = null;
    }
    // one bit per variable, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with source id 1 and attached to the row's root on the first
     * pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback289;

    public YumsSearchListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 the root, 1 the image, 2 the title and 3 the collection
        // name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private YumsSearchListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: the row listens to no observable fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.collectionName.setTag(null);
        this.itemImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recipeTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback289 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only 0x4, the full-rebind bit that both masks in executeBindings include.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts variable ids 17 (handler) and 49 (item). Any other id returns false, and a value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setHandler((com.ixlevex.android.view.listener.OnItemSelectedListener) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.collection.model.YumSearchItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in neither mask in executeBindings, so a new handler changes no view; the click
     * listener picks it up on the next click.
     */
    @Override
    public void setHandler(@Nullable com.ixlevex.android.view.listener.OnItemSelectedListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls in mask 0x6, so the next pass rewrites all four item values.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.collection.model.YumSearchItemUI ViewModel) {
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
        int viewModelBackground = 0;
        com.ixlevex.android.view.listener.OnItemSelectedListener handler = mHandler;
        java.lang.String viewModelCollections = null;
        java.lang.String viewModelImageUrl = null;
        com.ixlevex.android.feature.collection.model.YumSearchItemUI viewModel = mViewModel;
        java.lang.String viewModelRecipeName = null;

        // 0x6 = 0x4 | 0x2, so this runs on a full rebind or a new item. With a null item, the
        // texts and URL stay null and the background stays 0.
        if ((dirtyFlags & 0x6L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.background
                        viewModelBackground = viewModel.getBackground();
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                        // read viewModel.recipeName
                        viewModelRecipeName = viewModel.getRecipeName();
                        // read viewModel.collections
                        viewModelCollections = viewModel.getCollections();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionName, viewModelCollections);
            // The fallback drawable id goes to ImageBinding.setImageUrl together with the URL, and
            // a null URL is passed through unchanged.
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.itemImage, viewModelImageUrl, R.drawable.no_recipe_image_gradient);
            // With background 0, any background resource is removed from the row.
            this.mboundView0.setBackgroundResource(viewModelBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipeTitle, viewModelRecipeName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback289);
        }
    }
    /**
     * handler.onItemSelected receives the item bound at click time, which may be null. With no
     * handler set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.view.listener.OnItemSelectedListener handler = mHandler;
        com.ixlevex.android.feature.collection.model.YumSearchItemUI viewModel = mViewModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {





            handler.onItemSelected(viewModel);
        }
    }
}
