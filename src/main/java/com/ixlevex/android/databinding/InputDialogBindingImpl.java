/*
 * Two-way binds an edit field: text flows from inputViewModel.text into inputEditText, and edits
 * flow back through inputEditTextandroidTextAttrChanged into the same ObservableField. A second
 * model, viewModel, supplies the hint resource and the maximum length. Setters and the
 * field-change callback OR bits into mDirtyFlags (0x1 text field, 0x2 inputViewModel, 0x4
 * viewModel, 0x8 full refresh) and request a rebind. executeBindings reads and clears those bits,
 * re-registers the observed field and updates only the matching views.
 */
package com.ixlevex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InputDialogBindingImpl extends InputDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // closeAction is found by id into slot 2 rather than by a binding tag, so it gets no bound
        // expressions and its tag is left alone.
        sViewsWithIds.put(com.ixlevex.android.R.id.closeAction, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputViewModel.text.get()
            //         is inputViewModel.text.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
            // localize variables for thread safety
            // inputViewModel != null
            boolean inputViewModelJavaLangObjectNull_1 = false;
            // inputViewModel
            com.ixlevex.android.fragments.InputFragmentDialog.InputViewModel inputViewModel = mInputViewModel;
            // inputViewModel.text != null
            boolean inputViewModelTextJavaLangObjectNull = false;
            // inputViewModel.text
            androidx.databinding.ObservableField<java.lang.String> inputViewModelText1 = null;



            inputViewModelJavaLangObjectNull_1 = (inputViewModel) != (null);
            if (inputViewModelJavaLangObjectNull_1) {


                inputViewModelText1 = inputViewModel.getText();

                inputViewModelTextJavaLangObjectNull = (inputViewModelText1) != (null);
                if (inputViewModelTextJavaLangObjectNull) {




                    // Setting the field makes it notify, which sets bit 0x1 and schedules a pass
                    // that pushes the same text back. TextViewBindingAdapter.setText leaves the
                    // view untouched when the text is equal, so the round trip stops there.
                    inputViewModelText1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * -1L keeps hasPendingBindings true until the constructor's invalidateAll sets exactly 0x8.
     */
    private long mDirtyFlags = -1L;

    public InputDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InputDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the inputViewModel.text observable
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        this.inputEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks 0xb and 0xc, so a full refresh rereads every model value
                // and also attaches the text watcher.
                mDirtyFlags = 0x8L;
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
        if (22 == variableId) {
            setInputViewModel((com.ixlevex.android.fragments.InputFragmentDialog.InputViewModel) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.fragments.InputFragmentDialog.InputDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInputViewModel(@Nullable com.ixlevex.android.fragments.InputFragmentDialog.InputViewModel InputViewModel) {
        this.mInputViewModel = InputViewModel;
        synchronized(this) {
            // 0x2 falls in mask 0xb, so the next pass rereads the text and moves the listener
            // registration to the new model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixlevex.android.fragments.InputFragmentDialog.InputDialogVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered observable, the inputViewModel.text field.
            case 0 :
                return onChangeInputViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputViewModelText(androidx.databinding.ObservableField<java.lang.String> InputViewModelText, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports when set; any other id is
        // ignored and returns false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputViewModelJavaLangObjectNullinputViewModelTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewModelText = null;
        com.ixlevex.android.fragments.InputFragmentDialog.InputViewModel inputViewModel = mInputViewModel;
        com.ixlevex.android.fragments.InputFragmentDialog.InputDialogVM viewModel = mViewModel;
        int viewModelMaxCharacters = 0;
        int viewModelHintRes = 0;

        // 0xb is 0x1 | 0x2 | 0x8, so the text is reread when the field notifies, when
        // inputViewModel is replaced, or on a full refresh. A viewModel-only change (0x4) skips
        // it.
        if ((dirtyFlags & 0xbL) != 0) {



                if (inputViewModel != null) {
                    // read inputViewModel.text
                    inputViewModelText = inputViewModel.getText();
                }
                // This runs even when inputViewModelText is null, so replacing the model with null
                // also drops the listener on the old field, and later sets on that field no longer
                // mark this binding.
                updateRegistration(0, inputViewModelText);


                if (inputViewModelText != null) {
                    // read inputViewModel.text.get()
                    inputViewModelJavaLangObjectNullinputViewModelTextGet = inputViewModelText.get();
                }
        }
        // 0xc is 0x4 | 0x8, so the hint and limit are reread only when viewModel is replaced or on
        // a full refresh; changes inside viewModel are not observed.
        if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.maxCharacters
                    viewModelMaxCharacters = viewModel.getMaxLength();
                    // read viewModel.hintRes
                    viewModelHintRes = viewModel.getHintRes();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.inputEditText.setHint(viewModelHintRes);
            // Applies the value from getMaxLength as the view's character limit through the
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.inputEditText, viewModelMaxCharacters);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: typing "ab" makes the watcher set "ab" into the field, bit 0x1 matches mask
            // 0xb, and this call finds the view already holds "ab" and does nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, inputViewModelJavaLangObjectNullinputViewModelTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the after-change slot is filled, with the inverse listener; the before-change
            // and on-change hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEditTextandroidTextAttrChanged);
        }
    }
}
