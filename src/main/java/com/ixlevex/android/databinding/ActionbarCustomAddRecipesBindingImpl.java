/*
 * Binds the add-recipes actionbar and wires its close button to the view model. The constructor
 * maps three views, creates one click callback and calls invalidateAll, which sets the full-rebind
 * bit. executeBindings then reads and clears mDirtyFlags under the lock, and it attaches the
 * callback only when that bit was set. A click reaches _internalCallbackOnClick, which reads
 * mViewModel at click time. Because of that, a model set after the listener is attached still
 * receives onCloseClicked.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class ActionbarCustomAddRecipesBindingImpl extends ActionbarCustomAddRecipesBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the quick-add view is looked up by id, at slot 2; the root (slot 0) and the close
        // image (slot 1) are found through their binding tags.
        sViewsWithIds.put(R.id.quick_add, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActionbarCustomAddRecipesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array, one slot for each indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActionbarCustomAddRecipesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags once mapping is done, so they do not stay on the views.
        this.closeQuickAdd.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created once and reused on every rebind. Clicks come back to this object with source id
        // 1.
        mCallback1 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any pending bits are replaced by the full-rebind
                // bit, 0x2L.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field holds before
            // the constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 49 is accepted. Any other id returns false and changes nothing. A non-null
        // variable of the wrong type throws ClassCastException.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a full rebind that is already pending from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags set during this pass queue another
            // rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipesViewModel viewModel = mViewModel;
        // Only a full rebind (0x2L) re-attaches the listener. A new view model alone (0x1L) needs
        // no view update, because the callback looks up the model when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeQuickAdd.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is not checked because this binding owns only the one callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any model is set, or after null is set, does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onCloseClicked();
        }
    }
    // dirty flag: 0x1L viewModel changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
