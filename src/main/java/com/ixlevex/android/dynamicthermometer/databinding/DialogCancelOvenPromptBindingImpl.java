/*
 * Binds the cancel-oven prompt card to a CancelOvenPromptViewModel whose state LiveData carries
 * the OK text resource, the progress visibility and whether dismissing is allowed. Setting the
 * view model sets bit 0x2, a state change sets 0x1 through onFieldChange, and invalidateAll sets
 * 0x4. executeBindings consumes these bits, re-observes the state LiveData and writes the four
 * view properties. Clicks on okContainer return through _internalCallbackOnClick and call
 * onOkClicked on the current view model.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class DialogCancelOvenPromptBindingImpl extends DialogCancelOvenPromptBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Header and body have no expressions, so they are located by id. The values 6 and 7 are
        // their slots in the bindings array and must match bindings[6] for the header and
        // bindings[7] for the body in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel_oven_prompt_header, 6);
        sViewsWithIds.put(R.id.cancel_oven_prompt_body, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogCancelOvenPromptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root CardView, 1 to 5 the tagged bound views, and 6 and 7 the two
        // views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCancelOvenPromptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the state LiveData, observed as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the lookup tags on the tagged views; header and body are skipped since they were
        // found by id.
        this.cancelOven.setTag(null);
        this.cancelOvenProgress.setTag(null);
        this.cancelOvenPromptClose.setTag(null);
        this.cancelOvenPromptNo.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.okContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to set the OK click listener as well as the state-driven
        // properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, since the state block tests 0x7 and the listener block
                // tests 0x4.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false.
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.gebl.viewmodel.CancelOvenPromptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.gebl.viewmodel.CancelOvenPromptViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.gebl.state.CancelOvenPromptState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.gebl.state.CancelOvenPromptState> ViewModelState, int fieldId) {
        // Only the whole-value change, field id 0, marks the state dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStateOkText = 0;
        int viewModelStateProgressVisible = 0;
        boolean viewModelStateDismissAllowed = false;
        com.ixlevex.android.dynamicthermometer.gebl.viewmodel.CancelOvenPromptViewModel viewModel = mViewModel;
        com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.gebl.state.CancelOvenPromptState> viewModelState = null;
        com.ixlevex.android.dynamicthermometer.gebl.state.CancelOvenPromptState viewModelStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Passing null when the view model is absent stops observing any previous state
                // LiveData.
                updateLiveDataRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }


                // With no view model, no LiveData or a null value, the defaults stay: text
                // resource 0, visibility value 0 and dismissAllowed false. These defaults are
                // still written to the views below.
                if (viewModelStateGetValue != null) {
                    // read viewModel.state.getValue().okText
                    viewModelStateOkText = viewModelStateGetValue.getOkText();
                    // read viewModel.state.getValue().progressVisible
                    viewModelStateProgressVisible = viewModelStateGetValue.isProgressVisible();
                    // read viewModel.state.getValue().dismissAllowed
                    viewModelStateDismissAllowed = viewModelStateGetValue.isDismissAllowed();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.cancelOven.setText(viewModelStateOkText);
            // isProgressVisible supplies an int handed straight to setVisibility, so the state
            // must hold a View visibility constant such as View.GONE.
            this.cancelOvenProgress.setVisibility(viewModelStateProgressVisible);
            // The same flag gates both the close icon and the "No" text, so they are enabled and
            // disabled together.
            this.cancelOvenPromptClose.setEnabled(viewModelStateDismissAllowed);
            this.cancelOvenPromptNo.setEnabled(viewModelStateDismissAllowed);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback object never changes, so it is attached only on full invalidation, not
            // on every state change.
            this.okContainer.setOnClickListener(mCallback45);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.dynamicthermometer.gebl.viewmodel.CancelOvenPromptViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap before a view model is set is dropped; sourceId is not checked since only callback
        // id 1 exists.
        if (viewModelJavaLangObjectNull) {




            viewModel.onOkClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
