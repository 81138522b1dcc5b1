/*
 * Keeps the dock-close reminder screen in step with a KeepDockCloseReminderViewModel. Five
 * LiveData values drive the views: the continue button's enabled state, the do-not-remind check
 * state (shown as one of two icons), and the resource ids for the header, body and image. Three
 * click sources are sent back to the view model. Bits 0x1 to 0x10 mark the LiveData slots, 0x20
 * marks the view model and 0x40 marks a full invalidation. executeBindings takes a snapshot of the
 * bits and, for each view, tests a mask combining its own slot bit with 0x20 and 0x40. The
 * constructor calls invalidateAll, so the first pass sets every view and listener.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class FragmentKeepDockCloseBindingImpl extends FragmentKeepDockCloseBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guidelines carry ids but no expressions, so mapBindings finds them by id and puts
        // them at indices 7 and 8.
        sViewsWithIds.put(R.id.action_bar_guideline, 7);
        sViewsWithIds.put(R.id.half_height_guideline, 8);
    }
    /**
     * This is the root ConstraintLayout at index 0. It is kept here only so its tag can be
     * cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source ids are 3 for this listener, 1 for mCallback134 and 2 for mCallback135. All three
     * route to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;

    public FragmentKeepDockCloseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 covers indices 0 to 8: the root, the six bound views and the two
        // guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentKeepDockCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the five LiveData slots 0 to 4 used by onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Each view found through its tag has that tag cleared once it has been captured.
        this.continueButton.setTag(null);
        this.doNotShowAgain.setTag(null);
        this.dontShowAgainCheck.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reminderBody.setTag(null);
        this.reminderHeader.setTag(null);
        this.reminderImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback136 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        mCallback134 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        mCallback135 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        // Runs last, after the listeners exist, because the first pass installs them under the
        // 0x40 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 alone. Every mask in executeBindings includes 0x40, so this forces
                // every view to be rebound.
                mDirtyFlags = 0x40L;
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
        // Any other variable id returns false, telling the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // 8257565 is the generated id of the viewModel variable
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.precook.model.KeepDockCloseReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.precook.model.KeepDockCloseReminderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every per-view mask, so a new view model refreshes all five
            // LiveData reads.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values 0 to 4 match the slots passed to updateLiveDataRegistration, so
        // each handler sets exactly one bit from 0x1 to 0x10. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNextButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDoNotRemindAgainChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelReminderTitle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelReminderDetail((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelReminderImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNextButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNextButtonEnabled, int fieldId) {
        // fieldId 0 means the value changed. The bit schedules only the continue-button work, and
        // true tells the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDoNotRemindAgainChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDoNotRemindAgainChecked, int fieldId) {
        // Bit 0x2 limits the next pass to the check icon through mask 0x62.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReminderTitle(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelReminderTitle, int fieldId) {
        // Bit 0x4 limits the next pass to the header text through mask 0x64.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReminderDetail(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelReminderDetail, int fieldId) {
        // Bit 0x8 limits the next pass to the body text through mask 0x68.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReminderImage(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelReminderImage, int fieldId) {
        // Bit 0x10 limits the next pass to the reminder image through mask 0x70.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a change that arrives during the pass
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNextButtonEnabled = null;
        // These defaults apply when the view model or its LiveData is null: false for the booleans
        // and 0 for the resource ids.
        java.lang.Boolean viewModelNextButtonEnabledGetValue = false;
        int viewModelReminderDetailGetValue = 0;
        com.ixlevex.android.dynamicthermometer.precook.model.KeepDockCloseReminderViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDoNotRemindAgainChecked = null;
        int viewModelReminderTitleGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelReminderDetail = null;
        android.graphics.drawable.Drawable viewModelDoNotRemindAgainCheckedIsTrue19DrawableDrawableAndroidGraphicsDrawableDrawable = null;
        java.lang.Boolean viewModelDoNotRemindAgainCheckedGetValue = false;
        boolean viewModelDoNotRemindAgainCheckedUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelReminderImage = null;
        int viewModelReminderImageGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelReminderTitle = null;

        // 0x7f covers the seven low bits, so this outer block runs whenever any source changed.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40 | 0x20 | 0x1. For example, a change only to doNotRemindAgainChecked
            // (0x2) skips this block.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nextButtonEnabled
                        viewModelNextButtonEnabled = viewModel.getNextButtonEnabled();
                    }
                    // Registers slot 0 even when the LiveData is null, which replaces or drops the
                    // observer kept from an earlier view model.
                    updateLiveDataRegistration(0, viewModelNextButtonEnabled);


                    if (viewModelNextButtonEnabled != null) {
                        // read viewModel.nextButtonEnabled.getValue()
                        viewModelNextButtonEnabledGetValue = viewModelNextButtonEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.doNotRemindAgainChecked
                        viewModelDoNotRemindAgainChecked = viewModel.getDoNotRemindAgainChecked();
                    }
                    // Slot 1 is registered whatever the view model holds, so
                    // onChangeViewModelDoNotRemindAgainChecked fires only for the current
                    // LiveData.
                    updateLiveDataRegistration(1, viewModelDoNotRemindAgainChecked);


                    if (viewModelDoNotRemindAgainChecked != null) {
                        // read viewModel.doNotRemindAgainChecked.getValue()
                        viewModelDoNotRemindAgainCheckedGetValue = viewModelDoNotRemindAgainChecked.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.doNotRemindAgainChecked.getValue())
                    viewModelDoNotRemindAgainCheckedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDoNotRemindAgainCheckedGetValue);

                // Bits 0x100 and 0x80 are set only in the local snapshot, never in mDirtyFlags, to
                // record which icon branch was taken.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelDoNotRemindAgainCheckedUnboxed) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // Loads ic_circled_check when the value is true and ic_circled_uncheck
                    // otherwise, using the check view's own context.
                    viewModelDoNotRemindAgainCheckedIsTrue19DrawableDrawableAndroidGraphicsDrawableDrawable = viewModelDoNotRemindAgainCheckedUnboxed ? androidx.appcompat.content.res.AppCompatResources.getDrawable(dontShowAgainCheck.getContext(), R.drawable.ic_circled_check) : androidx.appcompat.content.res.AppCompatResources.getDrawable(dontShowAgainCheck.getContext(), R.drawable.ic_circled_uncheck);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reminderTitle
                        viewModelReminderTitle = viewModel.getReminderTitle();
                    }
                    // Registers slot 2 and then reads the title id, which becomes 0 when the value
                    // is null.
                    updateLiveDataRegistration(2, viewModelReminderTitle);


                    if (viewModelReminderTitle != null) {
                        // read viewModel.reminderTitle.getValue()
                        viewModelReminderTitleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReminderTitle.getValue());
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reminderDetail
                        viewModelReminderDetail = viewModel.getReminderDetail();
                    }
                    // Registers slot 3 for the body text resource id.
                    updateLiveDataRegistration(3, viewModelReminderDetail);


                    if (viewModelReminderDetail != null) {
                        // read viewModel.reminderDetail.getValue()
                        viewModelReminderDetailGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReminderDetail.getValue());
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reminderImage
                        viewModelReminderImage = viewModel.getReminderImage();
                    }
                    // Registers slot 4 for the image resource id passed to setImageRes.
                    updateLiveDataRegistration(4, viewModelReminderImage);


                    if (viewModelReminderImage != null) {
                        // read viewModel.reminderImage.getValue()
                        viewModelReminderImageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReminderImage.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null LiveData or null value unboxes to false, so the continue button is disabled
            // until the model says otherwise.
            this.continueButton.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelNextButtonEnabledGetValue));
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The continue button is wired through ThermometerBindingAdapter.setOnSingleClick,
            // while the other two views get a plain click listener. All three are wired only on a
            // full invalidation.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setOnSingleClick(this.continueButton, mCallback134);
            this.doNotShowAgain.setOnClickListener(mCallback135);
            this.dontShowAgainCheck.setOnClickListener(mCallback136);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The drawable was chosen above from the same 0x62 condition, so it is always assigned
            // before this runs.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageDrawable(this.dontShowAgainCheck, viewModelDoNotRemindAgainCheckedIsTrue19DrawableDrawableAndroidGraphicsDrawableDrawable);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The int goes to TextView.setText(int), which treats it as a string resource id.
            this.reminderBody.setText(viewModelReminderDetailGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.reminderHeader.setText(viewModelReminderTitleGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Passes the image resource id, which is 0 when the LiveData is absent or holds null.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageRes(this.reminderImage, viewModelReminderImageGetValue);
        }
    }
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1 is the continue button and calls onNextClicked. Sources 2 and 3, the
        // do-not-show text and its check icon, both call onDoNotRemindAgainClicked. With no view
        // model bound, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.precook.model.KeepDockCloseReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNextClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.precook.model.KeepDockCloseReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDoNotRemindAgainClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.precook.model.KeepDockCloseReminderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDoNotRemindAgainClicked();
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x40 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.nextButtonEnabled
        0x2L: viewModel.doNotRemindAgainChecked
        0x4L: viewModel.reminderTitle
        0x8L: viewModel.reminderDetail
        0x10L: viewModel.reminderImage
        0x20L: viewModel
        0x40L: invalidate all
        0x80L: doNotRemindAgainChecked is false, unchecked icon
        0x100L: doNotRemindAgainChecked is true, checked icon
    */
}
