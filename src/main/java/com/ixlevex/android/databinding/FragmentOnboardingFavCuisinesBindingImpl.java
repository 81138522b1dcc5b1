/*
 * Connects a scroll view holding a title, a list and a next button to a FavCuisinesViewModel, and
 * pushes the model's cuisine list, button text and title animation flag into those views. Setters
 * and change callbacks only set bits in mDirtyFlags under the object lock and then ask for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * bits are set. On each rebind it registers the three model fields again, so swapping the model
 * moves the change listeners to the new one. Button clicks return through
 * _internalCallbackOnClick, which forwards them to the model's nextStep.
 */
package com.ixlevex.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOnboardingFavCuisinesBindingImpl extends FragmentOnboardingFavCuisinesBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback224;

    public FragmentOnboardingFavCuisinesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four view slots are mapped from the root: index 0 is the scroll view, and indexes 1 to 3
        // are the title, the list and the button handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingFavCuisinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the number of observed model fields, matching local field ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nextBtn.setTag(null);
        this.rv.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback224 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Leaves only the 0x10 bit set, so the first executeBindings refreshes every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because every mask tested in executeBindings
                // contains 0x10, so that bit alone forces a full refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the same id that setViewModel notifies; any other id returns false to show the
        // variable was not used here.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.onboarding.model.FavCuisinesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.onboarding.model.FavCuisinesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of each field mask (0x19, 0x1a, 0x1c), so a new model makes all
            // three fields be read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration slots used in executeBindings: 0 is the list, 1 the
        // button text and 2 the title animation; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataSet((androidx.databinding.ObservableList<com.ixlevex.android.feature.onboarding.model.CuisineItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelActionBtnText((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTitleAppearAnim((com.ixlevex.android.data.reactive.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataSet(androidx.databinding.ObservableList<com.ixlevex.android.feature.onboarding.model.CuisineItemViewModel> ViewModelDataSet, int fieldId) {
        // Only field id 0 marks the list dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionBtnText(androidx.databinding.ObservableInt ViewModelActionBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleAppearAnim(com.ixlevex.android.data.reactive.SingleLiveEvent<java.lang.Boolean> ViewModelTitleAppearAnim, int fieldId) {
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
            // Bits are copied and cleared under the lock, so a change that arrives during the
            // rebind sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelActionBtnTextGet = 0;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.onboarding.model.CuisineItemViewModel> viewModelDataSet = null;
        com.ixlevex.android.feature.onboarding.model.FavCuisinesViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelActionBtnText = null;
        com.ixlevex.android.data.reactive.SingleLiveEvent<java.lang.Boolean> viewModelTitleAppearAnim = null;
        java.lang.Boolean viewModelTitleAppearAnimGetValue = null;
        boolean viewModelTitleAppearAnimGetValueUnboxed = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is list bit 0x1 plus model bit 0x8 plus full-refresh bit 0x10; the masks 0x1a
            // and 0x1c follow the same pattern for bits 0x2 and 0x4.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dataSet
                        viewModelDataSet = viewModel.dataSet;
                    }
                // Registering the current list again in slot 0 means its later changes reach
                // onFieldChange with local id 0.
                updateRegistration(0, viewModelDataSet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.actionBtnText
                        viewModelActionBtnText = viewModel.actionBtnText;
                    }
                updateRegistration(1, viewModelActionBtnText);


                // With no model or no field, the value stays 0, and that 0 is what setText
                // receives.
                if (viewModelActionBtnText != null) {
                    // read viewModel.actionBtnText.get()
                    viewModelActionBtnTextGet = viewModelActionBtnText.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleAppearAnim
                        viewModelTitleAppearAnim = viewModel.titleAppearAnim;
                    }
                // The title flag uses the LiveData registration path, unlike the observable
                // registrations in slots 0 and 1.
                updateLiveDataRegistration(2, viewModelTitleAppearAnim);


                if (viewModelTitleAppearAnim != null) {
                    // read viewModel.titleAppearAnim.getValue()
                    viewModelTitleAppearAnimGetValue = viewModelTitleAppearAnim.getValue();
                }


                // read safeUnbox(viewModel.titleAppearAnim.getValue())
                viewModelTitleAppearAnimGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleAppearAnimGetValue);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full refresh, because the listener object never changes.
            this.nextBtn.setOnClickListener(mCallback224);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // the value is a string resource id
            this.nextBtn.setText(viewModelActionBtnTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The list and the model are passed together; both are null when no model is set.
            com.ixlevex.android.feature.onboarding.binding.OnboardingBinding.setDataSet(this.rv, viewModelDataSet, viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.ixlevex.android.feature.onboarding.binding.OnboardingBinding.animateSlide(this.title, viewModelTitleAppearAnimGetValueUnboxed);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixlevex.android.feature.onboarding.model.FavCuisinesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click made before a model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.nextStep();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataSet
        flag 1 (0x2L): viewModel.actionBtnText
        flag 2 (0x4L): viewModel.titleAppearAnim
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
