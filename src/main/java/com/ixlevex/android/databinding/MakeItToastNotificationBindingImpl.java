/*
 * Wires the toast's OK button to the handler fragment. The constructor creates one click callback
 * and executeBindings attaches it on a full pass. Each click then calls onOkButton on whatever
 * handler is set at that moment. Because the callback reads mHandlers when clicked, setHandlers
 * only flags a change and the button keeps the same listener. There are no observable fields, so
 * apart from the all-ones start value only setHandlers and invalidateAll set bits in mDirtyFlags.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.generated.callback.OnClickListener;

public class MakeItToastNotificationBindingImpl extends MakeItToastNotificationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by ID. Slot 0 is the root and slot 1 the OK button, whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.notificationContainer, 2);
        sViewsWithIds.put(R.id.notificationText, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public MakeItToastNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MakeItToastNotificationBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.okButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback218 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
            synchronized (this) {
                // 0x2 is the only bit executeBindings acts on, so this is what attaches the
                // listener.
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
            // Only variable ID 18 is accepted. Any other ID returns false.
            if (18 == variableId) {
                setHandlers((com.ixlevex.android.activities.appliances.MakeItToastNotificationFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

    @Override
    public void setHandlers(@Nullable com.ixlevex.android.activities.appliances.MakeItToastNotificationFragment Handlers) {
            this.mHandlers = Handlers;
            synchronized (this) {
                // Flag 0x1 requests a pass, but executeBindings changes no view for it. The new
                // handler is picked up on the next click.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(18);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

            // Always false, since this binding registers no observable fields (the count is 0 in
            // the constructor).
            return false;
        }
    @Override
    protected void executeBindings() {
            long __dirtyFlagsSnapshot;
            // Snapshot and clear under the lock, so flags set during the pass survive to the next
            // one.
            synchronized (this) {__dirtyFlagsSnapshot = mDirtyFlags;mDirtyFlags = 0;}
            com.ixlevex.android.activities.appliances.MakeItToastNotificationFragment handlers = mHandlers;
            if ((__dirtyFlagsSnapshot & 0x2L) != 0) {
                this.okButton.setOnClickListener(mCallback218);
            }
        }

        // callback impls
        @Override
        public final void _internalCallbackOnClick(int sourceId , View view) {
            // sourceId is not checked, as only one callback exists. Reading mHandlers here, not at
            // bind time, means a null handler turns the click into a no-op. Example:
            // setHandlers(null) followed by a tap skips onOkButton.
            com.ixlevex.android.activities.appliances.MakeItToastNotificationFragment handlers = mHandlers;
            // handlers != null
            boolean handlersJavaLangObjectNull = false;
            handlersJavaLangObjectNull = (handlers) != (null);

            if (handlersJavaLangObjectNull) {
                handlers.onOkButton();
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
             // Listeners
            private final android.view.View.OnClickListener mCallback218;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
