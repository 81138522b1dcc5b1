/*
 * Binds the FAQ screen to a SettingsFAQViewModel by watching two of its ObservableBooleans.
 * isErrorAvailable sets the empty view's visibility, and showLoading drives the progress bar
 * through AnimationBinding.animVisibility. A new view model or a change to either observable ORs
 * bits into mDirtyFlags and requests a rebind. executeBindings takes and clears the bits, reruns
 * only the branches whose mask is hit, and re-registers each observable so that an old one stops
 * being watched. The scroll view and holder are looked up by id and bound to no value.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class SettingsFaqLayoutBindingImpl extends SettingsFaqLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // scroll and holder carry ids but no binding expressions; these entries put them at
        // indices 3 and 4, after the three tagged views at 0 to 2.
        sViewsWithIds.put(R.id.scroll, 3);
        sViewsWithIds.put(R.id.holder, 4);
    }

    public SettingsFaqLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsFaqLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for isErrorAvailable and 1 for showLoading.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (com.ixlevex.android.ui.StickyScrollView) bindings[3]
            );
        // Only the three views found by tag get their tags cleared; scroll and holder were found
        // by id.
        this.emptyView.setTag(null);
        this.faqLayout.setTag(null);
        this.potAnimation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0xd and 0xe, so a full pass computes both the empty view and
                // the progress bar.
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
        // Only id 49 is accepted, the same id setViewModel reports; any other id returns false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.settings.model.SettingsFAQViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.SettingsFAQViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new view model reruns both branches and moves both
            // registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsErrorAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsErrorAvailable(androidx.databinding.ObservableBoolean ViewModelIsErrorAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixlevex.android.feature.settings.model.SettingsFAQViewModel viewModel = mViewModel;
        boolean viewModelShowLoadingGet = false;
        boolean viewModelIsErrorAvailableGet = false;
        androidx.databinding.ObservableBoolean viewModelIsErrorAvailable = null;
        int viewModelIsErrorAvailableViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowLoading = null;

        // 0xf covers all four input bits; when none is set nothing is read from the view model.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: if only showLoading toggled, dirtyFlags is 0x2; 0x2 & 0xd is 0, so the
            // empty view is untouched, while 0x2 & 0xe is nonzero, so only the progress bar
            // updates.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isErrorAvailable
                        viewModelIsErrorAvailable = viewModel.isErrorAvailable;
                    }
                    updateRegistration(0, viewModelIsErrorAvailable);


                    if (viewModelIsErrorAvailable != null) {
                        // read viewModel.isErrorAvailable.get()
                        viewModelIsErrorAvailableGet = viewModelIsErrorAvailable.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsErrorAvailableGet) {
                            // Bits 0x20 and 0x10 record which branch the ternary takes; they are
                            // set only in the local copy, and nothing below tests them.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isErrorAvailable.get() ? View.VISIBLE : View.GONE
                    viewModelIsErrorAvailableViewVISIBLEViewGONE = ((viewModelIsErrorAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.showLoading;
                    }
                    // Runs even when the value is null, so clearing the view model stops watching
                    // the old showLoading.
                    updateRegistration(1, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.get()
                        viewModelShowLoadingGet = viewModelShowLoading.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.emptyView.setVisibility(viewModelIsErrorAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, viewModelShowLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isErrorAvailable
        flag 1 (0x2L): viewModel.showLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isErrorAvailable.get() is false
        flag 5 (0x20L): viewModel.isErrorAvailable.get() is true
    flag mapping end*/
}
