/*
 * Binds a MyAccountProViewModel to the views of a subscription section, setting text, text colour,
 * visibility and one click handler from fourteen observable fields on the model. Changes arrive
 * two ways: setProViewModel swaps the whole model, and each registered observable reports back
 * through onFieldChange. Both only set bits in mDirtyFlags and ask for a rebind. The later
 * executeBindings pass takes and clears those bits, re-reads only the observables whose bits are
 * set, re-registers them and writes the results to the views. mDirtyFlags is the one piece of
 * shared state, and every read and write of it holds the lock on this.
 */
package com.ixlevex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.android.R;
import com.ixlevex.android.generated.callback.OnClickListener;
import com.ixlevex.android.view.binding.TextViewBinding;
import com.ixlevex.android.view.binding.ViewBinding;

import io.reactivex.functions.Action;

/**
 * Implements OnClickListener.Listener so that the listener built in the constructor sends taps on
 * textView1 back to _internalCallbackOnClick.
 */
public class MyAccountProLayoutBindingImpl extends MyAccountProLayoutBinding implements OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no bound expressions, each with its slot in the bindings
     * array. The barrier takes slot 11 and the three guidelines take 12 to 14, after the bound
     * views in slots 0 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.guideline_right_indent, 12);
        sViewsWithIds.put(R.id.guideline_left_indent, 13);
        sViewsWithIds.put(R.id.guideline_bottom_indent, 14);
    }
    /**
     * Bits 0x1 to 0x2000 stand one each for the observables in localFieldId order (slot 0 is 0x1,
     * slot 13 is 0x2000). 0x4000 means the view model was replaced and 0x8000 means a full rebind.
     * The all-ones start value is overwritten with 0x8000 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * A single click listener is created once and reused. It is attached to textView1 only on a
     * full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public MyAccountProLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a fifteen-slot array: the tagged bound views land
        // in slots 0 to 10 and the id-only views in slots 11 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MyAccountProLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots, matching localFieldId 0 to 13 in onFieldChange.
        // The casts must follow the superclass parameter order, or a slot holding the wrong view
        // type fails with ClassCastException.
        super(bindingComponent, root, 14
            , (Barrier) bindings[11]
            , (TextView) bindings[8]
            , (Guideline) bindings[14]
            , (Guideline) bindings[13]
            , (Guideline) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (View) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views once the views are held in
        // fields.
        this.date.setTag(null);
        this.imageView11.setTag(null);
        this.price.setTag(null);
        this.proLayout.setTag(null);
        this.status.setTag(null);
        this.textView1.setTag(null);
        this.textView18.setTag(null);
        this.textView2.setTag(null);
        this.textView22.setTag(null);
        this.title.setTag(null);
        this.view1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The source id 1 comes back as sourceId in _internalCallbackOnClick, which does not check
        // it because only this one callback exists.
        mCallback36 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which writes every view because 0x8000 is part of every mask
        // that executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending field bits are dropped. Nothing is lost,
                // because every view-update mask in executeBindings includes 0x8000.
                mDirtyFlags = 0x8000L;
        }
        // Only schedules the pass, so the views change later and not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether it was set by a field change, a model swap or a full
            // invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 is the variable id this binding answers to, the same id setProViewModel notifies. Any
        // other id leaves the state untouched and returns false, so callers can tell the variable
        // does not belong here.
        if (34 == variableId) {
            setProViewModel((com.ixlevex.android.feature.settings.model.MyAccountProViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProViewModel(@Nullable com.ixlevex.android.feature.settings.model.MyAccountProViewModel ProViewModel) {
        // The field is written before the bit is set, so a pass that runs right after the bit
        // appears reads the new model.
        this.mProViewModel = ProViewModel;
        synchronized(this) {
            // 0x4000 is part of every per-field mask, so a new model makes the next pass re-read
            // and re-register all fourteen observables. That moves the listeners from the old
            // model's fields to the new one's. A null model resets every view to its default
            // value.
            mDirtyFlags |= 0x4000L;
        }
        // Lets observers of this binding learn that proViewModel changed, separately from the
        // rebind request that follows.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, and slot n
        // sets bit 1 << n. For example, a change to planPrice (slot 12) sets 0x1000. A slot number
        // with no case here returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProViewModelIsShowCancelSubscriptionDisclamer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeProViewModelProDescription((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeProViewModelIsSubscriptionStatusTitleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeProViewModelSubscribeProLabelRes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeProViewModelIsProPlanDataVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeProViewModelPlanName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeProViewModelManageSubscriptionLabelRes((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeProViewModelIsSectionVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeProViewModelNextBillLabelRes((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeProViewModelNextBillDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeProViewModelSubscriptionStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeProViewModelManageSubscriptionLabelHighlight((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeProViewModelPlanPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeProViewModelShowActionButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the slot dirty and returns true. Any other fieldId returns false and
     * triggers no rebind. Every handler below follows this same pattern with its own bit.
     */
    private boolean onChangeProViewModelIsShowCancelSubscriptionDisclamer(androidx.databinding.ObservableBoolean ProViewModelIsShowCancelSubscriptionDisclamer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProViewModelProDescription(androidx.databinding.ObservableField<java.lang.Integer> ProViewModelProDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProViewModelIsSubscriptionStatusTitleVisible(androidx.databinding.ObservableBoolean ProViewModelIsSubscriptionStatusTitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProViewModelSubscribeProLabelRes(androidx.databinding.ObservableField<java.lang.String> ProViewModelSubscribeProLabelRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProViewModelIsProPlanDataVisible(androidx.databinding.ObservableBoolean ProViewModelIsProPlanDataVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProViewModelPlanName(androidx.databinding.ObservableField<java.lang.String> ProViewModelPlanName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProViewModelManageSubscriptionLabelRes(androidx.databinding.ObservableInt ProViewModelManageSubscriptionLabelRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProViewModelIsSectionVisible(androidx.databinding.ObservableBoolean ProViewModelIsSectionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProViewModelNextBillLabelRes(androidx.databinding.ObservableInt ProViewModelNextBillLabelRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProViewModelNextBillDate(androidx.databinding.ObservableField<java.lang.String> ProViewModelNextBillDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProViewModelSubscriptionStatus(androidx.databinding.ObservableField<java.lang.String> ProViewModelSubscriptionStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProViewModelManageSubscriptionLabelHighlight(androidx.databinding.ObservableInt ProViewModelManageSubscriptionLabelHighlight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProViewModelPlanPrice(androidx.databinding.ObservableField<java.lang.String> ProViewModelPlanPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProViewModelShowActionButton(androidx.databinding.ObservableBoolean ProViewModelShowActionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock. A change arriving mid-pass then sets fresh
            // bits and schedules another pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so a concurrent setProViewModel cannot switch models partway through the
        // pass.
        com.ixlevex.android.feature.settings.model.MyAccountProViewModel proViewModel = mProViewModel;
        // Every local starts at its default: null, false or 0. When the model or one of its
        // observables is null, those defaults are what reach the views.
        ObservableBoolean proViewModelIsShowCancelSubscriptionDisclamer = null;
        boolean proViewModelIsShowCancelSubscriptionDisclamerGet = false;
        int proViewModelIsShowCancelSubscriptionDisclamerViewVISIBLEViewGONE = 0;
        int proViewModelIsShowCancelSubscriptionDisclamerColorIxlevexGreenColorIxlevexRed = 0;
        ObservableField<java.lang.Integer> proViewModelProDescription = null;
        java.lang.Integer proViewModelProDescriptionGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxProViewModelProDescription = 0;
        ObservableBoolean proViewModelIsSubscriptionStatusTitleVisible = null;
        boolean proViewModelIsSubscriptionStatusTitleVisibleGetValue = false;
        Action proViewModelManageSelectedHandler = null;
        ObservableInt proViewModelManageSubscriptionLabelRes = null;
        int proViewModelManageSubscriptionLabelResGetValue = 0;
        ObservableInt proViewModelManageSubscriptionLabelHighlight = null;
        int proViewModelManageSubscriptionLabelHighlightGetValue = 0;
        ObservableField<java.lang.String> proViewModelSubscribeProLabelRes = null;
        java.lang.String proViewModelSubscribeProLabelResGetValue = null;
        ObservableBoolean proViewModelIsProPlanDataVisible = null;
        boolean proViewModelIsProPlanDataVisibleGetValue = false;
        int proViewModelIsProPlanDataVisibleViewGONEViewVISIBLE = 0;
        ObservableField<java.lang.String> proViewModelPlanName = null;
        java.lang.String proViewModelPlanNameGetValue = null;
        ObservableBoolean proViewModelIsSectionVisible = null;
        boolean proViewModelIsSectionVisibleGetValue = false;
        ObservableInt proViewModelNextBillLabelRes = null;
        int proViewModelNextBillLabelResGetValue = 0;
        ObservableField<java.lang.String> proViewModelNextBillDate = null;
        java.lang.String proViewModelNextBillDateGetValue = null;
        ObservableField<java.lang.String> proViewModelSubscriptionStatus = null;
        java.lang.String proViewModelSubscriptionStatusGetValue = null;
        ObservableField<java.lang.String> proViewModelPlanPrice = null;
        java.lang.String proViewModelPlanPriceGetValue = null;
        ObservableBoolean proViewModelShowActionButton = null;
        boolean proViewModelShowActionButtonGetValue = false;
        int proViewModelShowActionButtonViewVISIBLEViewGONE = 0;

        // 0xffff covers bits 0x1 through 0x8000, so the reads below are skipped when no bit is
        // set. The view writes further down test their own masks.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0xc001 is the full bit 0x8000 plus the model bit 0x4000 plus the disclaimer bit 0x1.
            // Each block below has the same shape, with its own field bit in place of 0x1.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (proViewModel != null) {
                        // read proViewModel.isShowCancelSubscriptionDisclamer
                        proViewModelIsShowCancelSubscriptionDisclamer = proViewModel.isShowCancelSubscriptionDisclamer();
                    }
                    // Registers the observable under slot 0 so its later changes arrive as
                    // onFieldChange case 0. Slots 1 to 13 are registered the same way in the
                    // blocks below.
                    updateRegistration(0, proViewModelIsShowCancelSubscriptionDisclamer);


                    if (proViewModelIsShowCancelSubscriptionDisclamer != null) {
                        // read proViewModel.isShowCancelSubscriptionDisclamer.get()
                        proViewModelIsShowCancelSubscriptionDisclamerGet = proViewModelIsShowCancelSubscriptionDisclamer.get();
                    }
                if((dirtyFlags & 0xc001L) != 0) {
                    if(proViewModelIsShowCancelSubscriptionDisclamerGet) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // For example, get() returning true gives textView2 VISIBLE and the status
                    // colour ixlevex_pro_state_green. A false value, or a null model, gives GONE
                    // and ixlevex_pro_state_red.
                    proViewModelIsShowCancelSubscriptionDisclamerViewVISIBLEViewGONE = ((proViewModelIsShowCancelSubscriptionDisclamerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    proViewModelIsShowCancelSubscriptionDisclamerColorIxlevexGreenColorIxlevexRed = ((proViewModelIsShowCancelSubscriptionDisclamerGet) ? (R.color.ixlevex_pro_state_green) : (R.color.ixlevex_pro_state_red));
            }


            if ((dirtyFlags & 0xc002L) != 0) {

                    if (proViewModel != null) {
                        // read proViewModel.proDescription
                        proViewModelProDescription = proViewModel.getProDescription();
                    }
                    updateRegistration(1, proViewModelProDescription);


                    if (proViewModelProDescription != null) {
                        // read proViewModel.proDescription.get()
                        proViewModelProDescriptionGetValue = proViewModelProDescription.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(proViewModel.proDescription.get())
                    androidxDatabindingViewDataBindingSafeUnboxProViewModelProDescription = ViewDataBinding.safeUnbox(proViewModelProDescriptionGetValue);
            }


            if ((dirtyFlags & 0xc004L) != 0) {

                    if (proViewModel != null) {
                        // read proViewModel.isSubscriptionStatusTitleVisible
                        proViewModelIsSubscriptionStatusTitleVisible = proViewModel.isSubscriptionStatusTitleVisible();
                    }
                    updateRegistration(2, proViewModelIsSubscriptionStatusTitleVisible);


                    if (proViewModelIsSubscriptionStatusTitleVisible != null) {
                        // read proViewModel.isSubscriptionStatusTitleVisible.get()
                        proViewModelIsSubscriptionStatusTitleVisibleGetValue = proViewModelIsSubscriptionStatusTitleVisible.get();
                    }
            }


            // 0xc840 joins the label bit 0x40 and the highlight bit 0x800. A change to either one
            // re-reads both values and the handler, because setTextWithLink takes all three
            // together.
            if ((dirtyFlags & 0xc840L) != 0) {

                    if (proViewModel != null) {
                        // read proViewModel.manageSelectedHandler
                        proViewModelManageSelectedHandler = proViewModel.getManageSelectedHandler();
                        // read proViewModel.manageSubscriptionLabelRes
                        proViewModelManageSubscriptionLabelRes = proViewModel.getManageSubscriptionLabelRes();
                        // read proViewModel.manageSubscriptionLabelHighlight
                        proViewModelManageSubscriptionLabelHighlight = proViewModel.getManageSubscriptionLabelHighlight();
                    }
                    updateRegistration(6, proViewModelManageSubscriptionLabelRes);
                    updateRegistration(11, proViewModelManageSubscriptionLabelHighlight);


                    if (proViewModelManageSubscriptionLabelRes != null) {
                        // read proViewModel.manageSubscriptionLabelRes.get()
                        proViewModelManageSubscriptionLabelResGetValue = proViewModelManageSubscriptionLabelRes.get();
                    }
                    if (proViewModelManageSubscriptionLabelHighlight != null) {
                        // read proViewModel.manageSubscriptionLabelHighlight.get()
                        proViewModelManageSubscriptionLabelHighlightGetValue = proViewModelManageSubscriptionLabelHighlight.get();
                    }
            }


            if ((dirtyFlags & 0xc008L) != 0) {

                    if (proViewModel != null) {
                        // read proViewModel.subscribeProLabelRes
                        proViewModelSubscribeProLabelRes = proViewModel.getSubscribeProLabelRes();
                    }
                    updateRegistration(3, proViewModelSubscribeProLabelRes);


                    if (proViewModelSubscribeProLabelRes != null) {
                        // read proViewModel.subscribeProLabelRes.get()
                        proViewModelSubscribeProLabelResGetValue = proViewModelSubscribeProLabelRes.get();
                    }
            }


            if ((dirtyFlags & 0xc010L) != 0) {

                    if (proViewModel != null) {
                        // read proViewModel.isProPlanDataVisible
                        proViewModelIsProPlanDataVisible = proViewModel.isProPlanDataVisible();
                    }
                    updateRegistration(4, proViewModelIsProPlanDataVisible);


                    if (proViewModelIsProPlanDataVisible != null) {
                        // read proViewModel.isProPlanDataVisible.get()
                        proViewModelIsProPlanDataVisibleGetValue = proViewModelIsProPlanDataVisible.get();
                    }
                if((dirtyFlags & 0xc010L) != 0) {
                    if(proViewModelIsProPlanDataVisibleGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // Inverted on purpose: true gives GONE and false gives VISIBLE. This value is
                    // used only for textView18.
                    proViewModelIsProPlanDataVisibleViewGONEViewVISIBLE = ((proViewModelIsProPlanDataVisibleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            if ((dirtyFlags & 0xc020L) != 0) {

                    if (proViewModel != null) {
                        // read proViewModel.planName
                        proViewModelPlanName = proViewModel.getPlanName();
                    }
                    updateRegistration(5, proViewModelPlanName);


                    if (proViewModelPlanName != null) {
                        // read proViewModel.planName.get()
                        proViewModelPlanNameGetValue = proViewModelPlanName.get();
                    }
            }


            if ((dirtyFlags & 0xc080L) != 0) {

                    if (proViewModel != null) {
                        // read proViewModel.isSectionVisible
                        proViewModelIsSectionVisible = proViewModel.isSectionVisible();
                    }
                    updateRegistration(7, proViewModelIsSectionVisible);


                    if (proViewModelIsSectionVisible != null) {
                        // read proViewModel.isSectionVisible.get()
                        proViewModelIsSectionVisibleGetValue = proViewModelIsSectionVisible.get();
                    }
            }


            if ((dirtyFlags & 0xc100L) != 0) {

                    if (proViewModel != null) {
                        // read proViewModel.nextBillLabelRes
                        proViewModelNextBillLabelRes = proViewModel.getNextBillLabelRes();
                    }
                    updateRegistration(8, proViewModelNextBillLabelRes);


                    if (proViewModelNextBillLabelRes != null) {
                        // read proViewModel.nextBillLabelRes.get()
                        proViewModelNextBillLabelResGetValue = proViewModelNextBillLabelRes.get();
                    }
            }


            if ((dirtyFlags & 0xc200L) != 0) {

                    if (proViewModel != null) {
                        // read proViewModel.nextBillDate
                        proViewModelNextBillDate = proViewModel.getNextBillDate();
                    }
                    updateRegistration(9, proViewModelNextBillDate);


                    if (proViewModelNextBillDate != null) {
                        // read proViewModel.nextBillDate.get()
                        proViewModelNextBillDateGetValue = proViewModelNextBillDate.get();
                    }
            }


            if ((dirtyFlags & 0xc400L) != 0) {

                    if (proViewModel != null) {
                        // read proViewModel.subscriptionStatus
                        proViewModelSubscriptionStatus = proViewModel.getSubscriptionStatus();
                    }
                    updateRegistration(10, proViewModelSubscriptionStatus);


                    if (proViewModelSubscriptionStatus != null) {
                        // read proViewModel.subscriptionStatus.get()
                        proViewModelSubscriptionStatusGetValue = proViewModelSubscriptionStatus.get();
                    }
            }


            // 0xd000 is 0x8000 plus 0x4000 plus the planPrice bit 0x1000.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (proViewModel != null) {
                        // read proViewModel.planPrice
                        proViewModelPlanPrice = proViewModel.getPlanPrice();
                    }
                    updateRegistration(12, proViewModelPlanPrice);


                    if (proViewModelPlanPrice != null) {
                        // read proViewModel.planPrice.get()
                        proViewModelPlanPriceGetValue = proViewModelPlanPrice.get();
                    }
            }


            // 0xe000 is 0x8000 plus 0x4000 plus the showActionButton bit 0x2000.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (proViewModel != null) {
                        // read proViewModel.showActionButton
                        proViewModelShowActionButton = proViewModel.getShowActionButton();
                    }
                    updateRegistration(13, proViewModelShowActionButton);


                    if (proViewModelShowActionButton != null) {
                        // read proViewModel.showActionButton.get()
                        proViewModelShowActionButtonGetValue = proViewModelShowActionButton.get();
                    }
                if((dirtyFlags & 0xe000L) != 0) {
                    if(proViewModelShowActionButtonGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // true gives VISIBLE and false or a null model gives GONE. Only textView1 uses
                    // this value.
                    proViewModelShowActionButtonViewVISIBLEViewGONE = ((proViewModelShowActionButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Trace: planPrice.set() sets 0x1000, and 0x1000 & 0xc200 is 0, so the date text is left
        // alone while the price block at 0xd000 runs.
        if ((dirtyFlags & 0xc200L) != 0) {

            TextViewBindingAdapter.setText(this.date, proViewModelNextBillDateGetValue);
        }
        // Six views are passed the raw flag, while textView18 gets the inverted visibility
        // computed above. So when plan data is hidden, textView18 is the one that shows.
        if ((dirtyFlags & 0xc010L) != 0) {

            ViewBinding.setViewVisibleOrGone(this.date, proViewModelIsProPlanDataVisibleGetValue);
            ViewBinding.setViewVisibleOrGone(this.price, proViewModelIsProPlanDataVisibleGetValue);
            ViewBinding.setViewVisibleOrGone(this.status, proViewModelIsProPlanDataVisibleGetValue);
            this.textView18.setVisibility(proViewModelIsProPlanDataVisibleViewGONEViewVISIBLE);
            ViewBinding.setViewVisibleOrGone(this.textView22, proViewModelIsProPlanDataVisibleGetValue);
            ViewBinding.setViewVisibleOrGone(this.title, proViewModelIsProPlanDataVisibleGetValue);
            ViewBinding.setViewVisibleOrGone(this.view1, proViewModelIsProPlanDataVisibleGetValue);
        }
        // imageView11 follows its own title-visibility flag, independent of the plan-data flag
        // that controls the other status views.
        if ((dirtyFlags & 0xc004L) != 0) {

            ViewBinding.setViewVisibleOrGone(this.imageView11, proViewModelIsSubscriptionStatusTitleVisibleGetValue);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            TextViewBindingAdapter.setText(this.price, proViewModelPlanPriceGetValue);
        }
        // proLayout is the root ConstraintLayout, so this flag controls the visibility of the
        // whole section.
        if ((dirtyFlags & 0xc080L) != 0) {

            ViewBinding.setViewVisibleOrGone(this.proLayout, proViewModelIsSectionVisibleGetValue);
        }
        // The status text (bit 0x400) and its colour (bit 0x1, in the next block) are tracked by
        // separate bits, so each updates without the other.
        if ((dirtyFlags & 0xc400L) != 0) {

            TextViewBindingAdapter.setText(this.status, proViewModelSubscriptionStatusGetValue);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            TextViewBinding.setTextColor(this.status, proViewModelIsShowCancelSubscriptionDisclamerColorIxlevexGreenColorIxlevexRed);
            this.textView2.setVisibility(proViewModelIsShowCancelSubscriptionDisclamerViewVISIBLEViewGONE);
        }
        // The click listener is attached only on a full pass. A model swap needs no reattach
        // because the callback reads mProViewModel at click time.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.textView1.setOnClickListener(mCallback36);
        }
        // textView1's text comes from a String observable, while its visibility (0xe000 below)
        // comes from a separate boolean.
        if ((dirtyFlags & 0xc008L) != 0) {

            TextViewBindingAdapter.setText(this.textView1, proViewModelSubscribeProLabelResGetValue);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            this.textView1.setVisibility(proViewModelShowActionButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            // The int overload treats the value as a string resource id, which is 0 when
            // proDescription holds null or the model is null.
            this.textView18.setText(androidxDatabindingViewDataBindingSafeUnboxProViewModelProDescription);
        }
        if ((dirtyFlags & 0xc840L) != 0) {

            // With a null model this receives 0, 0 and a null handler. How those are handled is
            // left to TextViewBinding.setTextWithLink.
            TextViewBinding.setTextWithLink(this.textView2, proViewModelManageSubscriptionLabelResGetValue, proViewModelManageSubscriptionLabelHighlightGetValue, proViewModelManageSelectedHandler);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            // Also treated as a resource id, which defaults to 0 when the model or the observable
            // is null.
            this.textView22.setText(proViewModelNextBillLabelResGetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            TextViewBindingAdapter.setText(this.title, proViewModelPlanNameGetValue);
        }
    }
    /**
     * sourceId is not checked because textView1 carries the only callback. A tap made while no
     * model is set is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.feature.settings.model.MyAccountProViewModel proViewModel = mProViewModel;
        // proViewModel != null
        boolean proViewModelOnExploreProSelectedJavaLangObjectNull = false;



        proViewModelOnExploreProSelectedJavaLangObjectNull = (proViewModel != null);
        if (proViewModelOnExploreProSelectedJavaLangObjectNull) {



            proViewModel.onExploreProSelected();
        }
    }
}
