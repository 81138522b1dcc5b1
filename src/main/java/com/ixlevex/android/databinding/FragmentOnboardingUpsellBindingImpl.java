/*
 * Binds the onboarding upsell screen's views to a ProOnboardingUpsellViewModel, including two
 * nested plan-card bindings for the annual and monthly plans. Changes to the view model's
 * observable fields and to the nested bindings set bits in mDirtyFlags through onFieldChange,
 * while setViewModel and invalidateAll set their own bits and request a rebind. executeBindings
 * later takes and clears those bits, reads only the view-model values whose bits are set, writes
 * them into the views and then runs the nested bindings. Clicks on four views pass through
 * numbered callbacks into _internalCallbackOnClick, which forwards each one to a view-model
 * method.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.BR;
import com.ixlevex.android.R;

/**
 * Implements the click-callback listener so each numbered OnClickListener built in the constructor
 * reports back here with its id.
 */
public class FragmentOnboardingUpsellBindingImpl extends FragmentOnboardingUpsellBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Include table for a 21-slot binding array: the root at slot 0 holds two includes of
     * subscription_plan_layout in slots 6 and 7, which become annualPlan and monthlyPlan.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 through 20 for views found by id rather than by binding tag; these
     * views carry no expressions and are only handed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"subscription_plan_layout", "subscription_plan_layout"},
            new int[] {6, 7},
            new int[] {R.layout.subscription_plan_layout,
                R.layout.subscription_plan_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.subtitle, 9);
        sViewsWithIds.put(R.id.guideline_start, 10);
        sViewsWithIds.put(R.id.guideline_bullets_end, 11);
        sViewsWithIds.put(R.id.drawable_start_reason_1, 12);
        sViewsWithIds.put(R.id.reason_1, 13);
        sViewsWithIds.put(R.id.drawable_start_reason_2, 14);
        sViewsWithIds.put(R.id.reason_2, 15);
        sViewsWithIds.put(R.id.drawable_start_reason_3, 16);
        sViewsWithIds.put(R.id.reason_3, 17);
        sViewsWithIds.put(R.id.drawable_start_reason_4, 18);
        sViewsWithIds.put(R.id.reason_4, 19);
        sViewsWithIds.put(R.id.planTitle, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 1, 4 and 5 have bindings but no public field: the image gets the close click, slot 4
     * gets animated visibility, and the progress bar shows or hides with isLoading.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    /**
     * The numbers in the field names do not match the callback ids: 285 has id 1 (close image),
     * 286 id 2 (annual card), 287 id 3 (monthly card) and 288 id 4 (subscribe button).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback287;
    @Nullable
    private final android.view.View.OnClickListener mCallback285;
    @Nullable
    private final android.view.View.OnClickListener mCallback288;
    @Nullable
    private final android.view.View.OnClickListener mCallback286;

    /**
     * mapBindings walks the inflated root once and fills a 21-element array, one slot per view or
     * included binding.
     */
    public FragmentOnboardingUpsellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 5 matches observable slots 0 to 4 handled in onFieldChange; public views
     * and included bindings are taken from the array by slot index.
     */
    private FragmentOnboardingUpsellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.ixlevex.android.databinding.SubscriptionPlanLayoutBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.ixlevex.android.databinding.SubscriptionPlanLayoutBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Registers the nested annual binding as a child of this one; monthlyPlan is attached the
        // same way below.
        setContainedBinding(this.annualPlan);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag each bound view carried so that mapBindings could find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setContainedBinding(this.monthlyPlan);
        this.subscribeButton2.setTag(null);
        this.terms.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback287 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback285 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback288 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        mCallback286 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Runs last, once every field is assigned; bit 0x40 makes the first pass attach the click
        // listeners and read every view-model value.
        invalidateAll();
    }

    /**
     * Overwrites the dirty bits with 0x40 instead of ORing it in. Every view-model mask (0x62,
     * 0x64, 0x70, 0x60) includes 0x40, so every value is read again. The nested bindings are
     * invalidated as well before a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        annualPlan.invalidateAll();
        monthlyPlan.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own bits under the lock first, then either nested plan binding; any
     * pending work in one of them counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (annualPlan.hasPendingBindings()) {
            return true;
        }
        if (monthlyPlan.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 49 and routes it to setViewModel; any other id returns false. A
     * value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.pro.model.ProOnboardingUpsellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which every view-model mask includes, so the next pass reads proTerms,
     * buttonText, isLoading and both plan UIs from the new object. It leaves 0x40 clear, so the
     * listeners and the ripple are not applied again.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.pro.model.ProOnboardingUpsellViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        annualPlan.setLifecycleOwner(lifecycleOwner);
        monthlyPlan.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the local field id given at registration: 1, 2 and 4 are the observables
     * registered in executeBindings, and 0 and 3 are the nested plan bindings. Unknown ids return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMonthlyPlan((com.ixlevex.android.databinding.SubscriptionPlanLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelProTerms((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAnnualPlan((com.ixlevex.android.databinding.SubscriptionPlanLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1; other field ids return false. No mask in
     * executeBindings tests 0x1, so the nested card is refreshed through executeBindingsOn.
     */
    private boolean onChangeMonthlyPlan(com.ixlevex.android.databinding.SubscriptionPlanLayoutBinding MonthlyPlan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is part of mask 0x62, so a proTerms change updates only the terms text.
     */
    private boolean onChangeViewModelProTerms(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelProTerms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to mask 0x64, so the rebind only touches the subscribe button text.
     */
    private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, like 0x1, only records the change; the annual card is rebound by executeBindingsOn.
     */
    private boolean onChangeAnnualPlan(com.ixlevex.android.databinding.SubscriptionPlanLayoutBinding AnnualPlan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 belongs to mask 0x70, so a loading change updates both the slot 4 view and the
     * progress bar.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so changes that arrive during this pass set
     * fresh bits for the next one. Example: after setViewModel alone, dirtyFlags is 0x20, which
     * matches 0x76, 0x62, 0x64, 0x70 and 0x60 but not 0x40. Every value is rewritten, but the
     * listeners are left as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelProTermsGet = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingAndroidxDatabindingObservableBooleanGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonText = null;
        java.lang.String viewModelButtonTextGet = null;
        int viewModelIsLoadingViewVISIBLEMboundView5ViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelProTerms = null;
        com.ixlevex.android.feature.pro.model.SubPlanUI viewModelAnnualPlanUI = null;
        com.ixlevex.android.feature.pro.model.SubPlanUI viewModelMonthlyPlanUI = null;
        com.ixlevex.android.feature.pro.model.ProOnboardingUpsellViewModel viewModel = mViewModel;

        // 0x76 combines the proTerms, buttonText, isLoading, view-model and full-refresh bits; if
        // none of them is set, nothing is read from the view model.
        if ((dirtyFlags & 0x76L) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.proTerms
                        viewModelProTerms = viewModel.getProTerms();
                    }
                    // Moves slot 1's observation to the current proTerms field so later changes to
                    // it come back through onFieldChange; with a null view model the terms text is
                    // set to null.
                    updateRegistration(1, viewModelProTerms);


                    if (viewModelProTerms != null) {
                        // read viewModel.proTerms.get()
                        viewModelProTermsGet = viewModelProTerms.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    // Same pattern for buttonText in slot 2; a null view model or field leaves the
                    // button text null.
                    updateRegistration(2, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.get()
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Slot 4 tracks isLoading; if it or the view model is null the flag stays
                    // false and the progress bar becomes GONE.
                    updateRegistration(4, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingAndroidxDatabindingObservableBooleanGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsLoadingAndroidxDatabindingObservableBooleanGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEMboundView5ViewGONE = ((viewModelIsLoadingAndroidxDatabindingObservableBooleanGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The plan UIs are not registered as observables, so they are read only when the view
            // model itself or a full refresh is dirty.
            if ((dirtyFlags & 0x60L) != 0) {


                    // read viewModel.monthlyPlanUI
                if (viewModel != null) {
                    viewModelMonthlyPlanUI = viewModel.getMonthlyPlanUI();
                    viewModelAnnualPlanUI = viewModel.getAnnualPlanUI();
                }
            }
        }
        // The listeners, the subscribe button's ripple and the link movement method are applied
        // only on a full refresh (bit 0x40).
        if ((dirtyFlags & 0x40L) != 0) {

            this.annualPlan.getRoot().setOnClickListener(mCallback286);
            this.mboundView1.setOnClickListener(mCallback285);
            this.monthlyPlan.getRoot().setOnClickListener(mCallback287);
            this.subscribeButton2.setOnClickListener(mCallback288);
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(subscribeButton2, R.drawable.round_rectangle_cinnamon, R.color.light_gray);
            // LinkMovementMethod lets clickable spans in the terms CharSequence respond to taps.
            this.terms.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        }
        // Passes each plan UI to its nested binding; both are null when the view model is null.
        if ((dirtyFlags & 0x60L) != 0) {

            this.annualPlan.setPlanUi(viewModelAnnualPlanUI);
            this.monthlyPlan.setPlanUi(viewModelMonthlyPlanUI);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The slot 4 view changes visibility with an animation, while the progress bar
            // switches straight between VISIBLE and GONE on the same flag.
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.mboundView4, viewModelIsLoadingAndroidxDatabindingObservableBooleanGet);
            this.mboundView5.setVisibility(viewModelIsLoadingViewVISIBLEMboundView5ViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeButton2, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.terms.setText(viewModelProTermsGet);
        }
        // The nested bindings run last, after this pass has given them their plan UI, so they bind
        // the new values right away.
        executeBindingsOn(annualPlan);
        executeBindingsOn(monthlyPlan);
    }
    /**
     * Routes a click by its callback id: 1 calls onClose, 2 onAnnualPlanSelected, 3
     * onMonthlyPlanSelected and 4 onSubscribeSelected. Each case copies mViewModel to a local and
     * does nothing if it is null; an unknown id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixlevex.android.feature.pro.model.ProOnboardingUpsellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClose();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ixlevex.android.feature.pro.model.ProOnboardingUpsellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMonthlyPlanSelected();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.ixlevex.android.feature.pro.model.ProOnboardingUpsellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSubscribeSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixlevex.android.feature.pro.model.ProOnboardingUpsellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAnnualPlanSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): monthlyPlan
        flag 1 (0x2L): viewModel.proTerms
        flag 2 (0x4L): viewModel.buttonText
        flag 3 (0x8L): annualPlan
        flag 4 (0x10L): viewModel.isLoading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
