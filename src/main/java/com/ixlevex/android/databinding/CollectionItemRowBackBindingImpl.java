/*
 * Concrete binding for the back layer of a collection row. It maps the two views of
 * collection_item_row_back, routes numeric variable ids to the typed setters and wires a single
 * click callback onto the delete icon. Setters record the value, set a dirty bit and ask for a
 * rebind, and executeBindings then consumes the bits. The click callback reads the current handler
 * and item each time, so a delete tap reaches handler.onDeleteItemSelected.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CollectionItemRowBackBindingImpl extends CollectionItemRowBackBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Single click listener, created once in the constructor and reused by every rebind that
     * attaches it.
     */
    private final android.view.View.OnClickListener mCallback14;

    public CollectionItemRowBackBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for 2 bound views; with no includes and no id table, the
        // array holds the LinearLayout at 0 and the ImageView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CollectionItemRowBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this layout observes nothing, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.backView.setTag(null);
        this.deleteCollectionContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.profile.listener.OnCollectionSelected) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.profile.model.CollectionItemUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixlevex.android.feature.profile.listener.OnCollectionSelected Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.profile.model.CollectionItemUi ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.profile.listener.OnCollectionSelected handler = mHandler;
        com.ixlevex.android.feature.profile.model.CollectionItemUi viewModel = mViewModel;
        // Only a full rebind (0x4) attaches the listener. Handler or view model changes need no
        // view update, because the callback reads the fields on each click. Example: setHandler
        // alone leaves dirtyFlags at 0x1, so this branch is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.deleteCollectionContainer.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.ixlevex.android.feature.profile.listener.OnCollectionSelected handler = mHandler;
        // viewModel
        com.ixlevex.android.feature.profile.model.CollectionItemUi viewModel = mViewModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;


        // With no handler the tap does nothing; viewModel is passed through even when it is null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onDeleteItemSelected(viewModel);
        }
    }
}
