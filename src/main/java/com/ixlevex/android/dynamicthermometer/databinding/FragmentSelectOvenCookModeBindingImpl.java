/*
 * Keeps the oven-cook-mode screen in step with its view model. Two LiveData sources, a state
 * object and a list of cook-mode items, are registered as observed local fields 0 and 1, and each
 * change sets a bit in a shared dirty mask. executeBindings reads and clears that mask, then
 * pushes only what the set bits call for: the state-driven visibilities and text, the list, or the
 * click listeners. Five click listeners share one callback method, keyed by a small source id,
 * which forwards to whatever view model is set when the click happens. Every write to the mask
 * happens under the object's lock.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter;

/**
 * Bits of mDirtyFlags: 0x1 means the state LiveData changed, 0x2 the cook-mode list changed, 0x4 a
 * view model was set, and 0x8 a full invalidation. Each group of bindings in executeBindings tests
 * a mask of just the bits it depends on.
 */
public class FragmentSelectOvenCookModeBindingImpl extends FragmentSelectOvenCookModeBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that carry no binding expression to slots 11 to 14 of the
        // bindings array, so mapBindings can still find them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar_guideline, 11);
        sViewsWithIds.put(R.id.select_oven_mode_title, 12);
        sViewsWithIds.put(R.id.barrier, 13);
        sViewsWithIds.put(R.id.start_oven, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Start icon image from slot 10, shown or hidden by the state's start-icon visibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;

    /**
     * Runs one binding pass, reading values from the view model first and writing them to the
     * views afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock, so a change that arrives
        // mid-pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when the view model or its state is null. A visibility
        // of 0 then equals View.VISIBLE, and the start container ends up disabled.
        int viewModelStateIsProgressVisibleVF = 0;
        int viewModelStateIsStartOvenVisibleVF = 0;
        int viewModelStateIsStartOvenFailedVisibleVF = 0;
        int viewModelStateIsStartIconVisibleVF = 0;
        boolean viewModelStateIsStartOvenEnabled = false;
        com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.precook.state.OvenCookModeState> viewModelState = null;
        com.ixlevex.android.dynamicthermometer.precook.state.OvenCookModeState viewModelStateValue = null;
        int viewModelStateIsContinueVisibleVF = 0;
        int viewModelStateContinueText = 0;
        com.ixlevex.android.data.reactive.NonNullLiveData<java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel>> viewModelCookModes = null;
        java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel> viewModelCookModesValue = null;
        com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenCookModeViewModel viewModel = mViewModel;

        // 0xf is every bit in use; if none is set, nothing needs to be read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers state (0x1), view model (0x4) and invalidation (0x8). Example: a state
            // change alone leaves 0x1, and 0x1 & 0xd = 0x1, so this block runs, while 0x1 & 0xe =
            // 0 skips the list block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    // Re-registers field 0 against whichever LiveData was just read, replacing the
                    // earlier one when the view model has changed; passing null stops observing.
                    updateLiveDataRegistration(0, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        viewModelStateValue = viewModelState.getValue();
                    }


                    if (viewModelStateValue != null) {
                        // the state already yields visibility values
                        // read viewModel.state.getValue().isContinueVisible()
                        viewModelStateIsContinueVisibleVF = viewModelStateValue.isContinueVisible();
                        // read viewModel.state.getValue().isProgressVisible()
                        viewModelStateIsProgressVisibleVF = viewModelStateValue.isProgressVisible();
                        // read viewModel.state.getValue().isStartOvenVisible()
                        viewModelStateIsStartOvenVisibleVF = viewModelStateValue.isStartOvenVisible();
                        // read viewModel.state.getValue().isStartOvenFailedVisible()
                        viewModelStateIsStartOvenFailedVisibleVF = viewModelStateValue.isStartOvenFailedVisible();
                        // read viewModel.state.getValue().isStartIconVisible()
                        viewModelStateIsStartIconVisibleVF = viewModelStateValue.isStartIconVisible();
                        // read viewModel.state.getValue().isStartOvenEnabled()
                        viewModelStateIsStartOvenEnabled = viewModelStateValue.isStartOvenEnabled();
                        // read viewModel.state.getValue().getContinueText()
                        viewModelStateContinueText = viewModelStateValue.getContinueText();
                    }
            }
            // 0xe covers the list (0x2), the view model and invalidation, so a list change alone
            // (0x2) refreshes only the recycler view.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cookModes
                        viewModelCookModes = viewModel.getCookModes();
                    }
                    // Observing field 1 sends list updates through onFieldChange to
                    // onChangeViewModelCookModes.
                    updateLiveDataRegistration(1, viewModelCookModes);


                    if (viewModelCookModes != null) {
                        // read viewModel.cookModes.getValue()
                        viewModelCookModesValue = viewModelCookModes.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Several views share one flag. Continue visibility drives both cancelOven and
            // continueButton, and the progress flag drives both progress bars. The failed flag
            // drives the cook-without-oven button, the unreachable label and the try-again button.
            this.cancelOven.setVisibility(viewModelStateIsContinueVisibleVF);
            this.cancelProgress.setVisibility(viewModelStateIsProgressVisibleVF);
            this.continueButton.setText(viewModelStateContinueText);
            this.continueButton.setVisibility(viewModelStateIsContinueVisibleVF);
            this.cookWithoutOvenButton.setVisibility(viewModelStateIsStartOvenFailedVisibleVF);
            this.mboundView10.setVisibility(viewModelStateIsStartIconVisibleVF);
            this.ovenUnreachableLabel.setVisibility(viewModelStateIsStartOvenFailedVisibleVF);
            this.startOvenContainer.setEnabled(viewModelStateIsStartOvenEnabled);
            this.startOvenContainer.setVisibility(viewModelStateIsStartOvenVisibleVF);
            this.startOvenProgress.setVisibility(viewModelStateIsProgressVisibleVF);
            this.tryAgainButton.setVisibility(viewModelStateIsStartOvenFailedVisibleVF);
        }
        // Listeners are attached only when 0x8 is set, as it is by invalidateAll from the
        // constructor. Setting a new view model does not reattach them, since each click reads
        // mViewModel at that moment.
        if ((dirtyFlags & 0x8L) != 0) {

            ThermometerBindingAdapter.setOnSingleClick(this.cancelOven, mCallback83);
            ThermometerBindingAdapter.setOnSingleClick(this.continueButton, mCallback82);
            ThermometerBindingAdapter.setOnSingleClick(this.cookWithoutOvenButton, mCallback81);
            ThermometerBindingAdapter.setOnSingleClick(this.startOvenContainer, mCallback84);
            ThermometerBindingAdapter.setOnSingleClick(this.tryAgainButton, mCallback80);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives both the list and the view model; either may be null.
            com.ixlevex.android.dynamicthermometer.binding.RecyclerViewBinding.setCookModes(this.ovenCookModeRecyclerView, viewModelCookModesValue, viewModel);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback84;
    /**
     * Each listener carries the source id given in the constructor: startOvenContainer 5,
     * continueButton 3, tryAgainButton 1, cancelOven 4 and cookWithoutOvenButton 2.
     * _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback80;
    private final android.view.View.OnClickListener mCallback83;
    private final android.view.View.OnClickListener mCallback81;

    public FragmentSelectOvenCookModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds 15 views, slots 0 to 14, from layout tags and the id table before handing them to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSelectOvenCookModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching registration ids 0 and 1 in
        // executeBindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on each view that was located by its binding tag.
        this.cancelOven.setTag(null);
        this.cancelProgress.setTag(null);
        this.continueButton.setTag(null);
        this.cookWithoutOvenButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.ovenCookModeRecyclerView.setTag(null);
        this.ovenUnreachableLabel.setTag(null);
        this.startOvenContainer.setTag(null);
        this.startOvenProgress.setTag(null);
        this.tryAgainButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 5);
        mCallback82 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        mCallback80 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        mCallback83 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 4);
        mCallback81 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass. The initial all-ones mask already made hasPendingBindings
        // true, and invalidateAll narrows it to 0x8, which every block in executeBindings tests
        // for.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone matches all three masks (0xd, 0xe and 0x8),
                // so a full pass follows whatever bits were set before.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value before the
            // constructor replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenCookModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenCookModeViewModel ViewModel) {
        // The field is assigned outside the lock. The 0x4 bit then makes the next pass re-read
        // state and list and re-register both LiveData fields against the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateLiveDataRegistration; returning true asks
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.precook.state.OvenCookModeState>) object, fieldId);
            case 1 :
                return onChangeViewModelCookModes((com.ixlevex.android.data.reactive.NonNullLiveData<java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.precook.state.OvenCookModeState> ViewModelState, int fieldId) {
        // Only fieldId 0 marks the state dirty; any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCookModes(com.ixlevex.android.data.reactive.NonNullLiveData<java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel>> ViewModelCookModes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both id 2 (cookWithoutOvenButton) and id 3 (continueButton) call onContinueClicked. When
        // no view model is set, a click does nothing.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenCookModeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStartOvenClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenCookModeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onContinueClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenCookModeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTryAgainClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenCookModeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelOvenClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenCookModeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onContinueClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
