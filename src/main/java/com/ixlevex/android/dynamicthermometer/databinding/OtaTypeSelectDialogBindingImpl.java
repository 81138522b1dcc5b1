/*
 * Wires the three clickable views of the OTA type select dialog to the view model through numbered
 * click callbacks. Construction maps the inflated view tree into a fixed slot array, hands the
 * typed views to the base class, creates one callback per clickable view and then invalidates
 * everything. executeBindings attaches the callbacks, and each click reads mViewModel at that
 * moment, so swapping the view model needs no listener rebinding. mDirtyFlags is the state shared
 * by the setters, invalidateAll and executeBindings, and it is guarded by synchronizing on the
 * binding.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public class OtaTypeSelectDialogBindingImpl extends OtaTypeSelectDialogBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id rather than by layout mapping: the dialog container goes into slot 4
        // of the bindings array and its title into slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.permission_dialog, 4);
        sViewsWithIds.put(R.id.permission_dialog_title, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback26;

    /**
     * mapBindings fills an array of 6 slots; slots 4 and 5 come from sViewsWithIds, and the
     * library locates the rest in the layout.
     */
    public OtaTypeSelectDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OtaTypeSelectDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view lands in which field: 3 is the debug button, 1 the close
        // icon, 2 the production button, and 0 the root LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Resets the tags of the mapped views once mapping has read them.
        this.debugButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.permissionDialogClose.setTag(null);
        this.productionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        // These source ids are what _internalCallbackOnClick switches on: 1 for mCallback26, 2 for
        // mCallback27, 3 for mCallback28.
        mCallback28 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones flags with the invalidate bit, so the first
        // executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending view model bit 0x1 is dropped;
                // executeBindings never reads that bit, so no update is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setViewModel, even though
            // executeBindings acts only on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel also announces is accepted; any other id returns false and
        // leaves the binding unchanged.
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.appliance.model.OTATypeSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.appliance.model.OTATypeSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the change, but the listeners read mViewModel on each click, so
            // executeBindings has nothing to redo for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during the bind
            // sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.dynamicthermometer.appliance.model.OTATypeSelectViewModel viewModel = mViewModel;

        // Only the invalidate bit attaches the listeners; the three callback objects are fixed, so
        // they need attaching only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.debugButton.setOnClickListener(mCallback28);
            this.permissionDialogClose.setOnClickListener(mCallback26);
            this.productionButton.setOnClickListener(mCallback27);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        com.ixlevex.android.dynamicthermometer.appliance.model.OTATypeSelectViewModel viewModel;
        // Example: tapping productionButton fires mCallback27 with id 2, which calls
        // onRequestOTAUpdate(true); tapping debugButton fires id 3, which passes false.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelNotNull) {
                    // With no view model set, the click is ignored instead of throwing.
                    viewModel.onDismissClicked();
                }

                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.onRequestOTAUpdate(true);
                }

                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelNotNull) {
                    viewModel.onRequestOTAUpdate(false);
                }

                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
