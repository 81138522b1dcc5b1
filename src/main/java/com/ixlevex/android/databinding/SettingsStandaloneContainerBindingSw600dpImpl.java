/*
 * Binds a settings container layout to a SettingsViewModel, showing the model's header title in a
 * TextView and its header drawable value in an ImageView. setViewModel and the two observable
 * change handlers only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits, reads only the values whose bits are set, and writes them to the views.
 * Listeners on the title and drawable observables are attached in executeBindings through
 * updateRegistration with local field ids 0 and 1, and onFieldChange maps those ids back to dirty
 * bits 0x1 and 0x2.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class SettingsStandaloneContainerBindingSw600dpImpl extends SettingsStandaloneContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings resolves only the views of this layout
        // itself.
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 3 and 4 hold the back button and the
        // details container that go to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.page_details_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public SettingsStandaloneContainerBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: slot 0 is the root LinearLayout, 1 the image, 2 the
        // title, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsStandaloneContainerBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the ids 0 and 1 used in
        // onFieldChange; the null arguments fill superclass slots with no view in this layout.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , null
            , null
            , null
            , null
            , null
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are reset once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.settingsTitle.setTag(null);
        // Associates the root view with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind, so both the title and the image are set even before a
        // view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 lies in both masks 0xd and 0xe, so the next pass
                // refreshes the title and the image.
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
        // Returns false for any id other than the view model's, telling the caller this layout has
        // no such variable.
        boolean variableSet = true;
        // 49: viewModel variable id
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.settings.model.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks 0xd and 0xe, so a new view model makes both observables be
            // read again and their listeners moved to the new fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the title observable and 1
        // the drawable observable; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderTitleRes((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderDrawableRes((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderTitleRes(androidx.databinding.ObservableField<String> ViewModelHeaderTitleRes, int fieldId) {
        // Only field id 0 marks the title dirty; any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderDrawableRes(androidx.databinding.ObservableInt ViewModelHeaderDrawableRes, int fieldId) {
        // Same rule as the title handler, but it sets the drawable bit 0x2.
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
            // Copying and clearing under the lock means that a change arriving during this pass
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeaderTitleResGet = null;
        androidx.databinding.ObservableField<String> viewModelHeaderTitleRes = null;
        com.ixlevex.android.feature.settings.model.SettingsViewModel viewModel = mViewModel;
        int viewModelHeaderDrawableResGet = 0;
        androidx.databinding.ObservableInt viewModelHeaderDrawableRes = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is title 0x1 plus view model 0x4 plus full refresh 0x8; for example, a change of
            // the drawable alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerTitleRes
                        viewModelHeaderTitleRes = viewModel.headerTitleRes;
                    }
                    // Passing null when there is no view model drops the listener on the previous
                    // field, so an old model no longer triggers rebinds.
                    updateRegistration(0, viewModelHeaderTitleRes);


                    // With a null view model or field the title stays null, and null is written to
                    // the TextView.
                    if (viewModelHeaderTitleRes != null) {
                        // read viewModel.headerTitleRes.get()
                        viewModelHeaderTitleResGet = viewModelHeaderTitleRes.get();
                    }
            }
            // 0xe is drawable 0x2 plus view model 0x4 plus full refresh 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerDrawableRes
                        viewModelHeaderDrawableRes = viewModel.headerDrawableRes;
                    }
                    updateRegistration(1, viewModelHeaderDrawableRes);


                    // The value stays 0 when the view model or the field is null, and that 0 is
                    // passed on to the image view.
                    if (viewModelHeaderDrawableRes != null) {
                        // read viewModel.headerDrawableRes.get()
                        viewModelHeaderDrawableResGet = viewModelHeaderDrawableRes.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs on the same 0xe mask as the read above, so the value passed in was always
            // computed in this pass.
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.mboundView1, viewModelHeaderDrawableResGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs on the same 0xd mask as the title read, so only a title, view model or full
            // refresh change rewrites the text.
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
    //end
}
