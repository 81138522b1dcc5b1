/*
 * Binds the OTA-update start screen's views and routes its two click targets to the view model
 * supplied through setViewModel. The constructor maps the layout's eight views, creates two
 * OnClickListener objects with ids 1 and 2, and calls invalidateAll so that the first
 * executeBindings pass attaches them. mDirtyFlags is the state shared between the setters and
 * executeBindings: setters OR bits into it under the object's lock, requestRebind schedules a
 * pass, and executeBindings takes and clears the bits. Clicks read mViewModel when they happen, so
 * a later setViewModel changes what a click does without any view update.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class FragmentOtaUpdatesStartBindingImpl extends FragmentOtaUpdatesStartBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots 3 to 7 of the bindings array; slots 0 to 2 hold the root
        // and the two clickable views, which are located through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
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
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;

    public FragmentOtaUpdatesStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOtaUpdatesStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked these views for mapping; the views are already held in
        // fields, so the tags are no longer needed.
        this.mboundView0.setTag(null);
        this.otaStartUpdatesBtn.setTag(null);
        this.otaUpdatesBack.setTag(null);
        // Registers this binding on the root view, so a later bind or lookup on that view returns
        // this object.
        setRootTag(root);
        // listeners
        mCallback89 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback88 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Must run after the listeners exist, because the pass it schedules is what attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so afterwards only bit 0x2, the listener bit, is
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding, including a view-model change that
            // executeBindings will not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model id is handled; any other id returns false, which tells the caller
        // this layout has no such variable.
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
            // Bit 0x1 marks the view model as changed; executeBindings never tests it, because the
            // click handlers read mViewModel directly.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change observers with the same id that setVariable accepts, then
        // schedules a rebind.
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
        // Reads and clears the flags in one locked step, so a bit set by another thread during
        // this pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel viewModel = mViewModel;
        // Example: a fresh binding that has a view model set holds 0x2 | 0x1 = 0x3, and 0x3 & 0x2
        // is nonzero, so the listeners are attached; a later setViewModel alone leaves 0x1, and
        // 0x1 & 0x2 is 0, so no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.otaStartUpdatesBtn.setOnClickListener(mCallback89);
            this.otaUpdatesBack.setOnClickListener(mCallback88);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id that was given to the OnClickListener in the constructor. A click
        // before any view model is set does nothing, because each branch checks its local copy for
        // null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.startOTAUpdate();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.navigateBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.startOTAUpdate();viewModel.navigateBack()
    flag mapping end*/
}
