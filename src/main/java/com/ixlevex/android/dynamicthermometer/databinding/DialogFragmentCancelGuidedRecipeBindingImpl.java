/*
 * Connects the cancel-guided-recipe dialog layout to a CancelCurrentGuidedRecipeViewModel. The
 * constructor maps the six views, creates three click listeners numbered 1 to 3, and marks the
 * binding dirty so that the first executeBindings attaches the listeners. Each click comes back
 * through _internalCallbackOnClick, which reads the current view model at that moment, so
 * replacing the view model never requires the listeners to be bound again. mDirtyFlags is the
 * state shared between the setters and executeBindings, and it is only read or written under the
 * instance lock.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter;
import com.ixlevex.android.dynamicthermometer.cooking.model.CancelCurrentGuidedRecipeViewModel;
import com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener;

public class DialogFragmentCancelGuidedRecipeBindingImpl extends DialogFragmentCancelGuidedRecipeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by plain id go into slots 4 and 5 of the bindings array, and slots 0 to 3
        // are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_title, 4);
        sViewsWithIds.put(R.id.alert_description, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback59;
    private final View.OnClickListener mCallback57;

    public DialogFragmentCancelGuidedRecipeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array: the root at index 0, the three tagged views at 1
        // to 3, and the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogFragmentCancelGuidedRecipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            );
        // The tags used to locate these views are cleared once the views are held in fields.
        this.btnCancelRecipe.setTag(null);
        this.btnKeepCooking.setTag(null);
        this.dialogClose.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new OnClickListener(this, 2);
        // Each OnClickListener carries a source id that _internalCallbackOnClick switches on: 2
        // cancels the recipe, 3 keeps cooking and 1 closes the dialog.
        mCallback59 = new OnClickListener(this, 3);
        mCallback57 = new OnClickListener(this, 1);
        // This overwrites the all-ones initial value of mDirtyFlags with just 0x2, so the first
        // binding pass wires up the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending 0x1 bit, which executeBindings
                // never reads, and keeps only the bit that attaches the click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is 0x1 from setViewModel or 0x2 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable id is recognized, and for any other id the method returns
        // false so the caller knows this layout has no such variable.
        if (8257565 == variableId) {
            setViewModel((CancelCurrentGuidedRecipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CancelCurrentGuidedRecipeViewModel ViewModel) {
        // The field is written outside the lock, and the listeners read it on each click, so a new
        // model takes effect on the next click even before a rebind runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked because the constructor passes a count of 0, so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancelCurrentGuidedRecipeViewModel viewModel = mViewModel;
        // Only a pass with the 0x2 bit attaches listeners, and a pass caused by setViewModel alone
        // (0x1) does nothing here because the callbacks look up mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            ThermometerBindingAdapter.setOnSingleClick(this.btnCancelRecipe, mCallback58);
            ThermometerBindingAdapter.setOnSingleClick(this.btnKeepCooking, mCallback59);
            ThermometerBindingAdapter.setOnSingleClick(this.dialogClose, mCallback57);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                CancelCurrentGuidedRecipeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before any view model is set, or after it is set to null,
                // is ignored, and cases 3 and 1 follow the same rule.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelMakeItMode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                CancelCurrentGuidedRecipeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onKeepCooking();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                CancelCurrentGuidedRecipeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClose();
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
