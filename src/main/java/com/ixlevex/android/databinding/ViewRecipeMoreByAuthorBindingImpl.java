/*
 * Implements the more-by-author section binding. It pushes the view model's author label, show
 * flag and related-recipe list into the views, and forwards clicks on the two text views back to
 * the view model. Its state is a bit mask of dirty flags, guarded by synchronizing on this.
 * setViewModel, the observable-change callbacks and invalidateAll set bits and request a rebind.
 * executeBindings later reads and clears the mask, re-registers observers, and updates only the
 * views whose flags are set.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Implementing Listener lets the two OnClickListener callbacks report back to
 * _internalCallbackOnClick with their source ids.
 */
public class ViewRecipeMoreByAuthorBindingImpl extends ViewRecipeMoreByAuthorBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // relatedHeader has no binding expression, so it is located by id and placed at slot 4 of
        // the bindings array. mapBindings fills slots 0 to 3 from the bound views.
        sViewsWithIds.put(R.id.relatedHeader, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback48;

    public ViewRecipeMoreByAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, covering indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewRecipeMoreByAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching localFieldId 0 to 2 in onFieldChange:
        // authorLabel, isShowAuthorSection and moreByAuthor.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the layout's binding markers once the views have been mapped;
        // setRootTag then associates this binding with the root.
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.moreByAuthorTextView.setTag(null);
        this.viewMoreTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This still rebinds everything, because every mask
                // tested in executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x10) includes 0x10.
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
        // 49 is the variable id this binding handles. Any other id returns false, so the caller
        // knows the variable was not set.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipe.model.RelatedRecipesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.recipe.model.RelatedRecipesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new view model re-reads all three
            // observables. It is not 0x10, so the click listeners are not re-attached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAuthorLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowAuthorSection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMoreByAuthor((androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.recipe.model.RelatedItemUI>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAuthorLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelAuthorLabel, int fieldId) {
        // Only fieldId 0 marks the label dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowAuthorSection(androidx.databinding.ObservableBoolean ViewModelIsShowAuthorSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoreByAuthor(androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.recipe.model.RelatedItemUI> ViewModelMoreByAuthor, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh flags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAuthorLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthorLabel = null;
        boolean viewModelIsShowAuthorSectionGet = false;
        com.ixlevex.android.feature.recipe.model.RelatedRecipesViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsShowAuthorSection = null;
        androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.recipe.model.RelatedItemUI> viewModelMoreByAuthor = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the authorLabel flag 0x1, the viewModel flag 0x8 and the
            // full-invalidation flag 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authorLabel
                        viewModelAuthorLabel = viewModel.getAuthorLabel();
                    }
                    // Moves observer slot 0 to the current observable, which is null when there is
                    // no view model.
                    updateRegistration(0, viewModelAuthorLabel);


                    // A null observable leaves the text null.
                    if (viewModelAuthorLabel != null) {
                        // read viewModel.authorLabel.get()
                        viewModelAuthorLabelGet = viewModelAuthorLabel.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowAuthorSection
                        viewModelIsShowAuthorSection = viewModel.isShowAuthorSection();
                    }
                    updateRegistration(1, viewModelIsShowAuthorSection);


                    // A null view model or observable leaves the flag false.
                    if (viewModelIsShowAuthorSection != null) {
                        // read viewModel.isShowAuthorSection.get()
                        viewModelIsShowAuthorSectionGet = viewModelIsShowAuthorSection.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moreByAuthor
                        viewModelMoreByAuthor = viewModel.getMoreByAuthor();
                    }
                    // The list is only registered and passed on as is; its contents are not read
                    // here.
                    updateRegistration(2, viewModelMoreByAuthor);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Applies to the section's root layout, with false whenever the view model or its flag
            // is missing.
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.mboundView0, viewModelIsShowAuthorSectionGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both the list and the view model are passed to the RecyclerView adapter method, and
            // either may be null.
            com.ixlevex.android.feature.recipe.binding.RecipeSectionsBinding.setRecipeSideList(this.mboundView3, viewModelMoreByAuthor, viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreByAuthorTextView, viewModelAuthorLabelGet);
        }
        // Only invalidateAll sets 0x10, so listeners are attached once per full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.moreByAuthorTextView.setOnClickListener(mCallback48);
            this.viewMoreTextView.setOnClickListener(mCallback49);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both source ids call the same view-model method, so tapping the author text or the
        // view-more text has the same effect. With no view model, the click does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.ixlevex.android.feature.recipe.model.RelatedRecipesViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewMoreByAuthorSelected();
                }
                break;
            }
            case 1: {
                // viewModel
                com.ixlevex.android.feature.recipe.model.RelatedRecipesViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onViewMoreByAuthorSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.authorLabel
        flag 1 (0x2L): viewModel.isShowAuthorSection
        flag 2 (0x4L): viewModel.moreByAuthor
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
