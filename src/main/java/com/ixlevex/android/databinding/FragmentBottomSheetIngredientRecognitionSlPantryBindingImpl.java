/*
 * Keeps a bottom sheet layout in step with two view models: the bottom sheet model supplies
 * observable fields for the add-ingredient flag, the tray items, the title LiveData, the button
 * label and the loading flag, and the recognition model is handed to the recycler helper along
 * with the tray items. Setters and field-change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock, re-reads and re-registers
 * only the values whose bits are set, then pushes them to the views behind the same masks. Clicks
 * on the button text view reach _internalCallbackOnClick, which calls addToListAction on the
 * current bottom sheet model.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.BR;
import com.ixlevex.android.R;

public class FragmentBottomSheetIngredientRecognitionSlPantryBindingImpl extends FragmentBottomSheetIngredientRecognitionSlPantryBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression; the header is stored in slot 5 of
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ingredient_recognition_bottom_sheet_behavior_header, 5);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    /**
     * Acts as the add button: it gets the click listener, its text from addIngredientsBtnLabel and
     * its visibility from addIngredientScreen.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback386;

    /**
     * mapBindings walks the inflated tree and fills 6 slots: the root at 0, the bound views at 1
     * to 4 and the header at 5.
     */
    public FragmentBottomSheetIngredientRecognitionSlPantryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetIngredientRecognitionSlPantryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views.
        this.ingredientRecognitionBottomBehavior.setTag(null);
        this.ingredientRecognitionBottomBehaviorTitle.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback386 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Forces the first bind so every view gets its initial value before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 7, but every mask in executeBindings (0xa1, 0xe2, 0xa4, 0xa8,
                // 0xb0, 0x80) includes 0x80, so a full invalidate refreshes every view and
                // reattaches the click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a bit set during a bind still in progress, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 37 select the two layout variables; any other id returns false so the caller
        // knows the variable does not belong to this layout.
        if (2 == variableId) {
            setBottomViewModel((com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel) variable);
        }
        else if (37 == variableId) {
            setRecognitionViewModel((com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBottomViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel BottomViewModel) {
        this.mBottomViewModel = BottomViewModel;
        synchronized(this) {
            // Flag 5 (0x20) is in every field mask except 0x80, so replacing the bottom sheet
            // model re-reads and re-registers all five of its observables on the next bind.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.bottomViewModel);
        super.requestRebind();
    }
    public void setRecognitionViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel RecognitionViewModel) {
        this.mRecognitionViewModel = RecognitionViewModel;
        synchronized(this) {
            // Flag 6 (0x40) appears only in mask 0xe2 (0xe2 = 0x80 + 0x40 + 0x20 + 0x2), so a new
            // recognition model rebinds only the recycler view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.recognitionViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; the
        // boolean result reports whether a dirty bit was set and so whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomViewModelAddIngredientScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBottomViewModelIngredientTrayItems((androidx.databinding.ObservableList<com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel>) object, fieldId);
            case 2 :
                return onChangeBottomViewModelBottomBehaviorTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBottomViewModelAddIngredientsBtnLabel((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeBottomViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomViewModelAddIngredientScreen(androidx.databinding.ObservableBoolean BottomViewModelAddIngredientScreen, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other fieldId is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelIngredientTrayItems(androidx.databinding.ObservableList<com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel> BottomViewModelIngredientTrayItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelBottomBehaviorTitle(androidx.lifecycle.MutableLiveData<java.lang.String> BottomViewModelBottomBehaviorTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelAddIngredientsBtnLabel(androidx.databinding.ObservableInt BottomViewModelAddIngredientsBtnLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomViewModelIsLoading(androidx.databinding.ObservableBoolean BottomViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and zeroing under the lock means a change arriving mid-bind sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsAddIngredientScreenGet = false;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel> viewModelIngredientTrayItems = null;
        com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel bottomViewModel = mBottomViewModel;
        java.lang.String viewModelBottomBehaviorTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBottomBehaviorTitle = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel recognitionViewModel = mRecognitionViewModel;
        androidx.databinding.ObservableInt viewModelAddIngredientsBtnLabel = null;
        int viewModelIsAddIngredientScreenViewVisibleViewGone = 0;
        int viewModelAddIngredientsBtnLabelGet = 0;
        androidx.databinding.ObservableBoolean viewModelIsAddIngredientScreen = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;

        // 0xff covers flags 0 to 7, which are the only bits set outside this method.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xa1 is flags 0, 5 and 7: the flag field changed, the bottom sheet model was
            // replaced, or everything was invalidated.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (bottomViewModel != null) {
                        // read bottomViewModel.addIngredientScreen
                        viewModelIsAddIngredientScreen = bottomViewModel.addIngredientScreen;
                    }
                    // Runs even when the field is null, so slot 0 always tracks the field of the
                    // current bottom sheet model.
                    updateRegistration(0, viewModelIsAddIngredientScreen);


                    // A null model or field leaves the default false, which gives GONE.
                    if (viewModelIsAddIngredientScreen != null) {
                        // read bottomViewModel.addIngredientScreen.get()
                        viewModelIsAddIngredientScreenGet = viewModelIsAddIngredientScreen.get();
                    }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(viewModelIsAddIngredientScreenGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read bottomViewModel.addIngredientScreen.get() ? View.VISIBLE : View.GONE
                    viewModelIsAddIngredientScreenViewVisibleViewGone = ((viewModelIsAddIngredientScreenGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe2 includes flag 6 because the recognition model is passed to the recycler
            // helper together with the tray items.
            if ((dirtyFlags & 0xe2L) != 0) {

                    if (bottomViewModel != null) {
                        // read bottomViewModel.ingredientTrayItems
                        viewModelIngredientTrayItems = bottomViewModel.ingredientTrayItems;
                    }
                    updateRegistration(1, viewModelIngredientTrayItems);
            }
            // Mask 0xa4 is flags 2, 5 and 7; the title is held in LiveData, so it is registered
            // with the LiveData variant.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (bottomViewModel != null) {
                        // read bottomViewModel.bottomBehaviorTitle
                        viewModelBottomBehaviorTitle = bottomViewModel.bottomBehaviorTitle;
                    }
                    updateLiveDataRegistration(2, viewModelBottomBehaviorTitle);


                    // A null LiveData or an unset value leaves the title null, and that null is
                    // passed to setText.
                    if (viewModelBottomBehaviorTitle != null) {
                        // read bottomViewModel.bottomBehaviorTitle.getValue()
                        viewModelBottomBehaviorTitleGetValue = viewModelBottomBehaviorTitle.getValue();
                    }
            }
            // Mask 0xa8 is flags 3, 5 and 7; the label stays 0 when the field or model is null.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (bottomViewModel != null) {
                        // read bottomViewModel.addIngredientsBtnLabel
                        viewModelAddIngredientsBtnLabel = bottomViewModel.addIngredientsBtnLabel;
                    }
                    updateRegistration(3, viewModelAddIngredientsBtnLabel);


                    if (viewModelAddIngredientsBtnLabel != null) {
                        // read bottomViewModel.addIngredientsBtnLabel.get()
                        viewModelAddIngredientsBtnLabelGet = viewModelAddIngredientsBtnLabel.get();
                    }
            }
            // Mask 0xb0 is flags 4, 5 and 7; a null field leaves the loading flag false, which
            // gives GONE.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (bottomViewModel != null) {
                        // read bottomViewModel.isLoading
                        viewModelIsLoading = bottomViewModel.isLoading;
                    }
                    updateRegistration(4, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read bottomViewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0xb0L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read bottomViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The view updates reuse the read masks. For example, toggling isLoading sets only 0x10,
        // which matches only 0xb0, so only the progress bar's visibility is written.
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ingredientRecognitionBottomBehaviorTitle, viewModelBottomBehaviorTitleGetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.mboundView1.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe2L) != 0) {

            // Both the tray list and the recognition model may be null here if they have not been
            // set.
            com.ixlevex.android.feature.ingredientrecognition.binding.RecognitionRecyclerBinding.setRecommendedIngredients(this.mboundView3, viewModelIngredientTrayItems, recognitionViewModel);
        }
        // Flag 7 is set only by invalidateAll, so the unchanging listener is attached once per
        // full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView4.setOnClickListener(mCallback386);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // The int overload of setText treats the value as a string resource id.
            this.mboundView4.setText(viewModelAddIngredientsBtnLabelGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView4.setVisibility(viewModelIsAddIngredientScreenViewVisibleViewGone);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // bottomViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // bottomViewModel
        com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel bottomViewModel = mBottomViewModel;



        // mBottomViewModel is read at click time, so a click before the model is set does nothing.
        viewModelJavaLangObjectNull = (bottomViewModel) != (null);
        if (viewModelJavaLangObjectNull) {












            bottomViewModel.addToListAction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomViewModel.addIngredientScreen
        flag 1 (0x2L): bottomViewModel.ingredientTrayItems
        flag 2 (0x4L): bottomViewModel.bottomBehaviorTitle
        flag 3 (0x8L): bottomViewModel.addIngredientsBtnLabel
        flag 4 (0x10L): bottomViewModel.isLoading
        flag 5 (0x20L): bottomViewModel
        flag 6 (0x40L): recognitionViewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): bottomViewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): bottomViewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): bottomViewModel.addIngredientScreen.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): bottomViewModel.addIngredientScreen.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
