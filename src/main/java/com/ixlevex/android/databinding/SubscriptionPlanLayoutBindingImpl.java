/*
 * Keeps one plan option in step with a SubPlanUI. showPlan sets the FrameLayout's visibility, and
 * isSelected checks both CheckedTextViews. The second CheckedTextView also shows the annual price
 * per month and is shown or hidden by showAnnualPricePerMonth. setPlanUi and the observable
 * callbacks record changes as bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears the bits under the lock, re-reads and re-registers only the affected observables, and
 * updates only the views they drive.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.SubPlanUI;
import com.ixlevex.android.view.binding.ViewBinding;

public class SubscriptionPlanLayoutBindingImpl extends SubscriptionPlanLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the view with id pricingCompose into slot 3 of the bindings array, which the
        // private constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pricingCompose, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final CheckedTextView mboundView1;
    @NonNull
    private final CheckedTextView mboundView2;
    /**
     * Pending-change bits, as listed in the flag mapping at the end, and read or written only
     * under the lock on this. They start as all ones and are narrowed to the full-refresh bit 0x20
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SubscriptionPlanLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SubscriptionPlanLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
    , (ComposeView) bindings[3]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CheckedTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CheckedTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x20 alone gives a full pass, because each mask in executeBindings
                // (0x31, 0x32, 0x34, 0x38) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the only variable id handled. Any other id returns false and changes nothing.
        if (31 == variableId) {
            setPlanUi((SubPlanUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanUi(@Nullable SubPlanUI PlanUi) {
        this.mPlanUi = PlanUi;
        synchronized(this) {
            // 0x10 is in every observable mask, so a new plan makes all four observables be
            // re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slots passed to updateRegistration in executeBindings: 0 is the
        // price, 1 selection, 2 plan visibility and 3 price visibility.
        switch (localFieldId) {
            case 0 :
                return onChangePlanUiAnnualPricePerMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePlanUiIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePlanUiShowPlan((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlanUiShowAnnualPricePerMonth((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlanUiAnnualPricePerMonth(androidx.databinding.ObservableField<java.lang.String> PlanUiAnnualPricePerMonth, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the bit; other ids return false. The three
        // handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePlanUiIsSelected(androidx.databinding.ObservableBoolean PlanUiIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePlanUiShowPlan(androidx.databinding.ObservableBoolean PlanUiShowPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangePlanUiShowAnnualPricePerMonth(androidx.databinding.ObservableBoolean PlanUiShowAnnualPricePerMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views update
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null plan every observable stays null, so all three booleans stay false and the
        // price text stays null.
        SubPlanUI planUi = mPlanUi;
        java.lang.String planUiAnnualPricePerMonthGet = null;
        ObservableField<java.lang.String> planUiAnnualPricePerMonth = null;
        ObservableBoolean planUiIsSelected = null;
        boolean planUiShowPlanGet = false;
        boolean planUiShowAnnualPricePerMonthGet = false;
        boolean planUiIsSelectedGet = false;
        ObservableBoolean planUiShowPlan = null;
        ObservableBoolean planUiShowAnnualPricePerMonth = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: toggling isSelected sets 0x2, and only 0x32 contains it. The price and
            // visibility blocks are skipped, and only the two setChecked calls run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (planUi != null) {
                        // read planUi.annualPricePerMonth
                        planUiAnnualPricePerMonth = planUi.getAnnualPricePerMonth();
                    }
                    // Registers slot 0 on the current price observable, so its later changes reach
                    // onFieldChange case 0.
                    updateRegistration(0, planUiAnnualPricePerMonth);


                    if (planUiAnnualPricePerMonth != null) {
                        // read planUi.annualPricePerMonth.get()
                        planUiAnnualPricePerMonthGet = planUiAnnualPricePerMonth.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (planUi != null) {
                        // read planUi.isSelected
                        planUiIsSelected = planUi.isSelected();
                    }
                    updateRegistration(1, planUiIsSelected);


                    if (planUiIsSelected != null) {
                        // read planUi.isSelected.get()
                        planUiIsSelectedGet = planUiIsSelected.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (planUi != null) {
                        // read planUi.showPlan
                        planUiShowPlan = planUi.getShowPlan();
                    }
                    updateRegistration(2, planUiShowPlan);


                    if (planUiShowPlan != null) {
                        // read planUi.showPlan.get()
                        planUiShowPlanGet = planUiShowPlan.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (planUi != null) {
                        // read planUi.showAnnualPricePerMonth
                        planUiShowAnnualPricePerMonth = planUi.getShowAnnualPricePerMonth();
                    }
                    updateRegistration(3, planUiShowAnnualPricePerMonth);


                    if (planUiShowAnnualPricePerMonth != null) {
                        // read planUi.showAnnualPricePerMonth.get()
                        planUiShowAnnualPricePerMonthGet = planUiShowAnnualPricePerMonth.get();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A false showPlan, or a missing plan, passes false to setViewVisibleOrGone for the
            // whole row.
            ViewBinding.setViewVisibleOrGone(this.mboundView0, planUiShowPlanGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // One selection state drives both checked views, so the two always match after a pass.
            this.mboundView1.setChecked(planUiIsSelectedGet);
            this.mboundView2.setChecked(planUiIsSelectedGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Price text and price visibility have separate bits, so a price change does not
            // re-read showAnnualPricePerMonth.
            TextViewBindingAdapter.setText(this.mboundView2, planUiAnnualPricePerMonthGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ViewBinding.setViewVisibleOrGone(this.mboundView2, planUiShowAnnualPricePerMonthGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): planUi.annualPricePerMonth
        flag 1 (0x2L): planUi.isSelected
        flag 2 (0x4L): planUi.showPlan
        flag 3 (0x8L): planUi.showAnnualPricePerMonth
        flag 4 (0x10L): planUi
        flag 5 (0x20L): null
    flag mapping end*/
}
