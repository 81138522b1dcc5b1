/*
 * Binds a CreateProfilePageViewModel to the create_profile_page views. Four login buttons forward
 * clicks to the model, the avatar and terms text are set up once, and the toolbar's top padding
 * follows the model's observable cooking-in-progress flag. Every change only sets bits in
 * mDirtyFlags under a lock and requests a rebind. executeBindings later takes and clears those
 * bits and updates just the views they cover. The ObservableBoolean is watched through local field
 * slot 0, so when its value changes, control returns through onFieldChange and marks the padding
 * dirty.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixlevex.android.R;
import com.ixlevex.android.generated.callback.OnClickListener;

public class CreateProfilePageBindingImpl extends CreateProfilePageBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag, with their slots in the bindings array:
        // scrollView goes to 8 and create_profile_options to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.create_profile_options, 9);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    @Nullable
    private final android.view.View.OnClickListener mCallback139;
    @Nullable
    private final android.view.View.OnClickListener mCallback137;

    public CreateProfilePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 10 slots, one per bound or id-mapped view,
        // which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CreateProfilePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used for the cooking flag. view2 gets null because
        // none of the ten slots holds a CardView.
        super(bindingComponent, root, 1
            , (com.ixlevex.android.ui.RoundedButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ixlevex.android.ui.RoundedButton) bindings[6]
            , (com.ixlevex.android.ui.RoundedButton) bindings[3]
            , (com.ixlevex.android.ui.RoundedButton) bindings[4]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , null
            );
        // Clears the tag each of these views carried so that mapBindings could locate it.
        this.appleButton.setTag(null);
        this.avatar.setTag(null);
        this.createProfileContainer.setTag(null);
        this.emailButton.setTag(null);
        this.facebookButton.setTag(null);
        this.googleButton.setTag(null);
        this.termsPrivacyText.setTag(null);
        this.toolbar.setTag(null);
        // Records this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback138 = new OnClickListener(this, 2);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 calls
        // onLoginFacebook, 2 onLoginGoogle, 3 onLoginApple, 4 onLoginEmail.
        mCallback140 = new OnClickListener(this, 4);
        mCallback139 = new OnClickListener(this, 3);
        mCallback137 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the initial-binding bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough. executeBindings rereads the model for any bit in 0x7
                // and does the one-time setup for 0x4, so every view gets set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed. The bits are cleared only when
            // executeBindings takes them.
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
            // Returning false tells the caller that this layout has no variable with that id, and
            // nothing changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.profile.model.CreateProfilePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model itself as replaced, so the next pass rereads isCookingInProgress
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered in executeBindings for the cooking flag; changes reported
        // for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCookingInProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCookingInProgress(androidx.databinding.ObservableBoolean ViewModelIsCookingInProgress, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableBoolean reports when it is set.
        // Returning true lets the base class request a rebind.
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
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelCookingPaddingBinding = 0.0f;
        androidx.databinding.ObservableBoolean viewModelIsCookingInProgress = null;
        boolean viewModelIsCookingInProgressGet = false;
        com.ixlevex.android.feature.profile.model.CreateProfilePageViewModel viewModel = mViewModel;

        // 0x7 covers a flag change, a new model and the initial binding; any of these requires
        // rereading the flag.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCookingInProgress()
                    viewModelIsCookingInProgress = viewModel.isCookingInProgress();
                }
                // Moves the slot 0 listener onto the current ObservableBoolean, or drops it when
                // there is no model or no flag, so a replaced model's flag stops causing rebinds.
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

                // With the flag true, the padding becomes the cooking_in_progress_top_padding
                // dimension in pixels. With the flag false, or with no model, it stays at 0f.
                if (viewModelIsCookingInProgressGet) {
                    viewModelCookingPaddingBinding = this.toolbar.getResources().getDimension(R.dimen.cooking_in_progress_top_padding);
                }
        }
        // Runs only on the initial pass. The listeners read mViewModel at click time, so replacing
        // the model does not require setting them again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.appleButton.setOnClickListener(mCallback139);
            com.ixlevex.android.view.binding.ImageBinding.setRoundImageFromResource(this.avatar, R.drawable.avatar_chef);
            this.emailButton.setOnClickListener(mCallback140);
            this.facebookButton.setOnClickListener(mCallback137);
            this.googleButton.setOnClickListener(mCallback138);
            com.ixlevex.android.view.binding.TextViewBinding.setTermsPrivacyLinksLogin(this.termsPrivacyText, R.color.dark_gray);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass that touched the model or its flag, so turning the flag off puts
            // the toolbar's top padding back to 0.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.toolbar, viewModelCookingPaddingBinding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read when the click happens; if none is set, the click does nothing.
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
