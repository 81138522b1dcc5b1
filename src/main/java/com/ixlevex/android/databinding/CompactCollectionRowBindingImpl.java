/*
 * Implements the compact collection row binding. Setters store the view model or listener and
 * raise bits in mDirtyFlags, and observable changes raise bits through onFieldChange.
 * executeBindings later clears the flags and pushes name, background and checked state into the
 * single checked text view. A click on that view goes through mCallback4 into
 * _internalCallbackOnClick, which forwards the current view model to the current listener. Every
 * access to mDirtyFlags is inside synchronized(this), so setters and the binding pass never
 * interleave on it.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CompactCollectionRowBindingImpl extends CompactCollectionRowBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views; mapBindings finds the checked text view as slot 0.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once and kept, so rebinding never swaps the listener; source id 1 is passed back to
     * _internalCallbackOnClick, which ignores it.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public CompactCollectionRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CompactCollectionRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 holds the hasRecipe ObservableBoolean registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[0]
            );
        this.itemChecked.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: only the first-pass flag 0x8 remains, and since masks 0xc,
                // 0xd and 0x8 all contain it, the next pass updates every view and wires the click
                // listener.
                mDirtyFlags = 0x8L;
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
        // 26 routes to setListener and 49 to setViewModel; any other id returns false so the
        // caller knows the variable does not belong to this layout.
        if (26 == variableId) {
            setListener((com.ixlevex.android.feature.collection.model.CollectionDrawerListener) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.collection.model.CollectionDrawerItemUI.CollectionUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.ixlevex.android.feature.collection.model.CollectionDrawerListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a new listener changes no view; the
            // click handler reads mListener when the click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.collection.model.CollectionDrawerItemUI.CollectionUI ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xc and 0xd, so a new view model rereads name, background color and
            // hasRecipe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasRecipe((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasRecipe(androidx.databinding.ObservableBoolean ViewModelHasRecipe, int fieldId) {
        // ObservableBoolean reports a new value with field id 0; any other id leaves the flags
        // unchanged and returns false.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.collection.model.CollectionDrawerListener listener = mListener;
        java.lang.String viewModelCollectionName = null;
        boolean viewModelHasRecipeGet = false;
        com.ixlevex.android.feature.collection.model.CollectionDrawerItemUI.CollectionUI viewModel = mViewModel;
        int viewModelBackgroundColorRes = 0;

        // 0xd is hasRecipe (0x1), view model (0x4) and first pass (0x8). Example:
        // hasRecipe.set(true) leaves 0x1, so this block runs, the inner 0xc block is skipped, and
        // only setChecked is redone.
        if ((dirtyFlags & 0xdL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.backgroundColorRes
                        viewModelBackgroundColorRes = viewModel.getBackgroundColorRes();
                        // read viewModel.collectionName
                        viewModelCollectionName = viewModel.getCollectionName();
                    }
                }
                androidx.databinding.ObservableBoolean viewModelHasRecipe = null;
                if (viewModel != null) {
                    // read viewModel.hasRecipe
                    viewModelHasRecipe = viewModel.getHasRecipe();
                }
                // Re-registering on every pass moves observation to the current view model's
                // hasRecipe, and a null here drops the old registration.
                updateRegistration(0, viewModelHasRecipe);

                if (viewModelHasRecipe != null) {
                    // read viewModel.hasRecipe.get()
                    viewModelHasRecipeGet = viewModelHasRecipe.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null view model the resource stays 0, which removes the background.
            this.itemChecked.setBackgroundResource(viewModelBackgroundColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemChecked, viewModelCollectionName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.itemChecked.setChecked(viewModelHasRecipeGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the first pass sets the click listener; later passes leave it attached.
            this.itemChecked.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixlevex.android.feature.collection.model.CollectionDrawerListener listener = mListener;
        com.ixlevex.android.feature.collection.model.CollectionDrawerItemUI.CollectionUI viewModel = mViewModel;

        boolean listenerJavaLangObjectNull = false;



        // Without a listener the click is dropped; the view model is passed even when it is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onCollectionSelected(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasRecipe
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
