/*
 * Binds one suggestion string to a clickable row: the string goes into the row's TextView, and a
 * tap on the root LinearLayout passes that same string to the handler. Each setter stores its
 * value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later reads and clears
 * those bits and updates only the views whose inputs changed. Bit 0x1 marks the suggestion, 0x2
 * the handler and 0x4 a full refresh; taps travel through mCallback136 into
 * _internalCallbackOnClick, which reads the fields at tap time.
 */
package com.ixlevex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IngredientSuggestionItemRowBindingImpl extends IngredientSuggestionItemRowBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    /**
     * Starts as -1L (all bits set), so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public IngredientSuggestionItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root LinearLayout and slot 1 is the
        // TextView passed up as itemTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IngredientSuggestionItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.itemTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback136 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x4 bit alone drives both the text branch
                // and the listener branch.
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
        // Ids 41 and 17 are the ones the setters pass to notifyPropertyChanged. Any other id
        // returns false so the caller knows the variable does not belong to this layout.
        if (41 == variableId) {
            setSuggestion((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.settings.listener.OnIngredientSuggestionSelected) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSuggestion(@Nullable java.lang.String Suggestion) {
        this.mSuggestion = Suggestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.ixlevex.android.feature.settings.listener.OnIngredientSuggestionSelected Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No branch in executeBindings tests 0x2, so a new handler changes no view; it takes
            // effect on the next tap because the click path reads mHandler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String suggestion = mSuggestion;
        com.ixlevex.android.feature.settings.listener.OnIngredientSuggestionSelected handler = mHandler;

        // 0x5 is the suggestion bit 0x1 plus the full-refresh bit 0x4. For example, after only
        // setSuggestion, dirtyFlags is 0x1, so the text is updated and the listener branch is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, suggestion);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback136);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler (nullable)
        com.ixlevex.android.feature.settings.listener.OnIngredientSuggestionSelected handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // suggestion (nullable)
        java.lang.String suggestion = mSuggestion;



        // A null handler makes the tap a no-op; a null suggestion is still passed on when a
        // handler exists.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onItemSelected(suggestion);
        }
    }
}
