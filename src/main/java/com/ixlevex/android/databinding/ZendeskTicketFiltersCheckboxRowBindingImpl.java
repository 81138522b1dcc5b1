/*
 * Shows a ticket option's name in a row and reports row clicks to a handler. The handler and
 * option setters each set a dirty bit and request a rebind. executeBindings rewrites the text only
 * when the option changes or on a full rebind, and attaches the click listener once. The listener
 * reads the handler and option at click time, so a new handler takes effect without a rebind.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZendeskTicketFiltersCheckboxRowBindingImpl extends ZendeskTicketFiltersCheckboxRowBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views; both bound views are found by tag.
        sViewsWithIds = null;
    }
    // one bit per variable, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Created in the constructor with source id 1 and attached to ticketLayout only on the first
     * pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback312;

    public ZendeskTicketFiltersCheckboxRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is ticketLayout and 1 is the option name text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ZendeskTicketFiltersCheckboxRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.ticketLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback312 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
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

    /**
     * Accepts ids 17 (handler) and 43 (option); any other id returns false and changes no state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.zendesk.listener.OnTicketOptionSelected) variable);
        }
        else if (43 == variableId) {
            setTicketOption((com.ixlevex.android.feature.zendesk.model.YumZendeskTicketOptions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 lies outside both masks in executeBindings, so no view is rewritten; clicks read the
     * new handler directly.
     */
    @Override
    public void setHandler(@Nullable com.ixlevex.android.feature.zendesk.listener.OnTicketOptionSelected Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls in mask 0x6, so the next pass rewrites the option name.
     */
    @Override
    public void setTicketOption(@Nullable com.ixlevex.android.feature.zendesk.model.YumZendeskTicketOptions TicketOption) {
        this.mTicketOption = TicketOption;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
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
        com.ixlevex.android.feature.zendesk.listener.OnTicketOptionSelected handler = mHandler;
        java.lang.String ticketOptionOptionName = null;
        com.ixlevex.android.feature.zendesk.model.YumZendeskTicketOptions ticketOption = mTicketOption;

        // 0x6 = 0x4 | 0x2. For example, after setTicketOption alone dirtyFlags is 0x2 and the name
        // is reread. optionName is read as a field and stays null when no option is bound.
        if ((dirtyFlags & 0x6L) != 0) {



                    if (ticketOption != null) {
                        // read ticketOption.optionName
                        ticketOptionOptionName = ticketOption.optionName;
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ticketOptionOptionName);
        }
        // Only invalidateAll sets 0x4, so the listener is attached once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ticketLayout.setOnClickListener(mCallback312);
        }
    }
    /**
     * sourceId is not read, since there is one callback. The handler receives the option bound at
     * click time, possibly null; with no handler set, the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.feature.zendesk.listener.OnTicketOptionSelected handler = mHandler;
        com.ixlevex.android.feature.zendesk.model.YumZendeskTicketOptions ticketOption = mTicketOption;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {





            handler.onItemSelected(ticketOption);
        }
    }
}
