/*
 * Keeps a selectable filter row's checkbox in two-way sync with a SelectableItemViewModel. Setters
 * and observable callbacks OR bits into mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later swaps the flags out and, for each set bit, writes the model's label and
 * isSet state into the checkbox, re-registering on the current isSet. User taps come back through
 * the inverse listener, which writes the checkbox state into isSet, so the checked state flows
 * both ways.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.feature.search.model.filters.SelectableItemViewModel;

public class FiltersSelectableRowBindingImpl extends FiltersSelectableRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers

    private InverseBindingListener filterValueItemCheckboxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isSet.get()
            //         is viewModel.isSet.set((isChecked))
            boolean isChecked = filterValueItemCheckbox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SelectableItemViewModel viewModel = mViewModel;

            // mViewModel is read at tap time, so taps made before a model is set, or while its
            // isSet is null, are dropped and not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.isSet != null
                boolean viewModelIsSetJavaLangObjectNull = false;
                // viewModel.isSet
                androidx.databinding.ObservableBoolean viewModelIsSet = viewModel.isSet;

                viewModelIsSetJavaLangObjectNull = (viewModelIsSet) != (null);
                if (viewModelIsSetJavaLangObjectNull) {




                    // Setting isSet notifies its observers, including this binding through
                    // onChangeViewModelIsSet, which marks 0x1 and schedules a rebind that writes
                    // the same value back to the checkbox.
                    viewModelIsSet.set(((isChecked)));
                }
            }
        }
    };

    public FiltersSelectableRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root FrameLayout and index 1 the checkbox,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FiltersSelectableRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, which executeBindings
        // registers on viewModel.isSet.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            );
        // Clears the tags the layout used to mark bound views, now that mapBindings has located
        // them.
        this.filterValueItemCheckbox.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone forces a full rebind: every mask in executeBindings (0x7, 0x6, 0x4)
                // contains it, so the checked state, the label and the listener setup all run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind was requested and executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the variable ID this binding routes to setViewModel; any other ID returns false to
        // tell the caller nothing was applied.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.search.model.filters.SelectableItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectableItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in masks 0x7 and 0x6, so a new model refreshes the checked state and the
            // label but not the listener, which only 0x4 guards.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0, viewModel.isSet, is observed; a change reported for any other slot
            // returns false.
            case 0 :
                return onChangeViewModelIsSet((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSet(androidx.databinding.ObservableBoolean ViewModelIsSet, int fieldId) {
        // Only a fieldId of 0 is accepted. It sets 0x1, which falls in mask 0x7 but not 0x6, so
        // only the checked state is re-read and rewritten.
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
        synchronized(this) {
            // Copying and zeroing under the lock means bits set during this pass stay in
            // mDirtyFlags for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsSetGet = false;
        com.ixlevex.android.feature.search.model.filters.SelectableItemViewModel viewModel = mViewModel;
        java.lang.String viewModelFilterLabel = null;
        androidx.databinding.ObservableBoolean viewModelIsSet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the label stays null and the checked state stays false, so
                // clearing the model resets the row.
                if (viewModel != null) {
                    // read viewModel.filterLabel
                    viewModelFilterLabel = viewModel.filterLabel;
                    // read viewModel.isSet
                    viewModelIsSet = viewModel.isSet;
                }
                // Moves slot 0 to the current isSet, so a replaced model's old observable stops
                // driving this row; a null isSet leaves nothing observed.
                updateRegistration(0, viewModelIsSet);


                if (viewModelIsSet != null) {
                    // read viewModel.isSet.get()
                    viewModelIsSetGet = viewModelIsSet.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: when only isSet changes, dirtyFlags is 0x1, so 0x1 & 0x7 updates the
            // checked state while 0x1 & 0x6 is 0 and the label is left alone.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterValueItemCheckbox, viewModelIsSetGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterValueItemCheckbox, viewModelFilterLabel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Passing a null change listener attaches only the inverse listener; this runs only
            // when 0x4 is set, that is after invalidateAll, since the listener object never
            // changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.filterValueItemCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, filterValueItemCheckboxandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSet
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
