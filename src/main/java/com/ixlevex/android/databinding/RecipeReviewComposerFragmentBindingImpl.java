/*
 * Keeps the views of a review-composer layout in step with a ReviewComposerViewModel using one
 * dirty bit per observed value. Change callbacks and setters set bits in mDirtyFlags, which is
 * guarded by synchronizing on this instance. executeBindings takes and clears the bits, re-reads
 * only the matching view-model properties, and pushes them into views. It then runs the three
 * included media bindings. The review edit text and rating bar also push user edits back into the
 * view model through two inverse listeners.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecipeReviewComposerFragmentBindingImpl extends RecipeReviewComposerFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array holds 19 binding slots. The view in slot 5, the attached-media LinearLayout,
        // holds three includes of view_review_media, which are stored in slots 7, 8 and 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(5, 
            new String[] {"view_review_media", "view_review_media", "view_review_media"},
            new int[] {7, 8, 9},
            new int[] {com.ixlevex.android.R.layout.view_review_media, com.ixlevex.android.R.layout.view_review_media, com.ixlevex.android.R.layout.view_review_media});
        // These views have an id but no binding expression, so they map to slots 10 through 18.
        // The constructor's casts depend on these numbers; for example, back_action_button lands
        // in bindings[11].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevex.android.R.id.recipe_overlay, 10);
        sViewsWithIds.put(com.ixlevex.android.R.id.back_action_button, 11);
        sViewsWithIds.put(com.ixlevex.android.R.id.done_button, 12);
        sViewsWithIds.put(com.ixlevex.android.R.id.recipe_review_composer_header, 13);
        sViewsWithIds.put(com.ixlevex.android.R.id.review_activity_user_rating_text, 14);
        sViewsWithIds.put(com.ixlevex.android.R.id.recipe_reviews_add_user_review, 15);
        sViewsWithIds.put(com.ixlevex.android.R.id.recipe_reviews_button_camera, 16);
        sViewsWithIds.put(com.ixlevex.android.R.id.recipe_reviews_button_delete, 17);
        sViewsWithIds.put(com.ixlevex.android.R.id.recipe_reviews_button_submit, 18);
    }
    // views
    @Nullable
    private final com.ixlevex.android.databinding.ViewReviewMediaBinding mboundView5;
    @Nullable
    private final com.ixlevex.android.databinding.ViewReviewMediaBinding mboundView51;
    @Nullable
    private final com.ixlevex.android.databinding.ViewReviewMediaBinding mboundView52;

    public RecipeReviewComposerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an Object[19] filled using sIncludes
        // and sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RecipeReviewComposerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observed local fields, matching ids 0 to 6 used by
        // updateRegistration and onFieldChange. Each bindings index must agree with the slot
        // tables above, or a cast fails at runtime.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.ixlevex.android.ui.IxlevexEditTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (com.ixlevex.android.ui.ReviewRatingBar) bindings[3]
            );
        // mapBindings has already used the layout tags to find these views, so the tags are reset
        // to null.
        this.attachedMediaContainer.setTag(null);
        this.layoutRootview.setTag(null);
        // Each included media binding is registered as contained, so the parent can reach it for
        // invalidation, pending checks and lifecycle propagation.
        this.mboundView5 = (com.ixlevex.android.databinding.ViewReviewMediaBinding) bindings[7];
        setContainedBinding(this.mboundView5);
        this.mboundView51 = (com.ixlevex.android.databinding.ViewReviewMediaBinding) bindings[8];
        setContainedBinding(this.mboundView51);
        this.mboundView52 = (com.ixlevex.android.databinding.ViewReviewMediaBinding) bindings[9];
        setContainedBinding(this.mboundView52);
        this.potAnimation.setTag(null);
        this.rateNowRecipeTitle.setTag(null);
        this.recipeReviewsEditText.setTag(null);
        this.recipeReviewsRecipeImage.setTag(null);
        this.reviewsActivityUserRatingBar.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the edit listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 lies outside the seven named flags and the view-model flag, and every
                // mask in executeBindings includes it. For example, 0x100 & 0x181 is nonzero, so a
                // full pass re-reads every property. Assigning rather than OR-ing just replaces
                // the earlier bits, since 0x100 already selects everything.
                mDirtyFlags = 0x100L;
        }
        // The included bindings keep their own dirty state, so they must be invalidated
        // separately.
        mboundView5.invalidateAll();
        mboundView51.invalidateAll();
        mboundView52.invalidateAll();
        // requestRebind schedules executeBindings instead of running it during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first, then reports pending work if any included
            // binding has some.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView52.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the id this binding accepts for the view model. Any other id leaves state
        // untouched and returns false, so the caller knows the variable was not taken.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.review.ReviewComposerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.review.ReviewComposerViewModel ViewModel) {
        // Bit 0x80 is part of every property mask in executeBindings. Swapping the view model
        // therefore re-reads all seven properties and moves each observer registration to the new
        // object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners observing this binding that its view-model property changed, then
        // schedules a rebind.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down to each included binding as well.
        // updateLiveDataRegistration observes userReviewText and isLoading through the owner set
        // here.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView52.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration, and slot n sets bit 1<<n. An unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUserReviewEditTextVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUserReviewText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserReviewRating((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRecipeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsReviewRatingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change notification with fieldId 0 marks the value dirty and returns true, which lets
     * a rebind be requested. Any other fieldId is ignored. The six handlers below follow the same
     * rule, each with its own bit.
     */
    private boolean onChangeViewModelIsUserReviewEditTextVisible(androidx.databinding.ObservableBoolean ViewModelIsUserReviewEditTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A LiveData change for userReviewText arrives here and marks bit 0x2.
     */
    private boolean onChangeViewModelUserReviewText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserReviewText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * When the rating bar edits userReviewRating through the inverse listener, the change comes
     * back here as bit 0x4.
     */
    private boolean onChangeViewModelUserReviewRating(androidx.databinding.ObservableInt ViewModelUserReviewRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelRecipeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReviewRatingVisible(androidx.databinding.ObservableBoolean ViewModelIsReviewRatingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, null, 0) are what the views receive when the view model or one of
        // its properties is null.
        boolean viewModelIsUserReviewEditTextVisibleGet = false;
        java.lang.String viewModelUserReviewTextGet = null;
        boolean viewModelIsLoadingGet = false;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        com.ixlevex.android.feature.review.ReviewComposerViewModel ViewModel = mViewModel;
        int viewModelUserReviewRatingGet1 = 0;
        androidx.databinding.ObservableBoolean viewModelIsUserReviewEditTextVisible = null;
        java.lang.String viewModelRecipeTitleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserReviewText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.databinding.ObservableBoolean viewModelIsReviewRatingVisible = null;
        androidx.databinding.ObservableInt viewModelUserReviewRating = null;
        boolean viewModelIsReviewRatingVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        java.lang.String viewModelImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRecipeTitle = null;

        // 0x1ff covers bits 0 through 8, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // Mask 0x181 is this property's bit 0x1 plus view-model bit 0x80 plus full-pass
                // bit 0x100. Each block below uses the same pattern with its own bit.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.isUserReviewEditTextVisible
                            viewModelIsUserReviewEditTextVisible = ViewModel.isUserReviewEditTextVisible;
                        }
                        // The registration call runs even when the value is null. This drops the
                        // observer on any previous object and ties slot 0 to onFieldChange case 0.
                        updateRegistration(0, viewModelIsUserReviewEditTextVisible);

                        if (viewModelIsUserReviewEditTextVisible != null) {
                            // read ViewModel.isUserReviewEditTextVisible.get()
                            viewModelIsUserReviewEditTextVisibleGet = viewModelIsUserReviewEditTextVisible.get();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.userReviewText
                            viewModelUserReviewText = ViewModel.userReviewText;
                        }
                        // LiveData values are registered separately from observables, but slot 1
                        // still sets bit 0x2 through onFieldChange.
                        updateLiveDataRegistration(1, viewModelUserReviewText);

                        if (viewModelUserReviewText != null) {
                            // read ViewModel.userReviewText.getValue()
                            viewModelUserReviewTextGet = viewModelUserReviewText.getValue();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.userReviewRating
                            viewModelUserReviewRating = ViewModel.userReviewRating;
                        }
                        updateRegistration(2, viewModelUserReviewRating);

                        // If userReviewRating is null, the rating pushed to the bar stays 0.
                        if (viewModelUserReviewRating != null) {
                            // read ViewModel.userReviewRating.get()
                            viewModelUserReviewRatingGet1 = viewModelUserReviewRating.get();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.imageUrl
                            viewModelImageUrl = ViewModel.imageUrl;
                        }
                        updateRegistration(3, viewModelImageUrl);

                        if (viewModelImageUrl != null) {
                            // read ViewModel.imageUrl.get()
                            viewModelImageUrlGet = viewModelImageUrl.get();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.recipeTitle
                            viewModelRecipeTitle = ViewModel.recipeTitle;
                        }
                        updateRegistration(4, viewModelRecipeTitle);

                        if (viewModelRecipeTitle != null) {
                            // read ViewModel.recipeTitle.get()
                            viewModelRecipeTitleGet = viewModelRecipeTitle.get();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.isLoading
                            viewModelIsLoading = ViewModel.isLoading;
                        }
                        updateLiveDataRegistration(5, viewModelIsLoading);

                    // getValue is null before the LiveData holds a value.
                    if (viewModelIsLoading != null) {
                        // read ViewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                        // read safeUnbox(ViewModel.isLoading.getValue())
                        viewModelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.isReviewRatingVisible
                            viewModelIsReviewRatingVisible = ViewModel.isReviewRatingVisible;
                        }
                        updateRegistration(6, viewModelIsReviewRatingVisible);

                        if (viewModelIsReviewRatingVisible != null) {
                            // read ViewModel.isReviewRatingVisible.get()
                            viewModelIsReviewRatingVisibleGet = viewModelIsReviewRatingVisible.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, viewModelIsLoadingGet);
        }
        // Each view write uses the same mask as its read, so a view is updated only when its value
        // was re-read in this pass.
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateNowRecipeTitle, viewModelRecipeTitleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.recipeReviewsEditText, viewModelIsUserReviewEditTextVisibleGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipeReviewsEditText, viewModelUserReviewTextGet);
        }
        // Only a full pass (bit 0x100) attaches the text watcher and the rating listener. A
        // view-model swap leaves them in place, which works because both listeners read mViewModel
        // each time they fire.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.recipeReviewsEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, recipeReviewsEditTextandroidTextAttrChanged);
            this.reviewsActivityUserRatingBar.setRatingAttrChanged(reviewsActivityUserRatingBarratingAttrChanged);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.recipeReviewsRecipeImage, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.reviewsActivityUserRatingBar, viewModelIsReviewRatingVisibleGet);
        }
        // Trace: the user picks a rating, the inverse listener sets userReviewRating,
        // onFieldChange case 2 sets 0x4, and this pass runs only the 0x184 blocks, ending here
        // with setRating.
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            this.reviewsActivityUserRatingBar.setRating(viewModelUserReviewRatingGet1);
        }
        // The included media bindings are executed after this binding's own views are updated.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView52);
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener recipeReviewsEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the edit text content changes and copies the current text into
        // ViewModel.userReviewText.
        @Override
        public void onChange() {
            // Inverse of ViewModel.userReviewText.getValue()
            //         is ViewModel.userReviewText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(recipeReviewsEditText);
            // localize variables for thread safety
            // ViewModel
            com.ixlevex.android.feature.review.ReviewComposerViewModel ViewModel = mViewModel;
            // ViewModel.userReviewText != null
            boolean viewModelUserReviewTextJavaLangObjectNull1 = false;
            // ViewModel.userReviewText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserReviewText = null;
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;

                // With no view model, or no userReviewText LiveData, the edit is dropped and
                // nothing is written.
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    viewModelUserReviewText = ViewModel.userReviewText;

                    viewModelUserReviewTextJavaLangObjectNull1 = (viewModelUserReviewText) != (null);
                    if (viewModelUserReviewTextJavaLangObjectNull1) {




                        // LiveData.setValue must run on the main thread, which is where
                        // text-change callbacks arrive. The new value returns as bit 0x2 and
                        // triggers setText on the same view.
                        viewModelUserReviewText.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
        }
    };
    /**
     * Copies the rating bar's current value into ViewModel.userReviewRating whenever the bar
     * reports a rating change.
     */
    private androidx.databinding.InverseBindingListener reviewsActivityUserRatingBarratingAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.userReviewRating.get()
            //         is ViewModel.userReviewRating.set((int) callbackArg_0)
            int callbackArg_0 = com.ixlevex.android.ui.ReviewRatingBar.getRating(reviewsActivityUserRatingBar);
            // localize variables for thread safety
            // ViewModel
            com.ixlevex.android.feature.review.ReviewComposerViewModel ViewModel = mViewModel;
            // ViewModel.userReviewRating
            androidx.databinding.ObservableInt viewModelUserReviewRating = null;
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel.userReviewRating != null
            boolean viewModelUserReviewRatingJavaLangObjectNull = false;



            // If the view model or its userReviewRating is null, the new rating is dropped.
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {





                viewModelUserReviewRating = ViewModel.userReviewRating;

                viewModelUserReviewRatingJavaLangObjectNull = (viewModelUserReviewRating) != (null);
                if (viewModelUserReviewRatingJavaLangObjectNull) {




                    // Setting the ObservableInt notifies onFieldChange case 2, which marks bit 0x4
                    // for the next pass.
                    viewModelUserReviewRating.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.isUserReviewEditTextVisible
        flag 1 (0x2L): ViewModel.userReviewText
        flag 2 (0x4L): ViewModel.userReviewRating
        flag 3 (0x8L): ViewModel.imageUrl
        flag 4 (0x10L): ViewModel.recipeTitle
        flag 5 (0x20L): ViewModel.isLoading
        flag 6 (0x40L): ViewModel.isReviewRatingVisible
        flag 7 (0x80L): ViewModel
    flag mapping end*/
}
