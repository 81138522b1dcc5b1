/*
 * Implements the confirm dialog binding by recording which inputs changed in a bit mask and
 * updating only the affected views on the next pass. setViewModel, the three onChange handlers and
 * invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears the mask, reads each view model field whose mask matches,
 * re-registers listeners on those fields and sets the texts. Two click listeners created in the
 * constructor call back into _internalCallbackOnClick, which forwards the close and confirm clicks
 * to whichever view model is set at click time.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class ConfirmProSubscriptionDialogBindingImpl extends ConfirmProSubscriptionDialogBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression; they are mapped to slots 10 to 12 of
        // the 13-slot array filled by mapBindings. The lower slots hold the root and the views
        // that bindings touch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView12, 10);
        sViewsWithIds.put(R.id.textView26, 11);
        sViewsWithIds.put(R.id.guideline_bullets, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback205;
    @Nullable
    private final android.view.View.OnClickListener mCallback206;
    // runtime flags
    private long mDirtyFlags = -1L;

    public ConfirmProSubscriptionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ConfirmProSubscriptionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed fields and matches local ids 0 to 2 in onFieldChange. The
        // casts fix which array slot feeds which field; for example, closeButton comes from slot 1
        // and price from slot 3.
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
        // Tags are cleared on each view found through mapBindings, including the root below,
        // before setRootTag ties the root to this binding.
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
        mCallback205 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback206 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // This replaces the initial -1 mask with 0x10, so the first pass applies everything,
        // including the one-time listener and drawable setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask tested in executeBindings, so this one bit
                // refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so the caller can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        // 37 is the id of the viewModel variable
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
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new model rereads all three texts but
            // does not redo the 0x10 setup.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding, under id 37, that the view model changed.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 for proTerms, 1 for
        // dateLabelConfirm and 2 for priceLabelConfirm.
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
    private boolean onChangeViewModelProTerms(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelProTerms, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateLabelConfirm(androidx.databinding.ObservableField<java.lang.String> ViewModelDateLabelConfirm, int fieldId) {
        // Sets bit 0x2, which only the date mask 0x1a tests among the field bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceLabelConfirm(androidx.databinding.ObservableField<java.lang.String> ViewModelPriceLabelConfirm, int fieldId) {
        // Sets bit 0x4, which is read only through mask 0x1c for the price text.
        if (fieldId == 0) {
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
            // Taking and clearing the mask under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.pro.model.SubscribeProViewModel viewModel = mViewModel;
        java.lang.String viewModelPriceLabelConfirmGet = null;
        java.lang.CharSequence viewModelProTermsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateLabelConfirm = null;
        java.lang.String viewModelDateLabelConfirmGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPriceLabelConfirm = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelProTerms = null;

        // 0x1f covers bits 0x1 to 0x10. For example, after only proTerms changes the mask is 0x1,
        // so 0x19 matches while 0x1a and 0x1c do not, and only textView19 is reread and set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.proTerms
                        viewModelProTerms = viewModel.getProTerms();
                    }
                    // This runs even when the field is null, so switching to a null model drops
                    // the listener on the old field and the text below is set to null.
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
        // Runs only after invalidateAll, because the click listeners, the check drawables and the
        // ripple background on textView3 do not depend on the view model.
        if ((dirtyFlags & 0x10L) != 0) {

            this.closeButton.setOnClickListener(mCallback205);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textView10, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textView10.getContext(), R.drawable.ic_check));
            this.textView3.setOnClickListener(mCallback206);
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.textView3, com.ixlevex.android.R.drawable.round_rectangle_turcoise, com.ixlevex.android.R.color.ixlevex_pro_turcoise, com.ixlevex.android.R.color.light_gray);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textView7, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textView7.getContext(), R.drawable.ic_check));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textView8, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textView8.getContext(), R.drawable.ic_check));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.textView9, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textView9.getContext(), R.drawable.ic_check));
        }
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
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, and while it is null the click is ignored.
        switch(sourceId) {
            case 1: {
                com.ixlevex.android.feature.pro.model.SubscribeProViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseConfirmationSelected();
                }
                break;
            }
            case 2: {
                com.ixlevex.android.feature.pro.model.SubscribeProViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onConfirmProSubscriptionSelected();
                }
                break;
            }
        }
    }

}
