/*
 * Binds a SubscribeProViewModel to the views of the confirm-subscription dialog, on top of the
 * ConfirmProSubscriptionDialogBinding base. Three observable fields of the view model (terms, date
 * label, price label) feed three text views. Two click callbacks send taps on the close button and
 * on textView3 back to the view model. A single mDirtyFlags bit set, guarded by
 * synchronized(this), is written by setViewModel, invalidateAll and the field-change handlers.
 * executeBindings then reads and clears it, and rebinds only the views whose bits are set; bit
 * 0x10 marks a full rebind and alone triggers the listener and drawable setup.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Implements the callback Listener so that both click callbacks end up in
 * _internalCallbackOnClick, told apart by their source id.
 */
public class ConfirmProSubscriptionDialogBindingSw600dpImpl extends ConfirmProSubscriptionDialogBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by resource id rather than by tag, placed in slots 10 to 12 of the 13-slot
        // bindings array; the super call casts slot 10 to an ImageView, 11 to a TextView and 12 to
        // a Guideline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView12, 10);
        sViewsWithIds.put(R.id.textView26, 11);
        sViewsWithIds.put(R.id.guideline_bullets, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * The two click callbacks are built once in the constructor with source ids 1 and 2, and are
     * attached to views only during a full rebind (bit 0x10).
     */
    private final android.view.View.OnClickListener mCallback40;

    /**
     * Public entry point: mapBindings walks root and fills a 13-slot array of views, which the
     * private constructor then hands to the base class.
     */
    public ConfirmProSubscriptionDialogBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ConfirmProSubscriptionDialogBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can watch, matching the local
        // field ids 0, 1 and 2 used by updateRegistration and onFieldChange.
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
        // Slots 0 to 9 have their tags cleared once they are mapped; setRootTag below then tags
        // the root with this binding.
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
        mCallback39 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Called last, after the callbacks exist, so the first executeBindings can attach them; it
        // also replaces the all-ones starting value of mDirtyFlags with 0x10.
        invalidateAll();
    }

    /**
     * Assigns 0x10 instead of OR-ing it, which drops any pending bits; nothing is lost because
     * every mask tested in executeBindings includes 0x10.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change and the next executeBindings.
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
     * Returns false for any id other than 37 so the caller can tell the variable is not part of
     * this layout; a null variable with id 37 is accepted and clears the view model.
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
     * Example: setting a view model on a clean binding leaves mDirtyFlags at 0x8. 0x8 matches
     * masks 0x19, 0x1a and 0x1c, so all three texts are read again. It does not match 0x10, so the
     * listeners and check drawables stay as they were.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.pro.model.SubscribeProViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its viewModel property (id 37) changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Dispatches on the local field id that was passed to updateRegistration. A true result
     * reports that the views need rebinding; any unknown id reports no change.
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
     * Marks bit 0x1, which only mask 0x19 tests, so the next pass refreshes textView19 alone;
     * notifications with a fieldId other than 0 are ignored.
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
     * Same pattern for the date label: bit 0x2 is contained only in mask 0x1a, so only textView4
     * is refreshed.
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
     * Price label: bit 0x4 is read under mask 0x1c and shown in the price view.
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
     * Bit map: 0x1 terms, 0x2 date label, 0x4 price label, 0x8 new view model, 0x10 full rebind.
     * Each text mask combines its own field bit with 0x8 and 0x10, for example 0x19 = 0x1 | 0x8 |
     * 0x10.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A change that arrives while the views are
        // being updated sets fresh bits and causes another pass, so it is not lost.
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

        // 0x1f covers all five bits; when none is set, no observable is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.proTerms
                        viewModelProTerms = viewModel.getProTerms();
                    }
                    // Registers even when the field is null: with a null view model this drops the
                    // previously watched observable, and the text is later set to null.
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
        // The listeners, check drawables and button background do not depend on the view model, so
        // they are applied only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.closeButton.setOnClickListener(mCallback39);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textView10, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textView10.getContext(), R.drawable.ic_check));
            this.textView3.setOnClickListener(mCallback40);
            // textView3 acts as the confirm button: it carries callback 2 and gets this
            // background, built from one drawable and two colors.
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.textView3, R.drawable.round_rectangle_turcoise, R.color.ixlevex_pro_turcoise, R.color.light_gray);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textView7, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textView7.getContext(), R.drawable.ic_check));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textView8, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textView8.getContext(), R.drawable.ic_check));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textView9, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textView9.getContext(), R.drawable.ic_check));
        }
        // Each text view is written only when its mask matched above, so the value read earlier is
        // current; in every other case the null local is never used.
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



        // sourceId is the id each callback was built with: 1 for closeButton, 2 for textView3. The
        // view model is read at click time, so a null one makes the tap do nothing, and other ids
        // are ignored.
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
