/*
 * Keeps the onboarding screen's views in step with a shared OnBoardingViewModel. Setting the
 * model, or a change in either of its two observables, raises bits in mDirtyFlags and asks the
 * library for a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed: the progress float drives the circle progress view, the negated
 * hide-back flag drives the back button's visibility, and the model's guideline value positions
 * the top-image guideline. Back-button clicks return through _internalCallbackOnClick to the
 * model, and every method touches mDirtyFlags only while synchronized on the binding.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Implementing the click Listener lets this binding receive the clicks of the listener object it
 * builds in its constructor.
 */
public class ActivityOnBoardingBindingImpl extends ActivityOnBoardingBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are still captured by id: top_image_1, top_image_2 and
        // content_frame go to slots 4, 5 and 6 of the array mapBindings fills, after the bound
        // views in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_image_1, 4);
        sViewsWithIds.put(R.id.top_image_2, 5);
        sViewsWithIds.put(R.id.content_frame, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and attached to the back button only on a pass where flag 0x8
     * is set.
     */
    private final android.view.View.OnClickListener mCallback196;

    public ActivityOnBoardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, one slot per captured view, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOnBoardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observables this binding can watch, matching registration ids 0 and
        // 1. Slot 0 is the root ConstraintLayout, 1 the guideline, 2 the back button and 3 the
        // progress view.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (com.ixlevex.android.feature.onboarding.views.OnboardingCircleProgressView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        // Only views from slots 0 to 3 get their tags cleared; the id-only views in slots 4 to 6
        // keep theirs.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.topImageBottom.setTag(null);
        setRootTag(root);
        // listeners
        mCallback196 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Must come after the listener exists: it replaces the all-ones field value with 0x8, so
        // the first executeBindings attaches mCallback196 and evaluates every other block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces a full refresh because every mask tested in executeBindings
                // (0xf, 0xd, 0xe, 0xc, 0x8) contains that bit.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings for later instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts, including one from an observable change not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setSharedViewModel also reports through notifyPropertyChanged is
        // accepted; any other id returns false and leaves the binding untouched.
        if (40 == variableId) {
            setSharedViewModel((com.ixlevex.android.feature.onboarding.model.OnBoardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable com.ixlevex.android.feature.onboarding.model.OnBoardingViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // 0x4 is in every mask except 0x8, so replacing or clearing the model refreshes
            // progress, back-button visibility and the guideline and re-registers both
            // observables, but does not reattach the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 for the progress ObservableFloat,
        // 1 for the hide-back ObservableBoolean; an unknown id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelProgress((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeSharedViewModelHideBackOnFirstPage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelProgress(androidx.databinding.ObservableFloat SharedViewModelProgress, int fieldId) {
        // A whole-value change arrives as field id 0, as set() on these observable types reports
        // it; only then is 0x1 raised and true returned so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelHideBackOnFirstPage(androidx.databinding.ObservableBoolean SharedViewModelHideBackOnFirstPage, int fieldId) {
        // Same rule as the progress handler, raising 0x2 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a change that lands while views are
            // being updated raises fresh bits and is handled by the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fallbacks when the model or an observable is null: progress 0f, back-button argument
        // true (the negation of false) and guideline begin 0.
        float androidxDatabindingViewDataBindingSafeUnboxSharedViewModelProgressGet = 0f;
        androidx.databinding.ObservableFloat sharedViewModelProgress = null;
        boolean sharedViewModelHideBackOnFirstPageGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSharedViewModelHideBackOnFirstPageGet = false;
        com.ixlevex.android.feature.onboarding.model.OnBoardingViewModel sharedViewModel = mSharedViewModel;
        int sharedViewModelGetGuideLineBegin = 0;
        androidx.databinding.ObservableBoolean sharedViewModelHideBackOnFirstPage = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is progress 0x1, model 0x4 or full refresh 0x8. Example: a progress change alone
            // leaves dirtyFlags at 0x1, which passes here but fails 0xe and 0xc, so only
            // setProgress runs below.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.progress
                        sharedViewModelProgress = sharedViewModel.progress;
                    }
                    // Registering under id 0 swaps the watched observable; registering null when
                    // no model is set stops watching the old one.
                    updateRegistration(0, sharedViewModelProgress);


                    if (sharedViewModelProgress != null) {
                        // read sharedViewModel.progress.get()
                        androidxDatabindingViewDataBindingSafeUnboxSharedViewModelProgressGet = sharedViewModelProgress.get();
                    }
            }
            // 0xe is hide-back 0x2, model 0x4 or 0x8; the value sent to the back button is the
            // negation, so a true hide-back flag passes false.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.hideBackOnFirstPage
                        sharedViewModelHideBackOnFirstPage = sharedViewModel.hideBackOnFirstPage;
                    }
                    // Id 1 must match case 1 in onFieldChange.
                    updateRegistration(1, sharedViewModelHideBackOnFirstPage);


                    if (sharedViewModelHideBackOnFirstPage != null) {
                        // read sharedViewModel.hideBackOnFirstPage.get()
                        sharedViewModelHideBackOnFirstPageGet = sharedViewModelHideBackOnFirstPage.get();
                    }


                    // read !sharedViewModel.hideBackOnFirstPage.get()
                    androidxDatabindingViewDataBindingSafeUnboxSharedViewModelHideBackOnFirstPageGet = !sharedViewModelHideBackOnFirstPageGet;
            }
            // 0xc holds no observable bit, so getGuideLineBegin is re-read only when the model is
            // replaced or on a full refresh.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.getGuideLineBegin()
                        sharedViewModelGetGuideLineBegin = sharedViewModel.getGuideLineBegin();
                    }
            }
        }
        // In these methods only invalidateAll raises 0x8, so the listener is attached on the first
        // pass and on later full refreshes, not on model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(mCallback196);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.backButton, androidxDatabindingViewDataBindingSafeUnboxSharedViewModelHideBackOnFirstPageGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progress.setProgress(androidxDatabindingViewDataBindingSafeUnboxSharedViewModelProgressGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.ixlevex.android.view.binding.ConstraintLayoutBindings.setLayoutConstraintGuideBegin(this.topImageBottom, sharedViewModelGetGuideLineBegin);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // sharedViewModel != null
        boolean sharedViewModelJavaLangObjectNull = false;
        // sharedViewModel
        com.ixlevex.android.feature.onboarding.model.OnBoardingViewModel sharedViewModel = mSharedViewModel;



        sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
        // With no model bound, a back-button click is ignored.
        if (sharedViewModelJavaLangObjectNull) {




            sharedViewModel.backPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel.progress
        flag 1 (0x2L): sharedViewModel.hideBackOnFirstPage
        flag 2 (0x4L): sharedViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
