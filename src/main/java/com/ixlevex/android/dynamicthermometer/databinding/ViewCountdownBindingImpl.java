/*
 * Binds the countdown layout's minutes and seconds text views to the remainingTime live value of a
 * RestingViewModel. Setting the model, or a change in that live value, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the flags under the lock,
 * re-registers the observer on the current live data, and writes both strings. The constructor
 * calls invalidateAll, which sets bit 0x4, so the first pass always writes both views.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public class ViewCountdownBindingImpl extends ViewCountdownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only mid_bar_tv is found by its id, in slot 3. The other slots come from the views'
        // binding tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mid_bar_tv, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ViewCountdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array with one entry per exposed view. Slot 0 is the root
        // layout, which the private constructor casts to RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewCountdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0, which is later used for
        // remainingTime in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags on the bound views and the root keeps them from being treated as
        // binding markers after mapping.
        this.minutesTv.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondsTv.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get text even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces every earlier bit with 0x4. The field starts as all ones, and
                // 0x4 still falls inside executeBindings' 0x7 mask, so the next pass recomputes
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one not yet consumed by executeBindings, counts as pending.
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
        // Only this one variable id is accepted. Any other id returns false, telling the caller
        // the variable does not belong to this layout.
        if (8257560 == variableId) {
            setRestingViewModel((com.ixlevex.android.dynamicthermometer.postcook.model.RestingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRestingViewModel(@Nullable com.ixlevex.android.dynamicthermometer.postcook.model.RestingViewModel RestingViewModel) {
        // The field is stored before the flag is raised, so a rebind that runs right after already
        // sees the new model.
        this.mRestingViewModel = RestingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The same id that setVariable checks is announced here, so observers of this binding's
        // properties learn of the swap.
        notifyPropertyChanged(8257560);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the remainingTime LiveData registered in executeBindings. Other ids
        // report no change and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRestingViewModelRemainingTime((androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.RemainingTimeUIModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRestingViewModelRemainingTime(androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.RemainingTimeUIModel> RestingViewModelRemainingTime, int fieldId) {
        // fieldId 0 means the observed value itself changed. Only then is bit 0x1 set and true
        // returned, which triggers a rebind.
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
        // The flags are copied and zeroed inside one lock. A change arriving while views are being
        // written sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String restingViewModelRemainingTimeMinutes = null;
        java.lang.String restingViewModelRemainingTimeSeconds = null;
        com.ixlevex.android.dynamicthermometer.postcook.model.RestingViewModel restingViewModel = mRestingViewModel;
        androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.RemainingTimeUIModel> restingViewModelRemainingTime = null;
        com.ixlevex.android.dynamicthermometer.uimodel.RemainingTimeUIModel remainingTimeValue = null;

        // Mask 0x7 covers the live-data bit 0x1, the model bit 0x2 and the full-refresh bit 0x4,
        // so any trigger recomputes both strings.
        if ((dirtyFlags & 0x7L) != 0) {



                if (restingViewModel != null) {
                    // read restingViewModel.remainingTime
                    restingViewModelRemainingTime = restingViewModel.getRemainingTime();
                }
                // This runs even when the live data is null, so a missing or replaced model drops
                // the observer on the old LiveData.
                updateLiveDataRegistration(0, restingViewModelRemainingTime);


                if (restingViewModelRemainingTime != null) {
                    // read restingViewModel.remainingTime.getValue()
                    remainingTimeValue = restingViewModelRemainingTime.getValue();
                }


                // If the model, its LiveData or the current value is null, both strings stay null
                // and the text views are given null.
                if (remainingTimeValue != null) {
                    // read restingViewModel.remainingTime.getValue().minutes
                    restingViewModelRemainingTimeMinutes = remainingTimeValue.minutes;
                    // read restingViewModel.remainingTime.getValue().seconds
                    restingViewModelRemainingTimeSeconds = remainingTimeValue.seconds;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a value with minutes "04" and seconds "30" writes those strings into
            // minutesTv and secondsTv in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minutesTv, restingViewModelRemainingTimeMinutes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondsTv, restingViewModelRemainingTimeSeconds);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): restingViewModel.remainingTime
        flag 1 (0x2L): restingViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
