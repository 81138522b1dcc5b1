/*
 * Keeps a toolbar title TextView in step with two view models: it shows the profile full name from
 * profileViewModel and animates its visibility from viewModel.appBarViewModel.isVisible. Setters
 * and observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock, reads the values the bits select, re-registers
 * observers on the current observables and pushes the results to the view. Bit 0x10 means
 * everything is stale, so it is part of both update masks.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.android.feature.profile.model.AppBarViewModel;
import com.ixlevex.android.feature.profile.model.OtherSourcesProfileViewModel;
import com.ixlevex.android.feature.profile.model.OtherSourcesToolbarViewModel;
import com.ixlevex.android.view.binding.AnimationBinding;

public class ProfileToolbarTitleBindingImpl extends ProfileToolbarTitleBinding {

    /**
     * Both stay null because the layout has no included layouts and no ID-only views to hand to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView1;

    public ProfileToolbarTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views into the array: index 0 is the LinearLayout stored as
        // fakeActionbar, and index 1 is the TextView kept in mboundView1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProfileToolbarTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here is the number of observable slots used by updateRegistration: slot 0
        // for isVisible and slot 1 for the full-name field.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            );
        this.fakeActionbar.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x10 and schedules the first full
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x10 alone already selects every
                // update in executeBindings.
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
        // 49 and 35 are the same ids that setViewModel and setProfileViewModel pass to
        // notifyPropertyChanged; any other id returns false as not handled.
        if (49 == variableId) {
            setViewModel((OtherSourcesToolbarViewModel) variable);
        }
        else if (35 == variableId) {
            setProfileViewModel((OtherSourcesProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OtherSourcesToolbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is only in the 0x15 mask, so a new view model recomputes only the visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setProfileViewModel(@Nullable OtherSourcesProfileViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            // 0x8 is only in the 0x1a mask, so only the full-name text is recomputed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppBarViewModelIsVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeProfileViewModelGetProfileFullName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAppBarViewModelIsVisible(ObservableBoolean ViewModelAppBarViewModelIsVisible, int fieldId) {
        // Only fieldId 0 marks the value dirty; other ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelGetProfileFullName(ObservableField<String> ProfileViewModelGetProfileFullName, int fieldId) {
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
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String profileViewModelGetProfileFullName = null;
        OtherSourcesToolbarViewModel viewModel = mViewModel;
        OtherSourcesProfileViewModel profileViewModel = mProfileViewModel;
        AppBarViewModel viewModelAppBarViewModel = null;
        ObservableBoolean viewModelAppBarViewModelIsVisible = null;
        boolean viewModelAppBarViewModelIsVisible1 = false;
        ObservableField<String> profileViewModelGetProfileFullName1 = null;

        // 0x15 = isVisible (0x1) | viewModel (0x4) | full refresh (0x10).
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.appBarViewModel
                    viewModelAppBarViewModel = viewModel.appBarViewModel;
                }

                if (viewModelAppBarViewModel != null) {
                    // read viewModel.appBarViewModel.isVisible
                    viewModelAppBarViewModelIsVisible = viewModelAppBarViewModel.isVisible;
                }
            // Registration runs even when the chain yields null, which drops the observer from a
            // previously bound isVisible so it no longer triggers rebinds.
            updateRegistration(0, viewModelAppBarViewModelIsVisible);

                // With a null view model or app bar model the value stays false, and that false is
                // what the animation receives.
                if (viewModelAppBarViewModelIsVisible != null) {
                    // read viewModel.appBarViewModel.isVisible.get()
                    viewModelAppBarViewModelIsVisible1 = viewModelAppBarViewModelIsVisible.get();
                }
        }
        // 0x1a = full name (0x2) | profileViewModel (0x8) | full refresh (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {



                if (profileViewModel != null) {
                    // read profileViewModel.getProfileFullName
                    profileViewModelGetProfileFullName1 = profileViewModel.getProfileFullName();
                }
                updateRegistration(1, profileViewModelGetProfileFullName1);


                if (profileViewModelGetProfileFullName1 != null) {
                    // read profileViewModel.getProfileFullName.get()
                    profileViewModelGetProfileFullName = profileViewModelGetProfileFullName1.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null name, from a missing view model, field or field value, is passed to the
            // adapter unchanged.
            TextViewBindingAdapter.setText(this.mboundView1, profileViewModelGetProfileFullName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            AnimationBinding.animVisibility(this.mboundView1, viewModelAppBarViewModelIsVisible1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.appBarViewModel.isVisible
        flag 1 (0x2L): profileViewModel.getProfileFullName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): profileViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
