/*
 * Binds the permission dialog layout to a PermissionViewModel. It fills the title, body and both
 * button labels from the view model's permissionDialogUiModel, and it sends clicks on the close
 * icon and both buttons back to the view model. Changes are kept in mDirtyFlags, where bit 0x1
 * marks a new view model and bit 0x2 marks a full invalidation. setViewModel and invalidateAll set
 * these bits and request a rebind. executeBindings later reads and clears the bits under the same
 * lock and uses them to decide which views to update.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

/**
 * setVariable accepts the view model only under VIEW_MODEL_VARIABLE_ID and rejects every other id.
 */
public class PermissionDialogBindingImpl extends PermissionDialogBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    // variable id of viewModel
    private static final int VIEW_MODEL_VARIABLE_ID = 49;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the permission_dialog id to slot 6, so mapBindings also captures that view even
        // though no expression binds it; it is the ConstraintLayout passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.permission_dialog, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    public PermissionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 7 view slots, indexed the way the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PermissionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed for changes; slots 4, 5, 3, 1 and
        // 2 are the two buttons, body, close icon and title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.letsDoThisButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noThanksButton.setTag(null);
        this.permissionDialogBody.setTag(null);
        this.permissionDialogClose.setTag(null);
        this.permissionDialogTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        // Each listener carries the id that _internalCallbackOnClick switches on: 1 is the close
        // icon, 2 the lets-do-this button and 3 the no-thanks button.
        mCallback100 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback101 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags becomes 0x2
        // and the first executeBindings attaches the listeners and the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped; 0x2 alone already passes
                // both masks tested in executeBindings.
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
     * Returns false for any other id, so the caller can tell the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (VIEW_MODEL_VARIABLE_ID == variableId) {
            setViewModel((com.ixlevex.android.feature.permissions.viewmodel.PermissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.permissions.viewmodel.PermissionViewModel ViewModel) {
        // The field is written before the flag is set; executeBindings reads mViewModel only after
        // it has taken the flags, so it sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(VIEW_MODEL_VARIABLE_ID);
        super.requestRebind();
    }

    /**
     * No observable field is registered, so no change can arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set while binding runs are kept for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPermissionDialogUiModelDeny = null;
        java.lang.String viewModelPermissionDialogUiModelTitle = null;
        java.lang.String viewModelPermissionDialogUiModelBody = null;
        java.lang.String viewModelPermissionDialogUiModelGrant = null;
        com.ixlevex.android.feature.permissions.viewmodel.PermissionViewModel viewModel = mViewModel;
        com.ixlevex.android.feature.permissions.PermissionDialogUiModel viewModelPermissionDialogUiModel = null;

        // Either a new view model (0x1) or a full invalidation (0x2) re-reads the texts; if the
        // view model or its ui model is null, all four strings stay null and are passed to setText
        // as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.permissionDialogUiModel
                    viewModelPermissionDialogUiModel = viewModel.permissionDialogUiModel;
                }


                if (viewModelPermissionDialogUiModel != null) {
                    // read viewModel.permissionDialogUiModel.deny
                    viewModelPermissionDialogUiModelDeny = viewModelPermissionDialogUiModel.getDeny();
                    // read viewModel.permissionDialogUiModel.title
                    viewModelPermissionDialogUiModelTitle = viewModelPermissionDialogUiModel.getTitle();
                    // read viewModel.permissionDialogUiModel.body
                    viewModelPermissionDialogUiModelBody = viewModelPermissionDialogUiModel.getBody();
                    // read viewModel.permissionDialogUiModel.grant
                    viewModelPermissionDialogUiModelGrant = viewModelPermissionDialogUiModel.getGrant();
                }
        }
        // The listeners and the ripple background depend on nothing in the view model, so they are
        // applied only on a full invalidation and not on every view model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.letsDoThisButton.setOnClickListener(mCallback101);
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.letsDoThisButton, R.drawable.round_rectangle_turcoise, R.color.teal_thirty_percent_black);
            this.noThanksButton.setOnClickListener(mCallback102);
            this.permissionDialogClose.setOnClickListener(mCallback100);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.letsDoThisButton, viewModelPermissionDialogUiModelGrant);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noThanksButton, viewModelPermissionDialogUiModelDeny);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.permissionDialogBody, viewModelPermissionDialogUiModelBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.permissionDialogTitle, viewModelPermissionDialogUiModelTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The close icon (1) and the no-thanks button (3) both dismiss, and lets-do-this (2)
        // requests access; a click before any view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.permissions.viewmodel.PermissionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDismissClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.permissions.viewmodel.PermissionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRequestAccessClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.permissions.viewmodel.PermissionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDismissClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
