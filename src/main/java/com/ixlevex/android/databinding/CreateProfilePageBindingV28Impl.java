/*
 * Binds a CreateProfilePageViewModel to a create_profile_page layout that contains a CardView
 * view2 but no avatar, scroll view or options container. The four login buttons forward clicks to
 * the model, the terms text is set up once, and the toolbar's top padding follows the model's
 * cooking-in-progress ObservableBoolean. Changes only set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings then takes and clears the bits and updates only the views
 * those bits cover, re-pointing the slot 0 listener at the current flag.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixlevex.android.R;
import com.ixlevex.android.generated.callback.OnClickListener;

public class CreateProfilePageBindingV28Impl extends CreateProfilePageBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view2 carries no binding tag, so it is found by id and placed in slot 7.
        sViewsWithIds.put(R.id.view2, 7);
    }
    /**
     * Holds the root LinearLayout from slot 0, which no base-class field receives in this layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public CreateProfilePageBindingV28Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 for the root, 1 for the toolbar, 2 to 5 for the login buttons, 6 for the
        // terms text and 7 for view2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CreateProfilePageBindingV28Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // avatar, createProfileContainer, createProfileOptions and scrollView receive null, so
        // those fields stay null on instances of this class.
        super(bindingComponent, root, 1
            , (com.ixlevex.android.ui.RoundedButton) bindings[4]
            , null
            , null
            , null
            , (com.ixlevex.android.ui.RoundedButton) bindings[5]
            , (com.ixlevex.android.ui.RoundedButton) bindings[2]
            , (com.ixlevex.android.ui.RoundedButton) bindings[3]
            , null
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[7]
            );
        this.appleButton.setTag(null);
        this.emailButton.setTag(null);
        this.facebookButton.setTag(null);
        this.googleButton.setTag(null);
        // The root view is kept here and its tag cleared like the others, since the base
        // constructor did not store it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.termsPrivacyText.setTag(null);
        this.toolbar.setTag(null);
        // Records this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 2);
        // The source ids map as in _internalCallbackOnClick: 1 onLoginFacebook, 2 onLoginGoogle, 3
        // onLoginApple, 4 onLoginEmail.
        mCallback32 = new OnClickListener(this, 4);
        mCallback31 = new OnClickListener(this, 3);
        mCallback29 = new OnClickListener(this, 1);
        // Overwrites the all-ones starting value of mDirtyFlags with the initial-binding bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is needed, because 0x4 falls inside the 0x7 mask that makes
                // executeBindings reread the model.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit stays until executeBindings takes the flags, so this reports true between
            // a change and the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49: binding id of viewModel
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.profile.model.CreateProfilePageViewModel) variable);
        }
        else {
            // Any id other than the view model's leaves the binding untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.profile.model.CreateProfilePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass read the flag from the newly stored model and move the slot
            // 0 listener to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the cooking flag registered in executeBindings, is handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCookingInProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCookingInProgress(androidx.databinding.ObservableBoolean ViewModelIsCookingInProgress, int fieldId) {
        // An ObservableBoolean reports fieldId 0 when set; true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change made during this pass sets new
        // bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelCookingPaddingBinding = 0.0f;
        androidx.databinding.ObservableBoolean viewModelIsCookingInProgress = null;
        boolean viewModelIsCookingInProgressGet = false;
        com.ixlevex.android.feature.profile.model.CreateProfilePageViewModel viewModel = mViewModel;

        // Entered for the initial binding, a new model or a flag change, since all three can alter
        // the padding.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCookingInProgress()
                    viewModelIsCookingInProgress = viewModel.isCookingInProgress();
                }
                // Re-points the slot 0 listener at the current flag, or removes it when there is
                // none.
                updateRegistration(0, viewModelIsCookingInProgress);

                if (viewModelIsCookingInProgress != null) {
                    viewModelIsCookingInProgressGet = viewModelIsCookingInProgress.get();
                }

                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsCookingInProgressGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // For example, with the flag true the padding is the
                // cooking_in_progress_top_padding dimension in pixels; when the flag is false or
                // null it remains 0f.
                if (viewModelIsCookingInProgressGet) {
                    viewModelCookingPaddingBinding = this.toolbar.getResources().getDimension(R.dimen.cooking_in_progress_top_padding);
                }
        }
        // One-time setup on the initial pass: click listeners and the terms text color.
        if ((dirtyFlags & 0x4L) != 0) {

            this.appleButton.setOnClickListener(mCallback31);
            this.emailButton.setOnClickListener(mCallback32);
            this.facebookButton.setOnClickListener(mCallback29);
            this.googleButton.setOnClickListener(mCallback30);
            com.ixlevex.android.view.binding.TextViewBinding.setTermsPrivacyLinksLogin(this.termsPrivacyText, R.color.dark_gray);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied whenever the model or its flag changed, so the padding tracks the flag in
            // both directions.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.toolbar, viewModelCookingPaddingBinding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // mViewModel is read at click time; a click with no model set is ignored.
        switch(sourceId){
            case 1: {
                com.ixlevex.android.feature.profile.model.CreateProfilePageViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onLoginFacebook();
                }
                break;
            }
            case 2: {
                com.ixlevex.android.feature.profile.model.CreateProfilePageViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onLoginGoogle();
                }
                break;
            }
            case 3: {
                com.ixlevex.android.feature.profile.model.CreateProfilePageViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onLoginApple();
                }
                break;
            }
            case 4: {
                com.ixlevex.android.feature.profile.model.CreateProfilePageViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onLoginEmail();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isCookingInProgress()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
        flag 3 (0x8L): viewModel.isCookingInProgress() ? @dimen/cooking_in_progress_top_padding : 0f
        flag 4 (0x10L): viewModel.isCookingInProgress() ? @dimen/cooking_in_progress_top_padding : 0f
    flag mapping end*/
}
