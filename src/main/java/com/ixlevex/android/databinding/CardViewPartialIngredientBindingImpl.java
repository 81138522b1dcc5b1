/*
 * Concrete binding for the partial ingredient card. Setting the handler or the view model records
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and touches only the views whose inputs changed. The label text comes from
 * viewModel.currentLabel. One click listener on the root LinearLayout forwards each click to
 * whatever handler and view model are current at that moment.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardViewPartialIngredientBindingImpl extends CardViewPartialIngredientBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // Callback Arguments
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Replaces all pending bits with the initial bit 0x4. executeBindings treats 0x4 as covering
     * every view, so both the label and the click listener are rebound.
     */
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
     * No observable fields are registered here (the super constructor gets a local field count of
     * 0), so no observed change can mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CardViewPartialIngredientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the root LinearLayout and index 1 is the
        // label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CardViewPartialIngredientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags left on the inflated views once those views have been found.
        this.ingredientRecognitionCardViewLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Sets only the initial bit, so the first executeBindings sets the label and installs
        // mCallback1.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 49 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // leaves the binding untouched and returns false.
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.ingredientrecognition.listener.IngredientOnClickListener) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.ingredientrecognition.model.LabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixlevex.android.feature.ingredientrecognition.listener.IngredientOnClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 only passes the outer 0x7 test in executeBindings, which reads nothing by
            // itself, so a new handler changes no view. The click callback reads mHandler when the
            // click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.LabelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after the first pass, a new view model leaves the flags at 0x2. Since 0x2 &
            // 0x6 is non-zero, the label is rewritten; since 0x2 & 0x4 is zero, the click listener
            // is not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting in one locked step means a setter running during this pass
            // marks bits for the next pass, and those bits are not wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentLabel = null;
        com.ixlevex.android.feature.ingredientrecognition.listener.IngredientOnClickListener handler = mHandler;
        com.ixlevex.android.feature.ingredientrecognition.model.LabelViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                    // A null view model leaves the value null, so the label text is set to null
                    // rather than kept.
                    if (viewModel != null) {
                        // read viewModel.currentLabel
                        viewModelCurrentLabel = viewModel.currentLabel;
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ingredientRecognitionCardViewLabel, viewModelCurrentLabel);
        }
        // Installed only on the initial or invalidateAll pass. It stays correct afterwards because
        // it reads the current fields on each click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // Reads the fields at click time. A null viewModel is passed on as is, while a null
        // handler makes the click do nothing. sourceId is not consulted.
        com.ixlevex.android.feature.ingredientrecognition.model.LabelViewModel viewModel = mViewModel;
        com.ixlevex.android.feature.ingredientrecognition.listener.IngredientOnClickListener handler = mHandler;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onIngredientClick(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
