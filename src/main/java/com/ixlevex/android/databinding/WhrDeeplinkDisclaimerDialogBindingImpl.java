/*
 * Ties a disclaimer dialog made of a root LinearLayout and two buttons to a
 * WHRDeeplinkDisclaimerViewModel through the androidx data binding runtime. The constructor maps
 * the three views, creates two click listeners with source ids 1 and 2, and calls invalidateAll,
 * which sets dirty bit 0x2 and schedules a rebind. executeBindings attaches the listeners only
 * while that bit is set. Clicks come back into _internalCallbackOnClick, which reads the current
 * view model at click time and calls dismiss for cancel or continueSelected for continue, doing
 * nothing while no model is set.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.activities.appliances.model.WHRDeeplinkDisclaimerViewModel;
import com.ixlevex.android.generated.callback.OnClickListener;

public class WhrDeeplinkDisclaimerDialogBindingImpl extends WhrDeeplinkDisclaimerDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @NonNull
    private final View.OnClickListener mCallback223;
    @NonNull
    private final View.OnClickListener mCallback222;

    public WhrDeeplinkDisclaimerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of view slots mapBindings fills: 0 is the root LinearLayout, 1 the
        // cancel button and 2 the continue button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WhrDeeplinkDisclaimerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            );
        // Clearing the tags frees them once mapping has found the views.
        this.ingredientRecognitionDisclaimerCancel.setTag(null);
        this.ingredientRecognitionDisclaimerContinue.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback223 = new OnClickListener(this, 2);
        mCallback222 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a full invalidation leaves only bit 0x2, the one
                // executeBindings checks before wiring listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero bits mean a rebind is scheduled but executeBindings has not yet consumed it.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 49 returns false, telling the caller this layout has no such variable.
        if (49 == variableId) {
            setViewModel((WHRDeeplinkDisclaimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WHRDeeplinkDisclaimerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 drives no view update in executeBindings; a new model still takes effect
            // because click handling reads mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local fields, so no observable is ever registered and
        // every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means changes that arrive during binding set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WHRDeeplinkDisclaimerViewModel viewModel = mViewModel;
        // Example: after setViewModel alone the bits are 0x1, 0x1 & 0x2 is 0, and the listeners
        // are not reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ingredientRecognitionDisclaimerCancel.setOnClickListener(mCallback222);
            this.ingredientRecognitionDisclaimerContinue.setOnClickListener(mCallback223);
        }
    }
    /**
     * Reads mViewModel once into a local so a concurrent setViewModel cannot swap it between the
     * null check and the call.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        WHRDeeplinkDisclaimerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Id 1 is the cancel listener and id 2 the continue listener; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.continueSelected();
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
