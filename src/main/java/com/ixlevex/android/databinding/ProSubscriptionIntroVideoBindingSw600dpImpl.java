/*
 * Binds a SubscribeProViewModel and two Mixpanel tweak strings into the sw600dp variant of
 * pro_subscription_intro_video. It uses the same dirty-bit scheme as
 * ProSubscriptionIntroVideoBindingImpl. The differences are these: proTitle is a real view in slot
 * 4 and receives the cookLikePro text, subscribeButton1 sits in slot 5, there is no separate text
 * view held privately, and the cover image gets the tablet drawable. setViewModel, invalidateAll
 * and the ObservableField callbacks record changes as bits in mDirtyFlags, and executeBindings
 * applies only what those bits select.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.BR;
import com.ixlevex.android.R;

public class ProSubscriptionIntroVideoBindingSw600dpImpl extends ProSubscriptionIntroVideoBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ixlevex_logo has an id but no expressions, so it is mapped to fixed slot 7.
        sViewsWithIds.put(R.id.ixlevex_logo, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built with source id 2 and attached to subscribeButton1, so a tap reaches
     * onFirstButtonClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback245;
    /**
     * Built with source id 1 and attached to playIcon, so a tap reaches playVideoExternally.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback244;

    public ProSubscriptionIntroVideoBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots from the root. Every cast in the private constructor relies on
        // those positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProSubscriptionIntroVideoBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed to the base constructor: playIcon 2, proTitle 4, subscribeButton1 5,
        // tvAutoRenew 6, videoCoverImage 1, watchChefs 3, ixlevexLogo 7. The 3 is the count of
        // observable slots.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playIcon.setTag(null);
        // proTitle is bound in this layout, so its tag is cleared like the other bound views.
        this.proTitle.setTag(null);
        this.subscribeButton1.setTag(null);
        this.tvAutoRenew.setTag(null);
        this.videoCoverImage.setTag(null);
        this.watchChefs.setTag(null);
        // Attaches this binding to the root, so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback245 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback244 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind through the 0x10 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask tested in executeBindings, so this single bit
                // refreshes all views. Any pending bits are overwritten, since 0x10 already
                // implies them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction, when the flags are all ones, until an executeBindings pass
        // zeroes them.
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
        // Only id 37, the id notified in setViewModel, is handled. Other ids report false without
        // side effects.
        if (37 == variableId) {
            setViewModel((com.ixlevex.android.feature.pro.model.SubscribeProViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.pro.model.SubscribeProViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the model bit. executeBindings then reloads the cover uri, price and
            // button label (masks 0x19, 0x1a, 0x1c) but skips the 0x10 block with the tweaks,
            // listeners and ripple.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot given to updateRegistration. Returning true asks the base class
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoCoverImageUri((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPriceLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubscribeButtonLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVideoCoverImageUri(androidx.databinding.ObservableField<java.lang.String> ViewModelVideoCoverImageUri, int fieldId) {
        // Only BR._all, the id used by ObservableField.set, sets bit 0x1. Other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelPriceLabel, int fieldId) {
        // Bit 0x2 reaches only the 0x1a block, which rewrites tvAutoRenew.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscribeButtonLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscribeButtonLabel, int fieldId) {
        // Bit 0x4 reaches only the 0x1c block, which rewrites subscribeButton1's text.
        if (fieldId == BR._all) {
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
            // Copying and zeroing the flags under one lock means changes made while binding are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVideoCoverImageUriGet = null;
        java.lang.String cookLikeProTextGet = null;
        java.lang.String viewModelPriceLabelGet = null;
        java.lang.String landingVideoTextGet = null;
        // Held once, so every branch below works on the same model.
        com.ixlevex.android.feature.pro.model.SubscribeProViewModel viewModel = mViewModel;
        java.lang.String javaLangStringWatchChefsAs = null;
        java.lang.String viewModelSubscribeButtonLabelGet = null;
        com.mixpanel.android.mpmetrics.Tweak<String> landingVideoTextTweak = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVideoCoverImageUri = null;
        com.mixpanel.android.mpmetrics.Tweak<String> cookLikeProTextTweak = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPriceLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeButtonLabel = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs for a cover uri change (0x1), a new model (0x8) or a full bind (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoCoverImageUri
                        viewModelVideoCoverImageUri = viewModel.getVideoCoverImageUri();
                    }
                    // Rebinds slot 0 to whatever ObservableField is current. With null, the
                    // earlier listener is removed.
                    updateRegistration(0, viewModelVideoCoverImageUri);


                    if (viewModelVideoCoverImageUri != null) {
                        // read viewModel.videoCoverImageUri.get()
                        viewModelVideoCoverImageUriGet = viewModelVideoCoverImageUri.get();
                    }
            }
            // Runs for 0x2, 0x8 or 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceLabel
                        viewModelPriceLabel = viewModel.getPriceLabel();
                    }
                    updateRegistration(1, viewModelPriceLabel);


                    if (viewModelPriceLabel != null) {
                        // read viewModel.priceLabel.get()
                        viewModelPriceLabelGet = viewModelPriceLabel.get();
                    }
            }
            // Runs for 0x4, 0x8 or 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subscribeButtonLabel
                        viewModelSubscribeButtonLabel = viewModel.getSubscribeButtonLabel();
                    }
                    updateRegistration(2, viewModelSubscribeButtonLabel);


                    if (viewModelSubscribeButtonLabel != null) {
                        // read viewModel.subscribeButtonLabel.get()
                        viewModelSubscribeButtonLabelGet = viewModelSubscribeButtonLabel.get();
                    }
            }
        }
        // The tweak values are fetched only on a full bind. Nothing watches them, so later tweak
        // changes need another invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            com.mixpanel.android.mpmetrics.Tweak<String> proSubscriptionLandingVideoTextTweak = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionLandingVideoText;
            com.mixpanel.android.mpmetrics.Tweak<String> proSubscriptionCookLikeProTweak = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionCookLikePro;

                // read com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionLandingVideoText
                landingVideoTextTweak = proSubscriptionLandingVideoTextTweak;
                // read com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionCookLikePro
                cookLikeProTextTweak = proSubscriptionCookLikeProTweak;




            if (landingVideoTextTweak != null) {
                // read com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionLandingVideoText.get()
                javaLangStringWatchChefsAs = landingVideoTextTweak.get();
            }
            if (cookLikeProTextTweak != null) {
                // read com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proSubscriptionCookLikePro.get()
                cookLikeProTextGet = cookLikeProTextTweak.get();
            }
                landingVideoTextGet = javaLangStringWatchChefsAs;
        }
        // Sets up the listeners, the ripple, and the tweak texts for proTitle and watchChefs, all
        // independent of the model. The callbacks look up mViewModel only when tapped.
        if ((dirtyFlags & 0x10L) != 0) {

            this.playIcon.setOnClickListener(mCallback244);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proTitle, cookLikeProTextGet);
            this.subscribeButton1.setOnClickListener(mCallback245);
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.subscribeButton1, R.drawable.round_rectangle_turcoise, R.color.ixlevex_pro_turcoise, R.color.light_gray);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.watchChefs, landingVideoTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Replaces the button text on each label, model or full-bind change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeButton1, viewModelSubscribeButtonLabelGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null model or field yields a null price string here.
            this.tvAutoRenew.setText(viewModelPriceLabelGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses pro_subscription_video_cover_tablet as the drawable argument, where the other
            // binding uses pro_subscription_video_cover.
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.videoCoverImage, viewModelVideoCoverImageUriGet, R.drawable.pro_subscription_video_cover_tablet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is the play icon and 2 the subscribe button. Both cases do nothing while mViewModel is
        // null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.pro.model.SubscribeProViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.playVideoExternally();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.pro.model.SubscribeProViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFirstButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.videoCoverImageUri
        flag 1 (0x2L): viewModel.priceLabel
        flag 2 (0x4L): viewModel.subscribeButtonLabel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
