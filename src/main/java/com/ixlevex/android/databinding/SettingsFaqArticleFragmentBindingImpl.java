/*
 * Binds an FAQ article screen to a SettingsFAQArticleViewModel: its name field feeds a clickable
 * TextView and its HTML body field feeds a WebView. Setters and observable hooks set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings then reads only the fields those
 * bits select and registers for their changes. A click on the title is forwarded to the model's
 * onClick, and is ignored when no model is set.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingsFaqArticleFragmentBindingImpl extends SettingsFaqArticleFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no extra id mappings, all three views are located through the layout's own tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.webkit.WebView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback28;

    public SettingsFaqArticleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the bindings array to the three views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsFaqArticleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observables listened to, registration ids 0 and 1.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.webkit.WebView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls in every mask in executeBindings, so the next pass reads both
                // fields and attaches the click listener.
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
        // 51 is the variable id for the article model. Other ids return false and change nothing.
        if (51 == variableId) {
            setViewmodel((com.ixlevex.android.feature.settings.model.SettingsFAQArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.ixlevex.android.feature.settings.model.SettingsFAQArticleViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new model re-reads both the body and the name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls: 0 for the HTML body field and 1 for the name
        // field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelArticleHtmlBodyField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelArticleNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelArticleHtmlBodyField(androidx.databinding.ObservableField<java.lang.String> ViewmodelArticleHtmlBodyField, int fieldId) {
        // Only fieldId 0 marks the body dirty. Other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelArticleNameField(androidx.databinding.ObservableField<java.lang.String> ViewmodelArticleNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes made during the pass set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewmodelArticleHtmlBodyField = null;
        java.lang.String viewmodelArticleHtmlBodyFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelArticleNameField = null;
        java.lang.String viewmodelArticleNameFieldGet = null;
        com.ixlevex.android.feature.settings.model.SettingsFAQArticleViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd is body (0x1), model (0x4) and invalidation (0x8). A name-only change (0x2)
            // gives 0x2 & 0xd = 0, so the WebView is not reloaded.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.articleHtmlBodyField
                        viewmodelArticleHtmlBodyField = viewmodel.articleHtmlBodyField;
                    }
                    // Re-points registration 0 at the current field, or drops it when the model or
                    // field is null.
                    updateRegistration(0, viewmodelArticleHtmlBodyField);


                    if (viewmodelArticleHtmlBodyField != null) {
                        // read viewmodel.articleHtmlBodyField.get()
                        viewmodelArticleHtmlBodyFieldGet = viewmodelArticleHtmlBodyField.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.articleNameField
                        viewmodelArticleNameField = viewmodel.articleNameField;
                    }
                    updateRegistration(1, viewmodelArticleNameField);


                    if (viewmodelArticleNameField != null) {
                        // read viewmodel.articleNameField.get()
                        viewmodelArticleNameFieldGet = viewmodelArticleNameField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback28);
        }
        // Mask 0xe is name (0x2), model (0x4) and invalidation (0x8). With no model, null text is
        // set.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelArticleNameFieldGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the body string, which is null when there is no model or field.
            com.ixlevex.android.view.binding.WebViewBinding.loadItem(this.mboundView2, viewmodelArticleHtmlBodyFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.ixlevex.android.feature.settings.model.SettingsFAQArticleViewModel viewmodel = mViewmodel;



        // Reads mViewmodel once into a local, so the null check and the onClick call see the same
        // object.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.articleHtmlBodyField
        flag 1 (0x2L): viewmodel.articleNameField
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
