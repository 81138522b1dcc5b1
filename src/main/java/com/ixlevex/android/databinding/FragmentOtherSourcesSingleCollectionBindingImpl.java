/*
 * Keeps the fragment's views in step with OtherSourcesSingleCollectionViewModel using one
 * dirty-bit word. Bits 0x1 to 0x10 mark changes in the five observables. onFieldChange sets those
 * bits when a registered observable fires, setViewModel sets 0x20, and invalidateAll sets 0x40.
 * Each setter then requests a rebind, and executeBindings later consumes the word. That pass
 * re-reads only the observables whose bit or the model/invalidate bits are set, re-registers
 * listeners on them, and updates only the views that depend on them. mDirtyFlags is shared with
 * listener callbacks, so it is always read and written under the binding's lock.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class FragmentOtherSourcesSingleCollectionBindingImpl extends FragmentOtherSourcesSingleCollectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the one id-only view, which has no expression, to slot 5 of the array mapBindings
        // fills. The constructor reads that slot as emptyTitle. sIncludes is null because the
        // layout includes no other layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_title, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView0 is slot 0, the layout root. mboundView1 is slot 1, the RelativeLayout whose
     * visibility follows noResults.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentOtherSourcesSingleCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy into a 6-slot array. Slots 0 and 1 are the
        // RelativeLayouts, 2 the grid, 3 the empty view, 4 the progress bar and 5 the empty title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOtherSourcesSingleCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, ids 0 to 4, matched by the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            );
        // Clears the tags on the bound views now that mapBindings has located them. setRootTag
        // then ties the root to this binding.
        this.emptyView.setTag(null);
        this.gridView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.potAnimation.setTag(null);
        setRootTag(root);
        // Schedules the first pass so every view is bound even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask executeBindings tests, so this single bit makes the
                // next pass re-read all five observables. Assigning rather than ORing also
                // replaces the all-ones initial value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views. executeBindings clears the
            // word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 is accepted and routed to setViewModel. Any other id returns false
        // so the caller knows this layout has no such variable.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.profile.model.OtherSourcesSingleCollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.profile.model.OtherSourcesSingleCollectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all five masks of executeBindings. A new model, or null, therefore
            // makes every observable be re-read from it and each listener be re-registered against
            // the new objects.
            mDirtyFlags |= 0x20L;
        }
        // Notifies under the same id 49 that setVariable accepts, then schedules the rebind.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0
        // showLoading, 1 isErrorAvailable, 2 recipes, 3 shouldAutoplayVideo, 4 noResults.
        // Returning true asks for a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsErrorAvailable((com.ixlevex.android.data.reactive.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRecipes((androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI>) object, fieldId);
            case 3 :
                return onChangeViewModelShouldAutoplayVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelNoResults((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
        // Only a notification with field id 0 marks the bit. Each handler below owns one bit, 0x1
        // through 0x10 for slots 0 through 4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsErrorAvailable(com.ixlevex.android.data.reactive.SingleLiveEvent<java.lang.Boolean> ViewModelIsErrorAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipes(androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI> ViewModelRecipes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldAutoplayVideo(androidx.databinding.ObservableBoolean ViewModelShouldAutoplayVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoResults(androidx.databinding.ObservableBoolean ViewModelNoResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change arriving during this pass then sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowLoadingGet = false;
        com.ixlevex.android.data.reactive.SingleLiveEvent<java.lang.Boolean> viewModelIsErrorAvailable = null;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI> viewModelRecipes = null;
        com.ixlevex.android.feature.profile.model.OtherSourcesSingleCollectionViewModel viewModel = mViewModel;
        int viewModelNoResultsViewVisibilityViewVisibleViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelNoResults = null;
        boolean viewModelNoResultsGet = false;
        androidx.databinding.ObservableBoolean viewModelShouldAutoplayVideo = null;
        boolean viewModelShouldAutoplayVideoGet = false;
        androidx.databinding.ObservableBoolean viewModelShowLoading = null;
        java.lang.Boolean viewModelIsErrorAvailableGetValue = null;
        boolean safeUnboxViewModelIsErrorAvailableGetValue = false;
        int viewModelIsErrorAvailableIsErrorAvailableGetValueViewVisibilityViewVisibleViewGONE = 0;

        // 0x7f covers the five observable bits plus 0x20 (new model) and 0x40 (invalidate all).
        // Each inner mask is one observable's bit combined with those two.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: 0x61 = 0x40 | 0x20 | 0x1, so showLoading is re-read when it fired, when the
            // model changed, or on a full invalidate. A noResults change alone (0x10) skips this
            // block.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.showLoading;
                }
                // Ties slot 0 to the current showLoading object so its later changes arrive in
                // onFieldChange with localFieldId 0.
                updateRegistration(0, viewModelShowLoading);

                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.get()
                    viewModelShowLoadingGet = viewModelShowLoading.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isErrorAvailable
                    viewModelIsErrorAvailable = viewModel.isErrorAvailable;
                }
                // isErrorAvailable goes through the LiveData registration path rather than the
                // Observable one used by the other four slots.
                updateLiveDataRegistration(1, viewModelIsErrorAvailable);

                // When the model is null, the event is null, or the event holds no value, the
                // Boolean stays null. safeUnbox then yields false and emptyView ends up GONE.
                if (viewModelIsErrorAvailable != null) {
                    // read viewModel.isErrorAvailable.getValue()
                    viewModelIsErrorAvailableGetValue = viewModelIsErrorAvailable.getValue();
                }

                    // read BindingsKt.safeUnbox(viewModel.isErrorAvailable.getValue())
                    safeUnboxViewModelIsErrorAvailableGetValue = ViewDataBinding.safeUnbox(viewModelIsErrorAvailableGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(safeUnboxViewModelIsErrorAvailableGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read BindingsKt.safeUnbox(viewModel.isErrorAvailable.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsErrorAvailableIsErrorAvailableGetValueViewVisibilityViewVisibleViewGONE = ((safeUnboxViewModelIsErrorAvailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.recipes
                    viewModelRecipes = viewModel.getRecipes();
                }
                // The list is not inspected here. It is handed, possibly null, to
                // RecipeListBinding.setRecipeList below.
                updateRegistration(2, viewModelRecipes);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.shouldAutoplayVideo
                    viewModelShouldAutoplayVideo = viewModel.getShouldAutoplayVideo();
                }
                // Slot 3 listener. Only the unboxed value of shouldAutoplayVideo reaches the
                // views.
                updateRegistration(3, viewModelShouldAutoplayVideo);

                if (viewModelShouldAutoplayVideo != null) {
                    // read viewModel.shouldAutoplayVideo.get()
                    viewModelShouldAutoplayVideoGet = viewModelShouldAutoplayVideo.get();
                }
            }
            if((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.noResults
                    viewModelNoResults = viewModel.noResults;
                }
                updateRegistration(4, viewModelNoResults);

                // Example: noResults true gives VISIBLE for mboundView1, while false or a null
                // model gives GONE.
                if (viewModelNoResults != null) {
                    // read viewModel.noResults.get()
                    viewModelNoResultsGet = viewModelNoResults.get();
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelNoResultsGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModel.noResults.get() ? View.VISIBLE : View.GONE
                    viewModelNoResultsViewVisibilityViewVisibleViewGONE = ((viewModelNoResultsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // The view updates reuse the read masks, so each view is touched only when one of its
        // inputs changed.
        if ((dirtyFlags & 0x62L) != 0) {
            this.emptyView.setVisibility(viewModelIsErrorAvailableIsErrorAvailableGetValueViewVisibilityViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.setRecipeList(this.gridView, viewModelRecipes);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Reruns whenever shouldAutoplayVideo fires or the model changes, passing the current
            // model and the autoplay flag.
            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.setScrollListeners(this.gridView, true, viewModel, viewModelShouldAutoplayVideoGet, viewModel, 24);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView1.setVisibility((viewModelNoResultsViewVisibilityViewVisibleViewGONE));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Loading state drives the progress bar through AnimationBinding rather than a plain
            // visibility call.
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, viewModelShowLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
