/*
 * Binds one cook-option row from a CookOptionUiModel: the model's name goes into the cookingMode
 * text view, and its image URL and fallback image go to ThermometerBindingAdapter for meatIv.
 * setViewModel stores the model, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit
 * 0x2 instead. executeBindings later takes and clears the bits under the object lock and pushes
 * the values into the views. The constructor's invalidateAll replaces the all-ones start value of
 * mDirtyFlags with 0x2, so the first pass always binds.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class ItemCookOptionsBindingImpl extends ItemCookOptionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCookOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from root; the private constructor then reads slot 0 as the
        // root ConstraintLayout, slot 1 as the image and slot 2 as the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCookOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The tags are cleared once each view is held in a field.
        this.cookingMode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.meatIv.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the model's values, or null text and
        // image inputs, before setViewModel is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a pending 0x1 bit is dropped, but 0x2 alone already
                // passes the 0x3 mask in executeBindings, so every binding still reruns.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one id is accepted; for any other id the method returns false and leaves the
        // model unchanged.
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 bit from invalidateAll instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so there are no observed fields and a field
        // change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setViewModel that runs during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelFallbackImage = null;
        java.lang.String viewModelImageUrl = null;
        com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three strings stay null, so the text is cleared and the
                // adapter gets a null URL and a null fallback.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.fallbackImage
                    viewModelFallbackImage = viewModel.getFallbackImage();
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
        }
        // Bits 0x1 and 0x2 both pass the 0x3 mask. For example, flags 0x1 from setViewModel or 0x2
        // from invalidateAll each reach these setters.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cookingMode, viewModelName);
            // The cook_select_manual drawable is fetched on each pass and passed as the last
            // argument. setImageInCookOptions decides how it uses the URL, the fallback name and
            // this drawable.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageInCookOptions(this.meatIv, viewModelImageUrl, viewModelFallbackImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(meatIv.getContext(), R.drawable.cook_select_manual));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
