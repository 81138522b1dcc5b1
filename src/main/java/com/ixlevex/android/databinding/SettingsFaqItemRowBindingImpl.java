/*
 * Binds one FAQ row, a LinearLayout root holding a title TextView, to a click handler and a row
 * view model. The setters and the watched isSelected flag OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose inputs changed. A click on the root goes through mCallback272 to
 * _internalCallbackOnClick, which hands the current view model to the handler.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingsFaqItemRowBindingImpl extends SettingsFaqItemRowBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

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
    @Nullable
    private final android.view.View.OnClickListener mCallback272;

    public SettingsFaqItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root LinearLayout and slot 1 is the
        // title text view handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SettingsFaqItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is how many observables this binding watches; its one slot, 0, holds
        // viewmodel.isSelected, registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.filterValueIngredientText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback272 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but executeBindings counts 0x8 in both masks 0xd and 0xc, so a
                // full pass reads the view model, sets the title, attaches the listener and builds
                // the ripple.
                mDirtyFlags = 0x8L;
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
        // Ids 17 and 51 are the ones setHandler and setViewmodel report to notifyPropertyChanged;
        // any other id returns false and changes nothing.
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.settings.listener.OnArticleSelected) variable);
        }
        else if (51 == variableId) {
            setViewmodel((com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixlevex.android.feature.settings.listener.OnArticleSelected Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so a new handler updates no
            // view; the click callback reads mHandler when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xc, so a new view model refreshes the title, the ripple
            // and the isSelected registration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsSelected(androidx.databinding.ObservableBoolean ViewmodelIsSelected, int fieldId) {
        // An ObservableBoolean reports its changes with field id 0; bit 0x1 then reruns the ripple
        // step but not the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixlevex.android.feature.settings.listener.OnArticleSelected handler = mHandler;
        int viewmodelNormalDrawable = 0;
        androidx.databinding.ObservableBoolean viewmodelIsSelected = null;
        boolean viewmodelIsSelectedGet = false;
        com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel viewmodel = mViewmodel;
        int viewmodelPressedColor = 0;
        java.lang.String viewmodelArticleTitle = null;

        // Example: if only isSelected toggled, dirtyFlags is 0x1; 0x1 & 0xd is nonzero, so the
        // ripple is rebuilt, while 0x1 & 0xc is zero, so the title is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null view model the ripple gets 0, 0 and false, and the title becomes
                // null.
                if (viewmodel != null) {
                    // read viewmodel.normalDrawable
                    viewmodelNormalDrawable = viewmodel.normalDrawable;
                    // read viewmodel.pressedColor
                    viewmodelPressedColor = viewmodel.pressedColor;
                    // read viewmodel.isSelected
                    viewmodelIsSelected = viewmodel.isSelected;
                }
                // This runs even when the value is null, so replacing or clearing the view model
                // stops watching the old isSelected.
                updateRegistration(0, viewmodelIsSelected);


                if (viewmodelIsSelected != null) {
                    // read viewmodel.isSelected.get()
                    viewmodelIsSelectedGet = viewmodelIsSelected.get();
                }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.articleTitle
                        viewmodelArticleTitle = viewmodel.articleTitle;
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterValueIngredientText, viewmodelArticleTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on the initial pass; the callback looks up the handler
            // and view model at click time, so later changes need no reattachment.
            this.mboundView0.setOnClickListener(mCallback272);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.mboundView0, viewmodelNormalDrawable, viewmodelPressedColor, viewmodelIsSelectedGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.feature.settings.listener.OnArticleSelected handler = mHandler;
        com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel viewmodel = mViewmodel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);



        // A null handler makes the click a no-op; a null view model is still passed on.
        if (handlerJavaLangObjectNull) {

            handler.onArticleItemSelected(viewmodel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isSelected
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
