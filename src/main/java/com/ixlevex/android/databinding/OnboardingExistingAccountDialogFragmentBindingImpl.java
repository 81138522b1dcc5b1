/*
 * Binds an existing-account dialog layout to an ExistingAccountDialogViewModel. The user's email,
 * display name and profile picture URL come from three ObservableFields, and a click on a TextView
 * that has no id asks the view model to dismiss the dialog. Changes are tracked as bits in
 * mDirtyFlags: setViewModel, the field-change handlers and invalidateAll set bits and request a
 * rebind, and executeBindings later takes the bits and pushes only the affected values into the
 * views. The three fields are registered for change notifications again on each pass that reads
 * them, so swapping the view model moves the listeners to the new fields.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

/**
 * Also receives the clicks for mCallback38; the listener hands its source id back to
 * _internalCallbackOnClick.
 */
public class OnboardingExistingAccountDialogFragmentBindingImpl extends OnboardingExistingAccountDialogFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, mapped to their slot in the bindings array:
     * button_done_container, dialog_subtitle and dialog_title take slots 5 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_done_container, 5);
        sViewsWithIds.put(R.id.dialog_subtitle, 6);
        sViewsWithIds.put(R.id.dialog_title, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * TextView with no id, located through its tag; it carries the dismiss click listener set in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Created once in the constructor with source id 1, and attached to mboundView1 only on a full
     * rebind (bit 0x10).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    // status
    // id: viewModel.userDisplayName
    private static final  int ID_VIEWMODELUSERDISPLAYNAME = 2;
    // id: viewModel.profilePictureUrl
    private static final  int ID_VIEWMODELPROFILEPICTUREURL = 1;
    // id: viewModel.userEmail
    private static final  int ID_VIEWMODELUSEREMAIL = 0;
    /**
     * Local field ids 0 to 2 are both bit positions in this mask and slot arguments to
     * updateRegistration. The mask starts with every bit set, and the constructor's invalidateAll
     * replaces it with 0x10, which still matches every mask checked in executeBindings.
     */
    private long mDirtyFlags = -1L;


    public OnboardingExistingAccountDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: slots 0 to 4 hold the tagged bound views and slots 5
        // to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OnboardingExistingAccountDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields the binding can watch, matching local ids 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that mapBindings read to place these views in the array are cleared once the
        // views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.profilePicture.setTag(null);
        this.userEmail.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone is enough: every mask in
                // executeBindings (0x19, 0x1a, 0x1c and 0x10) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id returns false, so the caller learns this
        // layout has no such variable.
        if (37 == variableId) {
            setViewModel((com.ixlevex.android.feature.onboarding.model.ExistingAccountDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.onboarding.model.ExistingAccountDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside all three field masks, so a new view model makes the binding
            // read email, picture URL and display name again. It does not reset the click
            // listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case ID_VIEWMODELUSEREMAIL :
                // Each handler marks only its own bit; returning true tells the base class that a
                // rebind is needed.
                return onChangeViewModelUserEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case ID_VIEWMODELPROFILEPICTUREURL :
                return onChangeViewModelProfilePictureUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case ID_VIEWMODELUSERDISPLAYNAME :
                return onChangeViewModelUserDisplayName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelUserEmail, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports from set; notifications
        // for any other property id are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfilePictureUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelProfilePictureUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserDisplayName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated therefore sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelUserEmailGet = null;
        java.lang.String viewModelUserDisplayNameGet = null;
        java.lang.String viewModelProfilePictureUrlGet = null;
        com.ixlevex.android.feature.onboarding.model.ExistingAccountDialogViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfilePictureUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserDisplayName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserEmail = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 covers the email, the view model and a full rebind. Example: only the
            // email field changed, so dirtyFlags is 0x1. Then 0x1 & 0x19 is nonzero and the email
            // text is rewritten, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so the picture and name
            // are left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelUserEmail = viewModel.userEmail;
                }
                // Runs even when viewModel is null, so the listener moves off a previous view
                // model's field. A null view model leaves viewModelUserEmailGet null, and the
                // email view then gets null text.
                updateRegistration(0, viewModelUserEmail);
                if((viewModelJavaLangObjectNull)) {
                    if (viewModelUserEmail != null) {
                        // read viewModel.userEmail.get()
                        viewModelUserEmailGet = viewModelUserEmail.get();
                    }
                }
            }
            // Mask 0x1a covers the picture URL, the view model and a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelProfilePictureUrl = viewModel.profilePictureUrl;
                }
                updateRegistration(1, viewModelProfilePictureUrl);
                if((viewModelJavaLangObjectNull)) {
                    if (viewModelProfilePictureUrl != null) {
                        // read viewModel.profilePictureUrl.get()
                        viewModelProfilePictureUrlGet = viewModelProfilePictureUrl.get();
                    }
                }
            }
            // Mask 0x1c covers the display name, the view model and a full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelUserDisplayName = viewModel.userDisplayName;
                }
                updateRegistration(2, viewModelUserDisplayName);
                if((viewModelJavaLangObjectNull)) {
                    if (viewModelUserDisplayName != null) {
                        // read viewModel.userDisplayName.get()
                        viewModelUserDisplayNameGet = viewModelUserDisplayName.get();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on the full-rebind pass; the listener reads mViewModel at click time,
            // so it need not be set again when the view model changes.
            this.mboundView1.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives a null URL when there is no view model or no field; R.drawable.avatar_chef
            // is passed along with it.
            com.ixlevex.android.view.binding.ImageBinding.setRoundImageFromUrl(this.profilePicture, viewModelProfilePictureUrlGet, R.drawable.avatar_chef);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userEmail, viewModelUserEmailGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserDisplayNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.feature.onboarding.model.ExistingAccountDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.dismissDialog();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userEmail
        flag 1 (0x2L): viewModel.profilePictureUrl
        flag 2 (0x4L): viewModel.userDisplayName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
