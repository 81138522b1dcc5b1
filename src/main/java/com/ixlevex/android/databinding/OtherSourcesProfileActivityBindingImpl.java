/*
 * Binds the other-sources profile screen to two models: a toolbar model and a profile model. Their
 * values go onto this layout's views and into three nested layout bindings. Setters and observable
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then takes a snapshot
 * of the flags and clears them, recomputes only the values whose mask overlaps the snapshot,
 * re-registers observers, writes the views, and runs the nested bindings last. mDirtyFlags is the
 * shared state, and every access to it synchronizes on this.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixlevex.android.R;

public class OtherSourcesProfileActivityBindingImpl extends OtherSourcesProfileActivityBinding  {

    /**
     * Each entry names a container slot (1, 9, 4), the layout included inside it, and the slot
     * (11, 12, 10) that receives that layout's nested binding, so mapBindings can bind includes
     * while it walks the tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 is the total slot count and must equal the 14 passed to mapBindings, or the slot
        // indexes used in the constructor would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"empty_profile_layout"},
            new int[] {11},
            new int[] {R.layout.empty_profile_layout});
        sIncludes.setIncludes(9, 
            new String[] {"profile_toolbar_title"},
            new int[] {12},
            new int[] {R.layout.profile_toolbar_title});
        sIncludes.setIncludes(4, 
            new String[] {"expandable_text_view"},
            new int[] {10},
            new int[] {R.layout.expandable_text_view});
        // The collapsing toolbar has no binding expression, so it is found by its view id and
        // placed in slot 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public OtherSourcesProfileActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 14-slot array, and the private constructor takes
        // views out of it by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OtherSourcesProfileActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots this binding tracks, one for each onFieldChange case
        // 0 to 7. The casts must match the view types found in those slots.
        super(bindingComponent, root, 8
            , (com.ixlevex.android.databinding.ProfileToolbarTitleBinding) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.ixlevex.android.view.OverlayRelativeLayout) bindings[0]
            , (com.ixlevex.android.databinding.EmptyProfileLayoutBinding) bindings[11]
            , (com.ixlevex.android.databinding.ExpandableTextViewBinding) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Links each nested binding to this one, so the nested binding's rebind requests are
        // routed through this binding.
        setContainedBinding(this.actionbarLayout);
        // Clears the tags that mapBindings used to locate bound views, so they no longer carry
        // binding tag values.
        this.collapsingToolbarParent.setTag(null);
        this.contentFrame.setTag(null);
        setContainedBinding(this.emptyProfile);
        setContainedBinding(this.expandableDescription);
        this.layoutMainContent.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.pager.setTag(null);
        this.potAnimation.setTag(null);
        this.profilePicture.setTag(null);
        this.tabs.setTag(null);
        this.toolbar.setTag(null);
        this.userName.setTag(null);
        // Records this binding on the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 (flag 10) is contained in every mask tested in executeBindings, so this
                // one bit makes every block run. That is why plain assignment is enough here,
                // rather than OR.
                mDirtyFlags = 0x400L;
        }
        // The nested bindings are invalidated too, because executeBindings ends by executing them,
        // and they would otherwise skip their own work.
        expandableDescription.invalidateAll();
        emptyProfile.invalidateAll();
        actionbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts whether it sits in this binding or in any of the three nested ones.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (expandableDescription.hasPendingBindings()) {
            return true;
        }
        if (emptyProfile.hasPendingBindings()) {
            return true;
        }
        if (actionbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 45 or 49, so callers can tell that this binding has
        // no such variable. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (45 == variableId) {
            setToolbarViewModel((com.ixlevex.android.feature.profile.model.OtherSourcesToolbarViewModel) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.profile.model.OtherSourcesProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.ixlevex.android.feature.profile.model.OtherSourcesToolbarViewModel ToolbarViewModel) {
        // The model is stored before the flag is set, so the next pass reads the new model. Bit
        // 0x100 makes mask 0x500 match, which re-reads appBarViewModel and re-sends the toolbar
        // model.
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.profile.model.OtherSourcesProfileViewModel ViewModel) {
        // Bit 0x200 is part of every profile mask (0x601, 0x602, 0x604, 0x600, 0x610, 0x620).
        // Replacing the model therefore re-reads all of its fields and moves every observer
        // registration to the new model's observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the nested bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        expandableDescription.setLifecycleOwner(lifecycleOwner);
        emptyProfile.setLifecycleOwner(lifecycleOwner);
        actionbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and each slot maps to one
        // bit: slot 4 sets 0x10, for example. A true result asks for a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfilePictureUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTabsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeEmptyProfile((com.ixlevex.android.databinding.EmptyProfileLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelEmptyProfile((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelUserFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeActionbarLayout((com.ixlevex.android.databinding.ProfileToolbarTitleBinding) object, fieldId);
            case 7 :
                return onChangeExpandableDescription((com.ixlevex.android.databinding.ExpandableTextViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfilePictureUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelProfilePictureUrl, int fieldId) {
        // Only fieldId 0, the id that means all properties, counts as a change. Notifications for
        // any other property id are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabsVisibility(androidx.databinding.ObservableInt ViewModelTabsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyProfile(com.ixlevex.android.databinding.EmptyProfileLayoutBinding EmptyProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyProfile(androidx.databinding.ObservableBoolean ViewModelEmptyProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserFullName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionbarLayout(com.ixlevex.android.databinding.ProfileToolbarTitleBinding ActionbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandableDescription(com.ixlevex.android.databinding.ExpandableTextViewBinding ExpandableDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while views
            // are being written then sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCurrentPage = 0;
        com.ixlevex.android.feature.profile.model.OtherSourcesToolbarViewModel toolbarViewModel = mToolbarViewModel;
        com.ixlevex.android.feature.profile.model.OtherSourcesProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelProfilePictureUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserFullName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfilePictureUrl = null;
        java.lang.String viewModelUserFullNameGet = null;
        com.ixlevex.android.feature.profile.model.AppBarViewModel appBarViewModel = null;
        int emptyProfileRootVisibility = 0;
        int viewModelTabsVisibilityGet = 0;
        androidx.databinding.ObservableBoolean viewModelEmptyProfile = null;
        androidx.databinding.ObservableInt viewModelTabsVisibility = null;
        boolean viewModelShowLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelShowLoading = null;
        boolean viewModelEmptyProfileGet = false;

        // 0x500 is flag 8 (toolbar model replaced) or flag 10 (full invalidate). A null toolbar
        // model leaves appBarViewModel null.
        if ((dirtyFlags & 0x500L) != 0) {


                if (toolbarViewModel != null) {
                    // read toolbarViewModel.appBarViewModel
                    appBarViewModel = toolbarViewModel.appBarViewModel;
                }
        }
        // Mask 0x601 matches a change in the URL observable (0x1), a replaced model (0x200) or a
        // full invalidate (0x400).
        if ((dirtyFlags & 0x601L) != 0) {


                if (viewModel != null) {
                    // read viewModel.profilePictureUrl
                    viewModelProfilePictureUrl = viewModel.getProfilePictureUrl();
                }
                // Moves slot 0's listener to the current observable, so later set() calls on it
                // reach onFieldChange case 0. A null observable leaves slot 0 with nothing to
                // observe.
                updateRegistration(0, viewModelProfilePictureUrl);


                // If the model or its field is null, the URL stays null and the image binding
                // below receives null.
                if (viewModelProfilePictureUrl != null) {
                    // read viewModel.profilePictureUrl.get()
                    viewModelProfilePictureUrlGet = viewModelProfilePictureUrl.get();
                }
        }
        // Same pattern for the loading flag: slot 2 and bit 0x4. A null model leaves the value
        // false.
        if ((dirtyFlags & 0x604L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                updateRegistration(2, viewModelShowLoading);


                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.get()
                    viewModelShowLoadingGet = viewModelShowLoading.get();
                }
        }
        // Tabs visibility uses slot 1 and bit 0x2. A null model leaves 0, which equals
        // View.VISIBLE.
        if ((dirtyFlags & 0x602L) != 0) {


                if (viewModel != null) {
                    // read viewModel.tabsVisibility
                    viewModelTabsVisibility = viewModel.getTabsVisibility();
                }
                updateRegistration(1, viewModelTabsVisibility);


                if (viewModelTabsVisibility != null) {
                    // read viewModel.tabsVisibility.get()
                    viewModelTabsVisibilityGet = viewModelTabsVisibility.get();
                }
        }
        // currentPage is read as a plain int with no observer. A change to it is only picked up
        // when the model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x600L) != 0) {


                if (viewModel != null) {
                    // read viewModel.currentPage
                    viewModelCurrentPage = viewModel.getCurrentPage();
                }
        }
        // The empty-profile flag uses slot 4 and bit 0x10. true maps to VISIBLE, and false or a
        // null model maps to GONE.
        if ((dirtyFlags & 0x610L) != 0) {


                if (viewModel != null) {
                    // read viewModel.emptyProfile
                    viewModelEmptyProfile = viewModel.getEmptyProfile();
                }
                updateRegistration(4, viewModelEmptyProfile);


                if (viewModelEmptyProfile != null) {
                    // read viewModel.emptyProfile.get()
                    viewModelEmptyProfileGet = viewModelEmptyProfile.get();
                }
            if((dirtyFlags & 0x610L) != 0) {
                if(viewModelEmptyProfileGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.emptyProfile.get() ? View.VISIBLE : View.GONE
                emptyProfileRootVisibility = ((viewModelEmptyProfileGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The full name uses slot 5 and bit 0x20. A null model or field gives null text.
        if ((dirtyFlags & 0x620L) != 0) {


                if (viewModel != null) {
                    // read viewModel.userFullName
                    viewModelUserFullName = viewModel.getUserFullName();
                }
                updateRegistration(5, viewModelUserFullName);


                if (viewModelUserFullName != null) {
                    // read viewModel.userFullName.get()
                    viewModelUserFullNameGet = viewModelUserFullName.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {

            // The nested bindings receive the profile model here but apply it only when they are
            // executed at the end of this method.
            this.actionbarLayout.setProfileViewModel(viewModel);
            this.emptyProfile.setViewModel(viewModel);
            this.expandableDescription.setViewModel(viewModel);

            // With a null model the pager is sent to page 0.
            this.pager.setCurrentItem(viewModelCurrentPage);
            com.ixlevex.android.view.binding.ViewPagerBinding.setOnPageSelected(this.pager, viewModel);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            this.actionbarLayout.setViewModel(toolbarViewModel);
            // Passes the collapsing-toolbar parent and the app bar model, which may be null, to
            // the shared adapter.
            com.ixlevex.android.view.binding.AppBarLayoutBinding.setOnOffsetChanged(this.collapsingToolbarParent, appBarViewModel);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The visibility is set on the included layout's root view, not on a view declared
            // directly in this layout.
            this.emptyProfile.getRoot().setVisibility(emptyProfileRootVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, viewModelShowLoadingGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Passes the URL, which may be null, together with a drawable resource to the shared
            // image adapter. This runs only when bit 0x1, 0x200 or 0x400 is set.
            com.ixlevex.android.view.binding.ImageBinding.setRoundImageFromUrl(this.profilePicture, viewModelProfilePictureUrlGet, R.drawable.avatar_chef);
        }
        // Runs only on a full invalidate. The tabs are bound to the pager once, and the name field
        // is capped at 100 characters.
        if ((dirtyFlags & 0x400L) != 0) {

            com.ixlevex.android.view.binding.ViewPagerBinding.bindViewPagerTabs(this.tabs, this.pager);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.userName, 100);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The observable holds a View visibility constant, which is applied as it is.
            this.tabs.setVisibility(viewModelTabsVisibilityGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserFullNameGet);
        }
        // The nested bindings run after the assignments above, so they see the models set during
        // this same pass.
        executeBindingsOn(expandableDescription);
        executeBindingsOn(emptyProfile);
        executeBindingsOn(actionbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profilePictureUrl
        flag 1 (0x2L): viewModel.tabsVisibility
        flag 2 (0x4L): viewModel.showLoading
        flag 3 (0x8L): emptyProfile
        flag 4 (0x10L): viewModel.emptyProfile
        flag 5 (0x20L): viewModel.userFullName
        flag 6 (0x40L): actionbarLayout
        flag 7 (0x80L): expandableDescription
        flag 8 (0x100L): toolbarViewModel
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.emptyProfile.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.emptyProfile.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
