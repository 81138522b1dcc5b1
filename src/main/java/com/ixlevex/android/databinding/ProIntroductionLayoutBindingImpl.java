/*
 * Fills the pro-introduction layout. Header, body and call-to-action texts come from three tweak
 * values in MixpanelTweaks, and the arrow image is shifted by the view model's marginStart. The
 * close button and the call-to-action text route clicks to onCloseSelected and
 * onLookAroundClicked. No observable fields are watched, so mDirtyFlags holds just two bits: 0x1
 * for a new view model and 0x2 for a full rebind. Tweak texts, listeners and the ripple background
 * are applied only on a full rebind, while marginStart is read again on either bit.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.generated.callback.OnClickListener;

/**
 * Receives clicks from both listeners and tells them apart by the source id each one was created
 * with.
 */
public class ProIntroductionLayoutBindingImpl extends ProIntroductionLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expression, placed in slots 6 to 8 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.white_background, 6);
        sViewsWithIds.put(R.id.imageView1, 7);
        sViewsWithIds.put(R.id.imageView8, 8);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback160;
    /**
     * Source id 1 is the close button; mCallback160, with id 2, serves the call-to-action on
     * textView2.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback159;

    // status
    private long mDirtyFlags = -1L;


    public ProIntroductionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 to 5 hold the tagged bound views and 6 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProIntroductionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing here is observed; this is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.closeButton.setTag(null);
        this.dialog.setTag(null);
        this.imageArrow.setTag(null);
        this.textView.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback160 = new OnClickListener(this, 2);
        mCallback159 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches both masks checked in executeBindings (0x2 and 0x3), so the first
                // pass sets everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted; other ids return false.
        if (37 == variableId) {
            setViewModel((com.ixlevex.android.feature.pro.model.ProIntroductionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.pro.model.ProIntroductionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0x1, so a new view model updates the arrow offset but does not reload
            // texts or listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int viewModelMarginStart = 0;
        java.lang.String proFeatureHeaderGet = null;
        java.lang.String proFeatureCtaGet = null;
        java.lang.String proFeatureBodyGet = null;
        com.ixlevex.android.feature.pro.model.ProIntroductionViewModel viewModel = mViewModel;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> proFeatureHeader = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> proFeatureCta = null;
        com.mixpanel.android.mpmetrics.Tweak<java.lang.String> proFeatureBody = null;

        // Tweaks are read only on a full rebind, so a tweak value that changes later reaches the
        // views only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {


                proFeatureHeader = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proFeatureHeader;


                proFeatureCta = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proFeatureCTA;


                proFeatureBody = com.ixlevex.android.tracking.abtesting.MixpanelTweaks.proFeatureBody;



                // A null tweak leaves its text null, and that null is still written to the view.
                if (proFeatureHeader != null) {
                    // read proFeatureHeader.get()
                    proFeatureHeaderGet = proFeatureHeader.get();
                }


                if (proFeatureCta != null) {
                    // read proFeatureCta.get()
                    proFeatureCtaGet = proFeatureCta.get();
                }


                if (proFeatureBody != null) {
                    // read proFeatureBody.get()
                    proFeatureBodyGet = proFeatureBody.get();
                }
        }
        // marginStart is a plain field and is not observed, so a new value shows only after
        // setViewModel or invalidateAll. Example: after setViewModel, dirtyFlags is 0x1. Then 0x1
        // & 0x2 is 0, so the texts are skipped, and 0x1 & 0x3 is nonzero, so the offset is read
        // and applied. With a null view model the offset stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.marginStart
                    viewModelMarginStart = viewModel.marginStart;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback159);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, proFeatureHeaderGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, proFeatureBodyGet);
            this.textView2.setOnClickListener(mCallback160);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, proFeatureCtaGet);
            // The ripple background is built once per full rebind from the given drawable and two
            // colours.
            com.ixlevex.android.view.binding.ViewBinding.createRippleDrawable(this.textView2, R.drawable.round_rectangle_turcoise, R.color.ixlevex_pro_turcoise, R.color.light_gray);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                // The int offset is widened to a float translation in pixels.
                this.imageArrow.setTranslationX(viewModelMarginStart);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no view model bound, either click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixlevex.android.feature.pro.model.ProIntroductionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixlevex.android.feature.pro.model.ProIntroductionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.onLookAroundClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
