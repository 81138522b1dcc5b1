/*
 * Binds a category chooser dialog, made of a number picker and a done button inside a frame
 * layout, to a CategoryChooserViewModel. Changes to the view model's three observable fields reach
 * onFieldChange, which sets bits in mDirtyFlags; setViewModel and invalidateAll set their own
 * bits. A later pass of executeBindings takes and clears those bits under a lock and pushes only
 * the affected values into the picker. User input flows the other way: picker value changes and
 * done-button clicks reach the two _internalCallback methods, which forward them to the view model
 * if one is set.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.NumberPickerBindingAdapter;

import com.ixlevex.android.R;
import com.ixlevex.android.generated.callback.OnClickListener;
import com.ixlevex.android.generated.callback.OnValueChangeListener;

public class CategoryChooserDialogBindingImpl extends CategoryChooserDialogBinding implements OnValueChangeListener.Listener, OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds gives main_layout slot 3 of the four-slot array
     * that mapBindings fills; slots 0 to 2 hold the root frame, the picker and the done button.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_layout, 3);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    // listeners
    private final android.widget.NumberPicker.OnValueChangeListener valueChangeCallback;
    private final android.view.View.OnClickListener clickCallback;

    public CategoryChooserDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CategoryChooserDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.NumberPicker) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.categoryValuePicker.setTag(null);
        this.doneButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        valueChangeCallback = new OnValueChangeListener(this, 1);
        clickCallback = new OnClickListener(this, 2);
        // invalidateAll has to come after the callbacks are built, because the first pass it
        // requests attaches them under flag 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x10 alone is enough: every mask in
                // executeBindings (0x19, 0x1a, 0x1c, 0x10) includes it, so one full pass rebinds
                // everything. It also replaces the all-ones initial value of mDirtyFlags during
                // construction.
                mDirtyFlags = 0x10L;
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
        // Any id other than 49 returns false, telling the caller the variable does not belong to
        // this layout. A value of the wrong type for 49 throws ClassCastException.
        boolean variableSet = true;
        // 49: id of the viewModel variable
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.ingredient.edit.CategoryChooserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.ingredient.edit.CategoryChooserViewModel ViewModel) {
        // Bit 0x8 makes the next executeBindings reread all three fields and re-register their
        // observers, because 0x19, 0x1a and 0x1c each include it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so these cases
        // must stay in step with registration slots 0, 1 and 2. Any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategoryPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCategoryMaxValue((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCategoryDisplayedValues((androidx.databinding.ObservableField<java.lang.String[]>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCategoryPosition(androidx.databinding.ObservableInt ViewModelCategoryPosition, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableInt reports from set, marks the
        // position dirty. Returning true asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryMaxValue(androidx.databinding.ObservableInt ViewModelCategoryMaxValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryDisplayedValues(androidx.databinding.ObservableField<java.lang.String[]> ViewModelCategoryDisplayedValues, int fieldId) {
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
        int viewModelCategoryPositionGet = 0;
        int viewModelCategoryMaxValueGet = 0;
        java.lang.String[] viewModelCategoryDisplayedValuesGet = null;
        androidx.databinding.ObservableInt viewModelCategoryPosition = null;
        androidx.databinding.ObservableInt viewModelCategoryMaxValue = null;
        com.ixlevex.android.feature.ingredient.edit.CategoryChooserViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String[]> viewModelCategoryDisplayedValues = null;

        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A change arriving during this
            // pass therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a position change alone sets 0x1. 0x1 & 0x19 is nonzero, but 0x1 & 0x1a and
            // 0x1 & 0x1c are zero, so only the position is read and only setValue runs below.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.categoryPosition
                        viewModelCategoryPosition = viewModel.categoryPosition;
                    }
                    // This ties slot 0 to the current observable so its changes come back through
                    // onFieldChange. With a null view model the observable is null and the picker
                    // receives the default 0.
                    updateRegistration(0, viewModelCategoryPosition);


                    if (viewModelCategoryPosition != null) {
                        // read viewModel.categoryPosition.get()
                        viewModelCategoryPositionGet = viewModelCategoryPosition.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.categoryMaxValue
                        viewModelCategoryMaxValue = viewModel.categoryMaxValue;
                    }
                    updateRegistration(1, viewModelCategoryMaxValue);


                    if (viewModelCategoryMaxValue != null) {
                        // read viewModel.categoryMaxValue.get()
                        viewModelCategoryMaxValueGet = viewModelCategoryMaxValue.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.categoryDisplayedValues
                        viewModelCategoryDisplayedValues = viewModel.categoryDisplayedValues;
                    }
                    updateRegistration(2, viewModelCategoryDisplayedValues);


                    if (viewModelCategoryDisplayedValues != null) {
                        // read viewModel.categoryDisplayedValues.get()
                        viewModelCategoryDisplayedValuesGet = viewModelCategoryDisplayedValues.get();
                    }
            }
        }
        // Displayed values, then maximum, then position are applied, so setValue runs against the
        // maximum set in the same pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.categoryValuePicker.setDisplayedValues(viewModelCategoryDisplayedValuesGet);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.categoryValuePicker.setMaxValue(viewModelCategoryMaxValueGet);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.categoryValuePicker.setValue(viewModelCategoryPositionGet);
            }
        }
        // Only invalidateAll sets 0x10, so listeners are attached on the first pass and after full
        // invalidations, not on field changes. The null inverse listener means no two-way binding
        // writes the picker value back.
        if ((dirtyFlags & 0x10L) != 0) {

            NumberPickerBindingAdapter.setListeners(this.categoryValuePicker, (android.widget.NumberPicker.OnValueChangeListener)valueChangeCallback, (androidx.databinding.InverseBindingListener)null);
            this.doneButton.setOnClickListener(clickCallback);
        }
    }
    /**
     * Only the last integer argument reaches categoryValueChanged; the picker and the other
     * integer are ignored. Events that arrive while no view model is set are dropped.
     */
    @Override
    public final void _internalCallbackOnValueChange(int sourceId , android.widget.NumberPicker callbackArg_0, int callbackArg_1, int callbackArg_2) {
        // viewModel
        com.ixlevex.android.feature.ingredient.edit.CategoryChooserViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.categoryValueChanged(callbackArg_2);
        }
    }
    /**
     * A done-button click calls saveIngredient on the current view model. With no view model set,
     * the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.ixlevex.android.feature.ingredient.edit.CategoryChooserViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.saveIngredient();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.categoryPosition
        flag 1 (0x2L): viewModel.categoryMaxValue
        flag 2 (0x4L): viewModel.categoryDisplayedValues
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
