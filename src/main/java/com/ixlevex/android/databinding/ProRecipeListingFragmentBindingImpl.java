/*
 * Binds a recipe-listing screen to its view model: header images and texts, the recipe grid, the
 * loading animation and two click actions. Setting the view model, or a change in one of its three
 * observable fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock. It reads only the view-model values whose bits are set,
 * re-registers the observables and pushes the values into the views. Clicks on the header row and
 * the share button come back through _internalCallbackOnClick, which forwards them to whichever
 * view model is current at click time.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class ProRecipeListingFragmentBindingImpl extends ProRecipeListingFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expression; the values are their slots in the bindings
        // array, so the header lands in slot 9 and the back button in slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.back_action_button, 10);
    }
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;

    public ProRecipeListingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array (indices 0 to 10) with
        // the tagged views and the ids listed above; the private constructor then picks views out
        // of it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProRecipeListingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the three cases in onFieldChange and
        // the updateRegistration indices 0 to 2.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.ixlevex.android.view.OverlayRelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views; setRootTag then ties the
        // root view to this binding.
        this.categoryIcon.setTag(null);
        this.categorySubtitleSource.setTag(null);
        this.contentFrame.setTag(null);
        this.gridView.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.potAnimation.setTag(null);
        this.share.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback134 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        this.mCallback135 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed. Bit 0x10 lies in every mask tested in
                // executeBindings, so a full invalidation runs every block, including the one that
                // attaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones initial value, means a rebind is still owed.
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
        // Only variable id 49 is accepted; it is the id passed to notifyPropertyChanged in
        // setViewModel, and any other id returns false with the variable ignored.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.pro.model.ProRecipeListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.pro.model.ProRecipeListingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in the 0x18, 0x19, 0x1a and 0x1c masks, so a new view model refreshes
            // header content, loading state, recipes and scroll listeners, but does not reattach
            // the click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot that executeBindings gave to updateRegistration: 0 for
        // showLoading, 1 for recipes, 2 for shouldAutoplayVideo.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRecipes((androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI>) object, fieldId);
            case 2 :
                return onChangeViewModelShouldAutoplayVideo((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
        // Only notifications with field id 0 set the bit; any other id returns false and requests
        // no rebind, and the same holds for the two handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipes(androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI> ViewModelRecipes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldAutoplayVideo(androidx.databinding.ObservableBoolean ViewModelShouldAutoplayVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives while views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false, so with a null view model the views are cleared and
        // the observable registrations are replaced with null.
        java.lang.String viewModelOwnerImageUrl = null;
        boolean viewModelShowLoadingGet = false;
        java.lang.String viewModelCollectionImageUrl = null;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI> viewModelRecipes = null;
        com.ixlevex.android.feature.pro.model.ProRecipeListingViewModel viewModel = mViewModel;
        java.lang.String viewModelCollectionName = null;
        boolean viewModelShouldAutoplayVideoGet = false;
        java.lang.String viewModelOwnerName = null;
        androidx.databinding.ObservableBoolean viewModelShowLoading = null;
        androidx.databinding.ObservableBoolean viewModelShouldAutoplayVideo = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Owner and collection values come from plain getters, not observables, so they are
            // re-read only when the whole view model changes or on full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ownerImageUrl
                    viewModelOwnerImageUrl = viewModel.getOwnerImageUrl();
                    // read viewModel.ownerName
                    viewModelOwnerName = viewModel.getOwnerName();
                    // read viewModel.collectionName
                    viewModelCollectionName = viewModel.getCollectionName();
                    // read viewModel.collectionImageUrl
                    viewModelCollectionImageUrl = viewModel.getCollectionImageUrl();
                }
            }
            // Example: a showLoading change sets only 0x1; 0x19 matches, so the loading value is
            // read and applied below, while the 0x18, 0x1a and 0x1c blocks are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.get()
                    viewModelShowLoadingGet = viewModelShowLoading.get();
                }
                // Re-registers slot 0 on the current observable so its later changes reach
                // onFieldChange; a different or null observable replaces the old registration.
                updateRegistration(0, viewModelShowLoading);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.recipes
                    viewModelRecipes = viewModel.getRecipes();
                }
                updateRegistration(1, viewModelRecipes);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.shouldAutoplayVideo
                    viewModelShouldAutoplayVideo = viewModel.getShouldAutoplayVideo();
                }
                updateRegistration(2, viewModelShouldAutoplayVideo);


                if (viewModelShouldAutoplayVideo != null) {
                    // read viewModel.shouldAutoplayVideo.get()
                    viewModelShouldAutoplayVideoGet = viewModelShouldAutoplayVideo.get();
                }
            }
        }
        // Each apply block tests the same mask as its read block above, so it never pushes a
        // default value in place of one that should have been read.
        if ((dirtyFlags & 0x18L) != 0) {

            com.ixlevex.android.view.binding.ImageBinding.setRoundImageFromUrl(this.categoryIcon, viewModelOwnerImageUrl, R.drawable.avatar_chef);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categorySubtitleSource, viewModelCollectionName);
            com.ixlevex.android.view.binding.ImageBinding.setDarkenImageUrl(this.mboundView1, viewModelCollectionImageUrl, R.drawable.home_explore_category_header);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOwnerName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.setRecipeList(this.gridView, viewModelRecipes);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs when the view model or its shouldAutoplayVideo changes; the autoplay argument
            // is false when either of them is null.
            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.setScrollListeners(this.gridView, true, viewModel, viewModelShouldAutoplayVideoGet, viewModel, 24);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on full invalidation; they read mViewModel at click
            // time, so a later view model needs no reattachment.
            this.mboundView2.setOnClickListener(mCallback134);
            this.share.setOnClickListener(mCallback135);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, viewModelShowLoadingGet);
        }
    }
    /**
     * Source id 1 comes from the listener on mboundView2 and source id 2 from the share button;
     * any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixlevex.android.feature.pro.model.ProRecipeListingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is dropped.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onChefProfileSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixlevex.android.feature.pro.model.ProRecipeListingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onShareSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel.recipes
        flag 2 (0x4L): viewModel.shouldAutoplayVideo
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
