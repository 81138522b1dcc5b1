/*
 * Binds the failure screen by locating its views through mapBindings and wiring three click
 * targets to the view model: the close icon, the troubleshooting text and the retry button. All
 * three clicks go through one shared OnClickListener class that carries a source id.
 * _internalCallbackOnClick switches on that id to call closeOTAUpdate,
 * startOTAUpdateTroubleshooting or restartOTAUpdate. mDirtyFlags records pending work under the
 * instance lock. Bit 0x2, set by invalidateAll, makes executeBindings attach the listeners. Bit
 * 0x1, set by setViewModel, only schedules a rebind, because the model is read when a click
 * happens.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

@SuppressWarnings("unchecked")
public class FragmentOtaUpdatesFailBindingImpl extends FragmentOtaUpdatesFailBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 8 of the bindings array; slots 0 to 3 hold the root, the
        // close icon, the troubleshooting text and the button, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ota_updates_header, 4);
        sViewsWithIds.put(R.id.ota_updates_title, 5);
        sViewsWithIds.put(R.id.ota_updates_description, 6);
        sViewsWithIds.put(R.id.ota_updates_dock, 7);
        sViewsWithIds.put(R.id.ota_updates_probe, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback61;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback60;

    public FragmentOtaUpdatesFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one more than the highest index 8 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOtaUpdatesFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no LiveData is observed; this matches onFieldChange always
        // returning false. Slots map as button 3, close 1, description 6, dock 7, header 4, probe
        // 8, title 5 and troubleshooting 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the views located by slot rather than by id.
        this.mboundView0.setTag(null);
        this.otaUpdatesBtn.setTag(null);
        this.otaUpdatesClose.setTag(null);
        this.otaUpdatesTroubleshooting.setTag(null);
        // Links the root view to this binding so that a later lookup on the view returns this
        // instance.
        setRootTag(root);
        // listeners
        this.mCallback61 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        // Source ids must match the switch in _internalCallbackOnClick: id 3 is attached to the
        // button and restarts the update, and id 1 is attached to the close icon and closes it.
        this.mCallback62 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        this.mCallback60 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners are built, so the first executeBindings pass has non-null
        // callbacks to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the initial all-ones value with only
                // the listener bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; this binding has no child bindings to check
            // as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the view-model id that setViewModel also notifies is accepted; any other id changes
        // nothing and returns false, and a wrong object type fails at the cast.
        boolean variableSet = true;
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel ViewModel) {
        // The model is stored before the bit is set, so a click handled after this call already
        // sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so changes made during
        // this pass set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel viewModel = mViewModel;
        // Only bit 0x2 does work here; for example a viewModel-only change leaves flags at 0x1,
        // and 0x1 & 0x2 is 0, so no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.otaUpdatesBtn.setOnClickListener(mCallback62);
            this.otaUpdatesClose.setOnClickListener(mCallback60);
            this.otaUpdatesTroubleshooting.setOnClickListener(mCallback61);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown sourceId falls through with no action. Each case copies mViewModel into a
        // local before the null check, so a concurrent setViewModel(null) cannot cause a failure
        // between the check and the call, and a click with no model is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.startOTAUpdateTroubleshooting();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel viewModel2 = mViewModel;

                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.restartOTAUpdate();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;
                // viewModel
                com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel viewModel3 = mViewModel;

                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel3.closeOTAUpdate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
