/*
 * Binds a SubscribeProViewModel to the confirm-subscription dialog views on top of
 * ConfirmProSubscriptionDialogBinding, with the same logic as
 * ConfirmProSubscriptionDialogBindingSw600dpImpl. The terms, date label and price label
 * observables fill textView19, textView4 and price. closeButton and textView3 forward taps to the
 * view model's close and confirm handlers. One mDirtyFlags bit set, guarded by synchronized(this),
 * is filled by setViewModel, invalidateAll and the field-change handlers. executeBindings reads
 * and clears it and touches only the views whose bits are set, while 0x10 alone triggers the
 * listener and drawable setup.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Acts as the Listener for its own two click callbacks, which report back through
 * _internalCallbackOnClick with source id 1 or 2.
 */
public class ConfirmProSubscriptionDialogBindingSw600dpLandImpl extends ConfirmProSubscriptionDialogBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10, 11 and 12 of the bindings array are found by resource id; the super call casts
        // them to an ImageView, a TextView and a Guideline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView12, 10);
        sViewsWithIds.put(R.id.textView26, 11);
        sViewsWithIds.put(R.id.guideline_bullets, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback72;
    /**
     * Built in the constructor with source ids 1 and 2 and attached to views only when bit 0x10 is
     * set.
     */
    private final android.view.View.OnClickListener mCallback73;

    /**
     * mapBindings fills a 13-slot array from the view tree under root; the private constructor
     * passes the slots on to the base class.
     */
    public ConfirmProSubscriptionDialogBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ConfirmProSubscriptionDialogBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable fields can be watched, one per local field id 0, 1 and 2 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 to 9 views lose their tags after mapping; setRootTag below tags the root with
        // this binding instead.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price.setTag(null);
        this.textView10.setTag(null);
        this.textView19.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback73 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Comes after both callbacks are created so the first pass can attach them, and it
        // overwrites the all-ones initial mDirtyFlags with 0x10.
        invalidateAll();
    }

    /**
     * Plain assignment of 0x10 clears other pending bits, which is harmless because 0x10 is part
     * of every mask executeBindings checks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit remains unconsumed by executeBindings.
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
     * Only id 37 is handled, and any other id returns false; passing null for id 37 is accepted
     * and unsets the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37: binding id of the viewModel variable
        if (37 == variableId) {
            setViewModel((com.ixlevex.android.feature.pro.model.SubscribeProViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: mDirtyFlags 0x8 after this call matches 0x19, 0x1a and 0x1c, so all three text
     * views are refreshed. It misses 0x10, so click listeners and drawables are not set again.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.pro.model.SubscribeProViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Property id 37 is announced to observers of the binding before the rebind request.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Local field ids 0, 1 and 2 select the handler; a true result asks for a rebind, and any
     * other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProTerms((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelDateLabelConfirm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPriceLabelConfirm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, matched only by mask 0x19, so only textView19 is rebound; fieldId values other
     * than 0 do nothing.
     */
    private boolean onChangeViewModelProTerms(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelProTerms, int fieldId) {
        // 0: change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, matched only by mask 0x1a, so only textView4 is rebound.
     */
    private boolean onChangeViewModelDateLabelConfirm(androidx.databinding.ObservableField<java.lang.String> ViewModelDateLabelConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, matched only by mask 0x1c, so only the price text is rebound.
     */
    private boolean onChangeViewModelPriceLabelConfirm(androidx.databinding.ObservableField<java.lang.String> ViewModelPriceLabelConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 terms, 0x2 date, 0x4 price, 0x8 view model replaced, 0x10 full rebind. For
     * example, mask 0x1a = 0x2 | 0x8 | 0x10.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock means changes made during this pass leave
        // new bits that trigger the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPriceLabelConfirmGet = null;
        com.ixlevex.android.feature.pro.model.SubscribeProViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateLabelConfirm = null;
        java.lang.String viewModelDateLabelConfirmGet = null;
        java.lang.CharSequence viewModelProTermsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPriceLabelConfirm = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelProTerms = null;

        // With none of the five bits set, the view model and its observables are not read at all.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.proTerms
                        viewModelProTerms = viewModel.getProTerms();
                    }
                    // Called even when the value is null, so a missing view model stops watching
                    // the old observable and the text ends up null.
                    updateRegistration(0, viewModelProTerms);


                    if (viewModelProTerms != null) {
                        // read viewModel.proTerms.get()
                        viewModelProTermsGet = viewModelProTerms.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateLabelConfirm
                        viewModelDateLabelConfirm = viewModel.getDateLabelConfirm();
                    }
                    updateRegistration(1, viewModelDateLabelConfirm);


                    if (viewModelDateLabelConfirm != null) {
                        // read viewModel.dateLabelConfirm.get()
                        viewModelDateLabelConfirmGet = viewModelDateLabelConfirm.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceLabelConfirm
                        viewModelPriceLabelConfirm = viewModel.getPriceLabelConfirm();
                    }
                    updateRegistration(2, viewModelPriceLabelConfirm);


                    if (viewModelPriceLabelConfirm != null) {
                        // read viewModel.priceLabelConfirm.get()
                        viewModelPriceLabelConfirmGet = viewModelPriceLabelConfirm.get();
                    }
            }
        }
        // View-model-independent setup, namely click listeners, check icons and the button
        // background, happens only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.closeButton.setOnClickListener(mCallback72);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textView10, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textView10.getContext(), R.drawable.ic_check));
            this.textView3.setOnClickListener(mCallback73);
            // textView3 serves as the confirm control, with callback 2 and this background built
            // from one drawable and two colors.
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.textView3, R.drawable.round_rectangle_turcoise, R.color.ixlevex_pro_turcoise, R.color.light_gray);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textView7, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textView7.getContext(), R.drawable.ic_check));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textView8, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textView8.getContext(), R.drawable.ic_check));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textView9, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textView9.getContext(), R.drawable.ic_check));
        }
        // Each setText runs under the same mask that guarded its read, so it always sees the value
        // just read.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, viewModelPriceLabelConfirmGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView19, viewModelProTermsGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelDateLabelConfirmGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.ixlevex.android.feature.pro.model.SubscribeProViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Ids 1 and 2 match the callbacks created in the constructor for closeButton and
        // textView3. mViewModel is read at tap time, a null one ignores the tap, and any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseConfirmationSelected();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onConfirmProSubscriptionSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
