/*
 * Keeps the views of the onboarding pantry screen in step with an OnBoardingPantryViewModel. It
 * sets the autocomplete text, the visibility of the containers, the clear icon and the progress
 * bar, the clear icon's tint, and the next button's text. setViewModel and the observer callbacks
 * set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears the mask
 * under the lock, and reapplies only the parts whose bits are set. Typing in the autocomplete
 * writes back into queryText through an inverse listener. Three callback objects send suggestion
 * picks, clear clicks and next clicks to view model methods by their source id.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

/**
 * Implements both listener interfaces so that the callback objects built in the constructor can
 * forward their events here, tagged with source ids 1 to 3.
 */
public class FragmentOnboardingPantryBindingImpl extends FragmentOnboardingPantryBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener, com.ixlevex.android.generated.callback.OnItemClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of bottom_fade and input_container to slots 8 and 9 of the bindings array,
        // so mapBindings finds these two views by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_fade, 8);
        sViewsWithIds.put(R.id.input_container, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * The image at slot 5 acts as the clear icon and the progress bar at slot 6 shows while
     * searching; the subclass keeps them privately because the base class does not expose them.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback239;
    /**
     * Item-click callback with source id 1, which ends in onSuggestionSelected.
     */
    @Nullable
    private final android.widget.AdapterView.OnItemClickListener mCallback238;
    /**
     * Together with mCallback239 (source 2, clear), this click callback with source id 3 (next) is
     * routed through _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback240;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener autocompleteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the autocomplete text changes and copies the current text into queryText. If
        // the view model or its queryText is null, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.queryText.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(autocomplete);
            // localize variables for thread safety
            com.ixlevex.android.feature.onboarding.model.OnBoardingPantryViewModel viewModel = mViewModel;
            // mViewModel is copied into a local first, so a concurrent setViewModel cannot swap it
            // between the null check and its use.
            androidx.databinding.ObservableField<java.lang.String> viewModelQueryText = null;

            if (viewModel != null) {
                viewModelQueryText = viewModel.getQueryText();
                if (viewModelQueryText != null) {
                    viewModelQueryText.set(callbackArg_0);
                }
            }
        }
    };

    public FragmentOnboardingPantryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 10-slot array: tagged views go to slots 0 to 7,
        // and the id-mapped views go to slots 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingPantryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the number of observer slots, which matches local field ids 0 to 6
        // handled in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the layout tags that mapBindings used to find each view, which leaves the view
        // tags free.
        this.autocomplete.setTag(null);
        this.flexboxContainer.setTag(null);
        this.ingredientTray.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.nextBtn.setTag(null);
        this.scroll.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root view so that later lookups on the root return this
        // same instance.
        setRootTag(root);
        // listeners
        mCallback239 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Each listener is created once with a fixed source id, and the _internalCallback methods
        // switch on that id.
        mCallback238 = new com.ixlevex.android.generated.callback.OnItemClickListener(this, 1);
        mCallback240 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x100 so that the first executeBindings attaches the listeners and fills in
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask. Every test in executeBindings includes 0x100,
                // so this one bit makes every block run; for example, 0x100 & 0x182 is not zero.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means changes are still waiting to be applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the same variable id that setViewModel passes to notifyPropertyChanged. Any other
        // id returns false to tell the caller that this layout lacks the variable.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.onboarding.model.OnBoardingPantryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.onboarding.model.OnBoardingPantryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 appears in every block mask in executeBindings, so a new model makes each
            // observable be read again and its observer moved to the new model's objects.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 actionBtnText, 1 keyBoardVisible, 2 showClearBtn, 3
        // ingredientTrayItems, 4 queryText, 5 clearAllIconColor, 6 isSearching. Returning true
        // tells the caller that a bit was set and a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionBtnText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelKeyBoardVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowClearBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIngredientTrayItems((androidx.databinding.ObservableList<com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelQueryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelClearAllIconColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelIsSearching((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionBtnText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelActionBtnText, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the field dirty (bit 0x1 here). Any
        // other fieldId returns false and leaves the mask alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyBoardVisible(androidx.databinding.ObservableBoolean ViewModelKeyBoardVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowClearBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowClearBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIngredientTrayItems(androidx.databinding.ObservableList<com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel> ViewModelIngredientTrayItems, int fieldId) {
        // An event on the observable list that arrives with fieldId 0 sets 0x8, which later runs
        // setIngredients again with the same list object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQueryText(androidx.databinding.ObservableField<java.lang.String> ViewModelQueryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClearAllIconColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelClearAllIconColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSearching(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSearching, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes the mask and clears it in one locked step, so a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelActionBtnTextGetValue = null;
        androidx.databinding.ObservableBoolean viewModelKeyBoardVisible = null;
        int viewModelKeyBoardVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelKeyBoardVisibleGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelActionBtnText = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelActionBtnTextGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowClearBtn = null;
        java.lang.Boolean viewModelShowClearBtnGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowClearBtnGetValue = false;
        int viewModelShowClearBtnViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelClearAllIconColor = null;
        java.lang.String viewModelQueryTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQueryText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSearching = null;
        java.lang.Boolean viewModelIsSearchingGetValue = null;
        com.ixlevex.android.feature.onboarding.model.OnBoardingPantryViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchingGetValue = false;
        int viewModelIsSearchingViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel> viewModelIngredientTrayItems = null;
        java.lang.Integer viewModelClearAllIconColorGet = null;

        // 0x1ff covers bits 0 to 8: the seven observables, the view model and the initial bit.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is actionBtnText, viewModel and initial. For example, after setViewModel the
            // mask 0x80 & 0x181 is 0x80, so this block runs.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.actionBtnText
                        viewModelActionBtnText = viewModel.getActionBtnText();
                    }
                    // Points slot 0's observer at whichever LiveData the current model returns;
                    // when the model is null this is null as well.
                    updateLiveDataRegistration(0, viewModelActionBtnText);


                    // A null LiveData or a null value leaves the Integer null, and safeUnbox turns
                    // that into 0.
                    if (viewModelActionBtnText != null) {
                        // read ViewModel.actionBtnText.getValue()
                        viewModelActionBtnTextGetValue = viewModelActionBtnText.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.actionBtnText.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelActionBtnTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActionBtnTextGetValue);
            }
            // If keyBoardVisible is true, the value becomes GONE and hides flexboxContainer,
            // nextBtn and title. If it is false, or the model is null, the value becomes VISIBLE.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.keyBoardVisible
                        viewModelKeyBoardVisible = viewModel.getKeyBoardVisible();
                    }
                    updateRegistration(1, viewModelKeyBoardVisible);


                    if (viewModelKeyBoardVisible != null) {
                        // read ViewModel.keyBoardVisible.get()
                        viewModelKeyBoardVisibleGet = viewModelKeyBoardVisible.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelKeyBoardVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewModel.keyBoardVisible.get() ? View.GONE : View.VISIBLE
                    viewModelKeyBoardVisibleViewGONEViewVISIBLE = ((viewModelKeyBoardVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // If showClearBtn holds true, the clear icon becomes VISIBLE. A null model, a null
            // LiveData or a null value all unbox to false, which gives GONE.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showClearBtn
                        viewModelShowClearBtn = viewModel.getShowClearBtn();
                    }
                    updateLiveDataRegistration(2, viewModelShowClearBtn);


                    if (viewModelShowClearBtn != null) {
                        // read ViewModel.showClearBtn.getValue()
                        viewModelShowClearBtnGetValue = viewModelShowClearBtn.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showClearBtn.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowClearBtnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowClearBtnGetValue);
                if((dirtyFlags & 0x184L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowClearBtnGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showClearBtn.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowClearBtnViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowClearBtnGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only moves the observer to the current list. The list itself goes to the adapter
            // binding below, and no element is read here.
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ingredientTrayItems
                        viewModelIngredientTrayItems = viewModel.getIngredientTrayItems();
                    }
                    updateRegistration(3, viewModelIngredientTrayItems);
            }
            // A null model or a null queryText leaves the text null, and that null is then pushed
            // into the autocomplete.
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.queryText
                        viewModelQueryText = viewModel.getQueryText();
                    }
                    updateRegistration(4, viewModelQueryText);


                    if (viewModelQueryText != null) {
                        // read viewModel.queryText.get()
                        viewModelQueryTextGet = viewModelQueryText.get();
                    }
            }
            // The color stays boxed here and is unboxed only where the tint is applied.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clearAllIconColor
                        viewModelClearAllIconColor = viewModel.getClearAllIconColor();
                    }
                    updateLiveDataRegistration(5, viewModelClearAllIconColor);


                    if (viewModelClearAllIconColor != null) {
                        // read viewModel.clearAllIconColor.getValue()
                        viewModelClearAllIconColorGet = viewModelClearAllIconColor.getValue();
                    }
            }
            // If isSearching is true, the progress bar shows; false or null hides it.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSearching
                        viewModelIsSearching = viewModel.isSearching();
                    }
                    updateLiveDataRegistration(6, viewModelIsSearching);


                    if (viewModelIsSearching != null) {
                        // read ViewModel.isSearching.getValue()
                        viewModelIsSearchingGetValue = viewModelIsSearching.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isSearching.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchingGetValue);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchingGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isSearching.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsSearchingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x190L) != 0) {

            // Runs when queryText or the view model changed, as well as on the initial pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autocomplete, viewModelQueryTextGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // This block runs only when 0x100 is set, so the listeners are attached on the first
            // pass or after another invalidateAll.
            this.autocomplete.setOnItemClickListener(mCallback238);
            // The only non-null argument is the inverse listener, so every text change is written
            // back into queryText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.autocomplete, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, autocompleteandroidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback239);
            this.nextBtn.setOnClickListener(mCallback240);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Runs again whenever the view model changes, and hands the current model (possibly
            // null) to the done-action binding.
            com.ixlevex.android.view.binding.EditTextBinding.onOnDoneListener(this.autocomplete, viewModel);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.flexboxContainer.setVisibility(viewModelKeyBoardVisibleViewGONEViewVISIBLE);
            this.nextBtn.setVisibility(viewModelKeyBoardVisibleViewGONEViewVISIBLE);
            this.title.setVisibility(viewModelKeyBoardVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Gives the adapter binding both the list and the model; both may be null when no
            // model is set.
            com.ixlevex.android.feature.shopping.list.binding.ShoppingAdapterBinding.setIngredients(this.ingredientTray, viewModelIngredientTrayItems, viewModel);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                // A null color unboxes to 0 and is then wrapped as a single-color ColorStateList.
                this.mboundView5.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidx.databinding.ViewDataBinding.safeUnbox(viewModelClearAllIconColorGet)));
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView5.setVisibility(viewModelShowClearBtnViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView6.setVisibility(viewModelIsSearchingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The int overload of setText reads the value as a string resource id, so
            // actionBtnText holds a resource id rather than text.
            this.nextBtn.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelActionBtnTextGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.onboarding.model.OnBoardingPantryViewModel viewModel = mViewModel;



        // Source 2 is the clear icon and calls onClearClicked; source 3 is the next button and
        // calls nextStep. A click is ignored while no view model is set.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClearClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.nextStep();
                }
                break;
            }
        }
    }
    /**
     * callbackArg_2 is the position argument of AdapterView's item-click callback, and that
     * position is passed to onSuggestionSelected.
     */
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.feature.onboarding.model.OnBoardingPantryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onSuggestionSelected(callbackArg_2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.actionBtnText
        flag 1 (0x2L): viewModel.keyBoardVisible
        flag 2 (0x4L): viewModel.showClearBtn
        flag 3 (0x8L): viewModel.ingredientTrayItems
        flag 4 (0x10L): viewModel.queryText
        flag 5 (0x20L): viewModel.clearAllIconColor
        flag 6 (0x40L): viewModel.isSearching
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showClearBtn.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showClearBtn.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): ViewModel.keyBoardVisible.get() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): ViewModel.keyBoardVisible.get() ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isSearching.getValue()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isSearching.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
