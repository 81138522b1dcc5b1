/*
 * Connects the landing_pro_fragment view tree to a ProLandingViewModel and keeps the views in step
 * with five of its observables: isLoading, disclaimerLabel, secondSubscribeButtonLabel,
 * subscribeFloatingButton and subscribeButtonLabel. mapBindings places the views in a 48-slot
 * array, and the constructor hands those slots to the base class. Change notices (onFieldChange)
 * and setViewModel each set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits and updates only the views whose bit groups are set. Four click listeners
 * carry source ids 1 to 4, and _internalCallbackOnClick turns each click into a call on the
 * current view model.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class LandingProFragmentBindingImpl extends LandingProFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, covering slots 10 to 47. Slots 0 to 9
     * hold the views that carry bindings (root, closeButton, footers, price, buttons, mboundView8,
     * progress bar) and are located by mapBindings without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 10);
        sViewsWithIds.put(R.id.backgroundZero, 11);
        sViewsWithIds.put(R.id.spaceBackgroundZero, 12);
        sViewsWithIds.put(R.id.backgroundImageZero, 13);
        sViewsWithIds.put(R.id.proSubscriptionTitle, 14);
        sViewsWithIds.put(R.id.proSubscriptionBody, 15);
        sViewsWithIds.put(R.id.backgroundOne, 16);
        sViewsWithIds.put(R.id.titleSectionOne, 17);
        sViewsWithIds.put(R.id.imageSectionOneImg2, 18);
        sViewsWithIds.put(R.id.imageSectionOne, 19);
        sViewsWithIds.put(R.id.subtitleSectionOne, 20);
        sViewsWithIds.put(R.id.imageSectionOneBg, 21);
        sViewsWithIds.put(R.id.contentSectionOne, 22);
        sViewsWithIds.put(R.id.backgroundTwo, 23);
        sViewsWithIds.put(R.id.titleSectionTwo, 24);
        sViewsWithIds.put(R.id.subtitleSectionTwo, 25);
        sViewsWithIds.put(R.id.contentSectionTwo, 26);
        sViewsWithIds.put(R.id.backgroundThree, 27);
        sViewsWithIds.put(R.id.titleSectionThree, 28);
        sViewsWithIds.put(R.id.imageSectionTwo, 29);
        sViewsWithIds.put(R.id.imageSectionBgThree, 30);
        sViewsWithIds.put(R.id.subtitleSectionThree, 31);
        sViewsWithIds.put(R.id.contentSectionThree, 32);
        sViewsWithIds.put(R.id.backgroundFour, 33);
        sViewsWithIds.put(R.id.imageSectionFour2, 34);
        sViewsWithIds.put(R.id.imageSectionFour3, 35);
        sViewsWithIds.put(R.id.titleSectionFour, 36);
        sViewsWithIds.put(R.id.subtitleSectionFour, 37);
        sViewsWithIds.put(R.id.contentSectionFour, 38);
        sViewsWithIds.put(R.id.backgroundFive, 39);
        sViewsWithIds.put(R.id.imageSectionFive, 40);
        sViewsWithIds.put(R.id.titleSectionFive, 41);
        sViewsWithIds.put(R.id.contentSectionFive, 42);
        sViewsWithIds.put(R.id.bottomSpace, 43);
        sViewsWithIds.put(R.id.guideline_end, 44);
        sViewsWithIds.put(R.id.guideline_start, 45);
        sViewsWithIds.put(R.id.proSubscriptionBottomSheet, 46);
        sViewsWithIds.put(R.id.logo, 47);
    }
    /**
     * The root CoordinatorLayout in slot 0; it has no field in the base class, so it is kept here.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 8. Its visibility is animated from the isLoading value.
     */
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Slot 9. Shown, and made indeterminate, only while isLoading is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    /**
     * Four listeners that route clicks back into this binding. By source id: 1 (mCallback37) is
     * subscribeButton, 2 (mCallback38) is subscribeButton2, 3 (mCallback39) is subscribeButton3
     * and 4 (mCallback40) is closeButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    /**
     * Pending-update bit mask, read and written only under synchronized(this). Bits 0x1, 0x2, 0x4,
     * 0x8 and 0x10 mark the five observables, in local field order 0 to 4. Bit 0x20 marks a new
     * view model, and 0x40 marks a full rebind. The all-ones start value is replaced with 0x40 by
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LandingProFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the slot count, one more than the highest slot (47) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private LandingProFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, matching onFieldChange cases 0 to 4 and the
        // updateRegistration slots in executeBindings. The casts take each view from its slot in
        // the same order as the base constructor's parameters.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[33]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[11]
            , (android.widget.Space) bindings[43]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[19]
            , null
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , null
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[47]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[46]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[5]
            , (android.widget.Space) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[41]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the tags of every view bound through a slot below 10, and setRootTag then records
        // this binding on the root view.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.proFooterAutoRenew.setTag(null);
        this.proFooterAutoRenew2.setTag(null);
        this.productPrice2.setTag(null);
        this.subscribeButton.setTag(null);
        this.subscribeButton2.setTag(null);
        this.subscribeButton3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback37 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        mCallback38 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x40 and schedules the first pass. 0x40 lies inside every group mask (0x61,
        // 0x62, 0x64, 0x68, 0x70), so that first pass reads all five observables and updates every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending observable bits are dropped. Nothing is lost,
        // because 0x40 alone makes every group run: for example 0x40 & 0x62 = 0x40, which is
        // non-zero.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending. The layout has no included bindings, so nothing else needs
     * checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 49 (viewModel) is accepted. For any other id it returns false and changes
     * nothing, and a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49: binding id of the viewModel variable
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.pro.model.ProLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 appears in every group mask, so the next pass re-reads all five observables from
     * the new model and moves the observation slots over to them. A null model leaves every
     * observable null, which hides the progress bar and clears the bound texts.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.pro.model.ProLandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its viewModel property (id 49) changed. The request
        // that follows then schedules executeBindings.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot an observable was registered under by updateRegistration in
     * executeBindings. A true result means a dirty bit was set and a rebind is needed; any slot
     * outside 0 to 4 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDisclaimerLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSecondSubscribeButtonLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubscribeFloatingButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubscribeButtonLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means every property of the observable changed
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only whole-object changes mark the bit. Any other fieldId returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: a disclaimer text change sets bit 0x2, which drives the two footer texts and
     * productPrice2.
     */
    private boolean onChangeViewModelDisclaimerLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelDisclaimerLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: sets bit 0x4, which drives the text of subscribeButton2.
     */
    private boolean onChangeViewModelSecondSubscribeButtonLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondSubscribeButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: sets bit 0x8, which drives the text of subscribeButton3.
     */
    private boolean onChangeViewModelSubscribeFloatingButton(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscribeFloatingButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: sets bit 0x10, which drives the text of subscribeButton.
     */
    private boolean onChangeViewModelSubscribeButtonLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscribeButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit and causes another pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, 0, null) are what the views receive when the model or one of its
        // observables is null, so the progress bar ends up GONE and the texts are set to null.
        boolean viewModelIsLoadingGetValue = false;
        int viewModelIsLoadingViewMBOOLEANVISIBLE = 0;
        java.lang.String viewModelDisclaimerLabelGet = null;
        // mViewModel is read once, so every branch below uses the same model even if setViewModel
        // runs during the pass.
        com.ixlevex.android.feature.pro.model.ProLandingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        java.lang.String viewModelSecondSubscribeButtonLabelGet = null;
        java.lang.String viewModelSubscribeFloatingButtonGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisclaimerLabel = null;
        java.lang.String viewModelSubscribeButtonLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondSubscribeButtonLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeFloatingButton = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeButtonLabel = null;

        // 0x7f covers bits 0x1 to 0x40; when none is set, no observable is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means isLoading changed, the model changed, or a full rebind. Example: if only
            // isLoading fires, dirtyFlags is 0x1, so 0x1 & 0x61 = 0x1 runs this group, while 0x1 &
            // 0x62 = 0 skips the disclaimer group.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Runs even when the observable is null, so slot 0 stops tracking the previous
                    // model's observable and later changes arrive through onFieldChange case 0.
                    updateRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGetValue = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewMBOOLEANVISIBLE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x62 means the disclaimer changed, the model changed, or a full rebind. Slot 1 is
            // re-registered the same way as slot 0.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disclaimerLabel
                        viewModelDisclaimerLabel = viewModel.getDisclaimerLabel();
                    }
                    updateRegistration(1, viewModelDisclaimerLabel);


                    if (viewModelDisclaimerLabel != null) {
                        // read viewModel.disclaimerLabel.get()
                        viewModelDisclaimerLabelGet = viewModelDisclaimerLabel.get();
                    }
            }
            // 0x64 means the second button label changed, the model changed, or a full rebind.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondSubscribeButtonLabel
                        viewModelSecondSubscribeButtonLabel = viewModel.getSecondSubscribeButtonLabel();
                    }
                    updateRegistration(2, viewModelSecondSubscribeButtonLabel);


                    if (viewModelSecondSubscribeButtonLabel != null) {
                        // read viewModel.secondSubscribeButtonLabel.get()
                        viewModelSecondSubscribeButtonLabelGet = viewModelSecondSubscribeButtonLabel.get();
                    }
            }
            // 0x68 means the floating button label changed, the model changed, or a full rebind.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subscribeFloatingButton
                        viewModelSubscribeFloatingButton = viewModel.getSubscribeFloatingButton();
                    }
                    updateRegistration(3, viewModelSubscribeFloatingButton);


                    if (viewModelSubscribeFloatingButton != null) {
                        // read viewModel.subscribeFloatingButton.get()
                        viewModelSubscribeFloatingButtonGet = viewModelSubscribeFloatingButton.get();
                    }
            }
            // 0x70 means the first button label changed, the model changed, or a full rebind.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subscribeButtonLabel
                        viewModelSubscribeButtonLabel = viewModel.getSubscribeButtonLabel();
                    }
                    updateRegistration(4, viewModelSubscribeButtonLabel);


                    if (viewModelSubscribeButtonLabel != null) {
                        // read viewModel.subscribeButtonLabel.get()
                        viewModelSubscribeButtonLabelGet = viewModelSubscribeButtonLabel.get();
                    }
            }
        }
        // Runs only for a full rebind (0x40), not for a model swap (0x20). The listeners read
        // mViewModel at click time, so they keep working with a new model without being set again.
        if ((dirtyFlags & 0x40L) != 0) {

            this.closeButton.setOnClickListener(mCallback40);
            this.subscribeButton.setOnClickListener(mCallback37);
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.subscribeButton, R.drawable.round_rectangle_cinnamon, R.color.light_gray);
            this.subscribeButton2.setOnClickListener(mCallback38);
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.subscribeButton2, R.drawable.round_rectangle_cinnamon, R.color.light_gray);
            this.subscribeButton3.setOnClickListener(mCallback39);
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.subscribeButton3, R.drawable.round_rectangle_mint, R.color.light_gray);
        }
        // Example: isLoading true passes true to animVisibility for mboundView8 and makes the
        // progress bar indeterminate and VISIBLE. False passes false and sets the bar to GONE.
        if ((dirtyFlags & 0x61L) != 0) {

            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.mboundView8, viewModelIsLoadingGetValue);
            this.mboundView9.setIndeterminate(viewModelIsLoadingGetValue);
            this.mboundView9.setVisibility(viewModelIsLoadingViewMBOOLEANVISIBLE);
        }
        // One disclaimer string feeds three views. productPrice2 is declared as View, so it must
        // really be an AppCompatTextView, or the cast throws.
        if ((dirtyFlags & 0x62L) != 0) {

            this.proFooterAutoRenew.setText(viewModelDisclaimerLabelGet);
            this.proFooterAutoRenew2.setText(viewModelDisclaimerLabelGet);
            ((androidx.appcompat.widget.AppCompatTextView) this.productPrice2).setText(viewModelDisclaimerLabelGet);
        }
        // TextViewBindingAdapter.setText returns early when the new text equals the current text,
        // which avoids a needless relayout. subscribeButton3 below calls setText directly and so
        // always resets its text.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeButton, viewModelSubscribeButtonLabelGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeButton2, viewModelSecondSubscribeButtonLabelGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.subscribeButton3.setText(viewModelSubscribeFloatingButtonGet);
        }
    }
    /**
     * sourceId comes from the listener that fired, 1 to 4. A null model turns the click into a
     * no-op, and any other id falls through the switch and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.feature.pro.model.ProLandingViewModel viewModel = mViewModel;



        switch(sourceId) {
            // Source 1 is a click on subscribeButton.
            case 1: {
                if (viewModel != null) {
                    // viewModel.onFirstButtonClick()
                    viewModel.onFirstButtonClick();
                }

                break;
            }
            // Source 2 is a click on subscribeButton2.
            case 2: {
                if (viewModel != null) {
                    // viewModel.onSecondButtonClick()
                    viewModel.onSecondButtonClick();
                }

                break;
            }
            // Source 3 is a click on subscribeButton3.
            case 3: {
                if (viewModel != null) {
                    // viewModel.onFloatingButtonClick()
                    viewModel.onFloatingButtonClick();
                }

                break;
            }
            // Source 4 is a click on closeButton.
            case 4: {
                if (viewModel != null) {
                    // viewModel.onCloseSelected()
                    viewModel.onCloseSelected();
                }

                break;
            }
        }
    }
}
