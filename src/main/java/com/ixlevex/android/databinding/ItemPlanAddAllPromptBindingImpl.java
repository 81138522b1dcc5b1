/*
 * Fills the add-all prompt's title, description and action texts from a MealPlannerSmartPromptUI
 * and routes taps on the dismiss icon and the action text to the prompt's listener. setViewModel
 * sets bit 0x1 and requests a rebind. executeBindings takes the dirty bits, reads the three
 * strings through the getters and sets them, and on a full bind (bit 0x2) attaches the two click
 * wrappers. No view model fields are observed, so the texts refresh only when setViewModel is
 * called again or the binding is invalidated.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.feature.meal.planner.MealPlanPromptListener;

public class ItemPlanAddAllPromptBindingImpl extends ItemPlanAddAllPromptBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, all five views are located through the layout's binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * The wrapper in mCallback236 uses source id 1 and goes on the dismiss icon; mCallback237 uses
     * id 2 and goes on the action text. Both call back into _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback236;
    @NonNull
    private final android.view.View.OnClickListener mCallback237;
    // flag 0 (0x1L): viewModel
    // flag 1 (0x2L): null (all)
    private long mDirtyFlags = -1L;

    public ItemPlanAddAllPromptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 title, 2 dismiss, 3 description, 4 action text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemPlanAddAllPromptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots, which fits onFieldChange never reporting a change.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.description.setTag(null);
        this.dismiss.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback236 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback237 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 matches both masks in executeBindings, so the first pass fills the texts and
            // attaches the listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 49, the view model, is known here; any other id returns false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.meal.planner.MealPlannerSmartPromptUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.meal.planner.MealPlannerSmartPromptUI ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 falls inside 0x3 but not 0x2, so a new view model updates the texts without
            // reattaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since nothing is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a change during this pass trigger
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelCta = null;
        // viewModel
        com.ixlevex.android.feature.meal.planner.MealPlannerSmartPromptUI viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves all three strings null, which clears each text.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.cta
                    viewModelCta = viewModel.getCta();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // Listeners are attached once; they look up the view model and its listener at tap time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.dismiss.setOnClickListener(mCallback236);
            this.mboundView4.setOnClickListener(mCallback237);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId picks the action: 1 dismisses and 2 acts, while any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.meal.planner.MealPlannerSmartPromptUI viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The listener is taken from the current view model at tap time, so changing
                    // it on the model takes effect without a rebind. A null view model or a null
                    // listener makes the tap do nothing.
                    MealPlanPromptListener listener = viewModel.getListener();
                    if (listener != null) {
                        listener.onPromptDismiss();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.meal.planner.MealPlannerSmartPromptUI viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Same null handling as case 1, but this branch calls onPromptAction for a tap
                    // on the action text.
                    MealPlanPromptListener listener = viewModel.getListener();
                    if (listener != null) {
                        listener.onPromptAction();
                    }
                }
                break;
            }
        }
    }

}
