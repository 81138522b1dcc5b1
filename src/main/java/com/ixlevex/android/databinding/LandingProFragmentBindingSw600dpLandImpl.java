/*
 * Binds a pro-subscription landing layout to a ProLandingViewModel. The constructor maps the
 * inflated views into numbered slots, creates four click callbacks and marks everything dirty.
 * Observable changes and setViewModel set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later snapshots and clears those bits, then refreshes only the view groups whose
 * bit mask overlaps the snapshot. The loading flag drives an overlay and a progress bar, three
 * text observables fill footer and button labels, and taps on three subscribe buttons and a close
 * button reach the view model through _internalCallbackOnClick; mDirtyFlags is shared state and
 * every access to it is inside synchronized(this).
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so each of the four listener objects can call back into
 * _internalCallbackOnClick with its own source id.
 */
public class LandingProFragmentBindingSw600dpLandImpl extends LandingProFragmentBinding implements OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Table from resource id to binding slot for views reached by id; it fills slots 10 to 46, and
     * mapBindings stores each view it finds at its slot in the bindings array.
     */
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.imageSectionOneAvocado, 20);
        sViewsWithIds.put(R.id.contentSectionOne, 21);
        sViewsWithIds.put(R.id.backgroundTwo, 22);
        sViewsWithIds.put(R.id.titleSectionTwo, 23);
        sViewsWithIds.put(R.id.subtitleSectionTwo, 24);
        sViewsWithIds.put(R.id.contentSectionTwo, 25);
        sViewsWithIds.put(R.id.backgroundThree, 26);
        sViewsWithIds.put(R.id.imageSectionThreeBg2, 27);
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
        sViewsWithIds.put(R.id.titleSectionFive, 40);
        sViewsWithIds.put(R.id.contentSectionFive, 41);
        sViewsWithIds.put(R.id.bottomSpace, 42);
        sViewsWithIds.put(R.id.guideline_end, 43);
        sViewsWithIds.put(R.id.guideline_start, 44);
        sViewsWithIds.put(R.id.proSubscriptionBottomSheet, 45);
        sViewsWithIds.put(R.id.logo, 46);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Overlay view in slot 8, animated by the loading flag; the progress bar below is slot 9 and
     * the coordinator root above is slot 0.
     */
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback201;
    /**
     * The four click listeners use source ids 1 to 4; they are created once in the constructor and
     * attached only by a full bind.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback202;
    @NonNull
    private final android.view.View.OnClickListener mCallback203;
    @NonNull
    private final android.view.View.OnClickListener mCallback204;

    public LandingProFragmentBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 47 slots, indices 0 to 46, since 46 is the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private LandingProFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registration slots, matching local field ids 0 to 4
        // used by updateRegistration and onFieldChange; each later argument is a bindings slot
        // cast to the matching base field type, and three base fields receive null.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[33]
            , null
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[11]
            , (android.widget.Space) bindings[42]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (android.widget.ImageView) bindings[30]
            , null
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[46]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[45]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[5]
            , null
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[40]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            );
        // Views in slots 0 to 9, the ones not listed in sViewsWithIds, have their tags reset to
        // null once they are mapped.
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
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback201 = new OnClickListener(this, 1);
        mCallback202 = new OnClickListener(this, 2);
        mCallback203 = new OnClickListener(this, 3);
        mCallback204 = new OnClickListener(this, 4);
        // The mDirtyFlags initializer has set every bit by now; invalidateAll narrows that to
        // 0x40, which still overlaps every mask in executeBindings, so the first pass sets all
        // values and attaches listeners and ripples.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x40 alone is enough because each data mask (0x61,
                // 0x62, 0x64, 0x68, 0x70) contains it.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by invalidateAll, setViewModel or an observable change has
            // not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 49 is the viewModel variable, the same id sent by notifyPropertyChanged in
        // setViewModel; any other id stores nothing and returns false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.pro.model.ProLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.pro.model.ProLandingViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // model; a null model makes the loader hidden and every label null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 reruns all five data blocks, since each mask contains it, but not the 0x40
            // block, so listeners and ripple backgrounds are not applied again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 loading, 1 disclaimer, 2 second
        // label, 3 floating label, 4 first label; any other slot returns false and causes no
        // rebind.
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
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only fieldId 0, a change of the observable's whole value, sets the slot bit (here 0x1)
        // and returns true so a rebind is requested; the four handlers below follow the same rule
        // with bits 0x2, 0x4, 0x8 and 0x10.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingGetValue = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        java.lang.String viewModelDisclaimerLabelGet = null;
        // The model is read once so every block in this pass uses the same instance.
        com.ixlevex.android.feature.pro.model.ProLandingViewModel viewModel = mViewModel;
        java.lang.String viewModelSecondSubscribeButtonLabelGet = null;
        java.lang.String viewModelSubscribeFloatingButtonGet = null;
        java.lang.String viewModelSubscribeButtonLabelGet = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisclaimerLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondSubscribeButtonLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeFloatingButton = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubscribeButtonLabel = null;

        // 0x7f covers bits 0 to 6. Example: a disclaimer change leaves 0x2; 0x2 & 0x61 is 0, 0x2 &
        // 0x62 is nonzero, so only the disclaimer block runs and only the disclaimer texts are
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the loading bit 0x1 plus the model bit 0x20 and the full-bind bit 0x40; the
            // other masks below follow the same form with their own bit.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Keeps slot 0 pointed at the current observable so its later changes reach
                    // onFieldChange; with no model, null is passed for the slot.
                    updateRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGetValue = viewModelIsLoading.get();
                    }
                // Marks which branch was taken, 0x100 for visible and 0x80 for gone, in the local
                // copy only; mDirtyFlags is not touched.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same read, register and get sequence for slot 1; a null model or a null observable
            // leaves the disclaimer text null.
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
            // Slot 2, the second button label, with the same null fallback.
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
            // Slot 3, the floating button label, with the same null fallback.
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
            // Slot 4, the first button label, with the same null fallback.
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
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only when 0x40 is set, after construction or invalidateAll: close gets callback
            // 4, and the three subscribe buttons get callbacks 1, 2 and 3.
            this.closeButton.setOnClickListener(mCallback204);
            this.subscribeButton.setOnClickListener(mCallback201);
            // The first two buttons get a cinnamon rounded-rectangle ripple and the third a mint
            // one, all with light gray.
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.subscribeButton, R.drawable.round_rectangle_cinnamon, R.color.light_gray);
            this.subscribeButton2.setOnClickListener(mCallback202);
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.subscribeButton2, R.drawable.round_rectangle_cinnamon, R.color.light_gray);
            this.subscribeButton3.setOnClickListener(mCallback203);
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.subscribeButton3, R.drawable.round_rectangle_mint, R.color.light_gray);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Overlay and progress bar follow one value: true gives an animated overlay and a
            // visible indeterminate bar, false hides the bar with GONE.
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.mboundView8, viewModelIsLoadingGetValue);
            this.mboundView9.setIndeterminate(viewModelIsLoadingGetValue);
            this.mboundView9.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The single disclaimer string is written into three text views.
            this.proFooterAutoRenew.setText(viewModelDisclaimerLabelGet);
            this.proFooterAutoRenew2.setText(viewModelDisclaimerLabelGet);
            ((android.widget.TextView) this.productPrice2).setText(viewModelDisclaimerLabelGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The first label goes through TextViewBindingAdapter.setText, while the floating
            // label below uses setText directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeButton, viewModelSubscribeButtonLabelGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeButton2, viewModelSecondSubscribeButtonLabelGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.subscribeButton3.setText(viewModelSubscribeFloatingButtonGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener that fired: 1, 2 and 3 for the subscribe
        // buttons in order, 4 for close; with no model the tap does nothing, and other ids match
        // no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;
                // viewModel
                com.ixlevex.android.feature.pro.model.ProLandingViewModel viewModel_1 = mViewModel;

                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModel_1.onFirstButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_2 = false;
                // viewModel
                com.ixlevex.android.feature.pro.model.ProLandingViewModel viewModel_2 = mViewModel;

                viewModelJavaLangObjectNull_2 = (viewModel_2) != (null);
                if (viewModelJavaLangObjectNull_2) {


                    viewModel_2.onSecondButtonClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_3 = false;
                // viewModel
                com.ixlevex.android.feature.pro.model.ProLandingViewModel viewModel_3 = mViewModel;

                viewModelJavaLangObjectNull_3 = (viewModel_3) != (null);
                if (viewModelJavaLangObjectNull_3) {


                    viewModel_3.onFloatingButtonClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_4 = false;
                // viewModel
                com.ixlevex.android.feature.pro.model.ProLandingViewModel viewModel_4 = mViewModel;

                viewModelJavaLangObjectNull_4 = (viewModel_4) != (null);
                if (viewModelJavaLangObjectNull_4) {


                    viewModel_4.onCloseSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.disclaimerLabel
        flag 2 (0x4L): viewModel.secondSubscribeButtonLabel
        flag 3 (0x8L): viewModel.subscribeFloatingButton
        flag 4 (0x10L): viewModel.subscribeButtonLabel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
