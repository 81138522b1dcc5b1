/*
 * Connects a CategoryTopicViewModel to the category topic fragment's views: header image, title,
 * recipe grid, empty-state layout, loading animation and a diet-preferences action. Four
 * observables on the view model (error flag, loading flag, recipe list, autoplay flag) report
 * changes into onFieldChange, which sets bits in mDirtyFlags; setViewModel and invalidateAll set
 * their own bits. executeBindings then takes and clears those bits and reruns only the view
 * updates whose masks they match. A click on the diet action comes back through
 * _internalCallbackOnClick to the view model.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.generated.callback.OnClickListener;

public class CategoryTopicFragmentBindingImpl extends CategoryTopicFragmentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression get fixed slots 7 to 11. Slots 0 to 6 are the tagged views,
     * with slot 0 being the contentFrame root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.actionbar_overlay, 8);
        sViewsWithIds.put(R.id.back_action_button, 9);
        sViewsWithIds.put(R.id.no_results_title, 10);
        sViewsWithIds.put(R.id.no_results_subtitle, 11);
    }
    // listeners
    private final android.view.View.OnClickListener clickCallback;

    public CategoryTopicFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the size of the slot array mapBindings fills, one past the highest slot index
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CategoryTopicFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable fields are declared, matching onFieldChange cases 0 to 3. The
        // nullable views come from slots 2, 7, 8 and 9.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (com.ixlevex.android.ui.fresco.BaseSimpleDraweeView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.ixlevex.android.view.OverlayRelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.actionGoToDiet.setTag(null);
        this.categoryHeaderImage.setTag(null);
        this.contentFrame.setTag(null);
        this.gridView.setTag(null);
        this.noRecipesLayout.setTag(null);
        this.potAnimation.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone reruns every block, since every mask below (0x30, 0x31, 0x32, 0x34,
                // 0x38) includes it. This also replaces the all-ones initial flag value during
                // construction.
                mDirtyFlags = 0x20L;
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
        // Only id 49 is accepted and other ids return false. A value of the wrong type for 49
        // throws ClassCastException.
        boolean variableSet = true;
        // 49: id of the viewModel variable
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipeslist.model.CategoryTopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.recipeslist.model.CategoryTopicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls in every mask except 0x20. A new view model therefore refreshes all
            // fields and re-registers all four observers, but does not reattach the click
            // listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These cases must stay in step with the updateRegistration slots used in executeBindings;
        // any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsErrorLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRecipes((androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI>) object, fieldId);
            case 3 :
                return onChangeViewModelShouldAutoplayVideo((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsErrorLoading(androidx.databinding.ObservableBoolean ViewModelIsErrorLoading, int fieldId) {
        // Only a fieldId 0 change marks the error flag dirty. Returning true asks the base class
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelHeaderDefaultImageRes = 0;
        boolean viewModelShowLoadingGet = false;
        java.lang.String viewModelHeaderImageUrl = null;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI> viewModelRecipes = null;
        boolean viewModelShouldAutoplayVideoGet = false;
        androidx.databinding.ObservableBoolean viewModelIsErrorLoading = null;
        boolean viewModelIsErrorLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelShowLoading = null;
        java.lang.String viewModelCategoryName = null;
        com.ixlevex.android.feature.recipeslist.model.CategoryTopicViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShouldAutoplayVideo = null;
        boolean viewModelIsErrorLoadingBoolean = false;

        synchronized(this) {
            // Copying and clearing under the lock means a change that lands during this pass sets
            // new bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // Header image URL, category name and default image come from plain getters with no
            // observer. They refresh only when the view model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.headerImageUrl
                        viewModelHeaderImageUrl = viewModel.getHeaderImageUrl();
                        // read viewModel.categoryName
                        viewModelCategoryName = viewModel.getCategoryName();
                        // read viewModel.headerDefaultImageRes
                        viewModelHeaderDefaultImageRes = viewModel.getHeaderDefaultImageRes();
                    }
            }
            // Example: setting isErrorLoading to true raises 0x1. Only the 0x31 mask matches, so
            // viewModelIsErrorLoadingGet becomes true, its negation false, and only the two
            // visibility updates below run.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isErrorLoading
                        viewModelIsErrorLoading = viewModel.isErrorLoading();
                    }
                    updateRegistration(0, viewModelIsErrorLoading);


                    if (viewModelIsErrorLoading != null) {
                        // read viewModel.isErrorLoading.get()
                        viewModelIsErrorLoadingGet = viewModelIsErrorLoading.get();
                    }


                    // read !viewModel.isErrorLoading.get()
                    viewModelIsErrorLoadingBoolean = !viewModelIsErrorLoadingGet;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    updateRegistration(1, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.get()
                        viewModelShowLoadingGet = viewModelShowLoading.get();
                    }
            }
            // The list object is passed on without reading its items. A recipe-list notification
            // with fieldId 0 sets 0x4 and reruns setRecipeList.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.recipes
                        viewModelRecipes = viewModel.getRecipes();
                    }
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
        if ((dirtyFlags & 0x20L) != 0) {

            // This sits under 0x20 only, so the click listener is installed on a full invalidation
            // and not when the view model changes.
            com.ixlevex.android.view.binding.ViewBinding.setOnSingleClick(this.actionGoToDiet, clickCallback);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.categoryHeaderImage, viewModelHeaderImageUrl, viewModelHeaderDefaultImageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCategoryName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The grid gets the negated error flag and the empty-state layout the raw one, so the
            // two always receive opposite values. With no view model, the grid gets true and the
            // empty-state layout false.
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.gridView, viewModelIsErrorLoadingBoolean);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.noRecipesLayout, viewModelIsErrorLoadingGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.setRecipeList(this.gridView, viewModelRecipes);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // This reruns only for an autoplay change, a new view model or a full invalidation.
            // The recipe list is not an argument, so list updates do not reattach scroll
            // listeners.
            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.setScrollListeners(this.gridView, true, viewModel, viewModelShouldAutoplayVideoGet, viewModel, 24);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Only the loading flag's value drives the pot animation; with no view model it
            // receives false.
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, viewModelShowLoadingGet);
        }
    }
    /**
     * A click on the diet action calls onEditDietPrefsSelected on the current view model. Clicks
     * before one is set are dropped, and sourceId is not consulted.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.ixlevex.android.feature.recipeslist.model.CategoryTopicViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onEditDietPrefsSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isErrorLoading
        flag 1 (0x2L): viewModel.showLoading
        flag 2 (0x4L): viewModel.recipes
        flag 3 (0x8L): viewModel.shouldAutoplayVideo
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
