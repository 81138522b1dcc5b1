/*
 * Binds an app chooser row: the icon, name and ripple background come from a
 * LoveYummItemViewModel, and a tap on the root LinearLayout hands that view model to an
 * OnShareTypeSelected handler. Setting the handler or the view model marks a bit and requests a
 * rebind. executeBindings reapplies the icon, text and ripple only for view-model changes or a
 * full invalidation, and attaches the click listener only on full invalidation. No observables are
 * registered, so edits inside an existing view model show up only after it is set again or
 * everything is invalidated.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.generated.callback.OnClickListener;

public class AppChooserRowBindingImpl extends AppChooserRowBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback221;

    public AppChooserRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the icon at 1 and the name at 2; sViewsWithIds is null
        // because each view here takes part in binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppChooserRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange never marks anything dirty.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.appIconImageview.setTag(null);
        this.appNameTextview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback221 = new OnClickListener(this, 1);
        // Sets 0x4, which passes both the 0x6 and 0x4 checks, so the first pass binds the content
        // and attaches the listener.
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
        // 11 is the handler variable and 37 is the viewModel; other ids return false.
        if (11 == variableId) {
            setHandler((com.ixlevex.android.feature.settings.listener.OnShareTypeSelected) variable);
        }
        else if (37 == variableId) {
            setViewModel((com.ixlevex.android.feature.settings.model.LoveYummItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixlevex.android.feature.settings.listener.OnShareTypeSelected Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is in neither mask checked by executeBindings (0x6, 0x4), so it only keeps
            // hasPendingBindings true until the next pass; the new handler takes effect because
            // clicks read mHandler when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.LoveYummItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes the 0x6 check, so the icon, text and ripple are redrawn.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no field change ever needs a rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppName = null;
        com.ixlevex.android.feature.settings.listener.OnShareTypeSelected handler = mHandler;
        com.ixlevex.android.feature.settings.model.LoveYummItemViewModel viewModel = mViewModel;
        int viewModelNormalColor = 0;
        int viewModelPressedColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model, a null name and colours of 0 are still applied, and
                // setImageUrl receives null.
                if (viewModel != null) {
                    // read viewModel.normalColor
                    viewModelNormalColor = viewModel.normalColor;
                    // read viewModel.pressedColor
                    viewModelPressedColor = viewModel.pressedColor;
                    // read viewModel.appName
                    viewModelAppName = viewModel.appName;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.ixlevex.android.feature.settings.binding.ExternalAppImageBinding.setImageUrl(this.appIconImageview, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appNameTextview, viewModelAppName);
            // Rebuilds the root's background from the normal and pressed colours on every content
            // rebind.
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.mboundView0, viewModelNormalColor, viewModelPressedColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback221);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.ixlevex.android.feature.settings.listener.OnShareTypeSelected handler = mHandler;
        // viewModel
        com.ixlevex.android.feature.settings.model.LoveYummItemViewModel viewModel = mViewModel;


        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        // Taps are ignored with no handler; the view model passed on may be null.
        if (handlerJavaLangObjectNull) {



            handler.onItemSelected(viewModel);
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
