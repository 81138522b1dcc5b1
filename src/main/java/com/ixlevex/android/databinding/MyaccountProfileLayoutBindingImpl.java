/*
 * Binds the account profile layout (logout button, profile layout, picture and user name) to a
 * MyAccountViewModel, and tracks what must be redrawn in the mDirtyFlags bit set. setViewModel and
 * the four onChange handlers only set bits and request a rebind. executeBindings later snapshots
 * and clears the bits, then re-reads and re-registers only the observables whose bits are set and
 * pushes their values into the views. Logout button clicks arrive in _internalCallbackOnClick and
 * reach the view model. Every read and write of mDirtyFlags happens under the lock on this
 * binding.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class MyaccountProfileLayoutBindingImpl extends com.ixlevex.android.databinding.MyaccountProfileLayoutBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x20
     * before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;

    public MyaccountProfileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyaccountProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 matches the four observable slots, 0 to 3, that executeBindings registers
        // and onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (com.ixlevex.android.ui.RoundedButton) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.logoutButton.setTag(null);
        this.profileLayout.setTag(null);
        this.profilePicture.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        mCallback99 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough for a full pass, because each mask
                // 0x31, 0x32, 0x34 and 0x38 includes it, and it also triggers the one-time
                // listener and fallback-text setup.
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
        // Only variable id 49 is accepted, and it goes to setViewModel; any other id returns false
        // so the caller learns the variable does not belong to this layout.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.settings.model.MyAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.settings.model.MyAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four observable masks, so a new view model makes the next pass
            // re-read every observable from it and re-register each slot.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the
        // picture URL, 1 the visibility, 2 the full name and 3 the button type; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfilePictureUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoggedInVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelUserFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonLayout((androidx.databinding.ObservableField<com.ixlevex.android.ui.RoundedButton.ButtonType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfilePictureUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelProfilePictureUrl, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1, and the next pass matches 0x1 only
        // against mask 0x31, so only the picture is refreshed; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoggedInVisibility(androidx.databinding.ObservableInt ViewModelLoggedInVisibility, int fieldId) {
        // Same rule with bit 0x2, which only mask 0x32 matches, so only the profile layout's
        // visibility is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserFullName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserFullName, int fieldId) {
        // Same rule with bit 0x4, which only mask 0x34 matches, so only the user name text is
        // updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonLayout(androidx.databinding.ObservableField<com.ixlevex.android.ui.RoundedButton.ButtonType> ViewModelButtonLayout, int fieldId) {
        // Same rule with bit 0x8, which only mask 0x38 matches, so only the logout button's layout
        // is updated.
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
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and is handled in a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserFullNameGet = null;
        com.ixlevex.android.ui.RoundedButton.ButtonType viewModelButtonLayoutGet = null;
        int viewModelLoggedInVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfilePictureUrl = null;
        androidx.databinding.ObservableField<com.ixlevex.android.ui.RoundedButton.ButtonType> viewModelButtonLayout = null;
        java.lang.String viewModelProfilePictureUrlGet = null;
        com.ixlevex.android.feature.settings.model.MyAccountViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelLoggedInVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserFullName = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelProfilePictureUrl = viewModel.getProfilePictureUrl();
                }

                // Registered in slot 0 even when the view model or its field is null; the URL then
                // stays null and the image helper receives null.
                updateRegistration(0, viewModelProfilePictureUrl);


                if (viewModelProfilePictureUrl != null) {
                    // read viewModel.profilePictureUrl.get()
                    viewModelProfilePictureUrlGet = viewModelProfilePictureUrl.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelLoggedInVisibility = viewModel.getLoggedInVisibility();
                }

                updateRegistration(1, viewModelLoggedInVisibility);


                // With no view model or no field, the visibility stays 0 and the profile layout is
                // given that value.
                if (viewModelLoggedInVisibility != null) {
                    // read viewModel.loggedInVisibility.get()
                    viewModelLoggedInVisibilityGet = viewModelLoggedInVisibility.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelUserFullName = viewModel.getUserFullName();
                }

                updateRegistration(2, viewModelUserFullName);


                if (viewModelUserFullName != null) {
                    // read viewModel.userFullName.get()
                    viewModelUserFullNameGet = viewModelUserFullName.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelButtonLayout = viewModel.getButtonLayout();
                }

                updateRegistration(3, viewModelButtonLayout);


                if (viewModelButtonLayout != null) {
                    // read viewModel.buttonLayout.get()
                    viewModelButtonLayoutGet = viewModelButtonLayout.get();
                }
            }
        }
        // Only on the initial or invalidateAll pass: the logout listener is attached and the
        // default user name text is set through the fallback helper.
        if ((dirtyFlags & 0x20L) != 0) {

            this.logoutButton.setOnClickListener(mCallback99);
            com.ixlevex.android.view.binding.TextViewBinding.setTextWithFallback(this.userName, R.string.default_username);
        }
        // Each write uses the same mask as its read. For example, a view-model change (0x10) alone
        // updates all four views but skips the listener and fallback setup.
        if ((dirtyFlags & 0x38L) != 0) {

            this.logoutButton.buttonLayout(viewModelButtonLayoutGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.profileLayout.setVisibility(viewModelLoggedInVisibilityGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.ixlevex.android.view.binding.ImageBinding.setRoundImageFromUrl(this.profilePicture, viewModelProfilePictureUrlGet, R.drawable.avatar_chef);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Comes after the fallback text in the same pass, so on a full pass the view model's
            // name, null included, is the last value the text view receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserFullNameGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.feature.settings.model.MyAccountViewModel viewModel = mViewModel;

        // A click with no view model set is ignored.
        if ((viewModel != null)) {



            viewModel.onLoggoutSelected();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.profilePictureUrl
        flag 1 (0x2L): viewModel.loggedInVisibility
        flag 2 (0x4L): viewModel.userFullName
        flag 3 (0x8L): viewModel.buttonLayout
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
