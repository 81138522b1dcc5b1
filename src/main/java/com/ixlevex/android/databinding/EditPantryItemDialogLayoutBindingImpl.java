/*
 * Keeps the edit-pantry-item dialog's views in step with seven observable fields of
 * EditPantryItemViewModel, and sends picker and button events back to that model. Each change is
 * recorded as a bit in mDirtyFlags: each observable callback sets its own bit, setViewModel sets
 * 0x80 and invalidateAll sets 0x100, and each of these then leads to a rebind being scheduled.
 * executeBindings takes and clears the bits under the lock, re-reads only the fields whose masks
 * match, re-registers those observables in their slots and pushes the values to the views. The two
 * listener objects created in the constructor route number-picker changes and Done clicks to
 * _internalCallbackOnValueChange and _internalCallbackOnClick.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EditPantryItemDialogLayoutBindingImpl extends EditPantryItemDialogLayoutBinding implements com.ixlevex.android.generated.callback.OnValueChangeListener.Listener, com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings resolves the views without any include or id lookup
     * tables.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Built once in the constructor and attached in executeBindings only when bit 0x100 is set;
     * the ints 1 and 2 given to them come back as sourceId in the callbacks.
     */
    private final android.widget.NumberPicker.OnValueChangeListener mCallback152;
    private final android.view.View.OnClickListener mCallback153;
    // dirty flag
    private long mDirtyFlags = -1L;

    public EditPantryItemDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six views, indices 0 to 5, from the root; the private
        // constructor then takes them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EditPantryItemDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching localFieldId 0 to 6 in
        // updateRegistration and onFieldChange. Index 0 is the root LinearLayout and index 1 is
        // the title TextView, which has no public field.
        super(bindingComponent, root, 7
            , (android.widget.NumberPicker) bindings[4]
            , (android.widget.DatePicker) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        // Clears the tags after mapBindings has used them to find the views.
        this.categoryValuePicker.setTag(null);
        this.datePicker.setTag(null);
        this.doneButton.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.pickerTabs.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback152 = new com.ixlevex.android.generated.callback.OnValueChangeListener(this, 1);
        mCallback153 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Starting fully dirty makes the first executeBindings set every view and attach both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x100 alone is enough, because every mask tested in
        // executeBindings includes it, so every field is re-read and the listeners, which only
        // this bit triggers, are attached again.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits recorded since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the variable id of viewModel. Any other id returns false so the caller knows the
        // value was not taken; a value of the wrong type fails the cast.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.pantry.model.EditPantryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.pantry.model.EditPantryItemViewModel ViewModel) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // model. Bit 0x80 is part of every per-field mask, so all seven observables are re-read
        // and re-registered against the new model, while the listeners are left as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that property 49 changed, then schedules the rebind.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 category position, 2
        // max value, 3 tab listener, 4 displayed values, 5 date-view flag, 6 expiry date. An
        // unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCategoryPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCategoryMaxValue((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTabSelectedListener((androidx.databinding.ObservableField<com.google.android.material.tabs.TabLayout.OnTabSelectedListener>) object, fieldId);
            case 4 :
                return onChangeViewModelCategoryDisplayedValues((androidx.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 5 :
                return onChangeViewModelExpirationDateView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelPantryExpDate((androidx.databinding.ObservableField<java.util.Calendar>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDialogTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelDialogTitle, int fieldId) {
        // fieldId 0 means the observable as a whole changed. Only then is the bit set and true
        // returned, which makes the base class schedule a rebind. The six handlers below follow
        // the same rule with bits 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryPosition(androidx.databinding.ObservableInt ViewModelCategoryPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryMaxValue(androidx.databinding.ObservableInt ViewModelCategoryMaxValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabSelectedListener(androidx.databinding.ObservableField<com.google.android.material.tabs.TabLayout.OnTabSelectedListener> ViewModelTabSelectedListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryDisplayedValues(androidx.databinding.ObservableField<java.lang.String[]> ViewModelCategoryDisplayedValues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpirationDateView(androidx.databinding.ObservableBoolean ViewModelExpirationDateView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPantryExpDate(androidx.databinding.ObservableField<java.util.Calendar> ViewModelPantryExpDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDialogTitleGet = null;
        androidx.databinding.ObservableInt viewModelCategoryPosition = null;
        java.lang.String[] viewModelCategoryDisplayedValuesGet = null;
        java.util.Calendar viewModelPantryExpDateGet = null;
        androidx.databinding.ObservableBoolean viewModelExpirationDateView = null;
        int viewModelCategoryPositionGet = 0;
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener viewModelTabSelectedListenerGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelExpirationDateViewViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<com.google.android.material.tabs.TabLayout.OnTabSelectedListener> viewModelTabSelectedListener = null;
        androidx.databinding.ObservableField<java.lang.String[]> viewModelCategoryDisplayedValues = null;
        androidx.databinding.ObservableInt viewModelCategoryMaxValue = null;
        androidx.databinding.ObservableField<java.util.Calendar> viewModelPantryExpDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDialogTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelExpirationDateViewViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelExpirationDateViewGet = false;
        int viewModelCategoryMaxValueGet = 0;
        // The model is read once into a local, so this whole pass uses a single model even if
        // setViewModel runs during it.
        com.ixlevex.android.feature.pantry.model.EditPantryItemViewModel viewModel = mViewModel;

        // 0x1ff covers the seven field bits plus 0x80 and 0x100, and each block below tests its
        // own bit together with 0x180. For example, flags of just 0x20 (the date-view flag
        // changed) enter only the 0x1a0 block and the later visibility update.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dialogTitle
                        viewModelDialogTitle = viewModel.dialogTitle;
                    }
                    // Runs even when the model or field is null: it moves slot 0 to the current
                    // observable or clears it, so later title changes keep reaching onFieldChange.
                    updateRegistration(0, viewModelDialogTitle);


                    // With a null model or field the title stays null and the TextView gets null
                    // text.
                    if (viewModelDialogTitle != null) {
                        // read viewModel.dialogTitle.get()
                        viewModelDialogTitleGet = viewModelDialogTitle.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryPosition
                        viewModelCategoryPosition = viewModel.categoryPosition;
                    }
                    updateRegistration(1, viewModelCategoryPosition);


                    // With a null model or field the position stays 0, so the picker is set to
                    // value 0.
                    if (viewModelCategoryPosition != null) {
                        // read viewModel.categoryPosition.get()
                        viewModelCategoryPositionGet = viewModelCategoryPosition.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryMaxValue
                        viewModelCategoryMaxValue = viewModel.categoryMaxValue;
                    }
                    updateRegistration(2, viewModelCategoryMaxValue);


                    // With a null model or field the maximum stays 0.
                    if (viewModelCategoryMaxValue != null) {
                        // read viewModel.categoryMaxValue.get()
                        viewModelCategoryMaxValueGet = viewModelCategoryMaxValue.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabSelectedListener
                        viewModelTabSelectedListener = viewModel.tabSelectedListener;
                    }
                    updateRegistration(3, viewModelTabSelectedListener);


                    if (viewModelTabSelectedListener != null) {
                        // read viewModel.tabSelectedListener.get()
                        viewModelTabSelectedListenerGet = viewModelTabSelectedListener.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryDisplayedValues
                        viewModelCategoryDisplayedValues = viewModel.categoryDisplayedValues;
                    }
                    updateRegistration(4, viewModelCategoryDisplayedValues);


                    if (viewModelCategoryDisplayedValues != null) {
                        // read viewModel.categoryDisplayedValues.get()
                        viewModelCategoryDisplayedValuesGet = viewModelCategoryDisplayedValues.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expirationDateView
                        viewModelExpirationDateView = viewModel.expirationDateView;
                    }
                    updateRegistration(5, viewModelExpirationDateView);


                    // A null model or field leaves the flag false, so the category picker is shown
                    // and the date picker is hidden.
                    if (viewModelExpirationDateView != null) {
                        // read viewModel.expirationDateView.get()
                        viewModelExpirationDateViewGet = viewModelExpirationDateView.get();
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelExpirationDateViewGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.expirationDateView.get()) ? android.view.View.INVISIBLE : android.view.View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelExpirationDateViewViewINVISIBLEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpirationDateViewGet)? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.expirationDateView.get()) ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelExpirationDateViewViewVISIBLEViewINVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpirationDateViewGet)? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // The expiry date stays null when the model or field is null, and that null is passed
            // on to the date-picker update.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pantryExpDate
                        viewModelPantryExpDate = viewModel.pantryExpDate;
                    }
                    updateRegistration(6, viewModelPantryExpDate);


                    if (viewModelPantryExpDate != null) {
                        // read viewModel.pantryExpDate.get()
                        viewModelPantryExpDateGet = viewModelPantryExpDate.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            this.categoryValuePicker.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelExpirationDateViewViewINVISIBLEViewVISIBLE);
            // The two pickers always get opposite visibility: true makes the date picker VISIBLE
            // and the category picker INVISIBLE, and false does the reverse. INVISIBLE, unlike
            // GONE, keeps the hidden picker's space in the layout.
            this.datePicker.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelExpirationDateViewViewVISIBLEViewINVISIBLE);
        }
        // When these bits are set together, the displayed values are applied first, then the max
        // value, then the position. Each update is skipped when the build SDK level is below 11.
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.categoryValuePicker.setDisplayedValues(viewModelCategoryDisplayedValuesGet);
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.categoryValuePicker.setMaxValue(viewModelCategoryMaxValueGet);
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.categoryValuePicker.setValue(viewModelCategoryPositionGet);
            }
        }
        // Only bit 0x100, from the constructor or invalidateAll, attaches the listeners, so a new
        // view model keeps the same listener objects; they read mViewModel when an event fires.
        // The inverse listener is null, so picker changes reach the model only through the
        // value-change callback.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.categoryValuePicker, mCallback152, (androidx.databinding.InverseBindingListener) null);
            this.doneButton.setOnClickListener(mCallback153);
        }
        // Runs when the expiry date or the model changes; the model itself is passed along with
        // the date, which may be null.
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            com.ixlevex.android.feature.shopping.list.binding.ShoppingAdapterBinding.setExpirationDateAndDateListenerOnDatePicker(this.datePicker, viewModelPantryExpDateGet, viewModel);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDialogTitleGet);
        }
        // Passes only the listener held in the model, which is null when the model or field is
        // null.
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            com.ixlevex.android.view.binding.TabLayoutBinding.setExpirationDateOnDatePicker(this.pickerTabs, viewModelTabSelectedListenerGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnValueChange(int sourceId , android.widget.NumberPicker callbackArg_0, int callbackArg_1, int callbackArg_2) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.feature.pantry.model.EditPantryItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, since only one value-change source exists. callbackArg_2 is the
        // picker's new value. With no model set, the change is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.categoryValueChanged(callbackArg_2);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.feature.pantry.model.EditPantryItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The Done click calls saveIngredient on the current model; with no model set, the click
        // does nothing. sourceId is not checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.saveIngredient();
        }
    }
}
