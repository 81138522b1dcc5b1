/*
 * Binds the one-pane settings_activity layout to a SettingsViewModel and a
 * SettingsToolbarViewModel. Setters and observable change callbacks only set bits in mDirtyFlags
 * and call requestRebind. executeBindings later takes and clears those bits under the object lock
 * and pushes only the affected values into the views: the header image resource, the title text,
 * the info view's visibility and, on a full rebind, the two click listeners. Clicks come back
 * through _internalCallbackOnClick, which reads mToolbarViewModel at click time.
 */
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
public class SettingsActivityBindingImpl extends SettingsActivityBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots 5 to 7 in the bindings array;
        // slots 0 to 4 hold the root and the views the layout tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_details_container, 5);
        sViewsWithIds.put(R.id.settings_details_container_fullscreen, 6);
        sViewsWithIds.put(R.id.toolbar_container, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback388;
    @Nullable
    private final android.view.View.OnClickListener mCallback389;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 8 views, indexed by the
        // layout tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots are used with updateRegistration: 0 for headerDrawableRes, 1 for
        // headerTitleRes, 2 for isShowInfo. headerContainer and twoPaneContainer receive null in
        // this form.
        super(bindingComponent, root, 3
            , null
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags after mapping frees the views' tags; setRootTag then links the
        // root view back to this binding.
        this.mboundView0.setTag(null);
        this.settingsHeaderImage.setTag(null);
        this.settingsTitle.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback388 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback389 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Invalidating last, after both listeners exist, makes the first executeBindings see flag
        // 0x20 and wire the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x20 alone stands for a full rebind: every mask tested in executeBindings
                // (0x2c, 0x33, 0x31, 0x32, 0x20) includes it.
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
        // Dispatches by BR id for generic callers; an id this layout does not declare returns
        // false.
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
        synchronized(this) {
            // Only the variable's own bit is set; executeBindings re-reads isShowInfo under mask
            // 0x2c, so visibility follows the new model even if its observable did not change.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.toolbarViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls inside both 0x31 and 0x32, so a new view model refreshes the header
            // image and the title together.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration; each observable change
        // sets that field's own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderDrawableRes((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderTitleRes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelIsShowInfo((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderDrawableRes(androidx.databinding.ObservableInt ViewModelHeaderDrawableRes, int fieldId) {
        // Only whole-object notifications (BR._all) mark the binding dirty; any other field id is
        // ignored and reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelIsShowInfo(androidx.databinding.ObservableBoolean ToolbarViewModelIsShowInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // The bits are taken and zeroed under the lock, so a setter running during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelHeaderDrawableRes = null;
        int viewModelHeaderDrawableResGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderTitleRes = null;
        java.lang.String viewModelHeaderTitleResGet = null;
        com.ixlevex.android.feature.settings.model.SettingsViewModel viewModel = mViewModel;
        com.ixlevex.android.feature.settings.model.SettingsToolbarViewModel toolbarViewModel = mToolbarViewModel;
        androidx.databinding.ObservableBoolean toolbarViewModelIsShowInfo = null;
        boolean toolbarViewModelIsShowInfoGet = false;
        int toolbarViewModelIsShowInfoViewVISIBLEViewGONE = 0;

        // Mask 0x2c covers a full rebind, a new toolbar view model or a change in its isShowInfo.
        // With toolbarViewModel null, the observable stays null, the boolean stays false and the
        // info view becomes GONE.
        if ((dirtyFlags & 0x2cL) != 0) {

                if (toolbarViewModel != null) {
                    // read toolbarViewModel.isShowInfo
                    toolbarViewModelIsShowInfo = toolbarViewModel.isShowInfo;
                }
                // Called even with null, so slot 2's listener moves to the current observable and
                // leaves the previous one.
                updateRegistration(2, toolbarViewModelIsShowInfo);


                if (toolbarViewModelIsShowInfo != null) {
                    // read toolbarViewModel.isShowInfo.get()
                    toolbarViewModelIsShowInfoGet = toolbarViewModelIsShowInfo.get();
                }
            if((dirtyFlags & 0x2cL) != 0) {
                if(toolbarViewModelIsShowInfoGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read toolbarViewModel.isShowInfo.get() ? View.VISIBLE : View.GONE
                toolbarViewModelIsShowInfoViewVISIBLEViewGONE = ((toolbarViewModelIsShowInfoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x33L) != 0) {


            // Image and title are read separately: with dirtyFlags 0x2 (title changed only), 0x2 &
            // 0x31 is 0 and 0x2 & 0x32 is not, so the drawable is neither re-read nor re-applied.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerDrawableRes
                        viewModelHeaderDrawableRes = viewModel.headerDrawableRes;
                    }
                    // Registers slot 0 on the current headerDrawableRes, or drops the registration
                    // when the view model or its field is null.
                    updateRegistration(0, viewModelHeaderDrawableRes);


                    // With no view model or field, the resource stays 0, and 0 is what
                    // setImageResource receives.
                    if (viewModelHeaderDrawableRes != null) {
                        // read viewModel.headerDrawableRes.get()
                        viewModelHeaderDrawableResGet = viewModelHeaderDrawableRes.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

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
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.mboundView3.setOnClickListener(mCallback388);
            // The listeners depend on no variable, so they are attached only on a full rebind; the
            // callbacks look up the toolbar view model when clicked.
            this.mboundView4.setOnClickListener(mCallback389);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // api target 1

            this.mboundView4.setVisibility(toolbarViewModelIsShowInfoViewVISIBLEViewGONE);
        }
        // Example: a new SettingsViewModel sets 0x10; 0x10 & 0x31 is non-zero, so the image is
        // set, and 0x10 & 0x32 is non-zero, so the title is set in the same pass.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.settingsHeaderImage.setImageResource(viewModelHeaderDrawableResGet);
        }
        // A null title, from a missing view model or field, is passed to the adapter as it is.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsTitle, viewModelHeaderTitleResGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each callback OnClickListener was built with; other ids fall
        // through and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // toolbarViewModel
                com.ixlevex.android.feature.settings.model.SettingsToolbarViewModel toolbarViewModel = mToolbarViewModel;
                // toolbarViewModel != null
                boolean toolbarViewModelJavaLangObjectNull = false;



                // The field was copied to a local first, so a concurrent setter cannot null it
                // between check and call; a click with no toolbar view model is dropped.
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



                // Same guard as for id 1: the info click reaches onInfoSelected only while a
                // toolbar view model is set.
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
        flag 0 (0x1L): viewModel.headerDrawableRes
        flag 1 (0x2L): viewModel.headerTitleRes
        flag 2 (0x4L): toolbarViewModel.isShowInfo
        flag 3 (0x8L): toolbarViewModel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): toolbarViewModel.isShowInfo.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): toolbarViewModel.isShowInfo.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
