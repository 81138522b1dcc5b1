/*
 * Implements the disclaimer dialog binding. It shows the view model's body text and sends OK
 * button clicks to the view model's dismiss. setViewModel, and value changes in the observed body
 * LiveData, set bits in mDirtyFlags and request a rebind. executeBindings clears those bits,
 * re-reads body into the body text view, and attaches the click listener only on a full
 * invalidation. The click handler reads mViewModel at click time, so replacing the view model
 * needs no new listener.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class RecognitionDisclaimerDialogBindingImpl extends RecognitionDisclaimerDialogBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has no binding expression, so it is found by id and stored at index 3.
        sViewsWithIds.put(R.id.ingredient_recognition_disclaimer_title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback241;

    public RecognitionDisclaimerDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: root layout 0, body 1, button 2, title 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecognitionDisclaimerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, 0, is reserved for the body LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ingredientRecognitionDisclaimerBody.setTag(null);
        this.ingredientRecognitionDisclaimerOk.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback241 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks in executeBindings, 0x7 and 0x4, so the body is
                // re-read and the click listener attached.
                mDirtyFlags = 0x4L;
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
        // Only id 49 is accepted; any other id returns false and changes nothing.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.ingredientrecognition.model.RecognitionDisclaimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.ingredientrecognition.model.RecognitionDisclaimerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls under 0x7 but not under 0x4, so a new view model re-reads the body text
            // while the existing click listener is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBody((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBody(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelBody, int fieldId) {
        // Only fieldId 0 marks the body dirty; other field ids return false.
        if (fieldId == 0) {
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
        // Taking and clearing the flags together lets a change that arrives during binding set a
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.ingredientrecognition.model.RecognitionDisclaimerViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelBodyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelBody1 = null;

        // 0x7 covers every flag, so the body is read on any pass; with a null view model or
        // LiveData the text is set from a null value.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.body
                        viewModelBody1 = viewModel.body;
                    }
                    // Observes the LiveData just read, so a later value change arrives as local
                    // field 0 and sets flag 0x1.
                    updateLiveDataRegistration(0, viewModelBody1);


                    if (viewModelBody1 != null) {
                        // read viewModel.body.getValue()
                        viewModelBodyGetValue = viewModelBody1.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ingredientRecognitionDisclaimerBody, viewModelBodyGetValue);
        }
        // The listener is attached only on a full invalidation, which happens on the first pass
        // after construction or after invalidateAll, because it does not capture the view model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ingredientRecognitionDisclaimerOk.setOnClickListener(mCallback241);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.ingredientrecognition.model.RecognitionDisclaimerViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set does nothing; sourceId is not examined, since this
        // binding creates only the one callback.
        if (viewModelJavaLangObjectNull) {




            viewModel.dismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.body
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
