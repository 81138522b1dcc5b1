/*
 * Binds the pantry-ready prompt layout to a SearchViewModel and turns clicks into view-model
 * calls. The constructor creates two click callbacks with source ids 1 and 2 and then calls
 * invalidateAll, which sets flag 0x2. executeBindings attaches the callbacks only while that flag
 * is set. At click time, _internalCallbackOnClick sends id 1, from the root, to
 * onPantryReadyApply(true) and id 2, from the close button, to
 * onPantryPromptUpdateVisibility(false), reading the current mViewModel each time.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.BR;
import com.ixlevex.android.R;

public class PantryReadyPromptLayoutBindingImpl extends PantryReadyPromptLayoutBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not listed here, so mapBindings finds the close button through its tag rather
        // than its id.
        sViewsWithIds.put(R.id.pantry_ready_description, 2);
        sViewsWithIds.put(R.id.pantry_ready_icon, 3);
        sViewsWithIds.put(R.id.pantry_ready_title, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers

    public PantryReadyPromptLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PantryReadyPromptLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The close button's tag has served its lookup purpose and is cleared, as with the root's
        // tag.
        this.closeButton.setTag(null);
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Each callback carries the source id that _internalCallbackOnClick switches on: 1 is for
        // the root, 2 for the close button.
        mCallback2 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Called after both callbacks exist, so the first executeBindings has non-null listeners
        // to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 (the full-refresh bit), dropping the all-ones starting value;
                // bit 0x1 is set by setViewModel.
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
        if (BR.viewModel == variableId) {
            // Any object that is not a SearchViewModel makes this cast throw ClassCastException;
            // ids other than BR.viewModel return false.
            setViewModel((com.ixlevex.android.feature.search.model.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.search.model.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so that a pending 0x2 is kept: after construction 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Notifies observers of the viewModel property, then schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.closeButton.setOnClickListener(mCallback2);
            // Runs only when bit 0x2 is set. With 0x3 after construction plus setViewModel, 0x3 &
            // 0x2 is nonzero and both listeners are attached. A later setViewModel alone gives
            // 0x1, and 0x1 & 0x2 is 0, so nothing is reattached; the callbacks still reach the new
            // model because they read mViewModel on each click.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.search.model.SearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before setViewModel, or after it was set to null, does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 1, the root LinearLayout, passes true to onPantryReadyApply.
                    viewModel.onPantryReadyApply(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.search.model.SearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source 2, the close button, passes false for the prompt's visibility.
                    viewModel.onPantryPromptUpdateVisibility(false);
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
    //end
}
