/*
 * Drives the clear-planner dialog: four click listeners forward taps to ClearPlannerViewModel, and
 * the model's recipeMade ObservableBoolean sets the visibility of the cancel button and subtitle
 * and the text of the clear-made button. Changes are recorded as bits in mDirtyFlags under the
 * object's lock (0x1 recipeMade changed, 0x2 view model replaced, 0x4 full invalidation).
 * requestRebind schedules work, and executeBindings later takes and clears the bits and applies
 * the affected updates. Click callbacks read mViewModel at click time, so taps before setViewModel
 * do nothing.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class DialogClearPlannerBindingImpl extends DialogClearPlannerBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has no binding expression, so it is located by its id into slot 6 of the
        // bindings array.
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogClearPlannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: 0 the ConstraintLayout root, 1 close, 2 subtitle, 3
        // clearAllButton, 4 clearMadeButton, 5 cancelButton, 6 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogClearPlannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched observables, the recipeMade flag that executeBindings
        // registers at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.cancelButton.setTag(null);
        this.clearAllButton.setTag(null);
        this.clearMadeButton.setTag(null);
        this.close.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback12 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Sets 0x4 so the first executeBindings pass both attaches the listeners and computes the
        // visibility and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x4 alone suffices because both update branches in
                // executeBindings test masks that include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do, the listener pass
            // included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the only variable id accepted here, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false so the caller knows the variable was
        // not taken.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.meal.planner.actions.ClearPlannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.meal.planner.actions.ClearPlannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings read recipeMade from the new model and register it in
            // place of the previous one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the recipeMade ObservableBoolean registered in executeBindings; it is the
            // only slot.
            case 0 :
                return onChangeViewModelRecipeMade((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecipeMade(androidx.databinding.ObservableBoolean ViewModelRecipeMade, int fieldId) {
        // Only a BR._all notification marks bit 0x1 and returns true to report the change; other
        // field ids are ignored and return false.
        if (fieldId == com.ixlevex.android.BR._all) {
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
            // Copying and clearing under the lock keeps any bit set while bindings run for the
            // next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.meal.planner.actions.ClearPlannerViewModel viewModel = mViewModel;
        int viewModelRecipeMadeViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelRecipeMade = null;
        boolean viewModelRecipeMadeGet = false;
        java.lang.String clearMadeButtonText = null;

        // The 0x7 mask covers a recipeMade change, a new view model and full invalidation, so any
        // of the three recomputes the derived values.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.recipeMade
                    viewModelRecipeMade = viewModel.getRecipeMade();
                }
                // Registering even a null value replaces whatever sat in slot 0, so a replaced or
                // removed model's flag stops triggering rebinds.
                updateRegistration(0, viewModelRecipeMade);


                // A null view model or null flag leaves viewModelRecipeMadeGet false, the same
                // result as a flag that is false.
                if (viewModelRecipeMade != null) {
                    // read viewModel.recipeMade.get()
                    viewModelRecipeMadeGet = viewModelRecipeMade.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRecipeMadeGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read viewModel.recipeMade.get() ? View.VISIBLE : View.GONE
            viewModelRecipeMadeViewVISIBLEViewGONE = ((viewModelRecipeMadeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.recipeMade.get() ? @string/clear_made_recipes : @string/cancel_button
            clearMadeButtonText = ((viewModelRecipeMadeGet) ? (this.clearMadeButton.getResources().getString(R.string.clear_made_recipes)) : (this.clearMadeButton.getResources().getString(R.string.cancel_button)));
        }
        // Listeners are set only on full invalidation; a new view model needs no reset because the
        // callbacks look up mViewModel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(mCallback12);
            this.clearAllButton.setOnClickListener(mCallback10);
            this.clearMadeButton.setOnClickListener(mCallback11);
            this.close.setOnClickListener(mCallback9);
        }
        // Example: recipeMade true shows cancelButton and subtitle and labels clearMadeButton with
        // clear_made_recipes; false or no model sets both to GONE, taking no space, and labels
        // clearMadeButton with the cancel_button string.
        if ((dirtyFlags & 0x7L) != 0) {

            this.cancelButton.setVisibility(viewModelRecipeMadeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clearMadeButton, clearMadeButtonText);
            this.subtitle.setVisibility(viewModelRecipeMadeViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor; ids 1 and 4, the close icon and the cancel button,
        // both end in onCancel.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.ixlevex.android.feature.meal.planner.actions.ClearPlannerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no view model is set is dropped without an error.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCancel();
                }
                break;
            }
            case 4: {
                // viewModel
                com.ixlevex.android.feature.meal.planner.actions.ClearPlannerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCancel();
                }
                break;
            }
            case 3: {
                // viewModel
                com.ixlevex.android.feature.meal.planner.actions.ClearPlannerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The clear-made button, id 3, asks the model to clear only made recipes.
                    viewModel.onClearMadeOnly();
                }
                break;
            }
            case 2: {
                // viewModel
                com.ixlevex.android.feature.meal.planner.actions.ClearPlannerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The clear-all button, id 2, calls onClearAll.
                    viewModel.onClearAll();
                }
                break;
            }
        }
    }
}
