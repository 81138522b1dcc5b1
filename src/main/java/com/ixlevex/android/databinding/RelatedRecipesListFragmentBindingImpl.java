/*
 * Binds the related-recipes list screen to a UserIngredientsViewModel: the loading flag drives the
 * progress bar, the category string fills the header text, and the recipe list feeds the
 * RecyclerView. Setters and change callbacks set bits in mDirtyFlags: 0x1 to 0x4 for the three
 * observables in slots 0 to 2, 0x8 for the view model and 0x10 for a full refresh. executeBindings
 * copies and clears those bits and updates only the matching views.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class RelatedRecipesListFragmentBindingImpl extends RelatedRecipesListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline has an id but no binding, so it is found by id and placed in slot 4.
        sViewsWithIds.put(R.id.loading_guideline, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RelatedRecipesListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0 and the four views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RelatedRecipesListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 matches the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // loadingGuideline is found by id rather than by tag, so it is the only view here whose
        // tag is not cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.potAnimation.setTag(null);
        this.recipeCategory.setTag(null);
        this.recipesRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask used in executeBindings (0x1f, 0x19, 0x1a, 0x1c), so this
                // bit alone refreshes everything.
                mDirtyFlags = 0x10L;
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
        // Only id 49 is accepted; any other id returns false and changes nothing.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.useringredients.UserIngredientsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.useringredients.UserIngredientsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three group masks, so a new view model re-reads and re-registers all
            // three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 match the updateRegistration calls for the list, the category and the
        // loading flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRelatedRecipes((androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemUI>) object, fieldId);
            case 1 :
                return onChangeViewModelRelatedRecipesCategory((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRelatedRecipesLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRelatedRecipes(androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemUI> ViewModelRelatedRecipes, int fieldId) {
        // A change reported for the whole list marks 0x1, so the RecyclerView binding runs again
        // with the list object itself.
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRelatedRecipesCategory(androidx.databinding.ObservableField<java.lang.String> ViewModelRelatedRecipesCategory, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRelatedRecipesLoading(androidx.databinding.ObservableBoolean ViewModelRelatedRecipesLoading, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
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
        // Copying and clearing under the lock lets a change made during this pass schedule the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRelatedRecipesCategoryGet = null;
        com.ixlevex.android.feature.useringredients.UserIngredientsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemUI> viewModelRelatedRecipes = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRelatedRecipesCategory = null;
        boolean viewModelRelatedRecipesLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelRelatedRecipesLoading = null;

        // For example, relatedRecipesLoading.set(true) gives flags 0x4; 0x4 & 0x19 and 0x4 & 0x1a
        // are 0 and 0x4 & 0x1c is 4, so only the progress-bar block runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.relatedRecipes
                    viewModelRelatedRecipes = viewModel.getRelatedRecipes();
                }
                // No get() is called here: the list itself is registered and handed on, so its
                // later changes stay observed.
                updateRegistration(0, viewModelRelatedRecipes);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.relatedRecipesCategory
                    viewModelRelatedRecipesCategory = viewModel.getRelatedRecipesCategory();
                }
                updateRegistration(1, viewModelRelatedRecipesCategory);


                // A null field leaves the category text null.
                if (viewModelRelatedRecipesCategory != null) {
                    // read viewModel.relatedRecipesCategory.get()
                    viewModelRelatedRecipesCategoryGet = viewModelRelatedRecipesCategory.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.relatedRecipesLoading
                    viewModelRelatedRecipesLoading = viewModel.getRelatedRecipesLoading();
                }
                updateRegistration(2, viewModelRelatedRecipesLoading);


                // A missing loading flag leaves the value false.
                if (viewModelRelatedRecipesLoading != null) {
                    // read viewModel.relatedRecipesLoading.get()
                    viewModelRelatedRecipesLoadingGet = viewModelRelatedRecipesLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // AnimationBinding.animVisibility receives the progress bar and the loading state.
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, viewModelRelatedRecipesLoadingGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null category string is passed to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipeCategory, viewModelRelatedRecipesCategoryGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The list and the view model are both null when no view model is set; the same view
            // model fills two parameters of setRelatedRecipesList.
            com.ixlevex.android.feature.useringredients.relatedrecipes.binding.RelatedRecipesBinding.setRelatedRecipesList(this.recipesRecyclerView, viewModelRelatedRecipes, viewModel, viewModel, 25);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.relatedRecipes
        flag 1 (0x2L): viewModel.relatedRecipesCategory
        flag 2 (0x4L): viewModel.relatedRecipesLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
