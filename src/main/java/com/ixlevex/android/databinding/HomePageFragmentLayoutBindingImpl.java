/*
 * Maps the inflated home feed views into fields and pushes HomeFeedViewModel state into the
 * recycler grid and the progress bar. Changes are tracked in a bit mask: setViewModel and the
 * observable-change callbacks only set bits and request a rebind. Later, executeBindings takes and
 * clears the mask under the object lock, reads only the model fields whose bits are set,
 * re-registers observers on them and calls the binding adapters. The included refresh bar binding
 * is invalidated, given the lifecycle owner and executed together with this one. The empty-state
 * stub's binding runs only once that stub has been inflated.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.BR;
import com.ixlevex.android.R;

public class HomePageFragmentLayoutBindingImpl extends HomePageFragmentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six view slots. Slot 0, the root, contains the included refreshbar layout, which
        // occupies slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"refreshbar"},
            new int[] {3},
            new int[] {R.layout.refreshbar});
        // Views that carry only an id and no expressions. Mapping places them in slots 4 and 5 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.homefeed_empty_stub, 5);
    }

    public HomePageFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a six-entry array indexed by the slot
        // numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomePageFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable sources tracked in onFieldChange: the refresh bar,
        // showPotLoading, recipes and shouldAutoplayVideo. The ViewStub in slot 5 is wrapped in a
        // proxy so it can be inflated later.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (android.widget.ProgressBar) bindings[2]
            , (com.ixlevex.android.databinding.RefreshbarBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Clears the tags that were used to locate bound views during mapping, now that the views
        // are held in fields.
        this.contentFrame.setTag(null);
        this.homeGridview.setTag(null);
        this.homefeedEmptyStub.setContainingBinding(this);
        this.potAnimation.setTag(null);
        setContainedBinding(this.refreshBarLayout);
        setRootTag(root);
        // Runs last so the first rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets rather than ORs the mask. Bit 0x20 alone is enough, because every mask
                // tested in executeBindings (0x3e, 0x32, 0x34, 0x38, 0x30) includes 0x20, so every
                // block runs.
                mDirtyFlags = 0x20L;
        }
        // Invalidates the included binding too, so a full refresh also covers the refresh bar.
        refreshBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding's own mask is non-zero or the included refresh
            // bar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (refreshBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49, the same id passed to notifyPropertyChanged below, is accepted. Any
        // other id returns false to tell the caller the variable was not consumed.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.home.model.HomeFeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.home.model.HomeFeedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every mask in executeBindings, so a new model rereads all three
            // model fields and reapplies disableTouchWhileLoading.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        refreshBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateRegistration (1 to 3), or 0 for the refresh
        // bar. An unknown id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshBarLayout((com.ixlevex.android.databinding.RefreshbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowPotLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRecipes((androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI>) object, fieldId);
            case 3 :
                return onChangeViewModelShouldAutoplayVideo((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshBarLayout(com.ixlevex.android.databinding.RefreshbarBinding RefreshBarLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Any other field id returns false and
        // leaves nothing pending; the three handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPotLoading(androidx.databinding.ObservableBoolean ViewModelShowPotLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipes(androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI> ViewModelRecipes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldAutoplayVideo(androidx.databinding.ObservableBoolean ViewModelShouldAutoplayVideo, int fieldId) {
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
            // Copying and clearing the mask under the lock means any change that arrives while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShouldAutoplayVideoGet = false;
        boolean viewModelShowPotLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelShouldAutoplayVideo = null;
        com.ixlevex.android.feature.home.model.HomeFeedViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowPotLoading = null;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI> viewModelRecipes = null;

        // 0x3e covers bits 1 to 5. A change only in the refresh bar (bit 0x1) skips reading the
        // model entirely.
        if ((dirtyFlags & 0x3eL) != 0) {


            // For example, a change to showPotLoading sets only 0x2. That runs this block and the
            // 0x32 block at the end, while the 0x34 and 0x38 blocks are skipped, so the grid
            // adapters are not called.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPotLoading
                        viewModelShowPotLoading = viewModel.getShowPotLoading();
                    }
                    // Re-registers this binding as an observer of the current object under local
                    // id 1, so later set calls reach onChangeViewModelShowPotLoading.
                    updateRegistration(1, viewModelShowPotLoading);


                    // A null model or a null observable leaves the value at its false default,
                    // which then hides the animation state passed to animVisibility.
                    if (viewModelShowPotLoading != null) {
                        // read viewModel.showPotLoading.get()
                        viewModelShowPotLoadingGet = viewModelShowPotLoading.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipes
                        viewModelRecipes = viewModel.getRecipes();
                    }
                    // Local id 2 ties list change notifications back to onChangeViewModelRecipes.
                    updateRegistration(2, viewModelRecipes);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldAutoplayVideo
                        viewModelShouldAutoplayVideo = viewModel.getShouldAutoplayVideo();
                    }
                    updateRegistration(3, viewModelShouldAutoplayVideo);


                    if (viewModelShouldAutoplayVideo != null) {
                        // read viewModel.shouldAutoplayVideo.get()
                        viewModelShouldAutoplayVideoGet = viewModelShouldAutoplayVideo.get();
                    }
            }
        }
        // Runs for a recipes change, a new model or a full invalidation. viewModelRecipes is null
        // here if the model is null.
        if ((dirtyFlags & 0x34L) != 0) {

            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.setRecipeList(this.homeGridview, viewModelRecipes);
        }
        // Mask 0x30 matches only a new model or a full invalidation, never a change in one of the
        // observables.
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.disableTouchWhileLoading(this.homeGridview, viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.setScrollListeners(this.homeGridview, true, viewModel, viewModelShouldAutoplayVideoGet, viewModel, 24);
        }
        // The progress bar follows showPotLoading, using the value read in the 0x32 block above.
        if ((dirtyFlags & 0x32L) != 0) {

            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, viewModelShowPotLoadingGet);
        }
        // The refresh bar's bindings are executed on every pass, whatever bits were set.
        executeBindingsOn(refreshBarLayout);
        // The stub's binding is null until the stub has been inflated, so there is nothing to
        // execute before then.
        if (this.homefeedEmptyStub.getBinding() != null) {
            executeBindingsOn(homefeedEmptyStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refreshBarLayout
        flag 1 (0x2L): viewModel.showPotLoading
        flag 2 (0x4L): viewModel.recipes
        flag 3 (0x8L): viewModel.shouldAutoplayVideo
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
