package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Tablet form of settings_activity: header and details side by side in two panes.
 */
public class SettingsActivityBindingSw600dpImpl extends SettingsActivityBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression get fixed slots 5 to 8 in the bindings array, after
        // slots 0 to 4 of the bound views, so mapBindings is sized 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 5);
        sViewsWithIds.put(R.id.toolbar_container, 6);
        sViewsWithIds.put(R.id.two_pane_container, 7);
        sViewsWithIds.put(R.id.settings_details_container, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback390;
    private final android.view.View.OnClickListener mCallback391;

    public SettingsActivityBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SettingsActivityBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used by updateRegistration (0 isShowInfo, 1
        // headerTitleRes, 2 headerDrawableRes) and must match the cases in onFieldChange. One view
        // argument is passed null, so the matching inherited field is null for this layout.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , null
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.settingsHeaderImage.setTag(null);
        this.settingsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback390 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback391 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value with 0x20 alone. Every mask in executeBindings
        // includes 0x20, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x20 already forces every branch, so other pending bits
                // would add nothing.
                mDirtyFlags = 0x20L;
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
        // 45 and 49 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false so the caller can tell this layout has no such variable.
        if (45 == variableId) {
            setToolbarViewModel((com.ixlevex.android.feature.settings.model.SettingsToolbarViewModel) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.settings.model.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.ixlevex.android.feature.settings.model.SettingsToolbarViewModel ToolbarViewModel) {
        // The field is written before the bit is raised, so a rebind triggered by the bit reads
        // the new object.
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. In the handlers only
        // fieldId 0, a change of the whole observable value, sets a bit; other ids return false
        // and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelIsShowInfo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderTitleRes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderDrawableRes((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarViewModelIsShowInfo(androidx.databinding.ObservableBoolean ToolbarViewModelIsShowInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderTitleRes(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderTitleRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderDrawableRes(androidx.databinding.ObservableInt ViewModelHeaderDrawableRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so a change arriving during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean toolbarViewModelIsShowInfo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderTitleRes = null;
        java.lang.String viewModelHeaderTitleResGet = null;
        int viewModelHeaderDrawableResGet = 0;
        androidx.databinding.ObservableInt viewModelHeaderDrawableRes = null;
        com.ixlevex.android.feature.settings.model.SettingsToolbarViewModel toolbarViewModel = mToolbarViewModel;
        com.ixlevex.android.feature.settings.model.SettingsViewModel viewModel = mViewModel;
        boolean viewmodelIsShowInfo = false;
        int viewModelIsShowInfoViewVISIBLEViewGONE = 0;

        // 0x29 = 0x1 isShowInfo | 0x8 toolbarViewModel | 0x20 full invalidate.
        if ((dirtyFlags & 0x29L) != 0) {


                if (toolbarViewModel != null) {
                    // read toolbarViewModel.isShowInfo
                    toolbarViewModelIsShowInfo = toolbarViewModel.isShowInfo;
                }
                // Called even with null, so the listener on a previous isShowInfo is dropped when
                // the toolbar view model is replaced or cleared.
                updateRegistration(0, toolbarViewModelIsShowInfo);


                if (toolbarViewModelIsShowInfo != null) {
                    // read toolbarViewModel.isShowInfo.get()
                    viewmodelIsShowInfo = toolbarViewModelIsShowInfo.get();
                }
            if((dirtyFlags & 0x29L) != 0) {
                // The 0x80 and 0x40 bits go only into the local copy and record which visibility
                // branch was taken.
                if(viewmodelIsShowInfo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewmodelIsShowInfo ? View.VISIBLE : View.GONE
                viewModelIsShowInfoViewVISIBLEViewGONE = ((viewmodelIsShowInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x36 is the union of the two masks below: 0x32 = title 0x2 | viewModel 0x10 | 0x20, and
        // 0x34 = drawable 0x4 | viewModel 0x10 | 0x20.
        if ((dirtyFlags & 0x36L) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {

                    // With no viewModel the title stays null and the drawable res stays 0, and
                    // those defaults are still pushed to the views below.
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
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerDrawableRes
                        viewModelHeaderDrawableRes = viewModel.headerDrawableRes;
                    }
                    updateRegistration(2, viewModelHeaderDrawableRes);


                    if (viewModelHeaderDrawableRes != null) {
                        // read viewModel.headerDrawableRes.get()
                        viewModelHeaderDrawableResGet = viewModelHeaderDrawableRes.get();
                    }
            }
        }
        // The click listeners never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback390);
            this.mboundView4.setOnClickListener(mCallback391);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView4.setVisibility(viewModelIsShowInfoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.settingsHeaderImage, viewModelHeaderDrawableResGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsTitle, viewModelHeaderTitleResGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the listener on mboundView3 and 2 the one on mboundView4, matching the ids
        // given when the callbacks were built.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // toolbarViewModel
                com.ixlevex.android.feature.settings.model.SettingsToolbarViewModel toolbarViewModel = mToolbarViewModel;
                // toolbarViewModel != null
                boolean toolbarViewModelJavaLangObjectNull = false;



                // The field is read once into a local so a setter on another thread cannot null it
                // between the check and the call. With no toolbar view model the click is ignored.
                toolbarViewModelJavaLangObjectNull = (toolbarViewModel) != (null);
                if (toolbarViewModelJavaLangObjectNull) {




                    toolbarViewModel.onBackSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // toolbarViewModel
                com.ixlevex.android.feature.settings.model.SettingsToolbarViewModel toolbarViewModel = mToolbarViewModel;
                // toolbarViewModel != null
                boolean toolbarViewModelJavaLangObjectNull = false;



                toolbarViewModelJavaLangObjectNull = (toolbarViewModel) != (null);
                if (toolbarViewModelJavaLangObjectNull) {




                    toolbarViewModel.onInfoSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel.isShowInfo
        flag 1 (0x2L): viewModel.headerTitleRes
        flag 2 (0x4L): viewModel.headerDrawableRes
        flag 3 (0x8L): toolbarViewModel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): toolbarViewModel.isShowInfo ? View.VISIBLE : View.GONE
        flag 7 (0x80L): toolbarViewModel.isShowInfo ? View.VISIBLE : View.GONE
    flag mapping end*/
}
