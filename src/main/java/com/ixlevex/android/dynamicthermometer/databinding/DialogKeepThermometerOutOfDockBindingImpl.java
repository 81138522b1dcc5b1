/*
 * Connects a dialog layout to a KeepThermometerOutOfDockViewModel. It shows the model's device
 * name, switches a check icon, and shows or hides the "do not remind again" text and icon, all
 * from three observed LiveData values, and it passes clicks back to the model. Every change (a
 * LiveData update, a new view model or a full invalidation) sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views whose inputs changed. Clicks pass through three OnClickListener objects, each of
 * which calls _internalCallbackOnClick with its own source id.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

/**
 * Implements the listener interface so that the three click callbacks built in the constructor can
 * call back into this binding with their source ids.
 */
public class DialogKeepThermometerOutOfDockBindingImpl extends DialogKeepThermometerOutOfDockBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the title and body view ids to slots 5 and 6 of the bindings array so mapBindings can
     * find those two views by id; nothing in this class binds a value to them, so their tags are
     * not cleared below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_body, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    /**
     * mapBindings walks the root view and fills a seven-slot array: slot 0 is the root
     * ConstraintLayout and slots 5 and 6 are the id-mapped views listed above.
     */
    public DialogKeepThermometerOutOfDockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogKeepThermometerOutOfDockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields, which matches LiveData slots 0 to 2
        // registered in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Drops the tags that mapBindings used to locate these bound views.
        this.btnGotIt.setTag(null);
        this.doNotShowAgain.setTag(null);
        this.dontShowAgainCheck.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Schedules a full first pass, so listeners and initial values are applied even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x10 alone is enough: every mask tested in
                // executeBindings (0x19, 0x1a, 0x1c and 0x10) includes it, so every view gets
                // refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending work, including the all-ones starting value
            // before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setVariable routes to setViewModel is accepted; any other id returns
        // false and changes nothing.
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.cooking.model.KeepThermometerOutOfDockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.cooking.model.KeepThermometerOutOfDockViewModel ViewModel) {
        // The field is stored before bit 0x8 is set, so the pass that follows reads the new model;
        // bit 0x8 makes all three LiveData slots be re-read and re-registered against it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the device name, 1
        // the checked state, 2 the visibility; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDoNotRemindAgainChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDoNotRemindAgainVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceName, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks device-name bit 0x1;
        // returning true lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDoNotRemindAgainChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDoNotRemindAgainChecked, int fieldId) {
        // Same rule as for the device name, marking bit 0x2 for the checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDoNotRemindAgainVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDoNotRemindAgainVisible, int fieldId) {
        // Same rule again, marking bit 0x4 for the visibility value.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and asks for another rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDoNotRemindAgainVisibleViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable viewModelDoNotRemindAgainClickedViewIcCircledCheckViewModelDoNotRemindAgainClickedViewIcCircledUncheck = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceName = null;
        // Reading mViewModel once into a local keeps the whole pass on one instance even if
        // setViewModel runs meanwhile.
        com.ixlevex.android.dynamicthermometer.cooking.model.KeepThermometerOutOfDockViewModel viewModel = mViewModel;
        java.lang.Integer viewModelDoNotRemindAgainVisibleGetValueInt0 = null;
        java.lang.Boolean viewModelDoNotRemindAgainCheckedGetValue = null;
        boolean viewModelDoNotRemindAgainClickedViewModelDoNotRemindAgainChecked = false;
        int viewModelDoNotRemindAgainClickedViewModelDoNotRemindAgainCheckedViewIcCircledCheckViewIcCircledUncheck = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDoNotRemindAgainChecked = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDoNotRemindAgainVisible = null;
        java.lang.String tvDeviceNameAndroidStringDeviceNameUpper = null;

        // 0x1f covers every input bit; each inner block recomputes one value when its own LiveData
        // bit, view-model bit 0x8 or full-refresh bit 0x10 is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1. Example: setViewModel sets only 0x8, which still passes
            // this test, so the device name is re-read from the new model.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    // Registration runs even when the LiveData is null, so a replaced or missing
                    // view model stops observing the LiveData previously held in slot 0.
                    updateLiveDataRegistration(0, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.getValue()
                        tvDeviceNameAndroidStringDeviceNameUpper = viewModelDeviceName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.doNotRemindAgainChecked
                        viewModelDoNotRemindAgainChecked = viewModel.getDoNotRemindAgainChecked();
                    }
                    updateLiveDataRegistration(1, viewModelDoNotRemindAgainChecked);


                    // If the view model, the LiveData or its value is null, safeUnbox gives false
                    // and the unchecked icon is chosen.
                    if (viewModelDoNotRemindAgainChecked != null) {
                        // read viewModel.doNotRemindAgainChecked.getValue()
                        viewModelDoNotRemindAgainCheckedGetValue = viewModelDoNotRemindAgainChecked.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.doNotRemindAgainChecked.getValue())
                    viewModelDoNotRemindAgainClickedViewModelDoNotRemindAgainChecked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDoNotRemindAgainCheckedGetValue);
                // Records the chosen branch only in the local copy of the flags (0x40 checked,
                // 0x20 unchecked); mDirtyFlags is not touched.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelDoNotRemindAgainClickedViewModelDoNotRemindAgainChecked) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read safeUnbox(viewModel.doNotRemindAgainChecked.getValue()) ? @drawable/ic_circled_check : @drawable/ic_circled_uncheck
                    viewModelDoNotRemindAgainClickedViewModelDoNotRemindAgainCheckedViewIcCircledCheckViewIcCircledUncheck = ((viewModelDoNotRemindAgainClickedViewModelDoNotRemindAgainChecked) ? (com.ixlevex.android.dynamicthermometer.R.drawable.ic_circled_check) : (com.ixlevex.android.dynamicthermometer.R.drawable.ic_circled_uncheck));

                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(checked ? @drawable/ic_circled_check : @drawable/ic_circled_uncheck)
                    viewModelDoNotRemindAgainClickedViewIcCircledCheckViewModelDoNotRemindAgainClickedViewIcCircledUncheck = androidx.appcompat.content.res.AppCompatResources.getDrawable(dontShowAgainCheck.getContext(), viewModelDoNotRemindAgainClickedViewModelDoNotRemindAgainCheckedViewIcCircledCheckViewIcCircledUncheck);
            }
            // 0x1c is 0x10 | 0x8 | 0x4. safeUnbox turns a null Integer into 0, which equals
            // View.VISIBLE, so with no view model or no value both views are shown.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.doNotRemindAgainVisible
                        viewModelDoNotRemindAgainVisible = viewModel.getDoNotRemindAgainVisible();
                    }
                    updateLiveDataRegistration(2, viewModelDoNotRemindAgainVisible);


                    if (viewModelDoNotRemindAgainVisible != null) {
                        // read viewModel.doNotRemindAgainVisible.getValue()
                        viewModelDoNotRemindAgainVisibleGetValueInt0 = viewModelDoNotRemindAgainVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.doNotRemindAgainVisible.getValue())
                    viewModelDoNotRemindAgainVisibleViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDoNotRemindAgainVisibleGetValueInt0);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only when bit 0x10 is set. A new view model needs no
            // re-attachment, because each callback reads mViewModel at click time. The got-it
            // button goes through ThermometerBindingAdapter.setOnSingleClick rather than a plain
            // setOnClickListener.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setOnSingleClick(this.btnGotIt, mCallback11);
            this.doNotShowAgain.setOnClickListener(mCallback12);
            this.dontShowAgainCheck.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The text and the check icon get the same visibility value, so they appear or hide
            // together.
            this.doNotShowAgain.setVisibility(viewModelDoNotRemindAgainVisibleViewGONEViewVISIBLE);
            this.dontShowAgainCheck.setVisibility(viewModelDoNotRemindAgainVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The drawable was resolved with the check icon's own context in the block above, and
            // it is applied whenever bit 0x10, 0x8 or 0x2 is set.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageDrawable(this.dontShowAgainCheck, viewModelDoNotRemindAgainClickedViewIcCircledCheckViewModelDoNotRemindAgainClickedViewIcCircledUncheck);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Shows the LiveData's string as it was read, with no formatting in this class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, tvDeviceNameAndroidStringDeviceNameUpper);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.dynamicthermometer.cooking.model.KeepThermometerOutOfDockViewModel viewModel = mViewModel;



        // Ids 2 and 3 (the text and the icon) both call onDoNotRemindAgainClicked, so tapping
        // either one has the same effect; id 1 calls onGotItButtonClicked. With no view model set,
        // a click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.ixlevex.android.dynamicthermometer.cooking.model.KeepThermometerOutOfDockViewModel viewModel1 = mViewModel;


                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel1.onDoNotRemindAgainClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                com.ixlevex.android.dynamicthermometer.cooking.model.KeepThermometerOutOfDockViewModel viewModel2 = mViewModel;


                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel2.onDoNotRemindAgainClicked();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onGotItButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceName
        flag 1 (0x2L): viewModel.doNotRemindAgainChecked
        flag 2 (0x4L): viewModel.doNotRemindAgainVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
