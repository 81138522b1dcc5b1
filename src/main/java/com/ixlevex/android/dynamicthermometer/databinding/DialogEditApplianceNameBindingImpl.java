/*
 * Binds the edit-appliance-name dialog to an EditApplianceNameViewModel. The thermometerName
 * LiveData fills both the hint and the text of editNameInput, each text change is forwarded to the
 * view model's onTextChanged, and the close and done views call closeDialog and saveName.
 * setViewModel, invalidateAll and onFieldChange set bits in mDirtyFlags, and executeBindings
 * applies only the updates those bits cover. The text watcher is tied to 0x6, so a name change
 * alone does not replace it.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class DialogEditApplianceNameBindingImpl extends DialogEditApplianceNameBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Title and message are found by id in slots 4 and 5. Slot 0 is the root card, 1 is close,
        // 2 is editNameInput and 3 is doneButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_appliance_name_dialog_title, 4);
        sViewsWithIds.put(R.id.edit_appliance_name_dialog_message, 5);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    // listeners
    private OnTextChangedImpl mViewModelOnTextChanged;
    // 0x1: viewModel.thermometerName, 0x2: viewModel, 0x4: static bindings
    private long mDirtyFlags = -1L;

    public DialogEditApplianceNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots, and its indices must agree with the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogEditApplianceNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, which observes thermometerName.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[2]
        );
        // Clears mapping tags; setRootTag then stores this binding on the root for bind() lookups.
        this.close.setTag(null);
        this.doneButton.setTag(null);
        this.editNameInput.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback113 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        mCallback114 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x4. That bit passes both the 0x7 and 0x6 tests, so
            // every binding is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is taken, and any other returns false.
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.appliance.model.EditApplianceNameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.appliance.model.EditApplianceNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 re-reads thermometerName, moves the LiveData observation, and rebuilds the
            // text watcher for the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field.
                return onChangeViewModelThermometerName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelThermometerName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThermometerName, int fieldId) {
        // Returning true asks for a rebind, and bit 0x1 then refreshes the hint and text only.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change made during binding sets new bits for
            // a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelThermometerNameGetValue = null;
        com.ixlevex.android.dynamicthermometer.appliance.model.EditApplianceNameViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThermometerName = null;
        OnTextChangedImpl viewModelOnTextChangedAndroidXDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Bit 0x6 means the view model changed or everything is invalid. The cached
            // OnTextChangedImpl is reused and pointed at the current view model, and a null view
            // model yields null so that no text callback is attached.
            if ((dirtyFlags & 0x6L) != 0) {
                // read ViewModel::onTextChanged


                OnTextChangedImpl viewModelOnTextChangedInGC = (viewModel != null) ? (mViewModelOnTextChanged == null ? (mViewModelOnTextChanged = new OnTextChangedImpl()).setValue(viewModel) : mViewModelOnTextChanged.setValue(viewModel))
                        : null;
                viewModelOnTextChangedAndroidXDatabindingAdaptersTextViewBindingAdapterOnTextChanged = viewModelOnTextChangedInGC;
            }
            if (viewModel != null) {
                // read ViewModel.thermometerName
                viewModelThermometerName = viewModel.getThermometerName();
            }
            // Registering null when there is no view model drops any earlier observation in slot
            // 0.
            updateLiveDataRegistration(0, viewModelThermometerName);


            if (viewModelThermometerName != null) {
                // read ViewModel.thermometerName.getValue()
                viewModelThermometerNameGetValue = viewModelThermometerName.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.close.setOnClickListener(mCallback113);
            this.doneButton.setOnClickListener(mCallback114);
        }
        // Example: if thermometerName holds "Grill", both hint and text become "Grill". A null
        // view model, LiveData or value passes null to both.
        if ((dirtyFlags & 0x7L) != 0) {

            this.editNameInput.setHint(viewModelThermometerNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNameInput, viewModelThermometerNameGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only onTextChanged is supplied, and the before, after and inverse listeners are
            // null, so typed text is not written back to thermometerName here.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) viewModelOnTextChangedAndroidXDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, (androidx.databinding.InverseBindingListener) null);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.dynamicthermometer.appliance.model.EditApplianceNameViewModel viewModel = mViewModel;


        // Both cases read mViewModel at click time, and a null view model makes each click do
        // nothing.
        switch (sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.closeDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.ixlevex.android.dynamicthermometer.appliance.model.EditApplianceNameViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel1.saveName();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        /**
         * The view model that text changes are forwarded to, replaced on each 0x6 pass.
         */
        private com.ixlevex.android.dynamicthermometer.appliance.model.EditApplianceNameViewModel value;

        public OnTextChangedImpl setValue(com.ixlevex.android.dynamicthermometer.appliance.model.EditApplianceNameViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller can hand the result straight to
            // setTextWatcher as "no listener".
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the four TextWatcher arguments through unchanged.
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
}
