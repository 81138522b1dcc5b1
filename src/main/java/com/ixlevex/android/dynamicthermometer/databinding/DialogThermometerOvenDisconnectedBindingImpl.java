/*
 * Binds the oven-disconnected dialog layout to a ThermometerOvenDisconnectedViewModel. Setting the
 * view model, or a change in its uiModel LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then reads the current DisconnectedOvenUiModel and pushes its icon visibility,
 * button width, string ids and device name into the views. The constructor maps six views from the
 * root and calls invalidateAll, so the first pass also installs the click listener on the button.
 * Clicks come back through _internalCallbackOnClick, which calls the view model's onOkayClicked
 * when one is set.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.android.data.reactive.NonNullLiveData;
import com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter;
import com.ixlevex.android.dynamicthermometer.cooking.model.ThermometerOvenDisconnectedViewModel;
import com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener;
import com.ixlevex.android.dynamicthermometer.uimodel.DisconnectedOvenUiModel;

public class DialogThermometerOvenDisconnectedBindingImpl extends DialogThermometerOvenDisconnectedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so mapBindings finds every bound view by its binding tag, which the
        // constructor clears afterwards.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback30;

    // flag 0 (0x1L): viewModel.uiModel
    // flag 1 (0x2L): viewModel
    // flag 2 (0x4L): initial binding
    private long mDirtyFlags = -1L;

    public DialogThermometerOvenDisconnectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: index 0 is the root ConstraintLayout, and indexes 1 to 5 are the
        // views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogThermometerOvenDisconnectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the uiModel LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.btnGotIt.setTag(null);
        this.ivSadFace.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBody.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        // Sets the initial-binding bit, so the first executeBindings both wires the click listener
        // and reads the uiModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR; 0x4 alone is enough because it falls
                // inside the 0x7 mask that reloads every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the starting value of -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only this id is accepted; for any other id the method returns false and changes
            // nothing.
            if (8257565 == variableId) {
                setViewModel((ThermometerOvenDisconnectedViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ThermometerOvenDisconnectedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings read uiModel from the new view model, which
            // re-registers the LiveData observer in slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; a change to its LiveData marks the uiModel bit.
                return onChangeViewModelUiModel((NonNullLiveData<DisconnectedOvenUiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiModel(NonNullLiveData<DisconnectedOvenUiModel> ViewModelUiModel
, int fieldId) {
        // A fieldId of 0 means the LiveData value changed; returning true tells the base class to
        // schedule a rebind.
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
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the view model, its LiveData or its value is null, these zero and null defaults are
        // what get written to the views.
        int viewModelUiModelButtonStringId = 0;
        String viewModelUiModelDeviceName = null;
        int viewModelUiModelHeaderStringId = 0;
        int viewModelUiModelBodyStringId = 0;
        int viewModelUiModelIconVisibility = 0;
        ThermometerOvenDisconnectedViewModel viewModel = mViewModel;
        int viewModelUiModelButtonMinWidth = 0;
        NonNullLiveData<DisconnectedOvenUiModel> viewModelUiModel = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.uiModel
                    viewModelUiModel = viewModel.getUiModel();
                }
            // This runs even when the LiveData is null, so a replaced or cleared view model stops
            // the old LiveData from triggering rebinds.
            updateLiveDataRegistration(0, viewModelUiModel);

            if (viewModelUiModel != null) {
                // viewModel.uiModel.getValue()
                DisconnectedOvenUiModel viewModelUiModelValue = viewModelUiModel.getValue();

                if (viewModelUiModelValue != null) {
                    // read uiModelValue.getIconVisibility()
                    viewModelUiModelIconVisibility = viewModelUiModelValue.getIconVisibility();
                    // read uiModelValue.getButtonMinWidth()
                    viewModelUiModelButtonMinWidth = viewModelUiModelValue.getButtonMinWidth();
                    // read uiModelValue.getBodyStringId()
                    viewModelUiModelBodyStringId = viewModelUiModelValue.getBodyStringId();
                    // read uiModelValue.getDeviceName()
                    viewModelUiModelDeviceName = viewModelUiModelValue.getDeviceName();
                    // read uiModelValue.getHeaderStringId()
                    viewModelUiModelHeaderStringId = viewModelUiModelValue.getHeaderStringId();
                    // read uiModelValue.getButtonStringId()
                    viewModelUiModelButtonStringId = viewModelUiModelValue.getButtonStringId();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only on the initial pass; later passes keep the same mCallback30.
            ThermometerBindingAdapter.setOnSingleClick(this.btnGotIt, mCallback30);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.btnGotIt.setMinWidth(viewModelUiModelButtonMinWidth);
            // The int overload of setText treats the value as a string resource id; the device
            // name instead goes through TextViewBindingAdapter, which skips the update when the
            // text is unchanged.
            this.btnGotIt.setText(viewModelUiModelButtonStringId);
            this.ivSadFace.setVisibility(viewModelUiModelIconVisibility);
            this.tvBody.setText(viewModelUiModelBodyStringId);
            TextViewBindingAdapter.setText(this.tvDeviceName, viewModelUiModelDeviceName);
            this.tvTitle.setText(viewModelUiModelHeaderStringId);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ThermometerOvenDisconnectedViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click that arrives while no view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onOkayClicked();
        }
    }
}
