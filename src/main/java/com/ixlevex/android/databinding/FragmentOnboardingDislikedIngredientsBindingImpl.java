/*
 * Connects a disliked-ingredients onboarding screen to a DislikedIngredientsViewModel. It reads
 * the model's observable fields into the views and sends view events back to the model. One long
 * bitmask, mDirtyFlags, records what has changed: each observable field's change handler sets its
 * own bit, setViewModel sets 0x200 and invalidateAll sets 0x400. requestRebind later runs
 * executeBindings, which copies and clears the mask under the lock and updates only the views
 * whose bits are set. Typed text flows back into queryText through an inverse listener, while
 * suggestion, clear and next clicks reach the model through numbered callback objects.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.onboarding.binding.OnboardingBinding;

/**
 * Implements both callback listener interfaces so that the three callback objects built in the
 * constructor can call back into this binding, each tagged with its own source id.
 */
public class FragmentOnboardingDislikedIngredientsBindingImpl extends FragmentOnboardingDislikedIngredientsBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener, com.ixlevex.android.generated.callback.OnItemClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only input_container is found by its id, and it lands in slot 7 of the bindings array.
        // It has no bound expression, so the constructor never clears its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_container, 7);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * This view is shown only while isSearching is true and is hidden otherwise, including when
     * the model or field is null.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    /**
     * This click handler is for nextBtn and uses source id 3, which makes _internalCallbackOnClick
     * call nextStep.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    /**
     * This item-click handler is for autocomplete suggestions and uses source id 1. It passes the
     * clicked position to onSuggestionSelected.
     */
    @Nullable
    private final android.widget.AdapterView.OnItemClickListener mCallback83;
    // Inverse Binding Event Handlers
    private InverseBindingListener autocompleteandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever the autocomplete text changes; the handler is attached by setTextWatcher
        // in the first binding pass. It copies the current text into viewModel.queryText, and if
        // the model or its queryText field is null, the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.queryText.getValue()
            //         is viewModel.queryText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(autocomplete);
            // localize variables for thread safety
            // viewModel
            com.ixlevex.android.feature.onboarding.model.DislikedIngredientsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.queryText
            androidx.databinding.ObservableField<java.lang.String> viewModelQueryText = null;
            // viewModel.queryText != null
            boolean viewModelQueryTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelQueryText = viewModel.queryText;

                viewModelQueryTextJavaLangObjectNull = (viewModelQueryText) != (null);
                if (viewModelQueryTextJavaLangObjectNull) {




                    // Setting queryText fires onChangeViewModelQueryText (bit 0x10). The next pass
                    // then writes this same text back into the box through
                    // TextViewBindingAdapter.setText.
                    viewModelQueryText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;


    public FragmentOnboardingDislikedIngredientsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the layout. Slots 0 to 6 hold tagged views and
        // slot 7 holds input_container, and the constructor below consumes every index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingDislikedIngredientsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching ids 0 to 8 handled by onFieldChange and
        // passed to updateRegistration.
        super(bindingComponent, root, 9
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The view tags were only needed to locate views in mapBindings, so they are cleared once
        // each view is stored.
        this.autocomplete.setTag(null);
        this.dislikedList.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.nextBtn.setTag(null);
        this.scroll.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so that a later lookup of the root's binding
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback84 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Source id 2 (mCallback84, the clear icon) and source id 3 (next) select the branch in
        // _internalCallbackOnClick. Source id 1 goes to _internalCallbackOnItemClick.
        mCallback85 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback83 = new com.ixlevex.android.generated.callback.OnItemClickListener(this, 1);
        // This must run after the callbacks are created, because the first pass it schedules
        // attaches those same listener objects to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every test in executeBindings includes bit 0x400, so this one bit refreshes all
                // views. It is also the only bit that attaches the listeners. Overwriting the mask
                // instead of OR-ing it loses nothing, since 0x400 already covers every other view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change bit is waiting. executeBindings zeroes the mask when
            // it takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 maps to setViewModel. Any other id returns false and leaves the
        // binding untouched.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.onboarding.model.DislikedIngredientsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.onboarding.model.DislikedIngredientsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every field's guard, so a new model causes all nine fields to
            // be re-read and re-registered. The listeners are not reattached, because they read
            // mViewModel when an event fires and so follow the new model.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, and each
        // slot has dirty bit 1 << slot. For example, slot 4 is queryText and sets 0x10, and slot 8
        // is scrollPosition and sets 0x100. Unknown slots return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionBtnText((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelKeyBoardVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowClearBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelQueryError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelQueryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelClearAllIconColor((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelIngredients((androidx.databinding.ObservableList<com.ixlevex.android.feature.settings.model.DietItemViewModel>) object, fieldId);
            case 7 :
                return onChangeViewModelIsSearching((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelScrollPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionBtnText(androidx.databinding.ObservableInt ViewModelActionBtnText, int fieldId) {
        // Only a notification with field id 0 marks the field dirty and returns true. Any other id
        // is ignored and returns false, so no rebind happens. The other handlers below follow the
        // same rule with their own bits.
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
    private boolean onChangeViewModelShowClearBtn(androidx.databinding.ObservableBoolean ViewModelShowClearBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQueryError(androidx.databinding.ObservableField<java.lang.String> ViewModelQueryError, int fieldId) {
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
    private boolean onChangeViewModelClearAllIconColor(androidx.databinding.ObservableInt ViewModelClearAllIconColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIngredients(androidx.databinding.ObservableList<com.ixlevex.android.feature.settings.model.DietItemViewModel> ViewModelIngredients, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSearching(androidx.databinding.ObservableBoolean ViewModelIsSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollPosition(androidx.databinding.ObservableInt ViewModelScrollPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first phase reads the values whose bits are set and re-registers
     * their observables. The second phase pushes those values into the views under the same bit
     * tests. A null model or null field leaves the defaults: 0, false or null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelActionBtnTextInt0 = 0;
        int javaLangObjectBooleanViewVISIBLEViewGONEViewModelKeyBoardVisibleGetViewVISIBLEViewGONE = 0;
        com.ixlevex.android.feature.onboarding.model.DislikedIngredientsViewModel viewModel = mViewModel;
        java.lang.String viewModelQueryTextGet = null;
        int viewModelClearAllIconColorInt2 = 0;
        boolean viewModelIsSearchingJavaLangObjectBooleanTrueJavaLangObjectBooleanFalse = false;
        int viewModelIsSearchingJavaLangObjectBooleanViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.settings.model.DietItemViewModel> viewModelIngredients = null;
        int viewModelScrollPositionInt = 0;
        boolean viewModelKeyBoardVisibleJavaLangObjectBooleanTrueJavaLangObjectBooleanFalse = false;
        androidx.databinding.ObservableInt viewModelActionBtnText = null;
        int viewModelShowClearBtnJavaLangObjectBooleanViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelQueryError = null;
        boolean viewModelShowClearBtnJavaLangObjectBooleanTrueJavaLangObjectBooleanFalse = false;
        androidx.databinding.ObservableInt viewModelClearAllIconColor = null;
        androidx.databinding.ObservableInt viewModelScrollPosition = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQueryText = null;
        androidx.databinding.ObservableBoolean viewModelKeyBoardVisible = null;
        androidx.databinding.ObservableBoolean viewModelShowClearBtn = null;
        androidx.databinding.ObservableBoolean viewModelIsSearching = null;
        java.lang.String viewModelQueryErrorGet = null;


        synchronized(this) {
            // The bits are taken and zeroed under the lock. A change that arrives during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7ff covers the eleven bits 0x1 through 0x400, so any pending change enters the read
        // phase.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is 0x400 | 0x200 | 0x1. actionBtnText is therefore re-read on a full
            // invalidate, on a new model, or on a change to its own value.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionBtnText
                        viewModelActionBtnText = viewModel.actionBtnText;
                    }
                    // Re-registering on every such pass keeps slot 0 attached to the field of the
                    // current model, including after setViewModel swaps models.
                    updateRegistration(0, viewModelActionBtnText);


                    if (viewModelActionBtnText != null) {
                        // read viewModel.actionBtnText.get()
                        viewModelActionBtnTextInt0 = viewModelActionBtnText.get();
                    }
            }
            // keyBoardVisible drives visibility in reverse. When true, the list, next button and
            // title become GONE; when false, or when the model or field is null, they are VISIBLE.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keyBoardVisible
                        viewModelKeyBoardVisible = viewModel.keyBoardVisible;
                    }
                    updateRegistration(1, viewModelKeyBoardVisible);


                    if (viewModelKeyBoardVisible != null) {
                        // read viewModel.keyBoardVisible.get()
                        viewModelKeyBoardVisibleJavaLangObjectBooleanTrueJavaLangObjectBooleanFalse = viewModelKeyBoardVisible.get();
                    }
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelKeyBoardVisibleJavaLangObjectBooleanTrueJavaLangObjectBooleanFalse) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read !viewModel.keyBoardVisible.get()
                    javaLangObjectBooleanViewVISIBLEViewGONEViewModelKeyBoardVisibleGetViewVISIBLEViewGONE = ((viewModelKeyBoardVisibleJavaLangObjectBooleanTrueJavaLangObjectBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // showClearBtn maps true to VISIBLE and false or null to GONE for the clear icon.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showClearBtn
                        viewModelShowClearBtn = viewModel.showClearBtn;
                    }
                    updateRegistration(2, viewModelShowClearBtn);


                    if (viewModelShowClearBtn != null) {
                        // read viewModel.showClearBtn.get()
                        viewModelShowClearBtnJavaLangObjectBooleanTrueJavaLangObjectBooleanFalse = viewModelShowClearBtn.get();
                    }
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelShowClearBtnJavaLangObjectBooleanTrueJavaLangObjectBooleanFalse) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModelShowClearBtn.get() ? View.VISIBLE : View.GONE
                    viewModelShowClearBtnJavaLangObjectBooleanViewVISIBLEViewGONE = ((viewModelShowClearBtnJavaLangObjectBooleanTrueJavaLangObjectBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.queryError
                        viewModelQueryError = viewModel.queryError;
                    }
                    // The error string is null when the model or field is missing, which setError
                    // then applies to the box.
                    updateRegistration(3, viewModelQueryError);


                    if (viewModelQueryError != null) {
                        // read viewModel.queryError.get()
                        viewModelQueryErrorGet = viewModelQueryError.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.queryText
                        viewModelQueryText = viewModel.queryText;
                    }
                    updateRegistration(4, viewModelQueryText);


                    if (viewModelQueryText != null) {
                        // read viewModel.queryText.get()
                        viewModelQueryTextGet = viewModelQueryText.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearAllIconColor
                        viewModelClearAllIconColor = viewModel.clearAllIconColor;
                    }
                    updateRegistration(5, viewModelClearAllIconColor);


                    if (viewModelClearAllIconColor != null) {
                        // read viewModel.clearAllIconColor.get()
                        viewModelClearAllIconColorInt2 = viewModelClearAllIconColor.get();
                    }
            }
            // Only the list reference is registered here and nothing is read from it. The whole
            // list goes to setDietItems, and a change notification with field id 0 marks bit 0x40.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ingredients
                        viewModelIngredients = viewModel.ingredients;
                    }
                    updateRegistration(6, viewModelIngredients);
            }
            // isSearching maps true to VISIBLE and false or null to GONE for the progress bar.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearching
                        viewModelIsSearching = viewModel.isSearching;
                    }
                    updateRegistration(7, viewModelIsSearching);


                    if (viewModelIsSearching != null) {
                        // read viewModel.isSearching.get()
                        viewModelIsSearchingJavaLangObjectBooleanTrueJavaLangObjectBooleanFalse = viewModelIsSearching.get();
                    }
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelIsSearchingJavaLangObjectBooleanTrueJavaLangObjectBooleanFalse) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModelIsSearching.get() ? View.VISIBLE : View.GONE
                    viewModelIsSearchingJavaLangObjectBooleanViewVISIBLEViewGONE = ((viewModelIsSearchingJavaLangObjectBooleanTrueJavaLangObjectBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x700 is 0x400 | 0x200 | 0x100, so the scroll target is read on a full invalidate,
            // on a new model, or on a position change.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollPosition
                        viewModelScrollPosition = viewModel.scrollPosition;
                    }
                    updateRegistration(8, viewModelScrollPosition);


                    if (viewModelScrollPosition != null) {
                        // read viewModel.scrollPosition.get()
                        viewModelScrollPositionInt = viewModelScrollPosition.get();
                    }
            }
        }
        // The apply phase starts here. Each view update reuses the mask of the value it depends
        // on.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autocomplete, viewModelQueryTextGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.autocomplete.setError(viewModelQueryErrorGet);
        }
        // 0x600 contains no field bit, so the done-key handler is bound again only on a full
        // invalidate or a new model. The model passed may be null.
        if ((dirtyFlags & 0x600L) != 0) {

            com.ixlevex.android.view.binding.EditTextBinding.onOnDoneListener(this.autocomplete, viewModel);
        }
        // The listeners are attached once, on a full invalidate. They need no rebinding because
        // each one reads mViewModel when its event fires.
        if ((dirtyFlags & 0x400L) != 0) {

            this.autocomplete.setOnItemClickListener(mCallback83);
            // Only the after-change slot is filled, with the inverse listener that writes text
            // back into queryText. The three nulls add no other text callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.autocomplete, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, autocompleteandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback84);
            this.nextBtn.setOnClickListener(mCallback85);
        }
        // The same reversed keyboard value is applied to all three views, so they hide and show
        // together.
        if ((dirtyFlags & 0x602L) != 0) {

            this.dislikedList.setVisibility(javaLangObjectBooleanViewVISIBLEViewGONEViewModelKeyBoardVisibleGetViewVISIBLEViewGONE);
            this.nextBtn.setVisibility(javaLangObjectBooleanViewVISIBLEViewGONEViewModelKeyBoardVisibleGetViewVISIBLEViewGONE);
            this.title.setVisibility(javaLangObjectBooleanViewVISIBLEViewGONEViewModelKeyBoardVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            com.ixlevex.android.view.binding.RecyclerBinding.scrollToPosition(this.dislikedList, viewModelScrollPositionInt);
        }
        // setDietItems receives both the list and the model, and both may be null.
        if ((dirtyFlags & 0x640L) != 0) {

            OnboardingBinding.setDietItems(this.dislikedList, viewModelIngredients, viewModel);
        }
        // image tint lists are only available from API 21
        if ((dirtyFlags & 0x620L) != 0 && getBuildSdkInt() >= 21) {

            // The single color int becomes a one-color ColorStateList; with no model or field, the
            // int is 0.
            this.mboundView4.setImageTintList(Converters.convertColorToColorStateList(viewModelClearAllIconColorInt2));
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.mboundView4.setVisibility(viewModelShowClearBtnJavaLangObjectBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.mboundView5.setVisibility(viewModelIsSearchingJavaLangObjectBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The int is passed to TextView.setText(int), which treats it as a string resource id.
            this.nextBtn.setText(viewModelActionBtnTextInt0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 (clear icon) calls onClearClicked and source id 3 (next button) calls
        // nextStep. Any other id, or a null model, makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.onboarding.model.DislikedIngredientsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClearClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.onboarding.model.DislikedIngredientsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.nextStep();
                }
                break;
            }
        }
    }
    /**
     * Only one item-click source exists, so sourceId is not checked. The clicked position
     * (callbackArg_2) goes to onSuggestionSelected, and the row view and row id are ignored.
     */
    public final void _internalCallbackOnItemClick(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.onboarding.model.DislikedIngredientsViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSuggestionSelected(callbackArg_2);
        }
    }
}
