/*
 * Concrete binding for the ingredient selection row. It stores a handler and an ingredient name,
 * records which changed in a dirty-flag mask, and updates views when executeBindings runs. The
 * click listener is set on the root LinearLayout, so a tap anywhere in the row reaches
 * _internalCallbackOnClick. That method passes the current ingredient name to the handler if one
 * is set. Flag 0x4 stands for a full invalidation that sets both the text and the listener.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.android.feature.settings.listener.OnDislikedIngredientSelected;
import com.ixlevex.android.generated.callback.OnClickListener;

public class IngredientSelectionItemRowBindingImpl extends IngredientSelectionItemRowBinding implements OnClickListener.Listener {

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
    // listeners
    private final View.OnClickListener mCallback297;

    public IngredientSelectionItemRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views are collected: the root LinearLayout at index 0 and the itemTitle
        // TextView at index 1, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IngredientSelectionItemRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.itemTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback297 = new OnClickListener(this, 1);
        // Leaves 0x4 pending, so the first binding pass sets the listener and also the text,
        // because 0x4 lies in the 0x6 mask.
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
        // variable ids: 17 is handler, 21 is ingredientItem
        if (17 == variableId) {
            setHandler((OnDislikedIngredientSelected) variable);
        }
        else if (21 == variableId) {
            setIngredientItem((String) variable);
        }
        else {
            // Returns false for variable IDs that this layout does not declare.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable OnDislikedIngredientSelected Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 0x1 is in neither mask of executeBindings, so a new handler updates no view.
            // The click path reads mHandler at tap time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setIngredientItem(@Nullable String IngredientItem) {
        this.mIngredientItem = IngredientItem;
        synchronized(this) {
            // Flag 0x2 falls in the 0x6 mask, so the title text is refreshed on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0 there are no observed fields to react to, so this always reports
        // no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask together under the lock means a setter racing with this
        // pass sets a fresh bit rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnDislikedIngredientSelected handler = mHandler;
        String ingredientItem = mIngredientItem;

        // Example: setIngredientItem alone leaves 0x2. 0x2 & 0x6 is nonzero, so the text updates,
        // and 0x2 & 0x4 is zero, so the listener is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.itemTitle, ingredientItem);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback297);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        OnDislikedIngredientSelected handler = mHandler;
        String ingredientItem = mIngredientItem;

        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // A null handler makes the tap do nothing. ingredientItem may be null and is passed on
        // unchanged.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onItemSelected(ingredientItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): ingredientItem
        flag 2 (0x4L): null
    flag mapping end*/
}
