/*
 * Binds one ingredient row: a string fills the row's text view, and a tap on the row layout passes
 * that string to an OnDislikedIngredientSelected handler. Each setter stores its value, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits under
 * the object's lock and updates only the views whose inputs changed. A single OnClickListener
 * instance calls back into _internalCallbackOnClick, which reads the current handler and string at
 * tap time, so swapping the handler needs no rebind.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class FiltersIngredientRowBindingImpl extends FiltersIngredientRowBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rowLayout;
    @Nullable
    private final android.view.View.OnClickListener rowClickListener;
    /**
     * Bit 0x1 marks a new handler, 0x2 a new ingredient string and 0x4 a full invalidation; the
     * all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FiltersIngredientRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root LinearLayout and slot 1 the text
        // view, as the casts in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FiltersIngredientRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.filterValueIngredientText.setTag(null);
        this.rowLayout = (android.widget.LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        setRootTag(root);
        // listeners
        rowClickListener = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x4, so the first executeBindings both writes the text and attaches the
        // click listener.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.settings.listener.OnDislikedIngredientSelected) variable);
        }
        else if (21 == variableId) {
            setIngredientItem((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ixlevex.android.feature.settings.listener.OnDislikedIngredientSelected Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setIngredientItem(@Nullable java.lang.String IngredientItem) {
        this.mIngredientItem = IngredientItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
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
        com.ixlevex.android.feature.settings.listener.OnDislikedIngredientSelected Handler = mHandler;
        java.lang.String ingredientItem = mIngredientItem;

        // 0x6 covers a new string (0x2) and full invalidation (0x4), while a handler change alone
        // (0x1) leaves the text untouched. Example: setIngredientItem sets 0x2, and 0x2 & 0x6 is
        // nonzero, so the text is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterValueIngredientText, ingredientItem);
        }
        // The listener object never changes, so it is attached only on full invalidation; it reads
        // the handler when tapped instead of keeping a copy.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rowLayout.setOnClickListener(rowClickListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Handler
        com.ixlevex.android.feature.settings.listener.OnDislikedIngredientSelected Handler = mHandler;
        // ingredientItem
        java.lang.String ingredientItem = mIngredientItem;
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;



        HandlerJavaLangObjectNull = (Handler) != (null);
        // With no handler set the tap is ignored, but a null ingredient string is still passed on
        // when a handler exists.
        if (HandlerJavaLangObjectNull) {




            Handler.onItemSelected(ingredientItem);
        }
    }
}
