/*
 * Binds the partial-recognition popup: a bitmap from the view model's observable field is shown in
 * the image view, and the close icon and add text forward clicks to the view model. A three-bit
 * dirty mask records what changed: 0x1 when the observed bitmap field notifies, 0x2 when a view
 * model is set, and 0x4 for the first full bind or invalidateAll. Setters and change callbacks OR
 * in their bit under the object's lock and request a rebind. executeBindings then takes and clears
 * the mask and updates only what the bits require. The title, body and flexbox views are exposed
 * to callers but receive no values here.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class PopupWindowPartialRecognitionBindingImpl extends PopupWindowPartialRecognitionBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Title, body and flexbox are found by resource id into slots 4, 5 and 6; they are the
        // only views in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.partial_recognition_title, 4);
        sViewsWithIds.put(R.id.partial_recognition_body, 5);
        sViewsWithIds.put(R.id.flexboxLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;

    public PopupWindowPartialRecognitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, cast in the constructor as 0 root frame, 1 image, 2 close icon, 3 add text,
        // 4 title, 5 body, 6 flexbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupWindowPartialRecognitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: index 0, the view model's bitmap field.
        super(bindingComponent, root, 1
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.ingredientRecognitionPopupWindowAddText.setTag(null);
        this.ingredientRecognitionPopupWindowClose.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.partialRecognitionImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 select the close and add actions in _internalCallbackOnClick.
        mCallback105 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to exactly 0x4, which passes both the 0x7 and 0x4 tests, so
                // everything is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit remains; only executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 49, cast to PartialRecognitionViewModel; an object of another type
        // throws ClassCastException, and any other id returns false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.ingredientrecognition.model.PartialRecognitionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.PartialRecognitionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model sets bit 0x2, so the image is reread and reapplied, but the listeners
            // and drawable, which need 0x4, are not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImage((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableField<android.graphics.Bitmap> ViewModelImage, int fieldId) {
        // Marks the image dirty only for BR._all notifications; other field ids return false.
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step keeps changes that arrive mid-bind
            // as new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.ingredientrecognition.model.PartialRecognitionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelImage = null;
        // Stays null when the model, its field or the field's value is null, and is still passed
        // to setImageUrl in that case.
        android.graphics.Bitmap viewModelImageGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.image
                viewModelImage = viewModel.image;
            }

            // Observes the current field as local field 0; with a null model any earlier
            // registration is dropped, so an old model's bitmap no longer triggers rebinds.
            updateRegistration(0, viewModelImage);


            if (viewModelImage != null) {
                // read viewModel.image.get()
                viewModelImageGet = viewModelImage.get();
            }
        }
        // Only on a full bind: the start drawable and the two click listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.ingredientRecognitionPopupWindowAddText, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ingredientRecognitionPopupWindowAddText.getContext(), R.drawable.ic_add_ingredient_paradiso));
            this.ingredientRecognitionPopupWindowAddText.setOnClickListener(mCallback105);
            this.ingredientRecognitionPopupWindowClose.setOnClickListener(mCallback104);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a bitmap change gives mask 0x1, which passes this test but not the 0x4 one,
            // so only the image is updated.
            com.ixlevex.android.view.binding.ImageBinding.setImageUrl(this.partialRecognitionImage, viewModelImageGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.feature.ingredientrecognition.model.PartialRecognitionViewModel viewModel = mViewModel;

        // 2 is the add text and 1 the close icon; with no model set, the click is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel.onAddManuallySelected()
                boolean callbackBindingViewModelJavaLangObjectNull = false;



                callbackBindingViewModelJavaLangObjectNull = (viewModel) != (null);
                if (callbackBindingViewModelJavaLangObjectNull) {


                    viewModel.onAddManuallySelected();
                }
                break;
            }
            case 1: {
                // viewModel.onCloseSelected()
                boolean callbackBindingViewModelJavaLangObjectNull = false;



                callbackBindingViewModelJavaLangObjectNull = (viewModel) != (null);
                if (callbackBindingViewModelJavaLangObjectNull) {


                    viewModel.onCloseSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.image
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
