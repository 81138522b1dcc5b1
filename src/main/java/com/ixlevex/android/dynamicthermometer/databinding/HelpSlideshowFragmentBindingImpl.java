/*
 * Fills the help slideshow layout from a HelpSlideshowUIModel. The title comes from a string
 * resource id, the description from a Spannable, and the Lottie view is handed the whole model
 * through ThermometerBindingAdapter. The model is a plain variable that is not observed, so the
 * views update only when setHelpUiModel is called or everything is invalidated. Each of those sets
 * its own bit in mDirtyFlags and requests a rebind, and executeBindings applies the same full
 * update for either bit.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter;
import com.ixlevex.android.dynamicthermometer.uimodel.HelpSlideshowUIModel;

public class HelpSlideshowFragmentBindingImpl extends HelpSlideshowFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // help_background_iv and verticalGuideline are found by id into slots 4 and 5 rather than
        // by binding tag, which is why their tags are not cleared in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.help_background_iv, 4);
        sViewsWithIds.put(R.id.verticalGuideline, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means a new model was set and 0x2 means a full refresh. It starts with all bits set
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public HelpSlideshowFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root, 1 to 3 are the views with expressions, and 4 and 5 are the views
    // found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HelpSlideshowFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never asks for a
        // rebind.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LottieAnimationView) bindings[1]
            , (Guideline) bindings[5]
            );
        this.helpDescriptionTv.setTag(null);
        this.helpTitleTv.setTag(null);
        this.lottieAnimationView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views show the model, or its null defaults, rather than
        // layout placeholders.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the help model's variable id is accepted; any other id returns false.
        if (8257549 == variableId) {
            setHelpUiModel((HelpSlideshowUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHelpUiModel(@Nullable HelpSlideshowUIModel HelpUiModel) {
        this.mHelpUiModel = HelpUiModel;
        synchronized(this) {
            // The model is stored before the bit is set, so a rebind that follows reads the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257549);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step; a model set during the update sets
        // a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spannable helpUiModelDescriptionSpannable = null;
        int helpUiModelTitleId = 0;
        HelpSlideshowUIModel helpUiModel = mHelpUiModel;

        // 0x3 covers both bits, so setHelpUiModel (0x1) and invalidateAll (0x2) lead to the same
        // reads and writes.
        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null model, the description stays null and the title id stays 0.
                    if (helpUiModel != null) {
                        // read helpUiModel.descriptionSpannable
                        helpUiModelDescriptionSpannable = helpUiModel.getDescriptionSpannable();
                        // read helpUiModel.titleId
                        helpUiModelTitleId = helpUiModel.getTitleId();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.helpDescriptionTv, helpUiModelDescriptionSpannable);
            this.helpTitleTv.setText(helpUiModelTitleId);
            // The model itself, possibly null, is passed on, so the adapter decides how the
            // animation responds to it.
            ThermometerBindingAdapter.setLottieAnimation(this.lottieAnimationView, helpUiModel);
        }
    }
}
