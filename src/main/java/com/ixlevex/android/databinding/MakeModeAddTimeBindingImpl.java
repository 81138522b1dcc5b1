/*
 * Binds the add-time layout, routing clicks on the done button and on a second bound view through
 * numbered callbacks to a timer dialog fragment. The two listeners are fixed objects created once
 * in the constructor. executeBindings installs them only when bit 0x2, set by invalidateAll, is
 * dirty. Changing the handler sets only bit 0x1, so nothing is reinstalled. Instead,
 * _internalCallbackOnClick reads mHandler at click time, which makes a later setHandler take
 * effect on the next click.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;
import com.ixlevex.android.generated.callback.OnClickListener;

public class MakeModeAddTimeBindingImpl extends MakeModeAddTimeBinding implements OnClickListener.Listener  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the time picker is looked up by id, in slot 3. Slots 0 to 2 are tagged views.
        sViewsWithIds.put(R.id.timePicker, 3);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback243;
    private final android.view.View.OnClickListener mCallback244;

    public MakeModeAddTimeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array: slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MakeModeAddTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the layout root, so buttonBar is the root view itself.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.ixlevex.android.ui.RoundedButton) bindings[2]
            , (android.widget.TimePicker) bindings[3]
            );
        this.buttonBar.setTag(null);
        this.doneButton.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback243 = new OnClickListener(this, 1);
        // The ids 1 and 2 are the sourceId values switched on in _internalCallbackOnClick: 1 is
        // for mboundView1 and 2 is for doneButton.
        mCallback244 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits. This is the only bit executeBindings
                // tests.
                mDirtyFlags = 0x2L;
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
        // 17 is the handler variable id. Other ids return false.
        if (17 == variableId) {
            setHandler((com.ixlevex.android.ui.datetimepicker.MakeModeExtendedTimerDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixlevex.android.ui.datetimepicker.MakeModeExtendedTimerDialogFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is never tested by executeBindings. The new handler is picked up when a
            // click reads mHandler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
        com.ixlevex.android.ui.datetimepicker.MakeModeExtendedTimerDialogFragment Handler = mHandler;
        // This branch runs only after invalidateAll, so the listeners are installed once and then
        // kept.
        if ((dirtyFlags & 0x2L) != 0) {

            this.doneButton.setOnClickListener(mCallback244);
            this.mboundView1.setOnClickListener(mCallback243);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // read the handler once into a local
        com.ixlevex.android.ui.datetimepicker.MakeModeExtendedTimerDialogFragment Handler = mHandler;
        // Handler != null
        boolean Handler_1 = false;



        // For example, a tap on doneButton arrives as sourceId 2 and calls onTimerSet on the
        // current handler. If the handler is null, the tap does nothing.
        switch(sourceId) {
            case 1: {
                // Handler.onCancel()
                Handler_1 = (Handler) != (null);
                if (Handler_1) {



                    Handler.onCancel();
                }
                break;
            }
            case 2: {
                // Handler.onTimerSet()
                Handler_1 = (Handler) != (null);
                if (Handler_1) {



                    Handler.onTimerSet();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
