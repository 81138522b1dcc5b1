/*
 * Copies values from a RecipeMoreViewModel into the related-recipes views and keeps them current.
 * Setting the model, or a change in one of its observable fields, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose mask matches. The included toolbar binding gets the same model and lifecycle owner
 * and is rebound at the end of each pass. Its pending state also counts toward hasPendingBindings.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.BR;
import com.ixlevex.android.R;

public class RelatedRecipiesFragmentBindingImpl extends RelatedRecipiesFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five bound slots: slot 1, the toolbar, contains the
        // actionbar_custom_related_recipe layout, and that layout's binding goes into slot 4. No
        // views are bound by id alone, hence the null map.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"actionbar_custom_related_recipe"},
            new int[] {4},
            new int[] {R.layout.actionbar_custom_related_recipe});
        sViewsWithIds = null;
    }

    public RelatedRecipiesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-element array indexed as sIncludes
        // describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RelatedRecipiesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots and matches onFieldChange's cases 0 to 3; array slot
        // 1 becomes toolbar and slot 4 becomes toolbarLayout.
        super(bindingComponent, root, 4
            , (com.ixlevex.android.view.OverlayRelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.ixlevex.android.databinding.ActionbarCustomRelatedRecipeBinding) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views.
        this.contentFrame.setTag(null);
        this.homeGridview.setTag(null);
        this.potAnimation.setTag(null);
        this.toolbar.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Forces a first full pass, because flag 0x20 is inside every mask tested in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, including the all-ones starting value, with the single
                // invalidate-all flag.
                mDirtyFlags = 0x20L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 49 leaves the binding unchanged and returns false, so callers can tell
        // that this layout does not use that variable.
        boolean variableSet = true;
        // 49 is the generated id of the viewModel variable
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipe.model.RecipeMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.recipe.model.RecipeMoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside every mask in executeBindings, so a new model refreshes the list, the
            // scroll listeners, the loading animation and the toolbar.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's own viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding observes with the same owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids match the first argument of updateRegistration; returning true makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.ixlevex.android.databinding.ActionbarCustomRelatedRecipeBinding) object, fieldId);
            case 1 :
                return onChangeViewModelRecipes((androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI>) object, fieldId);
            case 2 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShouldAutoplayVideo((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.ixlevex.android.databinding.ActionbarCustomRelatedRecipeBinding toolbarLayout, int fieldId) {
        // Only whole-object notifications (BR._all) mark the binding dirty, and other field ids
        // return false and trigger nothing. Bit 0x1 lies outside every mask in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipes(androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI> ViewModelRecipes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
        // A showLoading change sets 0x4, which matches only mask 0x34, so just the loading
        // animation is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldAutoplayVideo(androidx.databinding.ObservableBoolean ViewModelShouldAutoplayVideo, int fieldId) {
        // 0x8 reaches only mask 0x38, which reinstalls the scroll listeners with the new autoplay
        // value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; a change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.recipe.model.RecipeMoreViewModel viewModel = mViewModel;
        // With a null model every read below yields null or false, so the views are bound to empty
        // values.
        androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI> viewModelRecipes = null;
        boolean viewModelShowLoading = false;
        boolean viewModelShouldAutoplayVideo = false;
        androidx.databinding.ObservableBoolean viewModelShouldAutoplayVideoGet = null;
        androidx.databinding.ObservableBoolean viewModelShowLoadingGet = null;

        // 0x3e covers bits 1 to 5; a change only to the toolbar binding (0x1) skips all reads.
        if ((dirtyFlags & 0x3eL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.recipes
                viewModelRecipes = ((viewModel != null) ? viewModel.getRecipes() : null);
                // Moves the list listener from any earlier list to this one, so later edits to the
                // list report through slot 1.
                updateRegistration(1, viewModelRecipes);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.showLoading
                viewModelShowLoadingGet = ((viewModel != null) ? viewModel.getShowLoading() : null);
                updateRegistration(2, viewModelShowLoadingGet);

                    // read viewModel.showLoading.get()
                viewModelShowLoading = ((viewModelShowLoadingGet != null) ? viewModelShowLoadingGet.get() : false);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.shouldAutoplayVideo
                viewModelShouldAutoplayVideoGet = ((viewModel != null) ? viewModel.getShouldAutoplayVideo() : null);
                updateRegistration(3, viewModelShouldAutoplayVideoGet);

                    // read viewModel.shouldAutoplayVideo.get()
                viewModelShouldAutoplayVideo = ((viewModelShouldAutoplayVideoGet != null) ? viewModelShouldAutoplayVideoGet.get() : false);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.setRecipeList(this.homeGridview, viewModelRecipes);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Passes the model twice along with the constants true and 24 as given, and reruns
            // whenever the autoplay value or the model changes.
            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.setScrollListeners(this.homeGridview, true, viewModel, viewModelShouldAutoplayVideo, viewModel, 24);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, viewModelShowLoading);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs only for a new model or an invalidate-all (0x30); changes to fields inside the
            // model do not reassign it.
            this.toolbarLayout.setViewModel(viewModel);
        }
        // Runs last so the included binding applies, in the same pass, the model that was set just
        // above.
        executeBindingsOn(toolbarLayout);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20 before
     * any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): viewModel.recipes
        flag 2 (0x4L): viewModel.showLoading
        flag 3 (0x8L): viewModel.shouldAutoplayVideo
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
