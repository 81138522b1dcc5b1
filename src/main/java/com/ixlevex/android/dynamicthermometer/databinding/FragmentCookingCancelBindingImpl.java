/*
 * Binds the cooking cancel confirmation layout to a CookingCancelViewModel, which serves here only
 * as the target of the yes and no clicks. No LiveData is observed and no view shows model data.
 * setCookingCancelViewModel only stores the model and sets a dirty bit, while a full-refresh pass
 * attaches two click listeners. Those listeners forward to whichever model is set when a click
 * happens.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class FragmentCookingCancelBindingImpl extends FragmentCookingCancelBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cancel_tv is located by id into slot 3 of the 4-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.cancel_tv, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These two listeners are created once in the constructor and attached in a full-refresh pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback139;
    @Nullable
    private final android.view.View.OnClickListener mCallback140;

    public FragmentCookingCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means nothing is observed, which is why onFieldChange always
     * returns false.
     */
    private FragmentCookingCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noCancelTv.setTag(null);
        this.yesCancelTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 are the sourceIds that _internalCallbackOnClick handles: mCallback139
        // (id 1) ends in onYesClicked and mCallback140 (id 2) ends in onNoClicked.
        mCallback140 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        // Makes the first pass attach both listeners.
        invalidateAll();
    }

    /**
     * Bit 0x2 is the full-refresh bit and the only one executeBindings tests. Assigning it drops a
     * pending 0x1, which no view depends on.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only the cancel view model's id is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8257543 == variableId) {
            setCookingCancelViewModel((com.ixlevex.android.dynamicthermometer.cooking.model.CookingCancelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is never tested in executeBindings, so a new model changes no view. The bit only
     * keeps hasPendingBindings true until the next pass clears it, and clicks pick up the new
     * model immediately.
     */
    @Override
    public void setCookingCancelViewModel(@Nullable com.ixlevex.android.dynamicthermometer.cooking.model.CookingCancelViewModel CookingCancelViewModel) {
        this.mCookingCancelViewModel = CookingCancelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257543);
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
        com.ixlevex.android.dynamicthermometer.cooking.model.CookingCancelViewModel cookingCancelViewModel = mCookingCancelViewModel;

        // Runs only on a full refresh. noCancelTv gets the listener with id 2 and yesCancelTv the
        // one with id 1.
        if ((dirtyFlags & 0x2L) != 0) {

            this.noCancelTv.setOnClickListener(mCallback140);
            this.yesCancelTv.setOnClickListener(mCallback139);
        }
    }

    /**
     * Each case reads the current model and ignores the click when it is null. Ids other than 1
     * and 2 do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // callback1
                com.ixlevex.android.dynamicthermometer.cooking.model.CookingCancelViewModel cookingCancelViewModel = mCookingCancelViewModel;
                boolean cookingCancelViewModelJavaLangObjectNull = false;

                // cookingCancelViewModel != null
                cookingCancelViewModelJavaLangObjectNull = (cookingCancelViewModel) != (null);
                if (cookingCancelViewModelJavaLangObjectNull) {



                    cookingCancelViewModel.onYesClicked();
                }
                break;
            }
            case 2: {
                // callback2
                com.ixlevex.android.dynamicthermometer.cooking.model.CookingCancelViewModel cookingCancelViewModel = mCookingCancelViewModel;
                boolean cookingCancelViewModelJavaLangObjectNull = false;

                // cookingCancelViewModel != null
                cookingCancelViewModelJavaLangObjectNull = (cookingCancelViewModel) != (null);
                if (cookingCancelViewModelJavaLangObjectNull) {



                    cookingCancelViewModel.onNoClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cookingCancelViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
