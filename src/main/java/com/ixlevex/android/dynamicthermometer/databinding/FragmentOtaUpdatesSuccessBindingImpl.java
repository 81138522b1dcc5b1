/*
 * Binds the OTA-update success screen, where one click listener on the start-cooking button calls
 * the view model's startCooking. Construction maps eight views, creates the listener with id 1,
 * and calls invalidateAll, so the first executeBindings pass attaches it. setViewModel and
 * invalidateAll set bits in mDirtyFlags under the lock; executeBindings takes and clears them and
 * acts only on bit 0x2. Clicks read mViewModel when they happen, so replacing the view model needs
 * no view update.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class FragmentOtaUpdatesSuccessBindingImpl extends FragmentOtaUpdatesSuccessBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 come from view ids, including the close icon, which gets no listener here;
        // slots 0 and 1, the root and the start-cooking button, are located by tag.
        sViewsWithIds.put(R.id.ota_updates_close, 2);
        sViewsWithIds.put(R.id.ota_updates_header, 3);
        sViewsWithIds.put(R.id.ota_updates_title, 4);
        sViewsWithIds.put(R.id.ota_updates_description, 5);
        sViewsWithIds.put(R.id.ota_updates_dock, 6);
        sViewsWithIds.put(R.id.ota_updates_probe, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;

    public FragmentOtaUpdatesSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOtaUpdatesSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor: bindings[1] is otaStartCookingBtn
        // and bindings[2] is otaUpdatesClose, then description, dock, header, probe and title come
        // from slots 5, 6, 3, 7 and 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otaStartCookingBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2, the bit that makes executeBindings attach the
                // listener.
                mDirtyFlags = 0x2L;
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
        // Any id other than the view-model id is rejected with false.
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 records the view-model change, so hasPendingBindings reports true until the next
            // pass runs.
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
            // Read and reset together under the lock, so a bit set during the pass survives for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel viewModel = mViewModel;
        // Example: after construction plus setViewModel the flags are 0x3, and 0x3 & 0x2 is
        // nonzero, so the listener is set; a later setViewModel alone gives 0x1, which skips this
        // block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.otaStartCookingBtn.setOnClickListener(mCallback85);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model set is ignored rather than failing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.startCooking();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.startCooking()
    flag mapping end*/
}
