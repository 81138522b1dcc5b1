/*
 * Binds the onboarding yums screen to an OnBoardingYumViewModel: a loading animation, a recipe
 * list, and a next button whose text and click come from the view model. executeBindings registers
 * the showLoading, dataSet and actionBtnText observables in slots 0 to 2, and their changes set
 * dirty bits through onFieldChange. setViewModel and invalidateAll set their own bits and request
 * a rebind. Each pass reads only what its bits cover, and the single click listener forwards to
 * nextStep.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.BR;
import com.ixlevex.android.R;

public class FragmentOnboardingYumsBindingImpl extends FragmentOnboardingYumsBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts; title and subtitle are found by id in slots 4 and 5 of a 6-slot array
     * and carry no expressions.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only click listener, with id 1, attached to nextBtn on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback146;

    public FragmentOnboardingYumsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 3 matches the three observables handled in onFieldChange; slots 1 to 3
     * hold the recipe list, the progress bar and the next button.
     */
    private FragmentOnboardingYumsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextBtn.setTag(null);
        this.potAnimation.setTag(null);
        this.recipes.setTag(null);
        setRootTag(root);
        // listeners
        mCallback146 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first pass, with bit 0x20 set, attaches the click listener and
        // reads every view-model value.
        invalidateAll();
    }

    /**
     * Overwrites the bits with 0x20, which every mask in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 17 goes to setHandler and id 49 to setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.onboarding.listener.OnBoardingRecipeYumListener) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.onboarding.model.OnBoardingYumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the handler: it sets no dirty bit, requests no rebind, and executeBindings never
     * reads it.
     */
    @Override
    public void setHandler(@Nullable com.ixlevex.android.feature.onboarding.listener.OnBoardingRecipeYumListener Handler) {
        this.mHandler = Handler;
    }
    /**
     * Bit 0x10 is in masks 0x34, 0x31 and 0x32, so a new view model makes all three values be read
     * again but leaves the click listener alone.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.onboarding.model.OnBoardingYumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is showLoading, 1 is dataSet and 2 is actionBtnText, matching the registrations in
     * executeBindings; only BR._all notifications set a bit, and other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDataSet((androidx.databinding.ObservableList<com.ixlevex.android.feature.onboarding.model.OnBoardingFeedRecipeViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelActionBtnText((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataSet(androidx.databinding.ObservableList<com.ixlevex.android.feature.onboarding.model.OnBoardingFeedRecipeViewModel> ViewModelDataSet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionBtnText(androidx.databinding.ObservableInt ViewModelActionBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, then works through three masks. Example: a
     * showLoading change sets 0x1; 0x1 & 0x37 is nonzero, and of the inner masks only 0x31
     * matches, so only the pot animation is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.onboarding.model.OnBoardingYumViewModel viewModel = mViewModel;
        int viewModelActionBtnTextGet = 0;
        boolean viewModelShowLoadingGet = false;
        androidx.databinding.ObservableInt viewModelActionBtnText = null;
        androidx.databinding.ObservableBoolean viewModelShowLoading = null;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.onboarding.model.OnBoardingFeedRecipeViewModel> viewModelDataSet = null;
        int viewModelConstant = 0;

        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionBtnText
                        viewModelActionBtnText = viewModel.actionBtnText;
                    }
                    // Slot 2 follows the current actionBtnText field; if the field or the view
                    // model is null, the text id stays 0.
                    updateRegistration(2, viewModelActionBtnText);


                    if (viewModelActionBtnText != null) {
                        // read viewModel.actionBtnText.get()
                        viewModelActionBtnTextGet = viewModelActionBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.showLoading;
                    }
                    updateRegistration(0, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.get()
                        viewModelShowLoadingGet = viewModelShowLoading.get();
                    }
            }
            // The list is registered in slot 1 but not read here, and its changes set 0x2 so that
            // setRecipeFeed runs again. With a null view model the list is null and the constant
            // stays 0 instead of 10.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // constant read through viewModel, inlined at compile time
                        viewModelConstant = 10;
                        // read viewModel.dataSet
                        viewModelDataSet = viewModel.dataSet;
                    }
                    updateRegistration(1, viewModelDataSet);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.nextBtn.setOnClickListener(mCallback146);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The int goes to TextView.setText(int), which treats it as a string resource id.
            this.nextBtn.setText(viewModelActionBtnTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Shows or hides the pot animation by showLoading; the flag is false when the view
            // model or the field is null.
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, viewModelShowLoadingGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives the list, the view model twice, and the constant read in the 0x32 branch.
            com.ixlevex.android.feature.onboarding.binding.OnboardingBinding.setRecipeFeed(this.recipes, viewModelDataSet, viewModel, viewModelConstant, viewModel);
        }
    }
    /**
     * Only one callback id exists, so sourceId is not checked and every click reaches nextStep; a
     * null view model makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.onboarding.model.OnBoardingYumViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.nextStep();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel.dataSet
        flag 2 (0x4L): viewModel.actionBtnText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
