package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.BR;
import com.ixlevex.android.R;

/**
 * Phone form of settings_activity: one pane, with the full-screen details container.
 */
public class SettingsActivityBindingImpl extends SettingsActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_details_container, 3);
        sViewsWithIds.put(R.id.settings_details_container_fullscreen, 4);
        sViewsWithIds.put(R.id.toolbar_container, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , null
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsHeaderImage.setTag(null);
        this.settingsTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.toolbarViewModel == variableId) {
            setToolbarViewModel((com.ixlevex.android.feature.settings.model.SettingsToolbarViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ixlevex.android.feature.settings.model.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.ixlevex.android.feature.settings.model.SettingsToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderDrawableRes((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderTitleRes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderDrawableRes(androidx.databinding.ObservableInt ViewModelHeaderDrawableRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderTitleRes(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderTitleRes, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelHeaderDrawableRes = null;
        int viewModelHeaderDrawableResGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderTitleRes = null;
        java.lang.String viewModelHeaderTitleResGet = null;
        com.ixlevex.android.feature.settings.model.SettingsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerDrawableRes
                        viewModelHeaderDrawableRes = viewModel.headerDrawableRes;
                    }
                    updateRegistration(0, viewModelHeaderDrawableRes);


                    if (viewModelHeaderDrawableRes != null) {
                        // read viewModel.headerDrawableRes.get()
                        viewModelHeaderDrawableResGet = viewModelHeaderDrawableRes.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerTitleRes
                        viewModelHeaderTitleRes = viewModel.headerTitleRes;
                    }
                    updateRegistration(1, viewModelHeaderTitleRes);


                    if (viewModelHeaderTitleRes != null) {
                        // read viewModel.headerTitleRes.get()
                        viewModelHeaderTitleResGet = viewModelHeaderTitleRes.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.settingsHeaderImage.setImageResource(viewModelHeaderDrawableResGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsTitle, viewModelHeaderTitleResGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerDrawableRes
        flag 1 (0x2L): viewModel.headerTitleRes
        flag 2 (0x4L): toolbarViewModel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
