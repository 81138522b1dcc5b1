/*
 * Connects a ServingsChooserViewModel to the servings dialog. The number picker shows the model's
 * displayed values, maximum and position, picker changes go to valueChanged, and the done button
 * calls saveServings. mDirtyFlags holds the pending work: bit 0x1 marks a new view model and 0x2 a
 * full invalidation. setViewModel and invalidateAll set bits and request a rebind, then
 * executeBindings reads and clears them under the instance lock and updates the views. The two
 * listener objects are built once in the constructor and attached only when bit 0x2 is set.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.NumberPickerBindingAdapter;

import com.ixlevex.android.generated.callback.OnClickListener;
import com.ixlevex.android.generated.callback.OnValueChangeListener;

public class ServingDialogBindingImpl extends ServingDialogBinding implements OnValueChangeListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.widget.NumberPicker.OnValueChangeListener mCallback316;
    /**
     * Done-button clicks reach _internalCallbackOnClick with source id 2, and picker value changes
     * reach _internalCallbackOnValueChange through mCallback316 with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback317;

    public ServingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root LinearLayout, 1 the picker and 2 the done
        // button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ServingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.NumberPicker) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags the views were matched by; setRootTag then records this binding on the
        // root view.
        this.categoryValuePicker.setTag(null);
        this.doneButton.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback316 = new OnValueChangeListener(this, 1);
        // Both callbacks exist before invalidateAll, so the first executeBindings can attach them.
        mCallback317 = new OnClickListener(this, 2);
        // The mDirtyFlags field initializer runs before this constructor body, so all bits are set
        // at this point; invalidateAll replaces them with just 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1, but the 0x3 mask in
                // executeBindings still rereads the model on a full invalidation.
                mDirtyFlags = 0x2L;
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
        // Only variable id 49 is accepted; any other id returns false and changes nothing, and an
        // object of the wrong type throws ClassCastException at the cast.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipe.servings.ServingsChooserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.recipe.servings.ServingsChooserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view-model bit, so the next pass refreshes the picker values but does
            // not reattach listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (local field count 0), so field changes never
        // cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock; a change that arrives
            // after this sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String[] viewModelServingsDisplayedValues = null;
        int viewModelServingsPosition = 0;
        com.ixlevex.android.feature.recipe.servings.ServingsChooserViewModel viewModel = mViewModel;
        int viewModelServingsMaxValue = 0;

        // True for either a new model or a full invalidation. With a null model the picker
        // receives null displayed values, a maximum of 0 and a value of 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.servingsDisplayedValues
                    viewModelServingsDisplayedValues = viewModel.getServingsDisplayedValues();
                    // read viewModel.servingsMaxValue
                    viewModelServingsMaxValue = viewModel.getServingsMaxValue();
                    // read viewModel.servingsPosition
                    viewModelServingsPosition = viewModel.getServingsPosition();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Sets the displayed values, then the maximum, then the value, so the position is
            // applied against the new maximum.
            if (getBuildSdkInt() >= 11) {
                this.categoryValuePicker.setDisplayedValues(viewModelServingsDisplayedValues);
                this.categoryValuePicker.setMaxValue(viewModelServingsMaxValue);
                this.categoryValuePicker.setValue(viewModelServingsPosition);
            }
        }
        // Runs only on a full invalidation, meaning the first bind or a later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            // The inverse listener is null, so there is no two-way binding; the model learns of
            // changes only through mCallback316.
            NumberPickerBindingAdapter.setListeners(this.categoryValuePicker, mCallback316, (InverseBindingListener) null);
            this.doneButton.setOnClickListener(mCallback317);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnValueChange(int sourceId , android.widget.NumberPicker callbackArg_0, int callbackArg_1, int callbackArg_2) {
            // viewModel
            com.ixlevex.android.feature.recipe.servings.ServingsChooserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Reads mViewModel when the event fires, so a model set later gets events without the
            // listener being reattached; with no model the event is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // callbackArg_2 is the newVal argument of NumberPicker.OnValueChangeListener,
                // which comes after the picker and oldVal; the old value is ignored.
                viewModel.valueChanged(callbackArg_2);
            }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // viewModel
            com.ixlevex.android.feature.recipe.servings.ServingsChooserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Called when the done button is clicked; nothing happens if no model is set.
                viewModel.saveServings();
            }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
