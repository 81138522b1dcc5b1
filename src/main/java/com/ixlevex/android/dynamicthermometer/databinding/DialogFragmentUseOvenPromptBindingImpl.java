/*
 * Connects the use-oven prompt dialog's No and OK buttons to the current UseOvenPromptViewModel.
 * The constructor maps six views, creates one click listener per button and invalidates, and the
 * first executeBindings pass attaches both listeners. Nothing in the view model is observed, so
 * later rebinds change no views. Each click reads mViewModel at that moment and calls onNoClicked
 * or onOkClicked on it.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class DialogFragmentUseOvenPromptBindingImpl extends DialogFragmentUseOvenPromptBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Close, header and body are located by id and handed to the base class with no bound
        // values.
        sViewsWithIds.put(R.id.use_oven_prompt_close, 3);
        sViewsWithIds.put(R.id.use_oven_prompt_header, 4);
        sViewsWithIds.put(R.id.use_oven_prompt_body, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public DialogFragmentUseOvenPromptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 to 5; as the constructor below shows, index 1 is OK and index
        // 2 is No.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogFragmentUseOvenPromptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags removes the markers the layout used to locate these views during
        // mapping.
        this.mboundView0.setTag(null);
        this.useOvenPromptNo.setTag(null);
        this.useOvenPromptOk.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback73 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings acts on, so the pass this requests
                // attaches both listeners.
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
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.gebl.viewmodel.UseOvenPromptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.gebl.viewmodel.UseOvenPromptViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 triggers a rebind but changes no view, because the listeners look up
            // mViewModel when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so bits set by a concurrent setViewModel or
            // invalidate fall to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.dynamicthermometer.gebl.viewmodel.UseOvenPromptViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.useOvenPromptNo.setOnClickListener(mCallback74);
            this.useOvenPromptOk.setOnClickListener(mCallback73);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // A source id other than 1 or 2 falls through both cases and does nothing.
        switch(sourceId) {
            // viewModel != null
            case 2: {



                com.ixlevex.android.dynamicthermometer.gebl.viewmodel.UseOvenPromptViewModel viewModel = mViewModel;

                // A tap before a view model is set, or after it is cleared, is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNoClicked();
                }
                break;
            }
            // viewModel != null
            case 1: {



                com.ixlevex.android.dynamicthermometer.gebl.viewmodel.UseOvenPromptViewModel viewModel = mViewModel;

                // Same null check as the No branch, so OK taps without a view model are also
                // dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onOkClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
