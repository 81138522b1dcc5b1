/*
 * Binds the thermometer connect screen's views to a ConnectStepViewModel and sends clicks back to
 * it. Setting the view model, a LiveData change or invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, re-reads only the affected
 * LiveData, re-points their observers and pushes text, visibility, enabled state and links into
 * the views. An included pairing layout gets the same view model, lifecycle owner and
 * invalidation, and its own pending work runs at the end of each pass. Four click wrappers carry
 * source ids 1 to 4 into one dispatch method that calls the view model.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

/**
 * Implements the callback listener interface so that each of the four click wrappers can call back
 * into _internalCallbackOnClick with its own source id.
 */
public class FragmentThermometerConnectBindingImpl extends FragmentThermometerConnectBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots in all: index 0 is the root ConstraintLayout, and the included
        // view_connect_and_pairing layout inside it is stored at index 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"view_connect_and_pairing"},
            new int[] {10},
            new int[] {com.ixlevex.android.dynamicthermometer.R.layout.view_connect_and_pairing});
        // The two guidelines are not bound to any expression, so they are mapped by id to slots 11
        // and 12 to let mapBindings hand them to the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevex.android.dynamicthermometer.R.id.top_guideline, 11);
        sViewsWithIds.put(com.ixlevex.android.dynamicthermometer.R.id.bottom_guideline, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view once and fills a 13-entry array with the views and the
     * include, at the indexes set up in sIncludes and sViewsWithIds.
     */
    public FragmentThermometerConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentThermometerConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields: slot 0 for the included binding and slots 1 to 9 for the view model's
        // LiveData, matching the cases in onFieldChange. The array positions fix which view each
        // base-class field receives; for example index 12 (bottom guideline) is passed before
        // index 11 (top guideline).
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.ixlevex.android.dynamicthermometer.databinding.ViewConnectAndPairingBinding) bindings[10]
            );
        // Clears the layout tags that mapBindings used to locate each bound view, so the views
        // carry no binding tag afterwards.
        this.cancelButton.setTag(null);
        this.connectButton.setTag(null);
        this.connectInstruction.setTag(null);
        this.connectInstructionDetail.setTag(null);
        this.connectTitle.setTag(null);
        this.disclaimer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.normalActionLayout.setTag(null);
        this.potAnimation.setTag(null);
        this.tryAgainButton.setTag(null);
        // Links the included pairing binding to this one as its container.
        setContainedBinding(this.viewPairingConnecting);
        // Tags the root with this binding so a later lookup of the binding from the same root view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback19 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 4);
        // Source ids map to clicks as follows: 1 instruction detail, 2 try again, 3 cancel, 4
        // connect; each id matches a case in _internalCallbackOnClick.
        mCallback16 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        // Starts with a full rebind: the all-ones initial field value is replaced by the single
        // 0x800 bit, which every update mask in executeBindings contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        viewPairingConnecting.invalidateAll();
        // Schedules a pass instead of running one now, so several changes made together are
        // applied once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewPairingConnecting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding itself that the view model variable changed, using the
        // same id setVariable accepts.
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewPairingConnecting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewPairingConnecting((com.ixlevex.android.dynamicthermometer.databinding.ViewConnectAndPairingBinding) object, fieldId);
            case 1 :
                return onChangeViewModelInstructionDetail((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelShowCancel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPrivacyPolicyAndTermsOfUse((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPrivacyPolicyAndTermsOfUseVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelShowRetry((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelInstruction((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelActionButtonText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * In every handler only fieldId 0, the whole-object change that LiveData and the included
     * binding report, marks the bit and returns true so the base class schedules a rebind; any
     * other field id is ignored and returns false.
     */
    private boolean onChangeViewPairingConnecting(com.ixlevex.android.dynamicthermometer.databinding.ViewConnectAndPairingBinding ViewPairingConnecting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInstructionDetail(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelInstructionDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 swaps which of the cancel and connect buttons is visible.
     */
    private boolean onChangeViewModelShowCancel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 rebuilds the disclaimer's linked text; its visibility depends on bit 0x40 instead.
     */
    private boolean onChangeViewModelPrivacyPolicyAndTermsOfUse(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPrivacyPolicyAndTermsOfUse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives both the pot animation and whether the connect button is enabled.
     */
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivacyPolicyAndTermsOfUseVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPrivacyPolicyAndTermsOfUseVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 toggles between the try-again button and the normal action layout.
     */
    private boolean onChangeViewModelShowRetry(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowRetry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInstruction(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelInstruction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonText(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelActionButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the setters use, so a change that arrives
        // during this pass sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int integerUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        boolean boolean_ = false;
        boolean viewModelShowLoadingGetValue = false;
        boolean viewModelPrivacyPolicyAndTermsOfUseVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelInstructionDetail = null;
        java.lang.Integer viewModelTitleGetValue = null;
        boolean viewModelShowCancelGetValue = false;
        int connectButtonAndroidVisibilityViewModelShowCancelGetValueViewINVISIBLEViewVISIBLE = 0;
        int viewModelTitleGetValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelInstruction = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelActionButtonText = null;
        // Reads the view model once; every block below uses this local, so a concurrent
        // setViewModel can't mix two models in one pass.
        com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel viewModel = mViewModel;
        int cancelButtonAndroidVisibilityViewModelShowCancelGetValueViewVISIBLEViewINVISIBLE = 0;
        int viewModelInstructionInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPrivacyPolicyAndTermsOfUse = null;
        int normalActionLayoutAndroidVisibilityViewModelShowRetryGetValueViewINVISIBLEViewVISIBLE = 0;
        int tryAgainButtonAndroidVisibilityViewModelShowRetryGetValueViewVISIBLEViewINVISIBLE = 0;
        java.lang.Integer viewModelPrivacyPolicyAndTermsOfUseGetValue = null;
        java.lang.Integer viewModelActionButtonTextGetValue = null;
        int viewModelActionButtonTextGetValueInt0 = 0;
        int viewModelPrivacyPolicyAndTermsOfUseGetValueInt0 = 0;
        java.lang.Boolean getValue = null;
        java.lang.Integer viewModelInstructionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPrivacyPolicyAndTermsOfUseVisible = null;
        int disclaimerAndroidVisibilityViewModelPrivacyPolicyAndTermsOfUseVisibleGetValueViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelShowRetryGetValue = false;
        java.lang.Integer viewModelInstructionDetailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowCancel = null;
        int potAnimationAndroidVisibilityViewModelShowLoadingGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowRetry = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTitle = null;

        // 0xffe covers every bit except 0x1, so a change only inside the included binding skips
        // all reads here and is handled by the child's pass at the end.
        if ((dirtyFlags & 0xffeL) != 0) {

                // Each block runs when its own bit, the view model bit 0x400 or the full bit 0x800
                // is set; here 0xc02 = 0x800 | 0x400 | 0x2.
                if((dirtyFlags & 0xc02L) != 0) {

                        // With no view model the LiveData stays null, the registration below drops
                        // any earlier observer for this slot, and safeUnbox turns the missing
                        // value into 0.
                        if (viewModel != null) {
                            // read viewModel.instructionDetail
                            viewModelInstructionDetail = viewModel.getInstructionDetail();
                        }
                        // Moves observer slot 1 onto the current LiveData so its next change
                        // reaches onFieldChange case 1.
                        updateLiveDataRegistration(1, viewModelInstructionDetail);

                        // read viewModel.instructionDetail.getValue()
                        viewModelInstructionDetailGetValue = (viewModelInstructionDetail != null) ? viewModelInstructionDetail.getValue() : null;

                    // read safeUnbox(viewModel.instructionDetail.getValue())
                    integerUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInstructionDetailGetValue);
                }
                // Example: showCancel true gives cancel VISIBLE and connect INVISIBLE; false or
                // null gives the reverse, so exactly one of the two buttons shows.
                if((dirtyFlags & 0xc04L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showCancel
                            viewModelShowCancel = viewModel.getShowCancel();
                        }
                        updateLiveDataRegistration(2, viewModelShowCancel);

                        // read viewModel.showCancel.getValue()
                        viewModelShowCancelGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelShowCancel != null) ? viewModelShowCancel.getValue() : null);
                    if((dirtyFlags & 0xc04L) != 0) {
                        if(viewModelShowCancelGetValue) {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                        }
                    }


                    // read viewModel.showCancel.getValue() ? View.INVISIBLE : View.VISIBLE
                    connectButtonAndroidVisibilityViewModelShowCancelGetValueViewINVISIBLEViewVISIBLE = ((viewModelShowCancelGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read viewModel.showCancel.getValue() ? View.VISIBLE : View.INVISIBLE
                    cancelButtonAndroidVisibilityViewModelShowCancelGetValueViewVISIBLEViewINVISIBLE = ((viewModelShowCancelGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // A null value becomes 0 and is then handed to the link adapter together with the
                // teal color.
                if((dirtyFlags & 0xc08L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.privacyPolicyAndTermsOfUse
                            viewModelPrivacyPolicyAndTermsOfUse = viewModel.getPrivacyPolicyAndTermsOfUse();
                        }
                        updateLiveDataRegistration(3, viewModelPrivacyPolicyAndTermsOfUse);

                        // read viewModel.privacyPolicyAndTermsOfUse.getValue()
                        viewModelPrivacyPolicyAndTermsOfUseGetValue = (viewModelPrivacyPolicyAndTermsOfUse != null) ? viewModelPrivacyPolicyAndTermsOfUse.getValue() : null;

                    // read safeUnbox(viewModel.privacyPolicyAndTermsOfUse.getValue())
                    viewModelPrivacyPolicyAndTermsOfUseGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrivacyPolicyAndTermsOfUseGetValue);
                }
                // The title value is treated as a string resource id, applied later with
                // setText(int).
                if((dirtyFlags & 0xc10L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateLiveDataRegistration(4, viewModelTitle);

                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = (viewModelTitle != null) ? viewModelTitle.getValue() : null;

                    // read safeUnbox(viewModel.title.getValue())
                    viewModelTitleGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleGetValue);
                }
                // Loading shows the pot animation and disables connect: true gives VISIBLE and
                // enabled false, while false or null gives GONE and enabled true. GONE, unlike
                // INVISIBLE used elsewhere here, frees the animation's layout space.
                if((dirtyFlags & 0xc20L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showLoading
                            viewModelShowLoading = viewModel.getShowLoading();
                        }
                        updateLiveDataRegistration(5, viewModelShowLoading);

                        // read viewModel.showLoading.getValue()
                        getValue = (viewModelShowLoading != null) ? viewModelShowLoading.getValue() : null;

                    // read safeUnbox(viewModel.showLoading.getValue())
                    viewModelShowLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(getValue);
                    if((dirtyFlags & 0xc20L) != 0) {
                        if(viewModelShowLoadingGetValue) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                    // read safeUnbox(viewModel.showLoading.getValue()) ? View.VISIBLE : View.GONE
                    potAnimationAndroidVisibilityViewModelShowLoadingGetValueViewVISIBLEViewGONE = ((viewModelShowLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !safeUnbox(viewModel.showLoading.getValue())
                    boolean_ = !viewModelShowLoadingGetValue;
                    // read safeUnbox(!safeUnbox(viewModel.showLoading.getValue()))
                    boolean_ = androidx.databinding.ViewDataBinding.safeUnbox(boolean_);
                }
                // When hidden the disclaimer becomes INVISIBLE, not GONE, so it keeps its place in
                // the layout.
                if((dirtyFlags & 0xc40L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.privacyPolicyAndTermsOfUseVisible
                            viewModelPrivacyPolicyAndTermsOfUseVisible = viewModel.getPrivacyPolicyAndTermsOfUseVisible();
                        }
                        updateLiveDataRegistration(6, viewModelPrivacyPolicyAndTermsOfUseVisible);

                        // read viewModel.privacyPolicyAndTermsOfUseVisible.getValue()
                        getValue = (viewModelPrivacyPolicyAndTermsOfUseVisible != null) ? viewModelPrivacyPolicyAndTermsOfUseVisible.getValue() : null;

                    // read safeUnbox(viewModel.privacyPolicyAndTermsOfUseVisible.getValue())
                    viewModelPrivacyPolicyAndTermsOfUseVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(getValue);
                    if((dirtyFlags & 0xc40L) != 0) {
                        if(viewModelPrivacyPolicyAndTermsOfUseVisibleGetValue) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read safeUnbox(viewModel.privacyPolicyAndTermsOfUseVisible.getValue()) ? View.VISIBLE : View.INVISIBLE
                    disclaimerAndroidVisibilityViewModelPrivacyPolicyAndTermsOfUseVisibleGetValueViewVISIBLEViewINVISIBLE = ((viewModelPrivacyPolicyAndTermsOfUseVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // showRetry true shows tryAgainButton and hides normalActionLayout; false or null
                // does the reverse.
                if((dirtyFlags & 0xc80L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showRetry
                            viewModelShowRetry = viewModel.getShowRetry();
                        }
                        updateLiveDataRegistration(7, viewModelShowRetry);

                        // read viewModel.showRetry.getValue()
                        viewModelShowRetryGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelShowRetry != null) ? viewModelShowRetry.getValue() : null);
                    if((dirtyFlags & 0xc80L) != 0) {
                        if(viewModelShowRetryGetValue) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read viewModel.showRetry.getValue() ? View.VISIBLE : View.INVISIBLE
                    tryAgainButtonAndroidVisibilityViewModelShowRetryGetValueViewVISIBLEViewINVISIBLE = ((viewModelShowRetryGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.showRetry.getValue() ? View.INVISIBLE : View.VISIBLE
                    normalActionLayoutAndroidVisibilityViewModelShowRetryGetValueViewINVISIBLEViewVISIBLE = ((viewModelShowRetryGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                // 0xd00 = 0x800 | 0x400 | 0x100, so the instruction text follows its own bit
                // 0x100.
                if((dirtyFlags & 0xd00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.instruction
                            viewModelInstruction = viewModel.getInstruction();
                        }
                        updateLiveDataRegistration(8, viewModelInstruction);

                        // read viewModel.instruction.getValue()
                        viewModelInstructionGetValue = (viewModelInstruction != null) ? viewModelInstruction.getValue() : null;

                    // read safeUnbox(viewModel.instruction.getValue())
                    viewModelInstructionInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInstructionGetValue);
                }
                // 0xe00 = 0x800 | 0x400 | 0x200 for the connect button's label.
                if((dirtyFlags & 0xe00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.actionButtonText
                            viewModelActionButtonText = viewModel.getActionButtonText();
                        }
                        updateLiveDataRegistration(9, viewModelActionButtonText);

                        // read viewModel.actionButtonText.getValue()
                        viewModelActionButtonTextGetValue = (viewModelActionButtonText != null) ? viewModelActionButtonText.getValue() : null;

                    // read safeUnbox(viewModel.actionButtonText.getValue())
                    viewModelActionButtonTextGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActionButtonTextGetValue);
                }
        }
        // batch finished

        if ((dirtyFlags & 0x800L) != 0) {

            // Listeners are attached only on a full rebind (bit 0x800); they read the view model
            // at click time, so replacing the model needs no re-attachment.
            this.cancelButton.setOnClickListener(mCallback18);
            this.connectButton.setOnClickListener(mCallback19);
            this.connectInstructionDetail.setOnClickListener(mCallback16);
            this.tryAgainButton.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.cancelButton.setVisibility(cancelButtonAndroidVisibilityViewModelShowCancelGetValueViewVISIBLEViewINVISIBLE);
            this.connectButton.setVisibility(connectButtonAndroidVisibilityViewModelShowCancelGetValueViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // Enabled state and animation visibility both come from showLoading under the same
            // mask, so they always change together.
            this.connectButton.setEnabled(boolean_);
            this.potAnimation.setVisibility(potAnimationAndroidVisibilityViewModelShowLoadingGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // Each text value is used as a string resource id through setText(int).
            this.connectButton.setText(viewModelActionButtonTextGetValueInt0);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.connectInstruction.setText(viewModelInstructionInt0);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.connectInstructionDetail.setText(integerUnbox);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.connectTitle.setText(viewModelTitleGetValueInt0);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.disclaimer.setVisibility(disclaimerAndroidVisibilityViewModelPrivacyPolicyAndTermsOfUseVisibleGetValueViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Builds the disclaimer's links from the privacyPolicyAndTermsOfUse value, colored
            // with the teal color resource.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.linkifyPrivacyPolicyAndTermsOfUse(this.disclaimer, viewModelPrivacyPolicyAndTermsOfUseGetValueInt0, getColorFromResource(this.disclaimer, R.color.teal));
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.normalActionLayout.setVisibility(normalActionLayoutAndroidVisibilityViewModelShowRetryGetValueViewINVISIBLEViewVISIBLE);
            this.tryAgainButton.setVisibility(tryAgainButtonAndroidVisibilityViewModelShowRetryGetValueViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // The included binding receives the model only when the model or everything changed,
            // not on single LiveData changes.
            this.viewPairingConnecting.setViewModel(viewModel);
        }
        // Runs the included binding's pending work within this same pass, which is how a
        // child-only change (bit 0x1) gets applied.
        executeBindingsOn(viewPairingConnecting);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is copied into a local once, so a concurrent setViewModel can't change it
        // between the null check and the call; a click that arrives with no view model does
        // nothing. Source ids follow the click wrappers: 1 instruction detail, 2 try again, 3
        // cancel, 4 connect.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.instructionDetailClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTryAgainButtonClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Cancel always passes false.
                    viewModel.onCancelProgressClicked(false);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onProgressForwardClick();
                }
                break;
            }
        }
    }
}
