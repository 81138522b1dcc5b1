/*
 * Binds the recognition screen's views to three view models and to three included child bindings.
 * Setters and change callbacks only record dirty bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings later takes and clears those bits in one step, and uses them
 * to decide which view-model fields to read, which observers to re-register and which views or
 * child bindings to update. It then runs the children's bindings. Clicks on four top views arrive
 * through _internalCallbackOnClick with a source id, and each click is forwarded to a view-model
 * method only when that view model is set.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class RecognitionFragmentBindingImpl extends RecognitionFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 15 slots match the size of the array that mapBindings fills. Index 0 (the root)
        // includes the two bottom-sheet layouts, which land in slots 10 and 11, and index 1
        // includes the popup layout at slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
                new String[]{"fragment_bottom_sheet_ingredient_recognition", "fragment_bottom_sheet_ingredient_recognition_sl_pantry"},
                new int[]{10, 11},
                new int[]{R.layout.fragment_bottom_sheet_ingredient_recognition, R.layout.fragment_bottom_sheet_ingredient_recognition_sl_pantry});
        sIncludes.setIncludes(1,
                new String[]{"popup_window_ingredient_recognition"},
                new int[]{9},
                new int[]{R.layout.popup_window_ingredient_recognition});
        // These views carry ids but have no binding expressions, so mapBindings places them by id
        // into slots 12 to 14 of the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_preview, 12);
        sViewsWithIds.put(R.id.graphic_overlay, 13);
        sViewsWithIds.put(R.id.fake_toolbar, 14);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x200. The
     * bit meanings are listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback378;
    /**
     * Each listener wraps this binding with a fixed source id: 377 sends 1, 378 sends 2, 379 sends
     * 3 and 380 sends 4. _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback380;
    private final android.view.View.OnClickListener mCallback379;
    private final android.view.View.OnClickListener mCallback377;

    public RecognitionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 15-element array that the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RecognitionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots (ids 0 to 5) that onFieldChange dispatches
        // on. The array indexes passed here must match the slot numbers set up in the static
        // block.
        super(bindingComponent, root, 6
                , (com.ixlevex.android.databinding.PopupWindowIngredientRecognitionBinding) bindings[9]
                , (com.ixlevex.android.feature.ingredientrecognition.view.AnnotationLayout) bindings[3]
                , (com.ixlevex.android.databinding.FragmentBottomSheetIngredientRecognitionBinding) bindings[10]
                , (com.ixlevex.android.databinding.FragmentBottomSheetIngredientRecognitionSlPantryBinding) bindings[11]
                , (com.ixlevex.android.feature.ingredientrecognition.view.camera.CameraPreview) bindings[12]
                , (android.view.View) bindings[2]
                , (android.widget.LinearLayout) bindings[14]
                , (com.ixlevex.android.feature.ingredientrecognition.graphic.GraphicOverlay) bindings[13]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[1]
        );
        // Attaching each included binding as a child means its rebind requests are routed through
        // this binding.
        setContainedBinding(this.addManualPopup);
        // Clearing the tags removes the layout markers that mapBindings used to locate these
        // views, so the tags are free for other uses.
        this.annotationLayout.setTag(null);
        setContainedBinding(this.bottomSheet);
        setContainedBinding(this.bottomSheetSlPantry);
        this.fakeMarginView.setTag(null);
        this.ingredientRecognitionBack.setTag(null);
        this.ingredientRecognitionFlash.setTag(null);
        this.ingredientRecognitionHelp.setTag(null);
        this.ingredientRecognitionTopMenuAdd.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.processFps.setTag(null);
        this.relativeLayout.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback378 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback380 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        mCallback379 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback377 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which sets every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is the catch-all bit. Every mask tested in executeBindings includes it, so a
            // full invalidation runs every block. The children are invalidated as well, so they
            // also rebind completely.
            mDirtyFlags = 0x200L;
        }
        addManualPopup.invalidateAll();
        bottomSheet.invalidateAll();
        bottomSheetSlPantry.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding has dirty bits or if any of the three children
            // still has bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addManualPopup.hasPendingBindings()) {
            return true;
        }
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        if (bottomSheetSlPantry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id it does not handle, so the caller can tell that the variable
        // does not belong to this layout. Ids 37, 1 and 2 are the same ids that the matching
        // setters pass to notifyPropertyChanged.
        if (37 == variableId) {
            setRecognitionViewModel((com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel) variable);
        }
        else if (1 == variableId) {
            setAddManualPopupViewModel((com.ixlevex.android.feature.ingredientrecognition.model.AddManualPopUpViewModel) variable);
        }
        else if (2 == variableId) {
            setBottomViewModel((com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecognitionViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel RecognitionViewModel) {
        this.mRecognitionViewModel = RecognitionViewModel;
        synchronized(this) {
            // Only marks the view model as changed. Observers on its fields are registered or
            // replaced later, in executeBindings.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setAddManualPopupViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.AddManualPopUpViewModel AddManualPopupViewModel) {
        this.mAddManualPopupViewModel = AddManualPopupViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setBottomViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel BottomViewModel) {
        this.mBottomViewModel = BottomViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.addManualPopup.setLifecycleOwner(lifecycleOwner);
        this.bottomSheet.setLifecycleOwner(lifecycleOwner);
        this.bottomSheetSlPantry.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only fieldId 0 counts as a change for this slot. Any other property id returns false and
     * leaves the dirty bits untouched, so no rebind is triggered.
     */
    private boolean onChangeAddManualPopup(com.ixlevex.android.databinding.PopupWindowIngredientRecognitionBinding AddManualPopup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomSheet(com.ixlevex.android.databinding.FragmentBottomSheetIngredientRecognitionBinding BottomSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecognitionViewModelFps(androidx.lifecycle.MutableLiveData<java.lang.String> RecognitionViewModelFps, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomSheetSlPantry(com.ixlevex.android.databinding.FragmentBottomSheetIngredientRecognitionSlPantryBinding BottomSheetSlPantry, int fieldId) {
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
    private boolean onChangeRecognitionViewModelIsCookingInProgress(androidx.databinding.ObservableBoolean RecognitionViewModelIsCookingInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 2, 4 and 5 are the observables registered in executeBindings. Slots 0, 1 and 3 are
        // the included bindings. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAddManualPopup((com.ixlevex.android.databinding.PopupWindowIngredientRecognitionBinding) object, fieldId);
            case 1 :
                return onChangeBottomSheet((com.ixlevex.android.databinding.FragmentBottomSheetIngredientRecognitionBinding) object, fieldId);
            case 2 :
                return onChangeRecognitionViewModelFps((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBottomSheetSlPantry((com.ixlevex.android.databinding.FragmentBottomSheetIngredientRecognitionSlPantryBinding) object, fieldId);
            case 4 :
                return onChangeBottomViewModelAddIngredientScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeRecognitionViewModelIsCookingInProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step means that a change arriving during this
        // pass sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel recognitionViewModel = mRecognitionViewModel;
        com.ixlevex.android.feature.ingredientrecognition.model.AddManualPopUpViewModel addManualPopupViewModel = mAddManualPopupViewModel;
        com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel bottomViewModel = mBottomViewModel;
        int recognitionViewModelIsCookingInProgressViewVISIBLEViewGONE = 0;
        int bottomViewModelAddIngredientScreenViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> recognitionViewModelFps = null;
        java.lang.String recognitionViewModelFpsGetValue = null;
        int bottomViewModelAddIngredientScreenViewGONEViewVISIBLE = 0;
        boolean bottomViewModelAddIngredientScreenGet = false;
        androidx.databinding.ObservableBoolean bottomViewModelAddIngredientScreen = null;
        boolean recognitionViewModelIsCookingInProgressGet = false;
        androidx.databinding.ObservableBoolean recognitionViewModelIsCookingInProgress = null;

        // 0x264 combines the catch-all bit with the recognitionViewModel, isCookingInProgress and
        // fps bits. It groups every read that comes from recognitionViewModel.
        if ((dirtyFlags & 0x264L) != 0) {

            // 0x260 is the catch-all bit together with the recognitionViewModel and
            // isCookingInProgress bits.
            if ((dirtyFlags & 0x260L) != 0) {

                if (recognitionViewModel != null) {
                    // read recognitionViewModel.isCookingInProgress
                    recognitionViewModelIsCookingInProgress = recognitionViewModel.isCookingInProgress;
                }
                // Replaces whatever observable slot 5 watched before. Passing null removes the old
                // registration, so a view model that was swapped out stops triggering rebinds.
                updateRegistration(5, recognitionViewModelIsCookingInProgress);


                if (recognitionViewModelIsCookingInProgress != null) {
                    // read recognitionViewModel.isCookingInProgress.get()
                    recognitionViewModelIsCookingInProgressGet = recognitionViewModelIsCookingInProgress.get();
                }


                if(recognitionViewModelIsCookingInProgressGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }


                // read recognitionViewModelIsCookingInProgress.get() ? View.VISIBLE : View.GONE
                recognitionViewModelIsCookingInProgressViewVISIBLEViewGONE = ((recognitionViewModelIsCookingInProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x244 is the catch-all bit together with the recognitionViewModel and fps bits.
            if((dirtyFlags & 0x244L) != 0) {

                    if (recognitionViewModel != null) {
                        // read recognitionViewModel.fps
                        recognitionViewModelFps = recognitionViewModel.fps;
                    }
                    // LiveData is observed through slot 2 and is tied to the lifecycle owner given
                    // to setLifecycleOwner.
                    updateLiveDataRegistration(2, recognitionViewModelFps);


                    // If the LiveData is missing, recognitionViewModelFpsGetValue stays null and
                    // processFps receives null text.
                    if (recognitionViewModelFps != null) {
                        // read recognitionViewModel.fps.getValue()
                        recognitionViewModelFpsGetValue = recognitionViewModelFps.getValue();
                    }
            }
        }
        // 0x310 is the catch-all bit together with the bottomViewModel and addIngredientScreen
        // bits.
        if ((dirtyFlags & 0x310L) != 0) {



                if (bottomViewModel != null) {
                    // read bottomViewModel.addIngredientScreen
                    bottomViewModelAddIngredientScreen = bottomViewModel.addIngredientScreen;
                }
                updateRegistration(4, bottomViewModelAddIngredientScreen);


                if (bottomViewModelAddIngredientScreen != null) {
                    // read bottomViewModel.addIngredientScreen.get()
                    bottomViewModelAddIngredientScreenGet = bottomViewModelAddIngredientScreen.get();
                }


                if((dirtyFlags & 0x310L) != 0) {
                    if(bottomViewModelAddIngredientScreenGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read bottomViewModel.addIngredientScreen.get() ? View.VISIBLE : View.GONE
                bottomViewModelAddIngredientScreenViewVISIBLEViewGONE = ((bottomViewModelAddIngredientScreenGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read bottomViewModel.addIngredientScreen.get() ? View.GONE : View.VISIBLE
                bottomViewModelAddIngredientScreenViewGONEViewVISIBLE = ((bottomViewModelAddIngredientScreenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x280 is the catch-all bit together with the addManualPopupViewModel bit.
        if ((dirtyFlags & 0x280L) != 0) {

            this.addManualPopup.setViewModel(addManualPopupViewModel);
        }
        // 0x240 is the catch-all bit together with the recognitionViewModel bit. The annotation
        // layout and both bottom sheets receive the same recognitionViewModel instance.
        if ((dirtyFlags & 0x240L) != 0) {

            com.ixlevex.android.feature.ingredientrecognition.view.AnnotationLayout.setViewModel(this.annotationLayout, recognitionViewModel);
            this.bottomSheet.setRecognitionViewModel(recognitionViewModel);
            this.bottomSheetSlPantry.setRecognitionViewModel(recognitionViewModel);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.bottomSheet.getRoot().setVisibility(bottomViewModelAddIngredientScreenViewGONEViewVISIBLE);
            this.bottomSheetSlPantry.getRoot().setVisibility(bottomViewModelAddIngredientScreenViewVISIBLEViewGONE);
        }
        // 0x300 is the catch-all bit together with the bottomViewModel bit.
        if ((dirtyFlags & 0x300L) != 0) {

            this.bottomSheet.setBottomViewModel(bottomViewModel);
            this.bottomSheetSlPantry.setBottomViewModel(bottomViewModel);
        }
        if ((dirtyFlags & 0x260L) != 0) {

            this.fakeMarginView.setVisibility(recognitionViewModelIsCookingInProgressViewVISIBLEViewGONE);
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {

            this.ingredientRecognitionBack.setOnClickListener(mCallback377);
            this.ingredientRecognitionFlash.setOnClickListener(mCallback379);
            this.ingredientRecognitionHelp.setOnClickListener(mCallback378);
            this.ingredientRecognitionTopMenuAdd.setOnClickListener(mCallback380);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.processFps, recognitionViewModelFpsGetValue);
        }
        // The children run after their view models and visibilities are pushed above, so they bind
        // to the new values in this same pass.
        executeBindingsOn(addManualPopup);
        executeBindingsOn(bottomSheet);
        executeBindingsOn(bottomSheetSlPantry);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the view-model field into a local before checking it for null. When the
        // view model is unset, the click does nothing.
        switch(sourceId) {
            case 1: {
                com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel recognitionViewModel = mRecognitionViewModel;
                // recognitionViewModel != null
                boolean recognitionViewModelJavaLangObjectNull = false;



                recognitionViewModelJavaLangObjectNull = (recognitionViewModel) != (null);
                if (recognitionViewModelJavaLangObjectNull) {



                    recognitionViewModel.back();
                }
                break;
            }
            case 2: {
                com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel recognitionViewModel = mRecognitionViewModel;
                // recognitionViewModel != null
                boolean recognitionViewModelJavaLangObjectNull = false;



                recognitionViewModelJavaLangObjectNull = (recognitionViewModel) != (null);
                if (recognitionViewModelJavaLangObjectNull) {



                    recognitionViewModel.showHelp(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.ixlevex.android.feature.ingredientrecognition.model.IngredientRecognitionViewModel recognitionViewModel = mRecognitionViewModel;
                // recognitionViewModel != null
                boolean recognitionViewModelJavaLangObjectNull = false;



                recognitionViewModelJavaLangObjectNull = (recognitionViewModel) != (null);
                if (recognitionViewModelJavaLangObjectNull) {



                    recognitionViewModel.toggleFlash();
                }
                break;
            }
            case 4: {
                com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel bottomViewModel = mBottomViewModel;
                // bottomViewModel != null
                boolean bottomViewModelJavaLangObjectNull = false;



                bottomViewModelJavaLangObjectNull = (bottomViewModel) != (null);
                if (bottomViewModelJavaLangObjectNull) {



                    // The add action reports the camera recognition view type, the only value
                    // passed from this screen.
                    bottomViewModel.manualAddIngredient(com.ixlevex.android.tracking.AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_CAMERA);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): addManualPopup
        flag 1 (0x2L): bottomSheet
        flag 2 (0x4L): recognitionViewModel.fps
        flag 3 (0x8L): bottomSheetSlPantry
        flag 4 (0x10L): bottomViewModel.addIngredientScreen
        flag 5 (0x20L): recognitionViewModel.isCookingInProgress
        flag 6 (0x40L): recognitionViewModel
        flag 7 (0x80L): addManualPopupViewModel
        flag 8 (0x100L): bottomViewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): recognitionViewModel.isCookingInProgress.get() is false
        flag 11 (0x800L): recognitionViewModel.isCookingInProgress.get() is true
        flag 12 (0x1000L): bottomViewModel.addIngredientScreen.get() is false
        flag 13 (0x2000L): bottomViewModel.addIngredientScreen.get() is true
        flag 14 (0x4000L): bottomViewModel.addIngredientScreen.get() is false
        flag 15 (0x8000L): bottomViewModel.addIngredientScreen.get() is true
    flag mapping end*/
}
