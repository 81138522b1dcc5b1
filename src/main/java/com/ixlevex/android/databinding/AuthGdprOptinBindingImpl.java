/*
 * Binds the GDPR opt-in screen to an AuthEmailSubscriptionViewModel: it fills the recycler with
 * the model's subscription list, styles the sign-in button from isNextEnabled, and sends back and
 * next clicks to the model. Changes from setViewModel and the two observables only set bits in
 * mDirtyFlags under a lock. executeBindings then snapshots those bits and updates just the
 * affected views. Two callback objects, told apart by source id, share one click entry point.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class AuthGdprOptinBindingImpl extends AuthGdprOptinBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have ids only and take slots 4 to 7. Slots 0 to 3 hold the tagged root,
        // back button, recycler and sign-in button.
        sViewsWithIds.put(R.id.iv_ixlevex, 4);
        sViewsWithIds.put(R.id.tv_title_main, 5);
        sViewsWithIds.put(R.id.tv_title_second, 6);
        sViewsWithIds.put(R.id.pot_animation, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback336;
    @Nullable
    private final android.view.View.OnClickListener mCallback335;

    public AuthGdprOptinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AuthGdprOptinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for subscriptionList and 1 for isNextEnabled.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.backButton.setTag(null);
        this.buttonSignin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback336 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback335 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones initial flags with 0x8 and schedules the first pass, which
        // attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 subscriptionList, 0x2 isNextEnabled, 0x4 viewModel, 0x8 full
                // invalidation.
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
        // Only id 49 maps to a variable here. Other ids return false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.auth.model.AuthEmailSubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.auth.model.AuthEmailSubscriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new model re-reads the list and the
            // button state, without attaching the click listeners again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration ids in executeBindings. Any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubscriptionList((androidx.databinding.ObservableList<com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNextEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionList(androidx.databinding.ObservableList<com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel> ViewModelSubscriptionList, int fieldId) {
        // Only fieldId 0 marks the list dirty. Other ids return false without requesting a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNextEnabled(androidx.databinding.ObservableBoolean ViewModelIsNextEnabled, int fieldId) {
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
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsNextEnabledGet = false;
        android.graphics.drawable.Drawable viewModelIsNextEnabledGetViewButtonSigninGetContextDrawableNextBtnRoundBgViewButtonSigninGetContextDrawableRoundGreyButtonBackground = null;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.settings.model.EmailSubscriptionItemViewModel> viewModelSubscriptionList = null;
        androidx.databinding.ObservableBoolean viewModelIsNextEnabled = null;
        com.ixlevex.android.feature.auth.model.AuthEmailSubscriptionViewModel viewModel = mViewModel;

        // 0xf covers every bit, so this only skips the reads when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the list bit plus the model and full-invalidation bits. For example, an
            // isNextEnabled-only change (0x2) leaves the recycler alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subscriptionList
                        viewModelSubscriptionList = viewModel.subscriptionList;
                    }
                    // Registering again follows the model's current list, or stops listening when
                    // the model or list is null.
                    updateRegistration(0, viewModelSubscriptionList);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNextEnabled
                        viewModelIsNextEnabled = viewModel.isNextEnabled;
                    }
                    updateRegistration(1, viewModelIsNextEnabled);


                    // With a null model or observable the flag stays false, which selects the grey
                    // background.
                    if (viewModelIsNextEnabled != null) {
                        // read viewModel.isNextEnabled.get()
                        viewModelIsNextEnabledGet = viewModelIsNextEnabled.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsNextEnabledGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.isNextEnabled.get() ? androidx.appcompat.content.res.AppCompatResources.getDrawable(view.buttonSignin.getContext(), R.drawable.next_btn_round_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(view.buttonSignin.getContext(), R.drawable.round_grey_button_background)
                    viewModelIsNextEnabledGetViewButtonSigninGetContextDrawableNextBtnRoundBgViewButtonSigninGetContextDrawableRoundGreyButtonBackground = viewModelIsNextEnabledGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonSignin.getContext(), R.drawable.next_btn_round_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonSignin.getContext(), R.drawable.round_grey_button_background);
            }
        }
        // Runs only after invalidateAll. A new model keeps the listeners that are already
        // attached.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(mCallback335);
            this.buttonSignin.setOnClickListener(mCallback336);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 16

            if(getBuildSdkInt() >= 16) {
                this.buttonSignin.setBackground(viewModelIsNextEnabledGetViewButtonSigninGetContextDrawableNextBtnRoundBgViewButtonSigninGetContextDrawableRoundGreyButtonBackground);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The model is passed along with the list. A null model passes null for both.
            com.ixlevex.android.feature.settings.binding.SettingsRecyclerBinding.setSubscriptionItems(this.recyclerView, viewModelSubscriptionList, viewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.feature.auth.model.AuthEmailSubscriptionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 1 calls onBackSelected and source id 2 calls onNextSelected. Any other id, or
        // a null model, does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackSelected();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNextSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
