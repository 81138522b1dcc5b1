/*
 * Keeps the views of a temperature-selection dialog in step with a SelectTemperatureViewModel by
 * way of a bit mask of dirty flags. A new view model (setViewModel) or a change in any of its six
 * observed MutableLiveData fields (onFieldChange) sets a bit and asks for a rebind.
 * executeBindings then takes and clears the mask, re-reads and re-observes only the LiveData whose
 * bits are set, and pushes the results into the views. Four clickable views reach the view model
 * through OnClickListener objects tagged 1 to 4, and the picker's temperature flows back through
 * an inverse binding listener that writes into the view model's temperature LiveData.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class DialogFragmentTemperatureSelectBindingImpl extends com.ixlevex.android.dynamicthermometer.databinding.DialogFragmentTemperatureSelectBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout includes no other layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that no expression binds to fixed slots in the bindings array, so
     * mapBindings still finds and stores them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 7 becomes the second view passed to the superclass constructor and slot 8 the
        // seventh, which line up with the bindings[7] and bindings[8] casts below.
        sViewsWithIds.put(R.id.change_temperature_tv, 7);
        sViewsWithIds.put(R.id.temperature_tv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback112;
    /**
     * The four listeners differ only in the source id each carries, and field names don't follow
     * id order: 109 has id 1 (close), 110 has id 2 (change text), 111 has id 3 (right arrow) and
     * 112 has id 4 (left arrow).
     */
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback111;
    private final android.view.View.OnClickListener mCallback109;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener temperaturePickerTemperatureAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the picker reports a new temperature. The value is written into the view model
        // only when both the view model and its temperature LiveData are non-null, and is
        // otherwise dropped. setValue notifies the observer registered in slot 3, which sets flag
        // 0x8, so the next rebind pushes the same value back into the picker and rewrites the
        // label text.
        @Override
        public void onChange() {
            // Inverse of ViewModelTemperature.getValue()
            //         is temperaturePicker.getTemperature()
            int temperatureValue = temperaturePicker.getTemperature();
            // viewModel
            com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel viewModel = mViewModel;
            // viewModel.getTemperature().getValue()
            java.lang.Integer castViewModelTemperatureGetValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // viewModel.getTemperature()
                androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTemperatureGetValueJavaLangObjectNull = null;
                // viewModel.getTemperature() != null
                boolean viewModelTemperatureJavaLangObjectNull = false;
                ViewModelTemperatureGetValueJavaLangObjectNull = viewModel.getTemperature();

                viewModelTemperatureJavaLangObjectNull = (ViewModelTemperatureGetValueJavaLangObjectNull) != (null);
                if (viewModelTemperatureJavaLangObjectNull) {


                    // viewModel.getTemperature().setValue(temperatureValue)
                    castViewModelTemperatureGetValue = ((java.lang.Integer) (temperatureValue));

                    ViewModelTemperatureGetValueJavaLangObjectNull.setValue(castViewModelTemperatureGetValue);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view's hierarchy and fills a 9-element array; slots 7 and 8 come
     * from sViewsWithIds.
     */
    public DialogFragmentTemperatureSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogFragmentTemperatureSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, one for each localFieldId (0 to 5)
        // handled in onFieldChange and used with updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.ixlevex.android.dynamicthermometer.view.TemperaturePicker) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the layout used to locate these views, now that each one is held in a
        // field.
        this.changeTargetTempTv.setTag(null);
        this.closeBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.temperatureLeftArrow.setTag(null);
        this.temperaturePicker.setTag(null);
        this.temperatureRightArrow.setTag(null);
        this.temperatureValueTv.setTag(null);
        // Links the binding to its root view so that a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback112 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 4);
        // These ids are the sourceId values that _internalCallbackOnClick switches on.
        mCallback110 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback111 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        mCallback109 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Starts with only flag 0x80 set. Every section mask in executeBindings includes 0x80, so
        // the first pass reads every value and also attaches the click and inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone already makes every section of
                // executeBindings run and so covers any bits that were pending.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Stays true from any set bit until executeBindings clears the mask, including the all-ones
     * initial value of mDirtyFlags.
     */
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
        // Only the viewModel variable id is accepted. Any other id leaves the binding untouched
        // and returns false, so the caller can tell the variable doesn't belong to this layout.
        boolean variableSet = true;
        // id of the viewModel variable
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x40 is in every value mask (0xc1, 0xca, 0xc4, 0xd0, 0xe0, 0xc8), so each
            // LiveData is read again and observed on the new model. It is not in the 0x80 listener
            // check, so listeners are not reattached.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each slot n sets bit 1 << n. A true return marks the binding for a rebind; ids outside 0
        // to 5 return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLeftArrowVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsMetric((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRightArrowVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTemperature((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelMaxTemperature((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelMinTemperature((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0, which is the only case that marks the flag. The
     * five handlers below follow the same pattern for bits 0x2, 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeViewModelLeftArrowVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLeftArrowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMetric(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMetric, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightArrowVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRightArrowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperature(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxTemperature(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaxTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinTemperature(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMinTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the mask under the lock means any change that arrives while this pass
     * runs sets fresh bits and brings a later pass, rather than being lost. Example: only the
     * temperature LiveData changed, so the mask is 0x8. That matches 0xca and 0xc8, so the label
     * and picker value are recomputed and applied, while the arrow, min and max sections (0xc1,
     * 0xc4, 0xd0, 0xe0) are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLeftArrowVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLeftArrowVisible = null;
        int viewModelMaxTemperatureGetValueUnboxViewModelMaxTemperatureGet = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaxTemperature = null;
        boolean viewModelIsMetricGetValueUnbox = false;
        int viewModelTemperatureGetValueUnboxViewModelTemperatureGet = 0;
        java.lang.String stringValueOfViewModelTemperatureGetValueUnboxViewModelTemperatureGetBaseline = null;
        int viewModelLeftArrowVisibleGetValueViewModelLeftArrowVisibilityViewGoneViewVISIBLEs = 0;
        com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel viewModel = mViewModel;
        boolean viewModelRightArrowVisibleGetValueUnbox = false;
        int viewModelRightArrowVisibleGetValueViewModelRightArrowVisibilityViewGoneViewVISIBLEs = 0;
        java.lang.Integer viewModelMaxTemperatureGetValue = null;
        java.lang.Boolean viewModelIsMetricGetValue = null;
        java.lang.Integer viewModelTemperatureGetValueUnbox = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRightArrowVisible = null;
        java.lang.Boolean viewModelRightArrowVisibleGetValue = null;
        java.lang.Integer viewModelMinTemperatureGetValue = null;
        int viewModelMinTemperatureGetValueUnboxViewModelMinTemperatureGet = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMinTemperature = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMetric = null;
        java.lang.Integer viewModelTemperatureGetValue = null;
        boolean viewModelLeftArrowVisibleGetValueUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTemperature = null;

        // 0xff covers bits 0 to 7, the only bits that the handlers, setViewModel and invalidateAll
        // ever set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs when the left-arrow LiveData changed (0x1), the view model was replaced (0x40)
            // or everything was invalidated (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftArrowVisible
                        viewModelLeftArrowVisible = viewModel.getLeftArrowVisible();
                    }
                    // Moves observer slot 0 to the current LiveData, or clears it when that is
                    // null, so a replaced view model's old LiveData no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelLeftArrowVisible);


                    if (viewModelLeftArrowVisible != null) {
                        // read viewModel.leftArrowVisible.getValue()
                        viewModelLeftArrowVisibleGetValue = viewModelLeftArrowVisible.getValue();
                    }


                    // read ViewModelLeftArrowVisible.getValue().booleanValue()
                    viewModelLeftArrowVisibleGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeftArrowVisibleGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelLeftArrowVisibleGetValueUnbox) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read ViewModelLeftArrowVisible.getValue().booleanValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelLeftArrowVisibleGetValueViewModelLeftArrowVisibilityViewGoneViewVISIBLEs = ((viewModelLeftArrowVisibleGetValueUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Covers the label, which depends on both temperature and isMetric. With temperature
            // 180 and isMetric true the text is "180°C". With a null view model, safeUnbox gives 0
            // and false, so the text is "0°F".
            if ((dirtyFlags & 0xcaL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMetric
                        viewModelIsMetric = viewModel.isMetric();
                        // read viewModel.temperature
                        viewModelTemperature = viewModel.getTemperature();
                    }
                    // Two slots are re-registered in this one section, so a change to either
                    // isMetric (slot 1) or temperature (slot 3) reaches it through mask 0xca.
                    updateLiveDataRegistration(1, viewModelIsMetric);
                    updateLiveDataRegistration(3, viewModelTemperature);


                    if (viewModelIsMetric != null) {
                        // read viewModel.isMetric.getValue()
                        viewModelIsMetricGetValue = viewModelIsMetric.getValue();
                    }
                    if (viewModelTemperature != null) {
                        // read viewModel.temperature.getValue()
                        viewModelTemperatureGetValue = viewModelTemperature.getValue();
                    }


                    // read ViewModelTemperature.getValue()
                    viewModelTemperatureGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTemperatureGetValue);
                    // read ViewModelTemperature.getValue() + "°"
                    stringValueOfViewModelTemperatureGetValueUnboxViewModelTemperatureGetBaseline = java.lang.String.valueOf(viewModelTemperatureGetValueUnbox) + "°";
                    // read ViewModelIsMetric.getValue().booleanValue()
                    viewModelIsMetricGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMetricGetValue);
                if((dirtyFlags & 0xcaL) != 0) {
                    if(viewModelIsMetricGetValueUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The picker value is computed only when temperature, the view model or everything
                // changed. An isMetric-only change (0x2) updates the label but leaves the picker
                // alone, matching the 0xc8 check near the end.
                if((dirtyFlags & 0xc8L) != 0) {

                        // read ViewModelTemperature.getValue()
                        viewModelTemperatureGetValueUnboxViewModelTemperatureGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTemperatureGetValueUnbox);
                }


                    // read ViewModelIsMetric.getValue().booleanValue() ? "C" : "F"
                    stringValueOfViewModelTemperatureGetValueUnboxViewModelTemperatureGetBaseline = stringValueOfViewModelTemperatureGetValueUnboxViewModelTemperatureGetBaseline + (((viewModelIsMetricGetValueUnbox) ? ("C") : ("F")));
            }
            // The right arrow follows the same steps as the left one. It is INVISIBLE when the
            // value is false or null, so it keeps its place in the layout.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightArrowVisible
                        viewModelRightArrowVisible = viewModel.getRightArrowVisible();
                    }
                    updateLiveDataRegistration(2, viewModelRightArrowVisible);


                    if (viewModelRightArrowVisible != null) {
                        // read viewModel.rightArrowVisible.getValue()
                        viewModelRightArrowVisibleGetValue = viewModelRightArrowVisible.getValue();
                    }


                    // read ViewModelRightArrowVisible.getValue().booleanValue()
                    viewModelRightArrowVisibleGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRightArrowVisibleGetValue);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelRightArrowVisibleGetValueUnbox) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read ViewModelRightArrowVisible.getValue().booleanValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelRightArrowVisibleGetValueViewModelRightArrowVisibilityViewGoneViewVISIBLEs = ((viewModelRightArrowVisibleGetValueUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // A missing view model, LiveData or value unboxes to 0, and the 0xd0 section near the
            // end passes that to setMaxTemperature.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxTemperature
                        viewModelMaxTemperature = viewModel.getMaxTemperature();
                    }
                    updateLiveDataRegistration(4, viewModelMaxTemperature);


                    if (viewModelMaxTemperature != null) {
                        // read viewModel.maxTemperature.getValue()
                        viewModelMaxTemperatureGetValue = viewModelMaxTemperature.getValue();
                    }


                    // read ViewModelMaxTemperature.getValue()
                    viewModelMaxTemperatureGetValueUnboxViewModelMaxTemperatureGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaxTemperatureGetValue);
            }
            // The minimum is handled the same way, with slot 5 and mask 0xe0.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minTemperature
                        viewModelMinTemperature = viewModel.getMinTemperature();
                    }
                    updateLiveDataRegistration(5, viewModelMinTemperature);


                    if (viewModelMinTemperature != null) {
                        // read viewModel.minTemperature.getValue()
                        viewModelMinTemperatureGetValue = viewModelMinTemperature.getValue();
                    }


                    // read ViewModelMinTemperature.getValue()
                    viewModelMinTemperatureGetValueUnboxViewModelMinTemperatureGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMinTemperatureGetValue);
            }
        }
        // Only invalidateAll sets 0x80, so listeners are attached on a full invalidation and not
        // on each setViewModel.
        if ((dirtyFlags & 0x80L) != 0) {

            this.changeTargetTempTv.setOnClickListener(mCallback110);
            this.closeBtn.setOnClickListener(mCallback109);
            this.temperatureLeftArrow.setOnClickListener(mCallback112);
            // Gives the picker the inverse listener declared above, through which its temperature
            // changes reach the view model.
            this.temperaturePicker.setInverseBindingChangeListener(temperaturePickerTemperatureAttrChanged);
            this.temperatureRightArrow.setOnClickListener(mCallback111);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.temperatureLeftArrow.setVisibility(viewModelLeftArrowVisibleGetValueViewModelLeftArrowVisibilityViewGoneViewVISIBLEs);
        }
        // Maximum and minimum are applied before the temperature, so when all three change in one
        // pass the picker already has its new range when the value arrives.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.temperaturePicker.setMaxTemperature(viewModelMaxTemperatureGetValueUnboxViewModelMaxTemperatureGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.temperaturePicker.setMinTemperature(viewModelMinTemperatureGetValueUnboxViewModelMinTemperatureGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.temperaturePicker.setTemperature(viewModelTemperatureGetValueUnboxViewModelTemperatureGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.temperatureRightArrow.setVisibility(viewModelRightArrowVisibleGetValueViewModelRightArrowVisibilityViewGoneViewVISIBLEs);
        }
        if ((dirtyFlags & 0xcaL) != 0) {

            // Sets the "°C" or "°F" text built in the 0xca section.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureValueTv, stringValueOfViewModelTemperatureGetValueUnboxViewModelTemperatureGetBaseline);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Id 1 (close) calls onDismissClicked, 2 (change text) calls onTemperatureChangeClicked, 3
        // (right arrow) calls onTemperatureRightArrowClicked and 4 (left arrow) calls
        // onTemperatureLeftArrowClicked. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Reading mViewModel once into a local means a concurrent setViewModel cannot swap
                // it between the null check and the call. A click with no view model is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTemperatureChangeClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTemperatureRightArrowClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTemperatureLeftArrowClicked();
                }
                break;
            }
            // The close button's listener carries id 1, set through mCallback109.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDismissClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.leftArrowVisible
        flag 1 (0x2L): viewModel.isMetric
        flag 2 (0x4L): viewModel.rightArrowVisible
        flag 3 (0x8L): viewModel.temperature
        flag 4 (0x10L): viewModel.maxTemperature
        flag 5 (0x20L): viewModel.minTemperature
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): ViewModelIsMetric.getValue().booleanValue() ? "C" : "F"
        flag 9 (0x200L): ViewModelIsMetric.getValue().booleanValue() ? "C" : "F"
        flag 10 (0x400L): ViewModelRightArrowVisible.getValue().booleanValue() ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): ViewModelRightArrowVisible.getValue().booleanValue() ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): ViewModelLeftArrowVisible.getValue().booleanValue() ? View.VISIBLE : View.INVISIBLE
        flag 13 (0x2000L): ViewModelLeftArrowVisible.getValue().booleanValue() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
