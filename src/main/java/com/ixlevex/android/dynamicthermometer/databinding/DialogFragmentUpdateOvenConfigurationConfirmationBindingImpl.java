/*
 * Binds the oven-configuration confirmation dialog's views to an
 * UpdateOvenConfigConfirmationViewModel and forwards taps on the OK area to it. setViewModel and
 * the LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, reads only the view-model values whose
 * bits are set, and pushes them into the views. Three LiveData sources are observed through
 * registration slots 0, 1 and 2, and onFieldChange routes each slot back to its own dirty bit. The
 * single click listener is created in the constructor and reads the current view model at click
 * time.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.android.data.feature.gebl.model.OvenConfigurationData;
import com.ixlevex.android.data.feature.thermometer.model.Temperature;
import com.ixlevex.android.data.reactive.NonNullLiveData;
import com.ixlevex.android.dynamicthermometer.R;

public class DialogFragmentUpdateOvenConfigurationConfirmationBindingImpl extends DialogFragmentUpdateOvenConfigurationConfirmationBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 7 is the header, the only view located by id rather than by binding tag; it goes
        // to the base class but is never updated here.
        sViewsWithIds.put(R.id.update_oven_configuration_confirmation_header, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback70;

    public DialogFragmentUpdateOvenConfigurationConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 to 7, which the private constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogFragmentUpdateOvenConfigurationConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the registration slots 0, 1 and 2
        // used in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing each tag removes the marker the layout used to locate the view during mapping,
        // so the tag is free for other use.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.updateOvenConfigurationConfirmationBody.setTag(null);
        this.updateOvenConfigurationConfirmationClose.setTag(null);
        this.updateOvenConfigurationConfirmationNo.setTag(null);
        this.updateOvenConfigurationConfirmationOk.setTag(null);
        this.updateOvenConfigurationConfirmationOkLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 alone is enough, since every branch mask in
                // executeBindings (0x19, 0x1a, 0x1c and 0x10) includes it, so the next pass
                // recomputes everything and attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, since sIncludes is null and there are no
            // included layouts to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is left unhandled and reported as false so the caller can try elsewhere.
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.gebl.viewmodel.UpdateOvenConfigConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.gebl.viewmodel.UpdateOvenConfigConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new view model refreshes the body
            // text, progress state and OK text, but not the listener, which already reads
            // mViewModel on each click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateLiveDataRegistration; an unknown slot causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedModeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelOkText((com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedModeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectedModeText, int fieldId) {
        // Field id 0 means the LiveData value as a whole changed; other ids return false so no
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOkText(com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Integer> ViewModelOkText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock so a change arriving mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.dynamicthermometer.gebl.viewmodel.UpdateOvenConfigConfirmationViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectedModeTextGetValue = null;
        Temperature viewModelOvenConfigurationDataTemperature = null;
        boolean viewModelOvenConfigurationDataTemperatureMetric = false;
        int viewModelInProgressViewVISIBLEViewGONE = 0;
        boolean notViewModelInProgress = false;
        int viewModelOkTextGetValue = 0;

        // 0x1f covers bits 0 to 4; the derived bits 0x80 and 0x100 are only set inside this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is selectedModeText (0x1), view model (0x8) or full invalidate (0x10), all
            // of which the body text depends on.
            if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<java.lang.String> viewModelSelectedModeText = null;
                OvenConfigurationData viewModelOvenConfigurationData = null;
                if (viewModel != null) {
                    // read viewModel.selectedModeText
                    viewModelSelectedModeText = viewModel.getSelectedModeText();
                    // read viewModel.ovenConfigurationData
                    viewModelOvenConfigurationData = viewModel.getOvenConfigurationData();
                }
                // Re-registering on every pass moves the observer to whatever LiveData the current
                // view model returns, or drops it when that is null.
                updateLiveDataRegistration(0, viewModelSelectedModeText);

                if (viewModelSelectedModeText != null) {
                    // read viewModel.selectedModeText.getValue()
                    viewModelSelectedModeTextGetValue = viewModelSelectedModeText.getValue();
                }
                if (viewModelOvenConfigurationData != null) {
                    // read viewModel.ovenConfigurationData.temperature
                    viewModelOvenConfigurationDataTemperature = viewModelOvenConfigurationData.getTemperature();
                }
                if (viewModelOvenConfigurationDataTemperature != null) {
                    // read viewModel.ovenConfigurationData.temperature.metric
                    viewModelOvenConfigurationDataTemperatureMetric = viewModelOvenConfigurationDataTemperature.isMetric();
                }
                // Picks exactly one temperature string to build: metric true sets 0x100 so only
                // the Celsius text is formatted, while a null view model or null temperature
                // leaves metric false and sets 0x80, formatting Fahrenheit with 0.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelOvenConfigurationDataTemperatureMetric) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelInProgress = null;
                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
                updateLiveDataRegistration(1, viewModelInProgress);

                // read viewModel.inProgress.getValue()
                boolean viewModelInProgressGetValue = ViewDataBinding.safeUnbox(viewModelInProgress != null ? viewModelInProgress.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelInProgressGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.inProgress.getValue() ? View.VISIBLE : View.GONE
                viewModelInProgressViewVISIBLEViewGONE = ((viewModelInProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !(viewModel.inProgress.getValue())
                notViewModelInProgress = !viewModelInProgressGetValue;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                NonNullLiveData<java.lang.Integer> viewModelOkText = null;
                if (viewModel != null) {
                    // read viewModel.okText
                    viewModelOkText = viewModel.getOkText();
                }
                updateLiveDataRegistration(2, viewModelOkText);

                // read viewModel.okText.getValue()
                viewModelOkTextGetValue = ViewDataBinding.safeUnbox(viewModelOkText != null ? viewModelOkText.getValue() : null);
            }
        }
        java.lang.String fahrenheitTemperatureText = null;
        // Bit 0x80 is only set by the non-metric choice above, so this runs only when the
        // Fahrenheit text is needed.
        if ((dirtyFlags & 0x80L) != 0) {
                // read updateOvenConfigurationConfirmationBody.getResources().getString(R.string.fahrenheit_temperature, viewModel.ovenConfigurationData.temperature.getFahrenheit())
                fahrenheitTemperatureText = updateOvenConfigurationConfirmationBody.getResources().getString(R.string.fahrenheit_temperature, viewModelOvenConfigurationDataTemperature != null ? viewModelOvenConfigurationDataTemperature.getFahrenheit() : 0);
        }
        java.lang.String celsiusTemperatureText = null;
        if ((dirtyFlags & 0x100L) != 0) {
                // read updateOvenConfigurationConfirmationBody.getResources().getString(R.string.celsius_temperature, viewModel.ovenConfigurationData.temperature.getCelsius())
                celsiusTemperatureText = updateOvenConfigurationConfirmationBody.getResources().getString(R.string.celsius_temperature, viewModelOvenConfigurationDataTemperature != null ? viewModelOvenConfigurationDataTemperature.getCelsius() : 0);
        }
        java.lang.String bodyText = null;
        if ((dirtyFlags & 0x19L) != 0) {
                // read updateOvenConfigurationConfirmationBody.getResources().getString(R.string.update_oven_configuration_confirmation_body, viewModel.selectedModeText.getValue(), metric ? celsius : fahrenheit)
                bodyText = updateOvenConfigurationConfirmationBody.getResources().getString(R.string.update_oven_configuration_confirmation_body, viewModelSelectedModeTextGetValue, ((viewModelOvenConfigurationDataTemperatureMetric) ? (celsiusTemperatureText) : (fahrenheitTemperatureText)));
        }
        // Views are touched only for the groups whose bits were set, so a change in one LiveData
        // leaves the other views alone.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView4.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
            this.updateOvenConfigurationConfirmationClose.setEnabled(notViewModelInProgress);
            this.updateOvenConfigurationConfirmationNo.setEnabled(notViewModelInProgress);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.updateOvenConfigurationConfirmationBody, bodyText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.updateOvenConfigurationConfirmationOk.setText(viewModelOkTextGetValue);
        }
        // Only a full invalidate attaches the listener, which happens once through the
        // constructor.
        if ((dirtyFlags & 0x10L) != 0) {

            this.updateOvenConfigurationConfirmationOkLayout.setOnClickListener(mCallback70);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at tap time, so a tap while it is null does nothing and a later
        // setViewModel needs no new listener.
        com.ixlevex.android.dynamicthermometer.gebl.viewmodel.UpdateOvenConfigConfirmationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onOkClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedModeText
        flag 1 (0x2L): viewModel.inProgress
        flag 2 (0x4L): viewModel.okText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): !(viewModel.inProgress.getValue())
        flag 6 (0x40L): viewModel.inProgress.getValue()
        flag 7 (0x80L): viewModel.ovenConfigurationData.temperature.getFahrenheit()
        flag 8 (0x100L): viewModel.ovenConfigurationData.temperature.getCelsius()
    flag mapping end*/
}
