/*
 * Binds the views of an ingredient-recognition bottom sheet to two view models and sends user
 * actions back to them. Each setter and each observable change flips a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes a snapshot of those bits and clears them. It
 * re-reads and re-observes only the bottomViewModel fields whose bit, or a whole-model bit, is
 * set, and pushes the values into the views. Three callback objects, each built with a source id,
 * route clicks and tray removals into the two _internalCallback methods. Those methods read the
 * current model fields at event time.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;
import com.ixlevex.android.tracking.AnalyticsConstants;

/**
 * Implements both listener interfaces so the callback objects built in the constructor can call
 * back into this binding with their source id.
 */
public class FragmentBottomSheetIngredientRecognitionBindingImpl extends FragmentBottomSheetIngredientRecognitionBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener, com.ixlevex.android.generated.callback.OnIngredientViewRemoveListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only views with an id but no binding expression are
        // listed, each mapped to its slot in the bindings array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 12 come after the ten tagged views, which take slots 0 to 9, for 13 slots in
        // all.
        sViewsWithIds.put(R.id.ingredient_recognition_bottom_sheet_behavior_header, 10);
        sViewsWithIds.put(R.id.progressBar4, 11);
        sViewsWithIds.put(R.id.loading_pot, 12);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback372;
    /**
     * Forwards ingredient-tray removals with source id 1 to
     * _internalCallbackOnIngredientViewRemoved. mCallback372 is the click forwarder with id 2.
     */
    @Nullable
    private final com.ixlevex.android.feature.ingredientrecognition.view.IngredientTray.OnIngredientViewRemoveListener mCallback371;
    /**
     * Forwards textView6 clicks with source id 3 to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback373;

    public FragmentBottomSheetIngredientRecognitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 13-slot array, using the view tags and
        // sViewsWithIds to place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetIngredientRecognitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots (0 to 7) that updateRegistration and onFieldChange
        // use. Each cast picks the array slot for the matching base-class view field, in the base
        // constructor's parameter order.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            , (com.ixlevex.android.feature.ingredientrecognition.view.IngredientTray) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the tags that marked these ten views for lookup, and setRootTag then links the
        // root view to this binding.
        this.addIngredientText.setTag(null);
        this.ingredientRecognitionBottomBehavior.setTag(null);
        this.ingredientRecognitionBottomBehaviorArrow.setTag(null);
        this.ingredientRecognitionBottomBehaviorTitle.setTag(null);
        this.ingredientTray.setTag(null);
        this.loadingGroup.setTag(null);
        this.recipesRecyclerView.setTag(null);
        this.searchResults.setTag(null);
        this.textView6.setTag(null);
        this.view4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback372 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // The callbacks must exist before invalidateAll, because the 0x400 bit it sets is what
        // makes executeBindings attach them to the views.
        mCallback371 = new com.ixlevex.android.generated.callback.OnIngredientViewRemoveListener(this, 1);
        mCallback373 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x400 is inside every mask that
                // executeBindings tests (each contains 0x600), so the next pass re-reads every
                // observable and reattaches the listeners.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x100 from setRecognitionViewModel, even
            // though no view depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 and 2 are the same ids that the matching setters pass to notifyPropertyChanged.
        if (37 == variableId) {
            setRecognitionViewModel((com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel) variable);
        }
        else if (2 == variableId) {
            setBottomViewModel((com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel) variable);
        }
        else {
            // For an unknown id, no field is assigned and false tells the caller that this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecognitionViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel RecognitionViewModel) {
        // The field is assigned before the bit is set, so the requested rebind sees the new model.
        // Bit 0x100 is in no mask in executeBindings, so this model is never read while binding.
        // It is read only when a tray removal fires.
        mRecognitionViewModel = RecognitionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setBottomViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel BottomViewModel) {
        // 0x200 is in every bottom-model mask, so a new model makes the next pass re-read all
        // eight observables and move each registration onto the new objects.
        mBottomViewModel = BottomViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration, and
        // slot n sets bit 1<<n. For example, slot 5 (nColumns) sets 0x20. Returning true asks for
        // a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomViewModelIngredientTrayItems((androidx.databinding.ObservableList<com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel>) object, fieldId);
            case 1 :
                return onChangeBottomViewModelBottomBehaviorTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBottomViewModelAddIngredientsBtnLabel((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeBottomViewModelArrowDrawRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeBottomViewModelAddIngredientScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeBottomViewModelNColumns((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeBottomViewModelRecipeItems((androidx.databinding.ObservableList<com.ixlevex.android.feature.ingredientrecognition.model.RecognitionRecipeItemViewModel>) object, fieldId);
            case 7 :
                return onChangeBottomViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomViewModelIngredientTrayItems(androidx.databinding.ObservableList<com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel> BottomViewModelIngredientTrayItems, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Every other field id returns false and causes no
        // rebind. The seven handlers below follow the same rule for their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelBottomBehaviorTitle(androidx.lifecycle.MutableLiveData<java.lang.String> BottomViewModelBottomBehaviorTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelAddIngredientsBtnLabel(androidx.databinding.ObservableInt BottomViewModelAddIngredientsBtnLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelArrowDrawRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> BottomViewModelArrowDrawRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelAddIngredientScreen(androidx.databinding.ObservableBoolean BottomViewModelAddIngredientScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelNColumns(androidx.lifecycle.MutableLiveData<java.lang.Integer> BottomViewModelNColumns, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelRecipeItems(androidx.databinding.ObservableList<com.ixlevex.android.feature.ingredientrecognition.model.RecognitionRecipeItemViewModel> BottomViewModelRecipeItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelIsLoading(androidx.databinding.ObservableBoolean BottomViewModelIsLoading, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its null, false or 0 default when the model or observable is missing,
        // and that default is what reaches the view.
        com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel recognitionViewModel = mRecognitionViewModel;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel> bottomViewModelIngredientTrayItems = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> bottomViewModelBottomBehaviorTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> bottomViewModelArrowDrawRes = null;
        java.lang.Integer bottomViewModelArrowDrawResGetValue = null;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.ingredientrecognition.model.RecognitionRecipeItemViewModel> bottomViewModelRecipeItems = null;
        java.lang.String bottomViewModelBottomBehaviorTitleGetValue = null;
        int bottomViewModelArrowDrawResGetValueJavaLangIntegerNullBottomViewModelArrowDrawResGetValueUnboxed = 0;
        androidx.databinding.ObservableInt bottomViewModelAddIngredientsBtnLabel = null;
        com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel bottomViewModel = mBottomViewModel;
        int bottomViewModelNColumnsGetValueJavaLangIntegerNullBottomViewModelNColumnsGetValueUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> bottomViewModelNColumns = null;
        java.lang.Integer bottomViewModelNColumnsGetValue = null;
        int bottomViewModelAddIngredientScreenViewGONEViewVISIBLE = 0;
        int bottomViewModelAddIngredientsBtnLabel__R_string_add_to_shopping_list = 0;
        int bottomViewModelIsLoadingViewGONEViewVISIBLE = 0;
        int bottomViewModelAddIngredientScreenViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean bottomViewModelAddIngredientScreen = null;
        boolean bottomViewModelAddIngredientScreen__GET = false;
        androidx.databinding.ObservableBoolean bottomViewModelIsLoading = null;
        boolean bottomViewModelIsLoading__GET = false;

        // 0x6ff covers bits 0 to 7 plus 0x200 and 0x400. 0x100 is left out, so a pass triggered
        // only by a new recognition model reads nothing.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // Each block's mask is 0x600 plus one field bit. For example, a tray-list change sets
            // 0x1, so only this read and the setIngredients step further down run.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (bottomViewModel != null) {
                        // read bottomViewModel.ingredientTrayItems
                        bottomViewModelIngredientTrayItems = bottomViewModel.ingredientTrayItems;
                    }
                    // Re-registering every time moves the observer from the old list to the
                    // current one, or drops it when the list is null, so a replaced model's list
                    // no longer marks this binding.
                    updateRegistration(0, bottomViewModelIngredientTrayItems);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (bottomViewModel != null) {
                        // read bottomViewModel.bottomBehaviorTitle
                        bottomViewModelBottomBehaviorTitle = bottomViewModel.bottomBehaviorTitle;
                    }
                    // This is the LiveData form of registration, for slot 1. A missing LiveData
                    // leaves the title null, and null is handed to TextViewBindingAdapter.setText.
                    updateLiveDataRegistration(1, bottomViewModelBottomBehaviorTitle);


                    if (bottomViewModelBottomBehaviorTitle != null) {
                        // read bottomViewModel.bottomBehaviorTitle.getValue()
                        bottomViewModelBottomBehaviorTitleGetValue = bottomViewModelBottomBehaviorTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (bottomViewModel != null) {
                        // read bottomViewModel.addIngredientsBtnLabel
                        bottomViewModelAddIngredientsBtnLabel = bottomViewModel.addIngredientsBtnLabel;
                    }
                    updateRegistration(2, bottomViewModelAddIngredientsBtnLabel);


                    // When the label observable is missing, the resource id stays 0 and is still
                    // passed to setText.
                    if (bottomViewModelAddIngredientsBtnLabel != null) {
                        // read bottomViewModel.addIngredientsBtnLabel.get()
                        bottomViewModelAddIngredientsBtnLabel__R_string_add_to_shopping_list = bottomViewModelAddIngredientsBtnLabel.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (bottomViewModel != null) {
                        // read bottomViewModel.arrowDrawRes
                        bottomViewModelArrowDrawRes = bottomViewModel.arrowDrawRes;
                    }
                    updateLiveDataRegistration(3, bottomViewModelArrowDrawRes);


                    // A missing LiveData or a null value leaves the Integer null. safeUnbox then
                    // turns it into 0, which goes to setImageResource.
                    if (bottomViewModelArrowDrawRes != null) {
                        // read bottomViewModel.arrowDrawRes.getValue()
                        bottomViewModelArrowDrawResGetValue = bottomViewModelArrowDrawRes.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bottomViewModel.arrowDrawRes.getValue())
                    bottomViewModelArrowDrawResGetValueJavaLangIntegerNullBottomViewModelArrowDrawResGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(bottomViewModelArrowDrawResGetValue);
            }
            // When addIngredientScreen is true, addIngredientText, recipesRecyclerView,
            // searchResults and view4 get 8 (GONE) and textView6 gets 0 (VISIBLE). When it is
            // false or the observable is missing, every value is reversed.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (bottomViewModel != null) {
                        // read bottomViewModel.addIngredientScreen
                        bottomViewModelAddIngredientScreen = bottomViewModel.addIngredientScreen;
                    }
                    updateRegistration(4, bottomViewModelAddIngredientScreen);


                    if (bottomViewModelAddIngredientScreen != null) {
                        // read bottomViewModel.addIngredientScreen.get()
                        bottomViewModelAddIngredientScreen__GET = bottomViewModelAddIngredientScreen.get();
                    }
                if((dirtyFlags & 0x610L) != 0) {
                    if(bottomViewModelAddIngredientScreen__GET) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read bottomViewModel.addIngredientScreen.get() ? View.GONE : View.VISIBLE
                    bottomViewModelAddIngredientScreenViewGONEViewVISIBLE = ((bottomViewModelAddIngredientScreen__GET) ? (8) : (0));
                    // read bottomViewModel.addIngredientScreen.get() ? View.VISIBLE : View.GONE
                    bottomViewModelAddIngredientScreenViewVISIBLEViewGONE = ((bottomViewModelAddIngredientScreen__GET) ? (0) : (8));
            }
            // nColumns and recipeItems share one block keyed by 0x20 or 0x40. A change to either
            // re-reads both, so setItems always gets the current pair.
            if ((dirtyFlags & 0x660L) != 0) {

                    if (bottomViewModel != null) {
                        // read bottomViewModel.nColumns
                        bottomViewModelNColumns = bottomViewModel.nColumns;
                        // read bottomViewModel.recipeItems
                        bottomViewModelRecipeItems = bottomViewModel.recipeItems;
                    }
                    updateLiveDataRegistration(5, bottomViewModelNColumns);
                    updateRegistration(6, bottomViewModelRecipeItems);


                    // A null column count becomes 0 after safeUnbox and is passed to setItems as
                    // it is.
                    if (bottomViewModelNColumns != null) {
                        // read bottomViewModel.nColumns.getValue()
                        bottomViewModelNColumnsGetValue = bottomViewModelNColumns.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(bottomViewModel.nColumns.getValue())
                    bottomViewModelNColumnsGetValueJavaLangIntegerNullBottomViewModelNColumnsGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(bottomViewModelNColumnsGetValue);
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (bottomViewModel != null) {
                        // read bottomViewModel.isLoading
                        bottomViewModelIsLoading = bottomViewModel.isLoading;
                    }
                    updateRegistration(7, bottomViewModelIsLoading);


                    // loadingGroup gets 0 (VISIBLE) only while isLoading is true. When isLoading
                    // is false or missing it gets 8 (GONE).
                    if (bottomViewModelIsLoading != null) {
                        // read bottomViewModel.isLoading.get()
                        bottomViewModelIsLoading__GET = bottomViewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x680L) != 0) {
                    if(bottomViewModelIsLoading__GET) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read bottomViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    bottomViewModelIsLoadingViewGONEViewVISIBLE = ((bottomViewModelIsLoading__GET) ? (0) : (8));
            }
        }
        // The view writes come after all reads. Each one tests the same mask as its read block, so
        // a view is touched only when its inputs changed or on a full invalidation.
        if ((dirtyFlags & 0x604L) != 0) {

            this.textView6.setText((int) bottomViewModelAddIngredientsBtnLabel__R_string_add_to_shopping_list);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.addIngredientText.setVisibility((int) bottomViewModelAddIngredientScreenViewGONEViewVISIBLE);
            this.recipesRecyclerView.setVisibility((int) bottomViewModelAddIngredientScreenViewGONEViewVISIBLE);
            this.searchResults.setVisibility((int) bottomViewModelAddIngredientScreenViewGONEViewVISIBLE);
            this.textView6.setVisibility((int) bottomViewModelAddIngredientScreenViewVISIBLEViewGONE);
            this.view4.setVisibility((int) bottomViewModelAddIngredientScreenViewGONEViewVISIBLE);
        }
        // Listeners are attached only on the 0x400 pass. A new model needs no reattachment,
        // because the callbacks read the model fields when an event fires.
        if ((dirtyFlags & 0x400L) != 0) {

            this.addIngredientText.setOnClickListener(mCallback372);
            this.ingredientTray.setOnIngredientViewRemoveListener(mCallback371);
            this.textView6.setOnClickListener(mCallback373);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.ingredientRecognitionBottomBehaviorArrow.setImageResource(bottomViewModelArrowDrawResGetValueJavaLangIntegerNullBottomViewModelArrowDrawResGetValueUnboxed);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ingredientRecognitionBottomBehaviorTitle, bottomViewModelBottomBehaviorTitleGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.ingredientTray.setIngredients(bottomViewModelIngredientTrayItems);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.loadingGroup.setVisibility((int) bottomViewModelIsLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x660L) != 0) {

            // Passes the recipe list (possibly null), the bottom model twice, the id 36 and the
            // unboxed column count to the adapter.
            com.ixlevex.android.feature.ingredientrecognition.binding.RecognitionRecyclerBinding.setItems(this.recipesRecyclerView, bottomViewModelRecipeItems, bottomViewModel, 36, bottomViewModel, bottomViewModelNColumnsGetValueJavaLangIntegerNullBottomViewModelNColumnsGetValueUnboxed);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull  = false;
        // localize variables for thread safety
        com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel bottomViewModel = mBottomViewModel;
        // viewModel != null
        viewModelNotNull = (bottomViewModel) != (null);


        // Source id 2 comes from addIngredientText and 3 from textView6. Any other id, or a null
        // model, does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel.manualAddIngredient(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_DRAWER)
            if (viewModelNotNull) {

                // Always reports the drawer view type, whatever view was clicked.
                bottomViewModel.manualAddIngredient(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_DRAWER);
                }
                break;
            }
            case 3: {
                // viewModel.addToListAction()
            if (viewModelNotNull) {

                bottomViewModel.addToListAction();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnIngredientViewRemoved(int sourceId , com.ixlevex.android.feature.ingredientrecognition.view.IngredientItemView callbackArg_0) {
        // Removal goes to the recognition model, not the bottom model, and needs both that model
        // and the removed view to be non-null. sourceId is not checked, since mCallback371 is the
        // only source.
        boolean viewModelNotNullObjJavaLangStringItemGetLabel  = false;
        java.lang.String itemGetLabel = null;
        com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel viewModel = mRecognitionViewModel;

        viewModelNotNullObjJavaLangStringItemGetLabel = (viewModel) != (null);
        if (viewModelNotNullObjJavaLangStringItemGetLabel) {


            viewModelNotNullObjJavaLangStringItemGetLabel = (callbackArg_0) != (null);
            if (viewModelNotNullObjJavaLangStringItemGetLabel) {
                // read callbackArg_0.getLabel()
                itemGetLabel = callbackArg_0.getLabel();

                // The removed view's label, which may be null, is the key passed to
                // removeFromPantry.
                viewModel.removeFromPantry(itemGetLabel);
            }
        }
    }
    // dirty flags: bits 0-7 observed bottomViewModel fields, 8-9 the variables, 10 initial listener binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
