/*
 * Binds the wide-screen (sw600dp) landing pro layout to a ProLandingViewModel through Android data
 * binding. The constructor pulls the layout's views into slots, passes most of them to the parent
 * binding, creates four click listeners and marks everything dirty. Setting the view model, or a
 * change in one of its five observables, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits, rereads only the observables whose bits
 * are set, and pushes loading state, disclaimer text and button labels into the views. Clicks come
 * back through _internalCallbackOnClick, which forwards each one to the view model that is current
 * at click time.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.view.binding.ViewBinding;

/**
 * Implements the generated OnClickListener.Listener so that each listener created in the
 * constructor, tagged with a source id from 1 to 4, calls back into _internalCallbackOnClick on
 * this object.
 */
public class LandingProFragmentBindingSw600dpImpl extends LandingProFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout variant includes no other layouts, so mapBindings has none to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding slots for views that have an id but no binding expression.
     * Slots 10 to 45 come from here, while slots 0 to 9 hold the tagged views that expressions
     * update.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number is an index into the bindings array read in the private constructor, so
        // changing a number here means changing the matching cast there.
        sViewsWithIds.put(R.id.nestedScrollView, 10);
        sViewsWithIds.put(R.id.backgroundZero, 11);
        sViewsWithIds.put(R.id.proSubscriptionTitle, 12);
        sViewsWithIds.put(R.id.proSubscriptionBody, 13);
        sViewsWithIds.put(R.id.backgroundOne, 14);
        sViewsWithIds.put(R.id.imageSectionOneImg2, 15);
        sViewsWithIds.put(R.id.imageSectionOne, 16);
        sViewsWithIds.put(R.id.titleSectionOne, 17);
        sViewsWithIds.put(R.id.subtitleSectionOne, 18);
        sViewsWithIds.put(R.id.imageSectionOneBg, 19);
        sViewsWithIds.put(R.id.contentSectionOne, 20);
        sViewsWithIds.put(R.id.backgroundTwo, 21);
        sViewsWithIds.put(R.id.titleSectionTwo, 22);
        sViewsWithIds.put(R.id.subtitleSectionTwo, 23);
        sViewsWithIds.put(R.id.contentSectionTwo, 24);
        sViewsWithIds.put(R.id.backgroundThree, 25);
        sViewsWithIds.put(R.id.imageSectionThreeBg2, 26);
        sViewsWithIds.put(R.id.titleSectionThree, 27);
        sViewsWithIds.put(R.id.imageSectionTwo, 28);
        sViewsWithIds.put(R.id.imageSectionBgThree, 29);
        sViewsWithIds.put(R.id.subtitleSectionThree, 30);
        sViewsWithIds.put(R.id.contentSectionThree, 31);
        sViewsWithIds.put(R.id.backgroundFour, 32);
        sViewsWithIds.put(R.id.imageSectionFour2, 33);
        sViewsWithIds.put(R.id.imageSectionFour3, 34);
        sViewsWithIds.put(R.id.titleSectionFour, 35);
        sViewsWithIds.put(R.id.subtitleSectionFour, 36);
        sViewsWithIds.put(R.id.contentSectionFour, 37);
        sViewsWithIds.put(R.id.backgroundFive, 38);
        sViewsWithIds.put(R.id.titleSectionFive, 39);
        sViewsWithIds.put(R.id.contentSectionFive, 40);
        sViewsWithIds.put(R.id.bottomSpace, 41);
        sViewsWithIds.put(R.id.guideline_end, 42);
        sViewsWithIds.put(R.id.guideline_start, 43);
        sViewsWithIds.put(R.id.proSubscriptionBottomSheet, 44);
        sViewsWithIds.put(R.id.logo, 45);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * Shown or hidden with animation from the view model's loading flag in executeBindings.
     */
    @NonNull
    private final android.view.View loadingContainer;
    @NonNull
    private final android.widget.ProgressBar loadingProgress;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * The four listeners are final and built once in the constructor; executeBindings attaches
     * them only on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public LandingProFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the length of the bindings array, one slot for each index from 0 to 45 used by the
        // tagged views and by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private LandingProFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching the registration indexes 0 to 4 used
        // in executeBindings and onFieldChange. The null arguments leave the matching parent
        // fields null for this layout.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[32]
            , null
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[11]
            , (android.widget.Space) bindings[41]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (android.widget.ImageView) bindings[29]
            , null
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[16]
            , null
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[45]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[44]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[5]
            , null
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the tags left by mapBindings on each view that an expression updates; setRootTag
        // below then tags the root with this binding.
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingContainer = (android.view.View) bindings[8];
        this.loadingContainer.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[9];
        this.loadingProgress.setTag(null);
        this.proFooterAutoRenew.setTag(null);
        this.proFooterAutoRenew2.setTag(null);
        this.productPrice2.setTag(null);
        this.subscribeButton.setTag(null);
        this.subscribeButton2.setTag(null);
        this.subscribeButton3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        // Source ids line up with _internalCallbackOnClick: 1 goes to subscribeButton (first
        // button), 2 to subscribeButton2, 3 to subscribeButton3 (floating button) and 4 to
        // closeButton.
        mCallback16 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the full-invalidate bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets only bit 0x40. Every mask tested in executeBindings includes 0x40, so one pass rereads
     * every observable, reattaches the listeners and reapplies the ripple backgrounds.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports any set bit, including the view model bit and the full-invalidate bit, not only
     * observable changes.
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
     * Accepts only variable id 49 (viewModel) and returns false for any other id, so the caller
     * knows nothing was set; an object of the wrong type for id 49 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49: id of the viewModel variable
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.pro.model.ProLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, which may be null, and sets bit 0x20. That bit falls inside every
     * observable mask (0x61 to 0x70) but outside 0x40. For example, a pass with flags 0x20 rereads
     * all five observables from the new model but leaves the click listeners alone, which works
     * because the listeners read mViewModel at click time.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.pro.model.ProLandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property 49 changed before the rebind is queued.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot index given to updateRegistration in executeBindings: 0 isLoading,
     * 1 disclaimerLabel, 2 secondSubscribeButtonLabel, 3 subscribeFloatingButton, 4
     * subscribeButtonLabel. Returning true means a bit was set and a rebind is needed.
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
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only a whole-observable change sets bit 0x1; any other field id returns false and leaves
        // the views as they are. The four handlers below follow the same pattern with bits 0x2,
        // 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisclaimerLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelDisclaimerLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondSubscribeButtonLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondSubscribeButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscribeFloatingButton(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscribeFloatingButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscribeButtonLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscribeButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind after bits have been set; each group of views is updated only when its
     * mask shares a bit with the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another rebind instead of being cleared with this batch.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingVISIBLEViewVISIBLEGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        // Read once into a local so the whole pass uses one model even if setViewModel runs at the
        // same time.
        com.ixlevex.android.feature.pro.model.ProLandingViewModel viewModel = mViewModel;
        java.lang.String viewModelDisclaimerLabelGet = null;
        java.lang.String viewModelSecondSubscribeButtonLabelGet = null;
        java.lang.String viewModelSubscribeFloatingButtonGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisclaimerLabel = null;
        String viewModelSubscribeButtonLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondSubscribeButtonLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeFloatingButton = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeButtonLabel = null;

        // 0x7f covers bits 0x1 through 0x40; when none of them is set, no observable needs
        // reading.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40 | 0x20 | 0x1: a full invalidate, a new view model, or an isLoading
            // change. With a null model or a null observable the flag stays false, which gives
            // GONE below.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Called even when the observable is null, so slot 0 follows whichever
                    // ObservableBoolean the current model returns.
                    updateRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                // Records which branch of the visibility choice was taken, as bit 0x100 for true
                // or 0x80 for false, in the local copy only.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingVISIBLEViewVISIBLEGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for the disclaimer: mask 0x62 adds bit 0x2, and the text stays null
            // when the model or the field is null. For example, a disclaimer change alone gives
            // flags 0x2; 0x2 & 0x62 is non-zero while 0x2 & 0x61 is zero, so only the disclaimer
            // views are touched.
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
            // Mask 0x64 pairs with registration slot 2 and bit 0x4.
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
            // Mask 0x68 pairs with registration slot 3 and bit 0x8.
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
            // Mask 0x70 pairs with registration slot 4 and bit 0x10.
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
        // Runs only on a full invalidation, such as the one from the constructor. Listeners and
        // ripple backgrounds do not depend on the model, so a new model alone does not redo them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.closeButton.setOnClickListener(mCallback19);
            this.subscribeButton.setOnClickListener(mCallback16);
            ViewBinding.createRippleDrawable(this.subscribeButton, R.drawable.round_rectangle_cinnamon, R.color.light_gray);
            this.subscribeButton2.setOnClickListener(mCallback17);
            ViewBinding.createRippleDrawable(this.subscribeButton2, R.drawable.round_rectangle_cinnamon, R.color.light_gray);
            this.subscribeButton3.setOnClickListener(mCallback18);
            ViewBinding.createRippleDrawable(this.subscribeButton3, R.drawable.round_rectangle_mint, R.color.light_gray);
        }
        // The container's visibility is animated from the boolean, while the progress bar switches
        // directly between VISIBLE and GONE.
        if ((dirtyFlags & 0x61L) != 0) {

            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.loadingContainer, viewModelIsLoadingGet);
            this.loadingProgress.setIndeterminate(viewModelIsLoadingGet);
            this.loadingProgress.setVisibility(viewModelIsLoadingVISIBLEViewVISIBLEGONE);
        }
        // One disclaimer string fills all three footer views; productPrice2 is cast to TextView
        // for the call.
        if ((dirtyFlags & 0x62L) != 0) {

            this.proFooterAutoRenew.setText(viewModelDisclaimerLabelGet);
            this.proFooterAutoRenew2.setText(viewModelDisclaimerLabelGet);
            ((TextView) this.productPrice2).setText(viewModelDisclaimerLabelGet);
        }
        // These button labels go through TextViewBindingAdapter.setText, while subscribeButton3
        // below is set directly.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeButton, viewModelSubscribeButtonLabelGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeButton2, viewModelSecondSubscribeButtonLabelGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null label from a missing model or field clears this button's text.
            this.subscribeButton3.setText(viewModelSubscribeFloatingButtonGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        // localize variables for thread safety
        com.ixlevex.android.feature.pro.model.ProLandingViewModel viewModel = mViewModel;
        // The null check on the local copy means a click while no model is set does nothing.
        viewModelNotNull = viewModel != null;
        // An id outside 1 to 4 matches no case and has no effect.
        switch(sourceId) {
            case 3: {
                if (viewModelNotNull) {
                    viewModel.onFloatingButtonClick();
                }
                break;
            }
            case 1: {
                if (viewModelNotNull) {
                    viewModel.onFirstButtonClick();
                }
                break;
            }
            case 4: {
                if (viewModelNotNull) {
                    viewModel.onCloseSelected();
                }
                break;
            }
            case 2: {
                if (viewModelNotNull) {
                    viewModel.onSecondButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
