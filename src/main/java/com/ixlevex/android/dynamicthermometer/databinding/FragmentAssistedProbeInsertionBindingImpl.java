/*
 * Binds the assisted probe insertion layout to its view model. Setting the view model, or a change
 * in any of its four LiveData fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-reads only the LiveData groups whose bits
 * are set, re-registers their observers, and pushes the values into the header, body and image
 * views. A continue-button click goes through a callback stub back into _internalCallbackOnClick,
 * which forwards to the view model when one is set.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class FragmentAssistedProbeInsertionBindingImpl extends FragmentAssistedProbeInsertionBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two guidelines to slots 5 and 6 so mapBindings collects them even though they
        // carry no expressions; these slot numbers must match the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar_guideline, 5);
        sViewsWithIds.put(R.id.half_height_guideline, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback71;

    public FragmentAssistedProbeInsertionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slot 0 is the root, 1 to 4 are the tagged views and
        // 5 to 6 are the guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAssistedProbeInsertionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange and the
        // ids given to updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The tags used to find these views during mapBindings are cleared once the views are held
        // in fields.
        this.continueButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reminderBody.setTag(null);
        this.reminderHeader.setTag(null);
        this.reminderImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x20, but every mask tested in executeBindings contains 0x20, so the first
        // pass reads all fields and also installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, since 0x20 alone already triggers every branch; for
                // example 0x20 & 0x35 = 0x20, which is nonzero.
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
        // Only the variable id that setViewModel also passes to notifyPropertyChanged is accepted;
        // any other id returns false and changes nothing.
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.precook.model.AssistedProbeInsertionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.precook.model.AssistedProbeInsertionViewModel ViewModel) {
        // A null view model is allowed: the next executeBindings passes null to each
        // updateLiveDataRegistration and binds null text and image values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x35, 0x32 and 0x38, so a new view model re-reads all three
            // groups, but it is not in 0x20, so the click listener is left as is.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 fallback image, 1 title,
        // 2 image, 3 body. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInsertFallbackImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInsertTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInsertImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInsertBody((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInsertFallbackImage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInsertFallbackImage, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id returns false and sets
        // no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls only in mask 0x35, so only the image group is redone; the fallback
                    // and main image share that group because the image adapter takes both.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsertTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInsertTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls only in mask 0x32, so only the header text is re-read.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsertImage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInsertImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 shares mask 0x35 with the fallback image, so both image values are
                    // re-read together.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInsertBody(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewModelInsertBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 falls only in mask 0x38, so only the body text is re-read.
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
            // Copying and clearing under the lock means changes that arrive while binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInsertFallbackImageGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInsertImageGet = null;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> viewModelInsertBodyGet = null;
        android.text.Spanned viewModelInsertBodyGetValue = null;
        java.lang.String viewModelInsertImagePropertyValue = null;
        java.lang.String viewModelInsertFallbackImagePropertyValue = null;
        com.ixlevex.android.dynamicthermometer.precook.model.AssistedProbeInsertionViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInsertTitle = null;
        java.lang.String viewModelInsertTitleGetValue = null;

        // 0x3f covers bits 0 to 5; without any of them no view model data is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x35 = 0x20 | 0x10 | 0x4 | 0x1, so a full invalidation, a new view model or either
            // image LiveData reloads both image values.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.insertFallbackImage
                        viewModelInsertFallbackImageGet = viewModel.getInsertFallbackImage();
                        // read viewModel.insertImage
                        viewModelInsertImageGet = viewModel.getInsertImage();
                    }
                    // Registration replaces whatever was observed in that slot, so the binding
                    // follows the LiveData objects of the current view model.
                    updateLiveDataRegistration(0, viewModelInsertFallbackImageGet);
                    updateLiveDataRegistration(2, viewModelInsertImageGet);


                    if (viewModelInsertFallbackImageGet != null) {
                        // read viewModel.insertFallbackImage.value
                        viewModelInsertFallbackImagePropertyValue = viewModelInsertFallbackImageGet.getValue();
                    }
                    if (viewModelInsertImageGet != null) {
                        // read viewModel.insertImage.value
                        viewModelInsertImagePropertyValue = viewModelInsertImageGet.getValue();
                    }
            }
            // 0x32 = 0x20 | 0x10 | 0x2: full invalidation, new view model or a title change.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.insertTitle
                        viewModelInsertTitle = viewModel.getInsertTitle();
                    }
                    updateLiveDataRegistration(1, viewModelInsertTitle);


                    if (viewModelInsertTitle != null) {
                        // read viewModel.insertTitle.value
                        viewModelInsertTitleGetValue = viewModelInsertTitle.getValue();
                    }
            }
            // 0x38 = 0x20 | 0x10 | 0x8: full invalidation, new view model or a body change.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.insertBody
                        viewModelInsertBodyGet = viewModel.getInsertBody();
                    }
                    updateLiveDataRegistration(3, viewModelInsertBodyGet);


                    if (viewModelInsertBodyGet != null) {
                        // read viewModel.insertBody.value
                        viewModelInsertBodyGetValue = viewModelInsertBodyGet.getValue();
                    }
            }
        }
        // Only a full invalidation reinstalls the click listener; it needs no rebinding on a
        // view-model change because mViewModel is read at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setOnSingleClick(this.continueButton, mCallback71);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reminderBody, viewModelInsertBodyGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reminderHeader, viewModelInsertTitleGetValue);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Passes the main image, the fallback image and a default drawable; the default
            // drawable is loaded again each time this branch runs.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageResThermometer(this.reminderImage, viewModelInsertImagePropertyValue, viewModelInsertFallbackImagePropertyValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.reminderImage.getContext(), R.drawable.ic_default_probe_insertion_photo));
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.dynamicthermometer.precook.model.AssistedProbeInsertionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before a view model is set, or after it is cleared, does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onNextClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.insertFallbackImage
        flag 1 (0x2L): viewModel.insertTitle
        flag 2 (0x4L): viewModel.insertImage
        flag 3 (0x8L): viewModel.insertBody
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
