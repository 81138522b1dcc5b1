/*
 * Binds the add-item card layout to an AddItemDialogViewModel. The view model's observable fields
 * drive the autocomplete box, its hint, the feedback bar, the ingredient tray, the action button
 * and the progress bar. Text edits, suggestion picks and two button clicks flow back into the view
 * model. Each of the eight watched observables owns one bit in mDirtyFlags, and a change sets that
 * bit. The next executeBindings snapshots and clears the flags, then re-reads and re-applies only
 * the groups whose masks match. Setting a view model sets 0x100 and a full invalidate sets 0x200;
 * every group mask contains both, so either one refreshes everything.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Acts as the target of the click and item-click wrappers built in the constructor. Each wrapper
 * calls back with the source id it was created with, and the _internalCallback methods route on
 * that id.
 */
public class AddItemCardsLayoutBindingImpl extends AddItemCardsLayoutBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener, com.ixlevex.android.generated.callback.OnItemClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped for this layout.
        sIncludes = null;
        // Views that have an id but no binding expression still get a slot: input_container at 7,
        // flexbox_container at 8 and bottom_fade at 9. These match the bindings indices that the
        // private constructor hands to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_container, 7);
        sViewsWithIds.put(R.id.flexbox_container, 8);
        sViewsWithIds.put(R.id.bottom_fade, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views reached only through these private fields, filled from bindings 0, 2, 3 and 4. Index 2
     * is the image whose click calls backClicked, 3 is the action button image with bound
     * visibility and drawable, and 4 is the progress bar shown while searching.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    /**
     * Wrappers are created once in the constructor with source ids 2, 1 and 3. Those ids, not the
     * field numbers, select the branch taken in the _internalCallback methods.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.widget.AdapterView.OnItemClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener autocompleteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reverse half of the two-way text binding. The text watcher attached on a full invalidate
        // calls this on every text change, and it copies the autocomplete's current text into
        // viewModel.queryText. When the view model or its queryText is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.queryText.get()
            //         is viewModel.queryText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(autocomplete);
            // localize variables for thread safety
            com.ixlevex.android.feature.pantry.model.AddItemDialogViewModel viewModel = mViewModel;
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




                    // Writing here notifies queryText's observers, including slot 5 of this
                    // binding when the value changes, so the 0x320 group of executeBindings
                    // re-reads it on the next pass.
                    viewModelQueryText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public AddItemCardsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten view slots are mapped from the root view; indices 7 to 9 come from sViewsWithIds.
        // The private constructor casts each slot to the view type it expects there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddItemCardsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding registers, matching cases 0 to 7 in
        // onFieldChange. Slots 1, 9, 5, 8, 6 and 7 are handed to the base class in the order its
        // constructor declares them.
        super(bindingComponent, root, 8
            , (com.ixlevex.android.feature.pantry.views.DismissKeyboardAutoCompleteTextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Clears the tags of the views this binding drives once they have been collected into
        // fields.
        this.autocomplete.setTag(null);
        this.feedbackBar.setTag(null);
        this.ingredientTray.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback17 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.ixlevex.android.generated.callback.OnItemClickListener(this, 1);
        mCallback18 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        // Must run after the three callbacks exist. invalidateAll replaces the all-ones starting
        // flags with 0x200 and requests a rebind, and it is the 0x200 group of executeBindings
        // that attaches mCallback16 to 18 and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x200 alone passes every group mask in
                // executeBindings, so any bits already set add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; executeBindings resets the flags to zero when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value of
        // another type throws ClassCastException at the cast.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.pantry.model.AddItemDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.pantry.model.AddItemDialogViewModel ViewModel) {
        // Setting bit 0x100 makes the next pass re-read every field of the new view model and move
        // all eight registrations to its observables. It also re-applies the done listener. Null
        // is allowed: the reads then fall back to null, 0 or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and slot n maps to dirty
        // bit 1 << n. For example, an isSearching change arrives as slot 6 and sets 0x40. True
        // reports that the change affects this binding; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoBarText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchHint((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsActionButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelActionButtonRes((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelIngredientTrayItems((androidx.databinding.ObservableList<com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel>) object, fieldId);
            case 5 :
                return onChangeViewModelQueryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsSearching((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsInfoBarTextVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoBarText(androidx.databinding.ObservableField<java.lang.String> ViewModelInfoBarText, int fieldId) {
        // Only a notification with field id 0 marks the bit; any other field id leaves the flags
        // untouched and returns false. The seven handlers below follow the same rule with their
        // own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchHint(androidx.databinding.ObservableInt ViewModelSearchHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActionButtonVisible(androidx.databinding.ObservableBoolean ViewModelIsActionButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonRes(androidx.databinding.ObservableInt ViewModelActionButtonRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The list slot uses the same field id 0 test to decide whether to set bit 0x10.
     */
    private boolean onChangeViewModelIngredientTrayItems(androidx.databinding.ObservableList<com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel> ViewModelIngredientTrayItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQueryText(androidx.databinding.ObservableField<java.lang.String> ViewModelQueryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSearching(androidx.databinding.ObservableBoolean ViewModelIsSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInfoBarTextVisible(androidx.databinding.ObservableBoolean ViewModelIsInfoBarTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while bindings
        // run sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelInfoBarText = null;
        java.lang.String viewModelInfoBarTextGet = null;
        androidx.databinding.ObservableInt viewModelSearchHint = null;
        int viewModelSearchHintGet = 0;
        // Read once. The locals around it default to null, 0 or false, and those defaults are what
        // the views receive when the view model or one of its fields is null.
        com.ixlevex.android.feature.pantry.model.AddItemDialogViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsActionButtonVisible = null;
        boolean viewModelIsActionButtonVisibleGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsActionButtonVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel> viewModelIngredientTrayItems = null;
        androidx.databinding.ObservableInt viewModelActionButtonRes = null;
        int viewModelActionButtonResGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelQueryText = null;
        java.lang.String viewModelQueryTextGet = null;
        androidx.databinding.ObservableBoolean viewModelIsSearching = null;
        boolean viewModelIsSearchingGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsInfoBarTextVisible = null;
        boolean viewModelIsInfoBarTextVisibleGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsInfoBarTextVisibleViewVISIBLEViewGONE = 0;

        // 0x3ff covers bits 0 to 9: the eight fields, the view model and the full invalidate. Each
        // inner group tests its own field bit plus 0x300. Example: a lone queryText change leaves
        // 0x20, so only the 0x320 group reads, and only the autocomplete text is re-applied below.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoBarText
                        viewModelInfoBarText = viewModel.infoBarText;
                    }
                    // Registers even when the field is null, so slot 0 follows whichever
                    // infoBarText the current view model holds. The same holds for the other seven
                    // slots.
                    updateRegistration(0, viewModelInfoBarText);

                    if (viewModelInfoBarText != null) {
                        // read viewModel.infoBarText.get()
                        viewModelInfoBarTextGet = viewModelInfoBarText.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchHint
                        viewModelSearchHint = viewModel.searchHint;
                    }
                    updateRegistration(1, viewModelSearchHint);

                    if (viewModelSearchHint != null) {
                        // read viewModel.searchHint.get()
                        viewModelSearchHintGet = viewModelSearchHint.get();
                    }
            }
            // isActionButtonVisible maps to VISIBLE or GONE, so a hidden action button takes no
            // space.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isActionButtonVisible
                        viewModelIsActionButtonVisible = viewModel.isActionButtonVisible;
                    }
                    updateRegistration(2, viewModelIsActionButtonVisible);

                    if (viewModelIsActionButtonVisible != null) {
                        // read viewModel.isActionButtonVisible.get()
                        viewModelIsActionButtonVisibleGet = viewModelIsActionButtonVisible.get();
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelIsActionButtonVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.isActionButtonVisible.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsActionButtonVisibleViewVISIBLEViewGONE = viewModelIsActionButtonVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionButtonRes
                        viewModelActionButtonRes = viewModel.actionButtonRes;
                    }
                    updateRegistration(3, viewModelActionButtonRes);

                    if (viewModelActionButtonRes != null) {
                        // read viewModel.actionButtonRes.get()
                        viewModelActionButtonResGet = viewModelActionButtonRes.get();
                    }
            }
            // The tray list is only registered and passed on whole; nothing reads its contents
            // here. Any list notification re-runs this group and the adapter call below.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ingredientTrayItems
                        viewModelIngredientTrayItems = viewModel.ingredientTrayItems;
                    }
                    updateRegistration(4, viewModelIngredientTrayItems);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.queryText
                        viewModelQueryText = viewModel.queryText;
                    }
                    updateRegistration(5, viewModelQueryText);

                    if (viewModelQueryText != null) {
                        // read viewModel.queryText.get()
                        viewModelQueryTextGet = viewModelQueryText.get();
                    }
            }
            // While isSearching is false the progress bar is GONE.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearching
                        viewModelIsSearching = viewModel.isSearching;
                    }
                    updateRegistration(6, viewModelIsSearching);

                    if (viewModelIsSearching != null) {
                        // read viewModel.isSearching.get()
                        viewModelIsSearchingGet = viewModelIsSearching.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelIsSearchingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isSearching.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchingViewVISIBLEViewGONE = viewModelIsSearchingGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // A false isInfoBarTextVisible gives View.INVISIBLE, not GONE, whatever the variable's
            // name says. The feedback bar therefore keeps its space in the layout when hidden.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInfoBarTextVisible
                        viewModelIsInfoBarTextVisible = viewModel.isInfoBarTextVisible;
                    }
                    updateRegistration(7, viewModelIsInfoBarTextVisible);

                    if (viewModelIsInfoBarTextVisible != null) {
                        // read viewModel.isInfoBarTextVisible.get()
                        viewModelIsInfoBarTextVisibleGet = viewModelIsInfoBarTextVisible.get();
                    }
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelIsInfoBarTextVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isInfoBarTextVisible.get() ? View.VISIBLE : View.INVISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsInfoBarTextVisibleViewVISIBLEViewGONE = viewModelIsInfoBarTextVisibleGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
        }
        // The apply phase reuses the read-phase masks, so every value written below was computed
        // above in this same pass.
        if ((dirtyFlags & 0x302L) != 0) {

            this.autocomplete.setHint(viewModelSearchHintGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autocomplete, viewModelQueryTextGet);
        }
        // 0x300 has no field bit. The done listener, which is given the view model itself, is
        // re-applied only when the view model is set or on a full invalidate.
        if ((dirtyFlags & 0x300L) != 0) {

            com.ixlevex.android.view.binding.EditTextBinding.onOnDoneListener(this.autocomplete, viewModel);
        }
        // The listeners and the text watcher depend on nothing observable, so they are attached
        // only on a full invalidate, such as the one the constructor requests.
        if ((dirtyFlags & 0x200L) != 0) {

            this.autocomplete.setOnItemClickListener(mCallback16);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.autocomplete, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, autocompleteandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback17);
            this.mboundView3.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackBar, viewModelInfoBarTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.feedbackBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsInfoBarTextVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Receives both the list and the view model. It runs on a tray change, a new view
            // model or a full invalidate.
            com.ixlevex.android.feature.shopping.list.binding.ShoppingAdapterBinding.setIngredients(this.ingredientTray, viewModelIngredientTrayItems, viewModel);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Visibility and drawable of the action button come from separate groups, so a change
            // to actionButtonRes alone does not touch visibility, and the reverse.
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsActionButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView3.setImageResource(viewModelActionButtonResGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.feature.pantry.model.AddItemDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to the click wrapper: 2 for mboundView2 and 3 for mboundView3.
        // A null view model makes either click do nothing, and any other id falls through.
        switch(sourceId) {
            case 2: {
                // viewModel.backClicked()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.backClicked();
                }
                break;
            }
            case 3: {
                // viewModel.rightActionBtnClicked()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.rightActionBtnClicked();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        com.ixlevex.android.feature.pantry.model.AddItemDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;




        // Only one item-click source, id 1, exists, so sourceId is not checked. callbackArg_2 is
        // the clicked position in the autocomplete's suggestion list, and it is passed to
        // onSuggestionSelected.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSuggestionSelected(callbackArg_2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.infoBarText
        flag 1 (0x2L): viewModel.searchHint
        flag 2 (0x4L): viewModel.isActionButtonVisible
        flag 3 (0x8L): viewModel.actionButtonRes
        flag 4 (0x10L): viewModel.ingredientTrayItems
        flag 5 (0x20L): viewModel.queryText
        flag 6 (0x40L): viewModel.isSearching
        flag 7 (0x80L): viewModel.isInfoBarTextVisible
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.isSearching ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isSearching ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isInfoBarTextVisible ? View.VISIBLE : View.INVISIBLE
        flag 13 (0x2000L): viewModel.isInfoBarTextVisible ? View.VISIBLE : View.INVISIBLE
        flag 14 (0x4000L): viewModel.isActionButtonVisible ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isActionButtonVisible ? View.VISIBLE : View.GONE
      flag mapping end*/
}
