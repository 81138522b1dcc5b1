/*
 * Binds one suggested-collection grid cell: a SuggestedCollectionItemUI fills the title, subtitle,
 * avatar and four preview images. A click anywhere on the root layout is passed, with the view
 * model, to a RecipesGridHandler. setHandler and setViewModel raise bits in mDirtyFlags and
 * request a rebind; executeBindings clears the bits under the lock and reapplies only what they
 * cover. No observable fields are watched, so views change only when a variable is set again or
 * everything is invalidated.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class GridItemSuggestedCollectionBindingImpl extends GridItemSuggestedCollectionBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than by tag sit at slots 8 to 10; categoryIcon and itemSubtitle
        // get no values in executeBindings.
        sViewsWithIds.put(R.id.verticalGuideline, 8);
        sViewsWithIds.put(R.id.category_icon, 9);
        sViewsWithIds.put(R.id.item_subtitle, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback24;

    public GridItemSuggestedCollectionBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, the bound views at 1 to 7, the id-only views at 8 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GridItemSuggestedCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        // Clears the lookup tag on the seven bound views and the root; the id-only views are not
        // touched.
        this.avatar.setTag(null);
        this.collectionTitle.setTag(null);
        this.itemImage1.setTag(null);
        this.itemImage2.setTag(null);
        this.itemImage3.setTag(null);
        this.itemImage4.setTag(null);
        this.itemSubtitleSource.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so the first pass fills every view and attaches mCallback24 (source id 1)
        // to the root layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both gates in executeBindings (0x6 and 0x4).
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
        // Ids other than 17 and 49 return false; a known id with a value of the wrong type throws
        // ClassCastException from the cast.
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipeslist.model.SuggestedCollectionItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler Handler) {
        // Bit 0x1 passes neither gate (0x6, 0x4), so a new handler updates no view; it is picked
        // up at the next click.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.recipeslist.model.SuggestedCollectionItemUI ViewModel) {
        // Bit 0x2 passes the 0x6 gate, so every text and image is reapplied from the new view
        // model, or set to null text and null URLs when it is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags set while this pass runs stay for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCollectionSubtitle = null;
        com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;
        com.ixlevex.android.feature.recipeslist.model.SuggestedCollectionItemUI viewModel = mViewModel;
        java.lang.String viewModelImageTwo = null;
        java.lang.String viewModelCollectionTitle = null;
        java.lang.String viewModelImageThree = null;
        java.lang.String viewModelProfileImage = null;
        int viewModelFallbackProfilePic = 0;
        java.lang.String viewModelImageOne = null;
        java.lang.String viewModelImageFour = null;

        // For example, after setViewModel the flags are 0x2. 0x2 & 0x6 is nonzero, so the view
        // model is read and the views updated. 0x2 & 0x4 is zero, so the click listener is left as
        // it is.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no view model all strings stay null and the fallback picture id stays 0,
                // and those defaults are still pushed into the views below.
                if (viewModel != null) {
                    // read viewModel.collectionSubtitle
                    viewModelCollectionSubtitle = viewModel.getCollectionSubtitle();
                    // read viewModel.fallbackProfilePic
                    viewModelFallbackProfilePic = viewModel.getFallbackProfilePic();
                    // read viewModel.imageFour
                    viewModelImageFour = viewModel.getImageFour();
                    // read viewModel.imageOne
                    viewModelImageOne = viewModel.getImageOne();
                    // read viewModel.imageThree
                    viewModelImageThree = viewModel.getImageThree();
                    // read viewModel.imageTwo
                    viewModelImageTwo = viewModel.getImageTwo();
                    // read viewModel.profileImage
                    viewModelProfileImage = viewModel.getProfileImage();
                    // read viewModel.collectionTitle
                    viewModelCollectionTitle = viewModel.getCollectionTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the profile image URL together with the fallback picture id to the
            // round-image adapter for the avatar.
            com.ixlevex.android.view.binding.ImageBinding.setRoundImageFromUrl(this.avatar, viewModelProfileImage, viewModelFallbackProfilePic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionTitle, viewModelCollectionTitle);
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.itemImage1, viewModelImageOne);
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.itemImage2, viewModelImageTwo);
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.itemImage3, viewModelImageThree);
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.itemImage4, viewModelImageFour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSubtitleSource, viewModelCollectionSubtitle);
        }
        // The listener object never changes and reads the handler and view model at click time, so
        // it is attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler handler = mHandler;
        // viewModel
        com.ixlevex.android.feature.recipeslist.model.SuggestedCollectionItemUI viewModel = mViewModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        // The source id is not checked because mCallback24 is the only callback. Only the handler
        // must be non-null; the view model is passed as is, possibly null, with an empty string as
        // the second argument.
        if (handlerJavaLangObjectNull) {
            // handler.onItemSelected(viewModel, "")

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
