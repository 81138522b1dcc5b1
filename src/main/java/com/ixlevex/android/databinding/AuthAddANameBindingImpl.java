/*
 * Binds the add-a-name auth layout to an AddNameViewModel: it keeps a full-name edit box, its
 * validation error view, a keyboard toggle and the sign-in button in step with the model's
 * observable fields, and writes typed text back into the model. Setters and observable callbacks
 * only set bits in mDirtyFlags under a lock and ask for a rebind. executeBindings later snapshots
 * those bits and touches only the views whose inputs changed. Button clicks reach
 * _internalCallbackOnClick through a callback object built in the constructor. Edits flow back
 * through the fullNameEditandroidTextAttrChanged listener, which the text watcher calls.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class AuthAddANameBindingImpl extends AuthAddANameBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go in slots 4 to 6 of the bindings
        // array. Slots 0 to 3 are the views found by their binding tags, which the constructor
        // clears below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.full_name_edit_error, 4);
        sViewsWithIds.put(R.id.pot_animation, 5);
        sViewsWithIds.put(R.id.back_button, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback166;

    public AuthAddANameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 covers the highest slot, 6, used by back_button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AuthAddANameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots (0 to 3) that onFieldChange dispatches on. Each
        // cast pulls a view out of the slot that mapBindings filled.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.ixlevex.android.ui.IxlevexEditTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Clearing the tags that mapBindings used to locate these views leaves their tags free for
        // other uses.
        this.buttonSignin.setTag(null);
        this.fullNameEdit.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback166 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones initial flags with 0x20 and schedules the first pass, which
        // attaches the click listener and text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 isShowKeyboard, 0x2 nameValidationErrorRes, 0x4 fullName, 0x8
                // validInput, 0x10 viewModel, 0x20 full invalidation. Assigning rather than OR-ing
                // drops any smaller bits, which is fine because 0x20 appears in every mask that
                // executeBindings checks.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the bits set before the first pass, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 is accepted. Any other id returns false, so a caller can tell that
        // this layout does not use that variable.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.auth.model.AddNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.auth.model.AddNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every read mask (0x31, 0x32, 0x34, 0x38, 0x30), so a new model
            // makes all values be read again. It is not part of the 0x20-only block, so listeners
            // are not attached a second time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the ids that executeBindings passes to updateRegistration: 0
        // keyboard, 1 error resource, 2 full name, 3 valid input. Any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowKeyboard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelNameValidationErrorRes((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelValidInput((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowKeyboard(androidx.databinding.ObservableBoolean ViewModelIsShowKeyboard, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks the slot dirty. Any other id
        // returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameValidationErrorRes(androidx.databinding.ObservableInt ViewModelNameValidationErrorRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullName(androidx.databinding.ObservableField<java.lang.String> ViewModelFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidInput(androidx.databinding.ObservableBoolean ViewModelValidInput, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFullNameGet = null;
        boolean viewModelIsShowKeyboardGet = false;
        boolean viewModelValidInputGet = false;
        int viewModelNameValidationErrorResGet = 0;
        com.ixlevex.android.feature.auth.model.AddNameViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelValidInputGetViewButtonSigninGetContextDrawableNextBtnRoundBgViewButtonSigninGetContextDrawableRoundGreyButtonBackground = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFullName = null;
        androidx.databinding.ObservableBoolean viewModelValidInput = null;
        androidx.databinding.ObservableInt viewModelNameValidationErrorRes = null;
        androidx.databinding.ObservableBoolean viewModelIsShowKeyboard = null;

        // The mask 0x31 combines the keyboard bit with the model and full-invalidation bits. For
        // example, a keyboard-only change (0x1) skips the error, text and button blocks below.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isShowKeyboard
                    viewModelIsShowKeyboard = viewModel.isShowKeyboard;
                }
                // Registering again each time moves the listener to whatever observable the
                // current model holds, or drops it when the model or field is null.
                updateRegistration(0, viewModelIsShowKeyboard);


                // With a null model or field the value stays at its default: false for the
                // keyboard flag, null for the text, 0 for the error resource and false for valid
                // input, which gives the grey button.
                if (viewModelIsShowKeyboard != null) {
                    // read viewModel.isShowKeyboard.get()
                    viewModelIsShowKeyboardGet = viewModelIsShowKeyboard.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.nameValidationErrorRes
                    viewModelNameValidationErrorRes = viewModel.nameValidationErrorRes;
                }
                updateRegistration(1, viewModelNameValidationErrorRes);


                if (viewModelNameValidationErrorRes != null) {
                    // read viewModel.nameValidationErrorRes.get()
                    viewModelNameValidationErrorResGet = viewModelNameValidationErrorRes.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.fullName
                    viewModelFullName = viewModel.fullName;
                }
                updateRegistration(2, viewModelFullName);


                if (viewModelFullName != null) {
                    // read viewModel.fullName.get()
                    viewModelFullNameGet = viewModelFullName.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.validInput
                    viewModelValidInput = viewModel.validInput;
                }
                updateRegistration(3, viewModelValidInput);


                if (viewModelValidInput != null) {
                    // read viewModel.validInput.get()
                    viewModelValidInputGet = viewModelValidInput.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelValidInputGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModel.validInput.get() ? androidx.appcompat.content.res.AppCompatResources.getDrawable(view.buttonSignin.getContext(), R.drawable.next_btn_round_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(view.buttonSignin.getContext(), R.drawable.round_grey_button_background)
                viewModelValidInputGetViewButtonSigninGetContextDrawableNextBtnRoundBgViewButtonSigninGetContextDrawableRoundGreyButtonBackground = viewModelValidInputGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonSignin.getContext(), R.drawable.next_btn_round_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonSignin.getContext(), R.drawable.round_grey_button_background);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonSignin, viewModelValidInputGetViewButtonSigninGetContextDrawableNextBtnRoundBgViewButtonSigninGetContextDrawableRoundGreyButtonBackground);
        }
        // This block runs only after invalidateAll, so the click listener, validation message view
        // and text watcher are wired once per full rebind rather than on every field change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonSignin.setOnClickListener(mCallback166);
            this.fullNameEdit.setValidationMessageView(this.fullNameEditError);
            // The text watcher passes only the after-change listener, which pushes each edit into
            // viewModel.fullName.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fullNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fullNameEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The text is written back whenever fullName or the model changes, including changes
            // that the inverse listener itself caused.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameEdit, viewModelFullNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.ixlevex.android.view.binding.KeyboardBinding.setShowingKeyboard(this.fullNameEdit, viewModelIsShowKeyboardGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The mask 0x30 leaves out every observable bit, so the done listener is rebound only
            // when the model is replaced or everything is invalidated.
            com.ixlevex.android.view.binding.EditTextBinding.onOnDoneListener(this.fullNameEdit, viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null model passes resource 0 here.
            this.fullNameEdit.setValidationErrorMessage(viewModelNameValidationErrorResGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.feature.auth.model.AddNameViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onNextSelected();
        }
    }
    /**
     * The field initializer runs before the constructor body, so this listener exists by the time
     * executeBindings hands it to the text watcher. It reads the current edit text and stores it
     * in viewModel.fullName. If the model or its field is null, it does nothing.
     */
    private androidx.databinding.InverseBindingListener fullNameEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fullName.get()
            //         is viewModel.fullName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fullNameEdit);
            // localize variables for thread safety
            // viewModel.fullName
            androidx.databinding.ObservableField<java.lang.String> viewModelFullName = null;
            // viewModel
            com.ixlevex.android.feature.auth.model.AddNameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.fullName != null
            boolean viewModelFullNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFullName = viewModel.fullName;

                viewModelFullNameJavaLangObjectNull = (viewModelFullName) != (null);
                if (viewModelFullNameJavaLangObjectNull) {




                    // Setting the field fires the slot-2 callback, which marks 0x4 and schedules
                    // another pass that writes the text back.
                    viewModelFullName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
