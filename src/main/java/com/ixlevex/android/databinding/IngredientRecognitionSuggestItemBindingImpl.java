/*
 * Concrete binding for the suggestion item. It keeps the label and handler, records which of them
 * changed in a bit mask of dirty flags, and updates only the affected views when executeBindings
 * runs. Setters store a value, set its flag and request a rebind. executeBindings takes and clears
 * the mask under the object lock, then sets the text and, on a full invalidation, the click
 * listener. A tap on the text reaches _internalCallbackOnClick, which reads the current label and
 * handler at click time.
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

import com.ixlevex.android.feature.ingredientrecognition.listener.OnSuggestionItemSelected;
import com.ixlevex.android.generated.callback.OnClickListener;

public class IngredientRecognitionSuggestItemBindingImpl extends IngredientRecognitionSuggestItemBinding implements OnClickListener.Listener {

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
    private final View.OnClickListener mCallback192;

    public IngredientRecognitionSuggestItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the root LinearLayout and index 1 is the
        // TextView, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IngredientRecognitionSuggestItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.ingredientRecognitionSuggestIngredient.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback192 = new OnClickListener(this, 1);
        // Leaves flag 0x4 pending, so the first executeBindings attaches the click listener and
        // sets the text (0x4 is inside the 0x5 mask) even if no setter was called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x4 alone triggers both branches
                // of executeBindings.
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
        // variable ids: 24 is label, 17 is handler
        if (24 == variableId) {
            setLabel((String) variable);
        }
        else if (17 == variableId) {
            setHandler((OnSuggestionItemSelected) variable);
        }
        else {
            // Unknown IDs return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Flag 0x1 marks the label. It falls in the 0x5 mask, so the text updates on the next
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable OnSuggestionItemSelected Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Flag 0x2 marks the handler, but executeBindings tests no mask that contains it, so a
            // new handler changes no view. Clicks read mHandler directly, so the new handler is
            // still used.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the field count is 0), so there is never a change to
        // handle here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a concurrent setter either lands before the
        // snapshot or sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = mLabel;
        OnSuggestionItemSelected handler = mHandler;

        if ((dirtyFlags & 0x4L) != 0) {
            this.ingredientRecognitionSuggestIngredient.setOnClickListener(mCallback192);
        }
        // Example: after setLabel alone the flags are 0x1. 0x1 & 0x5 is nonzero, so the text
        // updates, while 0x1 & 0x4 is zero, so the listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ingredientRecognitionSuggestIngredient.setText(label);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        String label = mLabel;
        OnSuggestionItemSelected handler = mHandler;

        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // A null handler makes the tap do nothing. The label passed on may be null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onIngredientItemSelected(label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
