/*
 * Binds a popup layout with a close icon, an "add" text and a container whose visibility is
 * animated from a view model's observable boolean. A three-bit dirty mask tracks what has changed:
 * 0x1 when the observed boolean notifies, 0x2 when a new view model is set, and 0x4 for the first
 * full bind after construction or invalidateAll. Each change ORs its bit in under the object's
 * lock and requests a rebind. executeBindings then takes and clears the mask and applies only the
 * updates the set bits call for. Clicks on the two views come back through
 * _internalCallbackOnClick with source id 1 or 2 and are forwarded to the view model when one is
 * set.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Implements the click-callback listener so both click listeners made in the constructor route
 * into _internalCallbackOnClick, each with its own source id.
 */
public class PopupWindowIngredientRecognitionBindingImpl extends PopupWindowIngredientRecognitionBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the popup text view's resource id to slot 4 of the bindings array; it is the only
        // view located through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ingredient_recognition_popup_window_text, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback249;
    @Nullable
    private final android.view.View.OnClickListener mCallback250;

    public PopupWindowIngredientRecognitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into 5 slots, which the private constructor casts as 0 root
        // frame, 1 animated container, 2 close icon, 3 add text, 4 popup text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupWindowIngredientRecognitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only local field 0, the view model's
        // boolean, is registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.ingredientRecognitionPopupWindowAddText.setTag(null);
        this.ingredientRecognitionPopupWindowClose.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback249 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Source id 1 belongs to the close icon and 2 to the add text, matching the cases in
        // _internalCallbackOnClick.
        mCallback250 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, which attaches both listeners and the start drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x4 instead of ORing it in; since every test in
                // executeBindings uses 0x7 or 0x4, this bit alone triggers every update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed; only executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 is accepted and cast to the popup view model, so an object of
        // another type throws ClassCastException; any other id returns false and changes nothing.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.ingredientrecognition.model.AddManualPopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.AddManualPopUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone does not reattach listeners: setting a model after the first bind
            // gives mask 0x2, which passes the 0x7 test so the boolean is reread and the animation
            // reapplied, but fails the 0x4 test.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, so any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShow(androidx.databinding.ObservableBoolean ViewModelIsShow, int fieldId) {
        // Only a notification carrying BR._all marks the boolean dirty and returns true; other
        // field ids are ignored.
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
        // Taking and zeroing the mask in one locked step means a change arriving during the bind
        // sets a fresh bit and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when the view model or its boolean is null.
        boolean viewModelIsShow = false;
        com.ixlevex.android.feature.ingredientrecognition.model.AddManualPopUpViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsShow1 = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.isShow
                viewModelIsShow1 = viewModel.isShow;
            }


            // Registers the current boolean as local field 0 so its later changes reach
            // onFieldChange; with no view model, null is passed and any earlier registration is
            // dropped.
            updateRegistration(0, viewModelIsShow1);


            if (viewModelIsShow1 != null) {
                // read viewModel.isShow.get()
                viewModelIsShow = viewModelIsShow1.get();
            }
        }
        // Static setup runs only on a full bind (bit 0x4): the start drawable and both click
        // listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.ingredientRecognitionPopupWindowAddText, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ingredientRecognitionPopupWindowAddText.getContext(), R.drawable.ic_add_ingredient_paradiso));
            this.ingredientRecognitionPopupWindowAddText.setOnClickListener(mCallback250);
            this.ingredientRecognitionPopupWindowClose.setOnClickListener(mCallback249);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The visibility animation is reapplied on any of the three bits, with false when no
            // model or boolean is present.
            com.ixlevex.android.view.binding.AnimationBinding.popupAnimVisibility(this.mboundView1, viewModelIsShow);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.feature.ingredientrecognition.model.AddManualPopUpViewModel viewModel = mViewModel;

        // Ids follow the constructor: 2 is the add text and 1 the close icon; a click while no
        // view model is set does nothing.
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
        flag 0 (0x1L): viewModel.isShow
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
