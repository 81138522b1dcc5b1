/*
 * Implements the settings container binding: after mapping nine view slots, it keeps the title
 * TextView and the header ImageView in step with two observable members of SettingsViewModel.
 * Setting the model, or a change in headerTitleRes or headerDrawableRes, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the mask under the lock,
 * then rereads and re-registers only the affected members. It then calls
 * TextViewBindingAdapter.setText for the title and ImageBinding.setImageUrl for the header image.
 * The six views found by id are only mapped and exposed, never bound.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.model.SettingsViewModel;

public class SettingsStandaloneContainerBindingImpl extends SettingsStandaloneContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 8 are found by id. Slots 0 to 2, the root, the header image and the title,
        // are found through binding tags.
        sViewsWithIds.put(R.id.content_frame, 3);
        sViewsWithIds.put(R.id.header_container, 4);
        sViewsWithIds.put(R.id.header_gradient, 5);
        sViewsWithIds.put(R.id.back_button, 6);
        sViewsWithIds.put(R.id.info_button, 7);
        sViewsWithIds.put(R.id.page_details_container, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingsStandaloneContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one more than the highest index used, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SettingsStandaloneContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches local field ids 0 and 1 in onFieldChange. Each cast relies on the slot the
        // layout assigns; for example, slot 1 is headerImage and slot 2 is settingsTitle.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags used by mapBindings, leaving these views untagged.
        this.headerImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsTitle.setTag(null);
        // Stores this binding on the root view so that later bind calls for the same view can
        // return it.
        setRootTag(root);
        // Sets bit 0x8 so that the first pass fills both the title and the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask, including its all-ones starting value. The single bit 0x8 is
                // enough because both masks tested later, 0xd and 0xe, contain it.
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
        // Only id 49, the id setViewModel reports, is handled. A wrong object type for that id
        // throws ClassCastException, and any other id returns false.
        if (49 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new model refreshes both the title and the
            // image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match updateRegistration in executeBindings: 0 is headerTitleRes and 1 is
        // headerDrawableRes. A true return requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderTitleRes((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderDrawableRes((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderTitleRes(androidx.databinding.ObservableField<String> ViewModelHeaderTitleRes, int fieldId) {
        // Only field id 0, which these observable fields report for a change of value, sets the
        // bit; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderDrawableRes(androidx.databinding.ObservableInt ViewModelHeaderDrawableRes, int fieldId) {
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
        // Taking and clearing the mask together means changes made during the update set fresh
        // bits instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> viewModelHeaderTitleRes = null;
        androidx.databinding.ObservableInt viewModelHeaderDrawableRes = null;
        com.ixlevex.android.feature.settings.model.SettingsViewModel viewModel = mViewModel;
        int viewModelHeaderDrawableResGet = 0;
        java.lang.String viewModelHeaderTitleResGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means title (0x1), model (0x4) or invalidate (0x8). A change to the drawable
            // alone (0x2) skips this read and leaves the title untouched.
            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.headerTitleRes
                    viewModelHeaderTitleRes = viewModel.headerTitleRes;
                }
                // Registering null, when there is no model, drops the listener on the previous
                // title field.
                updateRegistration(0, viewModelHeaderTitleRes);


                // Without a model or field, the title stays null and setText receives null.
                if (viewModelHeaderTitleRes != null) {
                    // read viewModel.headerTitleRes.get()
                    viewModelHeaderTitleResGet = viewModelHeaderTitleRes.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.headerDrawableRes
                    viewModelHeaderDrawableRes = viewModel.headerDrawableRes;
                }
                updateRegistration(1, viewModelHeaderDrawableRes);


                // Without a model or field, the drawable value stays 0, and that 0 is what
                // setImageUrl receives.
                if (viewModelHeaderDrawableRes != null) {
                    // read viewModel.headerDrawableRes.get()
                    viewModelHeaderDrawableResGet = viewModelHeaderDrawableRes.get();
                }
            }
        }
        // Each view is written only under the mask that read its value, so a view whose member did
        // not change keeps its current content.
        if ((dirtyFlags & 0xeL) != 0) {
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.headerImage, viewModelHeaderDrawableResGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsTitle, viewModelHeaderTitleResGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerTitleRes
        flag 1 (0x2L): viewModel.headerDrawableRes
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
