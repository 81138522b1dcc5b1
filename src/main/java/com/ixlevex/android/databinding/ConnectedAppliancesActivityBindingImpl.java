/*
 * Keeps the connected appliances screen in step with its view model and routes its clicks. A long
 * of dirty bits records what changed: setters and observable callbacks set bits under the object
 * lock. executeBindings then takes and clears those bits, re-reads only the affected view-model
 * fields, re-registers their observers and pushes visibility and text to the views. Two-way text
 * binding runs the other way: text watchers copy edits in the two input fields back into the view
 * model. Clicks on four views return through one shared callback keyed by a small id, which reads
 * the handler or view model at click time.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixlevex.android.R;

public class ConnectedAppliancesActivityBindingImpl extends ConnectedAppliancesActivityBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills. The four views listed are
     * located by id, so R.id.headerFrame lands in bindings[14] and is passed up as headerFrame;
     * slots 0 to 13 are filled by mapBindings from the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerFrame, 14);
        sViewsWithIds.put(R.id.settings_title, 15);
        sViewsWithIds.put(R.id.scrollView3, 16);
        sViewsWithIds.put(R.id.differentAccountLabel, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener wraps this object with a source id: mCallback19 is 1 (back), mCallback20 is 2
     * (connect), mCallback21 is 3 (disconnect) and mCallback22 is 4 (the launch button). All four
     * clicks therefore funnel into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ConnectedAppliancesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array, indices 0 to 17, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ConnectedAppliancesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 for isUserLoggedIn, 1 for username and 2 for
        // password. These match the ids passed to updateRegistration and the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.ixlevex.android.ui.RoundedButton) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (com.ixlevex.android.ui.RoundedButton) bindings[9]
            , (android.widget.FrameLayout) bindings[14]
            , (com.ixlevex.android.ui.RoundedButton) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ScrollView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        // Tags are cleared only on views that are not in sViewsWithIds; headerFrame,
        // settingsTitle, scrollView3 and differentAccountLabel were found by id and are left as
        // they are.
        this.applianceSupportDescription.setTag(null);
        this.applianceSupportTitle.setTag(null);
        this.back.setTag(null);
        this.connectButton.setTag(null);
        this.disconnectButton.setTag(null);
        this.launchWhirlpoolButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordTextInput.setTag(null);
        this.passwordTextInputEditText.setTag(null);
        this.signedInAsTextView.setTag(null);
        this.signedInContainer.setTag(null);
        this.textView2.setTag(null);
        this.userNameTextInput.setTag(null);
        this.userNameTextInputEditText.setTag(null);
        // Stores this binding on the root view, where the library looks it up when the same root
        // is bound again.
        setRootTag(root);
        // listeners
        mCallback21 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        // Starts with only bit 0x20 set; every mask that executeBindings tests contains 0x20, so
        // the first pass updates every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse into the full-refresh bit,
                // which already covers them all.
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
        // 18 and 49 are the library ids for the handlers and viewModel variables; any other id
        // leaves everything unchanged and returns false.
        if (18 == variableId) {
            setHandlers((com.ixlevex.android.activities.appliances.ConnectedAppliancesActivity) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.makemode.model.ConnectedAppliancesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.ixlevex.android.activities.appliances.ConnectedAppliancesActivity Handlers) {
        // The handlers bit 0x8 is in none of the masks that executeBindings tests, so the rebind
        // this requests changes no view. The click callbacks read mHandlers when a click happens
        // instead.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.makemode.model.ConnectedAppliancesViewModel ViewModel) {
        // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model makes the next pass
        // re-read and re-register all three observables. That also drops the observers on the old
        // model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the library
        // that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUserLoggedIn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsUserLoggedIn(androidx.databinding.ObservableBoolean ViewModelIsUserLoggedIn, int fieldId) {
        // Only fieldId 0, the whole-value change, marks isUserLoggedIn dirty; any other id is
        // ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        // Same rule for the user name, setting bit 0x2 so that signedInAsTextView and the user
        // name field are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Bit 0x4 refreshes only the password field. Text typed into that field also arrives here,
        // after the inverse listener has written it into the view model.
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
            // Bits are copied and cleared under the lock, so a change that arrives while views are
            // being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordGet = null;
        int viewModelIsUserLoggedInViewVISIBLEViewGONE = 0;
        com.ixlevex.android.activities.appliances.ConnectedAppliancesActivity handlers = mHandlers;
        int viewModelIsUserLoggedInViewGONEViewVISIBLE = 0;
        java.lang.String stringFormatResourcesGetStringViewModelUsername = null;
        com.ixlevex.android.feature.makemode.model.ConnectedAppliancesViewModel viewModel = mViewModel;
        java.lang.String viewModelUsernameGet = null;
        androidx.databinding.ObservableBoolean viewModelIsUserLoggedIn = null;
        boolean viewModelIsUserLoggedInGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;

        // 0x37 joins every bit whose data must be read from the view model; a pass caused only by
        // handlers (0x8) skips all reads.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isUserLoggedIn
                        viewModelIsUserLoggedIn = viewModel.isUserLoggedIn;
                    }
                    // Called even when the value is null, so that the observable of a replaced or
                    // cleared view model stops being watched in slot 0.
                    updateRegistration(0, viewModelIsUserLoggedIn);

                    if (viewModelIsUserLoggedIn != null) {
                        viewModelIsUserLoggedInGet = viewModelIsUserLoggedIn.get();
                    }
                    // Worked case: when logged in, the first value gets 0 (VISIBLE) and the second
                    // gets 8 (GONE). A null view model or a null observable leaves the flag false,
                    // which gives the reverse.
                    if (viewModelIsUserLoggedInGet) {
                        dirtyFlags |= 0x80L | 0x200L;
                    } else {
                        dirtyFlags |= 0x40L | 0x100L;
                    }
                    // read view.visibility viewModel.isUserLoggedIn ? VISIBLE : GONE
                    viewModelIsUserLoggedInViewVISIBLEViewGONE = ((viewModelIsUserLoggedInGet) ? (0) : (8));
                    // read view.visibility viewModel.isUserLoggedIn ? GONE : VISIBLE
                    viewModelIsUserLoggedInViewGONEViewVISIBLE = ((viewModelIsUserLoggedInGet) ? (8) : (0));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.username;
                    }
                    updateRegistration(1, viewModelUsername);

                    if (viewModelUsername != null) {
                        viewModelUsernameGet = viewModelUsername.get();
                    }


                    // read @{@string/connected_appliances_signed_in_as(viewModel.username)}
                    stringFormatResourcesGetStringViewModelUsername = signedInAsTextView.getResources().getString(R.string.connected_appliances_signed_in_as, viewModelUsernameGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    // Slot 2 is re-registered on every password read, so edits come back through
                    // onChangeViewModelPassword.
                    updateRegistration(2, viewModelPassword);

                    if (viewModelPassword != null) {
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // Logged in shows the support title and description, the launch button and the signed-in
        // container. It hides the connect button, both input layouts and textView2, and logged out
        // is the reverse. disconnectButton and signedInAsTextView are not touched here.
        if ((dirtyFlags & 0x31L) != 0) {

            this.applianceSupportDescription.setVisibility(viewModelIsUserLoggedInViewVISIBLEViewGONE);
            this.applianceSupportTitle.setVisibility(viewModelIsUserLoggedInViewVISIBLEViewGONE);
            this.connectButton.setVisibility(viewModelIsUserLoggedInViewGONEViewVISIBLE);
            this.launchWhirlpoolButton.setVisibility(viewModelIsUserLoggedInViewVISIBLEViewGONE);
            this.passwordTextInput.setVisibility(viewModelIsUserLoggedInViewGONEViewVISIBLE);
            this.signedInContainer.setVisibility(viewModelIsUserLoggedInViewVISIBLEViewGONE);
            this.textView2.setVisibility(viewModelIsUserLoggedInViewGONEViewVISIBLE);
            this.userNameTextInput.setVisibility(viewModelIsUserLoggedInViewGONEViewVISIBLE);
        }
        // Runs only on the full-refresh bit, so click listeners and text watchers are attached
        // once per invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.back.setOnClickListener(mCallback19);
            this.connectButton.setOnClickListener(mCallback20);
            this.disconnectButton.setOnClickListener(mCallback21);
            this.launchWhirlpoolButton.setOnClickListener(mCallback22);
            // The last argument is the inverse listener that copies edited text back into the view
            // model, which makes the two fields two-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordTextInputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextInputEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameTextInputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameTextInputEditTextandroidTextAttrChanged);
        }
        // The watcher writes each edit to the model, and that write schedules this setText.
        // TextViewBindingAdapter.setText skips text equal to what is shown, which ends the loop
        // and leaves the cursor alone.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordTextInputEditText, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // One username value drives two views: the formatted signed-in line and the editable
            // user name field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signedInAsTextView, stringFormatResourcesGetStringViewModelUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTextInputEditText, viewModelUsernameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener received in the constructor: 1 back, 2 connect,
        // 3 disconnect, 4 launch button.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.makemode.model.ConnectedAppliancesViewModel viewModel = mViewModel;



                // The field is copied into a local once, so a concurrent setViewModel cannot null
                // it between the check and the call. With no view model the disconnect click does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDisconnectButtonClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.ixlevex.android.activities.appliances.ConnectedAppliancesActivity handlers = mHandlers;


                // The other three clicks go to the handler activity rather than the view model;
                // when no handler is set the click is dropped.
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.onCloseButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handlers
                com.ixlevex.android.activities.appliances.ConnectedAppliancesActivity handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    handlers.onConnectButtonClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.ixlevex.android.activities.appliances.ConnectedAppliancesActivity handlers = mHandlers;


                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    handlers.onLaunchWhirlpoolApplication();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordTextInputEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in the password field. It reads the current text as a String
        // and stores it in viewModel.password. That set comes back through bit 0x4 and a rebind
        // whose setText finds the text unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordTextInputEditText);
            // localize variables for thread safety
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel
            com.ixlevex.android.feature.makemode.model.ConnectedAppliancesViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                // If the view model or its password field is null, the edit stays only in the
                // view.
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private InverseBindingListener userNameTextInputEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Mirror of the password listener for the user name field. Its set also refreshes
        // signedInAsTextView through bit 0x2, so the signed-in line follows each keystroke.
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            //         is viewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userNameTextInputEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixlevex.android.feature.makemode.model.ConnectedAppliancesViewModel viewModel = mViewModel;
            // viewModel.username
            androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUsername = viewModel.username;

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {




                    viewModelUsername.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isUserLoggedIn
        flag 1 (0x2L): viewModel.username
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): handlers
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isUserLoggedIn ? VISIBLE : GONE
        flag 7 (0x80L): viewModel.isUserLoggedIn ? VISIBLE : GONE
        flag 8 (0x100L): viewModel.isUserLoggedIn ? GONE : VISIBLE
        flag 9 (0x200L): viewModel.isUserLoggedIn ? GONE : VISIBLE
    flag mapping end*/
}
