/*
 * Keeps the cooking tips screen's header, body and image in step with four MutableLiveData string
 * values of a CookingTipsViewModel, and sends continue-button clicks back to it. Each LiveData is
 * registered in its own observer slot, 0 to 3. When one posts, onFieldChange sets that slot's
 * dirty bit and ViewDataBinding schedules a rebind. executeBindings takes and clears the bits
 * under the lock, then rereads and applies only the groups whose masks overlap them: body, title,
 * or the image pair. Setting the view model marks bit 0x10 and invalidateAll marks 0x20, and each
 * of these falls in every group's mask.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public class FragmentCookingTipsBindingImpl extends FragmentCookingTipsBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two guidelines carry no binding expression, so they are found by id and placed in
        // slots 5 and 6.
        sViewsWithIds.put(R.id.action_bar_guideline, 5);
        sViewsWithIds.put(R.id.half_height_guideline, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;

    public FragmentCookingTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCookingTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 4 reserves observer slots 0 to 3, one for each LiveData used in
        // executeBindings.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.continueButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reminderBody.setTag(null);
        this.reminderHeader.setTag(null);
        this.reminderImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback98 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies in 0x31, 0x32, 0x3c and the listener test, so a full invalidation
                // rebinds every view and reattaches the click handler.
                mDirtyFlags = 0x20L;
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
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.precook.model.CookingTipsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.precook.model.CookingTipsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes all three LiveData groups reread from the new model and move their
            // observer registrations to its LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 body, 1 title, 2
        // fallback image, 3 image; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCookingTipsBody((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCookingTipsTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCookingTipsFallbackImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCookingTipsImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCookingTipsBody(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCookingTipsBody, int fieldId) {
        // Only fieldId 0 marks the body bit 0x1; any other id is declined and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCookingTipsTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCookingTipsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCookingTipsFallbackImage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCookingTipsFallbackImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCookingTipsImage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCookingTipsImage, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCookingTipsBodyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCookingTipsFallbackImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCookingTipsTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCookingTipsImage = null;
        com.ixlevex.android.dynamicthermometer.precook.model.CookingTipsViewModel viewModel = mViewModel;
        java.lang.String viewModelCookingTipsFallbackImageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCookingTipsBody = null;
        java.lang.String viewModelCookingTipsTitleGetValue = null;
        java.lang.String viewModelCookingTipsImageGetValue = null;

        // 0x3f covers all six bits; with none set, nothing is read and none of the later view
        // updates run.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is body 0x1, view model 0x10 and full refresh 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cookingTipsBody
                        viewModelCookingTipsBody = viewModel.getCookingTipsBody();
                    }
                    // Moves observer slot 0 to the LiveData just read, or clears it when that is
                    // null, so later postings from the current model reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelCookingTipsBody);


                    if (viewModelCookingTipsBody != null) {
                        // read viewModel.cookingTipsBody.getValue()
                        viewModelCookingTipsBodyGetValue = viewModelCookingTipsBody.getValue();
                    }
            }
            // 0x32 swaps in the title bit 0x2 for the body bit.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cookingTipsTitle
                        viewModelCookingTipsTitle = viewModel.getCookingTipsTitle();
                    }
                    updateLiveDataRegistration(1, viewModelCookingTipsTitle);


                    if (viewModelCookingTipsTitle != null) {
                        // read viewModel.cookingTipsTitle.getValue()
                        viewModelCookingTipsTitleGetValue = viewModelCookingTipsTitle.getValue();
                    }
            }
            // Both image LiveData share mask 0x3c (bits 0x4 and 0x8 plus 0x10 and 0x20) because
            // one adapter call takes both values. Example: the image LiveData posts and bit 0x8 is
            // set; 0x8 & 0x3c is nonzero, so both images are reread, while 0x8 & 0x31 and 0x8 &
            // 0x32 are zero, so body and title are left alone.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cookingTipsFallbackImage
                        viewModelCookingTipsFallbackImage = viewModel.getCookingTipsFallbackImage();
                        // read viewModel.cookingTipsImage
                        viewModelCookingTipsImage = viewModel.getCookingTipsImage();
                    }
                    updateLiveDataRegistration(2, viewModelCookingTipsFallbackImage);
                    updateLiveDataRegistration(3, viewModelCookingTipsImage);


                    if (viewModelCookingTipsFallbackImage != null) {
                        // read viewModel.cookingTipsFallbackImage.getValue()
                        viewModelCookingTipsFallbackImageGetValue = viewModelCookingTipsFallbackImage.getValue();
                    }
                    if (viewModelCookingTipsImage != null) {
                        // read viewModel.cookingTipsImage.getValue()
                        viewModelCookingTipsImageGetValue = viewModelCookingTipsImage.getValue();
                    }
            }
        }
        // The click handler is set only on a full refresh; since the callback reads mViewModel
        // when clicked, swapping the view model needs no new handler.
        if ((dirtyFlags & 0x20L) != 0) {

            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setOnSingleClick(this.continueButton, mCallback98);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null view model or LiveData leaves the value null, and that null is still passed
            // to the adapter.
            com.ixlevex.android.dynamicthermometer.binding.TextViewBinding.setHtmlBulletsString(this.reminderBody, viewModelCookingTipsBodyGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reminderHeader, viewModelCookingTipsTitleGetValue);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // Receives the image value, the fallback value and a fixed drawable resolved from
            // reminderImage's context, all three on every change to either image value.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageResThermometer(this.reminderImage, viewModelCookingTipsImageGetValue, viewModelCookingTipsFallbackImageGetValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(reminderImage.getContext(), com.ixlevex.android.dynamicthermometer.R.drawable.ic_whole_turkey_oven_cooking_tips));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.ixlevex.android.dynamicthermometer.precook.model.CookingTipsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click is ignored.
        if (viewModelJavaLangObjectNull) {


            viewModel.onContinueClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cookingTipsBody
        flag 1 (0x2L): viewModel.cookingTipsTitle
        flag 2 (0x4L): viewModel.cookingTipsFallbackImage
        flag 3 (0x8L): viewModel.cookingTipsImage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
