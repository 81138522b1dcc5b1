/*
 * Keeps the progress screen in step with two LiveData values of the view model and sends the close
 * icon's click to closeOTAUpdate. executeBindings reads otaUpdateProgress and otaUpdateStatus and
 * registers them in observer slots 0 and 1. It then passes their unboxed values to
 * ThermometerBindingAdapter's animateProgress and setTextWithFadeInFadeOutAnimation. When either
 * LiveData emits, onFieldChange sets that value's dirty bit, so the next pass refreshes only the
 * affected view. Bit 0x4 marks a new model and bit 0x8 marks full invalidation. mDirtyFlags is
 * always read and written under the instance lock.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

@SuppressWarnings("unchecked")
public class FragmentOtaUpdatesProgressBindingImpl extends FragmentOtaUpdatesProgressBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts exist for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps five view ids to slots 4 to 8; here the button is found by id and gets no listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ota_updates_header, 4);
        sViewsWithIds.put(R.id.ota_updates_description, 5);
        sViewsWithIds.put(R.id.ota_updates_dock, 6);
        sViewsWithIds.put(R.id.ota_updates_probe, 7);
        sViewsWithIds.put(R.id.ota_updates_btn, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback53;

    public FragmentOtaUpdatesProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, matching the highest index 8 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOtaUpdatesProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are the LiveData slots registered in executeBindings. Slots map as
        // button 8, close 1, description 5, dock 6, header 4, probe 7, progress 3 and title 2.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otaUpdatesClose.setTag(null);
        this.otaUpdatesProgress.setTag(null);
        this.otaUpdatesTitle.setTag(null);
        // Links the root view to this binding so that a later lookup on the view returns this
        // instance.
        setRootTag(root);
        // listeners
        this.mCallback53 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8; because 0xd and 0xe both contain it, the first pass reads
                // both LiveData values as well as attaching the listener.
                mDirtyFlags = 0x8L;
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model sets 0x4, which both masks contain, so both LiveData values are reread
            // and re-registered against the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot index says which LiveData changed: 0 is progress and 1 is status; any other
        // index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOtaUpdateProgress((com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelOtaUpdateStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOtaUpdateProgress(com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Float> ViewModelOtaUpdateProgress, int fieldId) {
        // Only fieldId 0 marks the bit; returning true makes the base class schedule a rebind, and
        // false leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtaUpdateStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOtaUpdateStatus, int fieldId) {
        // Same rule as for progress, but sets the status bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them atomically, so an emission during this
        // pass schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel viewModel = mViewModel;
        float viewModelOtaUpdateProgressGetValue = 0.0f;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelOtaUpdateStatus = null;
        com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Float> viewModelOtaUpdateProgress = null;
        java.lang.Float viewModelOtaUpdateProgressGetValueJavaLangObjectNull = null;
        int viewModelOtaUpdateStatusGetValueJavaLangObjectNull = 0;
        java.lang.Integer viewModelOtaUpdateStatusGetValue = null;

        // 0xf covers all four bits; if none is set, nothing below runs.
        if ((dirtyFlags & 0xfL) != 0) {

            // Progress is reread when its own bit, the model bit or the full bit is set. For
            // example, a progress emission gives 0x1, and 0x1 & 0xd is 0x1 while 0x1 & 0xe is 0,
            // so only the bar updates.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.otaUpdateProgress
                    viewModelOtaUpdateProgress = viewModel.getOtaUpdateProgress();
                }
                // Runs even when the model is null; a null LiveData drops the slot's previous
                // registration, so an old model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelOtaUpdateProgress);

                if (viewModelOtaUpdateProgress != null) {
                    // read viewModel.otaUpdateProgress.getValue()
                    viewModelOtaUpdateProgressGetValueJavaLangObjectNull = viewModelOtaUpdateProgress.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.otaUpdateProgress.getValue())
                viewModelOtaUpdateProgressGetValue = ViewDataBinding.safeUnbox(viewModelOtaUpdateProgressGetValueJavaLangObjectNull);
            }
            // Status is reread when bits 0x2, 0x4 or 0x8 are set; a status emission alone leaves
            // the progress bar untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.otaUpdateStatus
                    viewModelOtaUpdateStatus = viewModel.getOtaUpdateStatus();
                }
                updateLiveDataRegistration(1, viewModelOtaUpdateStatus);

                if (viewModelOtaUpdateStatus != null) {
                    // read viewModel.otaUpdateStatus.getValue()
                    viewModelOtaUpdateStatusGetValue = viewModelOtaUpdateStatus.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.otaUpdateStatus.getValue())
                viewModelOtaUpdateStatusGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelOtaUpdateStatusGetValue);
            }
        }
        // Listener attachment happens only on full invalidation, because the click reads
        // mViewModel at click time instead of capturing it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.otaUpdatesClose.setOnClickListener(mCallback53);
        }
        // Uses the same mask as the read above, so it never animates toward a value that was not
        // freshly read. A null model or value unboxes to 0.0f.
        if ((dirtyFlags & 0xdL) != 0) {
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.animateProgress(this.otaUpdatesProgress, viewModelOtaUpdateProgressGetValue, 200L);
        }
        // A null status or model reaches the adapter as 0 after safeUnbox.
        if ((dirtyFlags & 0xeL) != 0) {
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setTextWithFadeInFadeOutAnimation(this.otaUpdatesTitle, viewModelOtaUpdateStatusGetValueJavaLangObjectNull);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel viewModel = mViewModel;

        // Reads mViewModel once into a local, so the null check and the call see the same
        // reference; with no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.closeOTAUpdate();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.otaUpdateProgress
        flag 1 (0x2L): viewModel.otaUpdateStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
