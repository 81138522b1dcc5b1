/*
 * Wires the inflated recipe_activity view tree into RecipeActivityBinding and keeps it in step
 * with its video and collections view models. Construction maps the tree into a 24-slot array
 * using the include and id tables from the static block. It passes those slots to the parent's
 * fields and links five included bindings as children. A long bitmask, mDirtyFlags, records what
 * changed: setters and change callbacks set bits in it. executeBindings takes and clears the mask
 * under the object lock, pushes the drawer visibility and the video model into views, then runs
 * every child's bindings. The bits in use are listed in the mapping at the end.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class RecipeActivityBindingImpl extends RecipeActivityBinding  {

    /**
     * Slot 1 hosts collections_ui and view_recipe_fake_actionbar at slots 5 and 9, slot 2 hosts
     * guided_video_footer at slot 8, and slot 4 hosts the summary and app bar at slots 6 and 7.
     * mapBindings places each included binding at those indexes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 equals the slot count passed to mapBindings. Slots 0 to 4 are the root and tagged
        // views, 5 to 9 are included bindings, and 10 to 23 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"collections_ui", "view_recipe_fake_actionbar"},
            new int[] {5, 9},
            new int[] {R.layout.collections_ui,
                R.layout.view_recipe_fake_actionbar});
        sIncludes.setIncludes(2, 
            new String[] {"guided_video_footer"},
            new int[] {8},
            new int[] {R.layout.guided_video_footer});
        sIncludes.setIncludes(4, 
            new String[] {"recipe_activity_summary", "recipe_activity_app_bar"},
            new int[] {6, 7},
            new int[] {R.layout.recipe_activity_summary,
                R.layout.recipe_activity_app_bar});
        // Views that need only a field reference, with no expression bound to them, map from their
        // resource id to a slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collectionsStart, 10);
        sViewsWithIds.put(R.id.recipe_side_list_container, 11);
        sViewsWithIds.put(R.id.recipe_header_image, 12);
        sViewsWithIds.put(R.id.collapsing_toolbar_parent, 13);
        sViewsWithIds.put(R.id.collapsing_toolbar, 14);
        sViewsWithIds.put(R.id.video_fragment_container, 15);
        sViewsWithIds.put(R.id.recipe_header_data, 16);
        sViewsWithIds.put(R.id.recipe_overlay, 17);
        sViewsWithIds.put(R.id.recipe_details_sticky_scrollview, 18);
        sViewsWithIds.put(R.id.sticky_scroll_container, 19);
        sViewsWithIds.put(R.id.get_directions_button, 20);
        sViewsWithIds.put(R.id.recipe_card_shadow_right, 21);
        sViewsWithIds.put(R.id.collect_help_bubble, 22);
        sViewsWithIds.put(R.id.recipe_container_fullscreen, 23);
    }
    /**
     * Slot 4 has no id, so it is kept in a private field. It parents the summary and app bar
     * includes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public RecipeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 24 slots. The array goes to the private
        // constructor because this(...) must be the first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private RecipeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observer slots: ids 0 and 2 to 5 are the included bindings and id 1 is
        // the recipeVideoUIModel LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.ixlevex.android.view.HelpBubbleView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.ixlevex.android.databinding.ViewRecipeFakeActionbarBinding) bindings[9]
            , (com.ixlevex.android.ui.RoundedButton) bindings[20]
            , (com.ixlevex.android.databinding.GuidedVideoFooterBinding) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.ixlevex.android.databinding.RecipeActivityAppBarBinding) bindings[7]
            , (com.ixlevex.android.databinding.RecipeActivitySummaryBinding) bindings[6]
            , (android.view.View) bindings[21]
            , (com.ixlevex.android.databinding.CollectionsUiBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[15]
            , (com.ixlevex.android.view.VideoPlayerView) bindings[3]
            );
        // Clearing the tags removes the binding markers the layout placed on these views, which
        // mapBindings has already consumed.
        this.allRecipeContent.setTag(null);
        // setContainedBinding makes this binding the parent of each include, so a rebind requested
        // by a child is forwarded here instead of being scheduled by the child.
        setContainedBinding(this.fakeActionbar);
        setContainedBinding(this.guidedVideoFooter);
        this.layoutMainContent.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.recipeActivityAppBar);
        setContainedBinding(this.recipeActivitySummary);
        setContainedBinding(this.recipeCollectionsContainer);
        this.recipeLayout.setTag(null);
        this.videoPlayerView.setTag(null);
        // Tags root with this binding so that DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so views receive values even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the bit the mapping calls null. It matches both the video mask 0x282
                // (0x200 & 0x282 = 0x200) and the collections mask 0x300 (0x200 & 0x300 = 0x200),
                // so a full invalidate reruns both blocks in executeBindings.
                mDirtyFlags = 0x200L;
        }
        // Children are invalidated too, because this binding's flags do not cover the children's
        // own expressions.
        recipeCollectionsContainer.invalidateAll();
        recipeActivitySummary.invalidateAll();
        recipeActivityAppBar.invalidateAll();
        guidedVideoFooter.invalidateAll();
        fakeActionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because the setters and change callbacks update mDirtyFlags inside
        // synchronized blocks. Any pending child also counts, so the result stays true until every
        // include has bound.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recipeCollectionsContainer.hasPendingBindings()) {
            return true;
        }
        if (recipeActivitySummary.hasPendingBindings()) {
            return true;
        }
        if (recipeActivityAppBar.hasPendingBindings()) {
            return true;
        }
        if (guidedVideoFooter.hasPendingBindings()) {
            return true;
        }
        if (fakeActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 29, 48 and 12 route to the nutrition, video and collections setters. Any other id
        // returns false, telling the caller that this layout has no such variable. A value of the
        // wrong type fails at the cast.
        if (29 == variableId) {
            setNutritionViewModel((com.ixlevex.android.feature.recipe.model.NutritionViewModel) variable);
        }
        else if (48 == variableId) {
            setVideoViewModel((com.ixlevex.android.feature.recipe.model.RecipeVideoViewModel) variable);
        }
        else if (12 == variableId) {
            setCollectionsViewModel((com.ixlevex.android.feature.recipeslist.model.CollectionDrawerUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNutritionViewModel(@Nullable com.ixlevex.android.feature.recipe.model.NutritionViewModel NutritionViewModel) {
        // Stores the reference only. No dirty bit is set, and executeBindings does not read this
        // field.
        this.mNutritionViewModel = NutritionViewModel;
    }
    @Override
    public void setVideoViewModel(@Nullable com.ixlevex.android.feature.recipe.model.RecipeVideoViewModel VideoViewModel) {
        this.mVideoViewModel = VideoViewModel;
        synchronized(this) {
            // 0x80 lies inside the 0x282 mask, so the next pass rereads recipeVideoUIModel and its
            // current value.
            mDirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged tells observers of this binding that the bindable property
        // changed. requestRebind then schedules executeBindings rather than running it at once.
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setCollectionsViewModel(@Nullable com.ixlevex.android.feature.recipeslist.model.CollectionDrawerUI CollectionsViewModel) {
        this.mCollectionsViewModel = CollectionsViewModel;
        synchronized(this) {
            // 0x100 lies inside the 0x300 mask. That mask covers the app bar and summary
            // visibility and the model passed to the collections include.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recipeCollectionsContainer.setLifecycleOwner(lifecycleOwner);
        recipeActivitySummary.setLifecycleOwner(lifecycleOwner);
        recipeActivityAppBar.setLifecycleOwner(lifecycleOwner);
        guidedVideoFooter.setLifecycleOwner(lifecycleOwner);
        fakeActionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration, and fieldId 0 means the whole observed
        // object changed. A true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFakeActionbar((com.ixlevex.android.databinding.ViewRecipeFakeActionbarBinding) object, fieldId);
            case 1 :
                return onChangeVideoViewModelRecipeVideoUIModel((androidx.lifecycle.MutableLiveData<com.ixlevex.android.feature.video.model.VideoUIModel>) object, fieldId);
            case 2 :
                return onChangeGuidedVideoFooter((com.ixlevex.android.databinding.GuidedVideoFooterBinding) object, fieldId);
            case 3 :
                return onChangeRecipeCollectionsContainer((com.ixlevex.android.databinding.CollectionsUiBinding) object, fieldId);
            case 4 :
                return onChangeRecipeActivitySummary((com.ixlevex.android.databinding.RecipeActivitySummaryBinding) object, fieldId);
            case 5 :
                return onChangeRecipeActivityAppBar((com.ixlevex.android.databinding.RecipeActivityAppBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The included bindings in slots 0 and 2 to 5 set bits 0x1 to 0x20. None of those bits lies in
     * 0x282 or 0x300, so such a change only makes the pass run the children's bindings.
     */
    private boolean onChangeFakeActionbar(com.ixlevex.android.databinding.ViewRecipeFakeActionbarBinding FakeActionbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the LiveData registered in executeBindings. A new value sets 0x2, which is inside
     * 0x282, so the player view receives that value on the next pass.
     */
    private boolean onChangeVideoViewModelRecipeVideoUIModel(androidx.lifecycle.MutableLiveData<com.ixlevex.android.feature.video.model.VideoUIModel> VideoViewModelRecipeVideoUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidedVideoFooter(com.ixlevex.android.databinding.GuidedVideoFooterBinding GuidedVideoFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipeCollectionsContainer(com.ixlevex.android.databinding.CollectionsUiBinding RecipeCollectionsContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipeActivitySummary(com.ixlevex.android.databinding.RecipeActivitySummaryBinding RecipeActivitySummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipeActivityAppBar(com.ixlevex.android.databinding.RecipeActivityAppBarBinding RecipeActivityAppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. Changes that arrive during the pass set
        // fresh bits and trigger another pass, so none is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.ixlevex.android.feature.video.model.VideoUIModel> videoViewModelRecipeVideoUIModel = null;
        com.ixlevex.android.feature.recipe.model.RecipeVideoViewModel videoViewModel = mVideoViewModel;
        com.ixlevex.android.feature.video.model.VideoUIModel videoViewModelRecipeVideoUIModelGetValue = null;
        com.ixlevex.android.feature.recipeslist.model.CollectionDrawerUI collectionsViewModel = mCollectionsViewModel;
        boolean collectionsViewModelIsYummableRecipe = false;
        int collectionsViewModelIsYummableRecipeViewGONEViewVISIBLE = 0;

        // 0x282 joins bit 1 (a new LiveData value), bit 7 (a new video model) and bit 9 (a full
        // invalidate). Example: after setVideoViewModel only 0x80 is set, and 0x80 & 0x282 = 0x80,
        // so this block runs while the 0x300 block is skipped.
        if ((dirtyFlags & 0x282L) != 0) {


                if (videoViewModel != null) {
                    // read videoViewModel.recipeVideoUIModel
                    videoViewModelRecipeVideoUIModel = videoViewModel.recipeVideoUIModel;
                }
                // Called even when the LiveData is null, so the previous model's LiveData stops
                // being observed. The new one is observed only once a lifecycle owner is set, and
                // its changes come back as slot 1 in onFieldChange.
                updateLiveDataRegistration(1, videoViewModelRecipeVideoUIModel);


                if (videoViewModelRecipeVideoUIModel != null) {
                    // read videoViewModel.recipeVideoUIModel.getValue()
                    videoViewModelRecipeVideoUIModelGetValue = videoViewModelRecipeVideoUIModel.getValue();
                }
        }
        if ((dirtyFlags & 0x300L) != 0) {



                // A null collections model leaves the flag false, which hides the app bar and the
                // summary.
                if (collectionsViewModel != null) {
                    // read collectionsViewModel.isYummableRecipe()
                    collectionsViewModelIsYummableRecipe = collectionsViewModel.isYummableRecipe();
                }
            if((dirtyFlags & 0x300L) != 0) {
                if(collectionsViewModelIsYummableRecipe) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read collectionsViewModel.isYummableRecipe() ? View.VISIBLE : View.GONE
                collectionsViewModelIsYummableRecipeViewGONEViewVISIBLE = ((collectionsViewModelIsYummableRecipe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The same value drives both include roots, so the app bar and the summary are shown
            // or hidden together.
            this.recipeActivityAppBar.getRoot().setVisibility(collectionsViewModelIsYummableRecipeViewGONEViewVISIBLE);
            this.recipeActivitySummary.getRoot().setVisibility(collectionsViewModelIsYummableRecipeViewGONEViewVISIBLE);
            // The drawer model is forwarded to the collections include, which binds it when its
            // own bindings run below.
            this.recipeCollectionsContainer.setCollectionsViewModel(collectionsViewModel);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // The player receives the value, not the LiveData. It gets a new model only when slot
            // 1 reports a change, the video model is replaced, or everything is invalidated.
            this.videoPlayerView.setRecipeVideoModel(videoViewModelRecipeVideoUIModelGetValue);
        }
        // The children run after the parent has set their variables, so they bind the new values
        // in the same pass.
        executeBindingsOn(recipeCollectionsContainer);
        executeBindingsOn(recipeActivitySummary);
        executeBindingsOn(recipeActivityAppBar);
        executeBindingsOn(guidedVideoFooter);
        executeBindingsOn(fakeActionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fakeActionbar
        flag 1 (0x2L): videoViewModel.recipeVideoUIModel
        flag 2 (0x4L): guidedVideoFooter
        flag 3 (0x8L): recipeCollectionsContainer
        flag 4 (0x10L): recipeActivitySummary
        flag 5 (0x20L): recipeActivityAppBar
        flag 7 (0x80L): videoViewModel
        flag 8 (0x100L): collectionsViewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): collectionsViewModel.isYummableRecipe()?View.VISIBLE:View.GONE
        flag 11 (0x800L): collectionsViewModel.isYummableRecipe()?View.VISIBLE:View.GONE
    flag mapping end*/
}
