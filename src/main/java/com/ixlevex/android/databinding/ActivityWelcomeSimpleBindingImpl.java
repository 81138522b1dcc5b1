/*
 * Binds the welcome screen layout to a WelcomeScreenViewModel: four buttons forward clicks to the
 * view model, one button's visibility follows an observable flag, and a MotionLayout is toggled
 * between its start and end states. Changes are recorded as bits in mDirtyFlags by setViewModel,
 * invalidateAll and the observable callbacks, and executeBindings later reads and clears those
 * bits to decide which views to update. The two ObservableBoolean properties are watched through
 * registration slots 0 and 1, which onFieldChange maps back to dirty bits. Click callbacks carry
 * source ids 1 to 4, and _internalCallbackOnClick routes each id to one view model action.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class ActivityWelcomeSimpleBindingImpl extends ActivityWelcomeSimpleBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have ids but no binding expressions are placed in slots 6 to 10 of the
        // bindings array. Bound views take slots 0 to 5 from their layout tags.
        sViewsWithIds.put(R.id.strawberry, 6);
        sViewsWithIds.put(R.id.top_image_1, 7);
        sViewsWithIds.put(R.id.top_image_2, 8);
        sViewsWithIds.put(R.id.iv_ixlevex, 9);
        sViewsWithIds.put(R.id.welcome_title, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWelcomeSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots cover indices 0 to 10, which is the highest slot used in sViewsWithIds plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observable registration slots used in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags removes the binding markers the layout placed on these views once they
        // have been found.
        this.connectSmartThermo.setTag(null);
        this.existingUserBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.motionLayout.setTag(null);
        this.newUserBtn.setTag(null);
        this.skipView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback80 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback78 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback81 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it drops any other pending bits, because 0x8
                // passes every mask in executeBindings and so already covers them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock used by the writers, so a bit set on another
            // thread is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the only variable id this binding accepts. Any other id returns false so the
        // caller knows the variable was not set.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.welcome.WelcomeScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.welcome.WelcomeScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x4 makes both observable branches and the transition trigger run again on
            // the next executeBindings, so the new view model's properties are read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: slot 0 holds
        // transitionToNextScreen and slot 1 holds showConnectSmartThermometerButton.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTransitionToNextScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowConnectSmartThermometerButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTransitionToNextScreen(androidx.databinding.ObservableBoolean ViewModelTransitionToNextScreen, int fieldId) {
        // Only a change reported with fieldId 0 marks the binding dirty. Returning true tells the
        // caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowConnectSmartThermometerButton(androidx.databinding.ObservableBoolean ViewModelShowConnectSmartThermometerButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so changes that arrive during this
        // pass are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTransitionToNextScreenGet = false;
        boolean viewModelShowConnectSmartThermometerButtonGet = false;
        androidx.databinding.ObservableBoolean viewModelTransitionToNextScreen = null;
        int viewModelShowConnectSmartThermometerButtonViewVISIBLEViewGONE = 0;
        com.ixlevex.android.feature.welcome.WelcomeScreenViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowConnectSmartThermometerButton = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The mask 0xd is 0x1, 0x4 and 0x8 combined. For example, a lone 0x2 change gives 0x2
            // & 0xd = 0, so the transition property is not read again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transitionToNextScreen
                        viewModelTransitionToNextScreen = viewModel.getTransitionToNextScreen();
                    }
                    // Registering the possibly new observable in slot 0 moves the listener off any
                    // previous one. With a null view model this registers null, so the property
                    // reads false.
                    updateRegistration(0, viewModelTransitionToNextScreen);


                    if (viewModelTransitionToNextScreen != null) {
                        // read viewModel.transitionToNextScreen.get()
                        viewModelTransitionToNextScreenGet = viewModelTransitionToNextScreen.get();
                    }
            }
            // The mask 0xe is 0x2, 0x4 and 0x8 combined. A lone 0x1 change gives 0x1 & 0xe = 0, so
            // the button visibility is left as it is.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showConnectSmartThermometerButton
                        viewModelShowConnectSmartThermometerButton = viewModel.getShowConnectSmartThermometerButton();
                    }
                    updateRegistration(1, viewModelShowConnectSmartThermometerButton);


                    if (viewModelShowConnectSmartThermometerButton != null) {
                        // read viewModel.showConnectSmartThermometerButton.get()
                        viewModelShowConnectSmartThermometerButtonGet = viewModelShowConnectSmartThermometerButton.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelShowConnectSmartThermometerButtonGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.showConnectSmartThermometerButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowConnectSmartThermometerButtonViewVISIBLEViewGONE = ((viewModelShowConnectSmartThermometerButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x8 comes from invalidateAll, so click listeners are attached on the first bind and on
        // full rebinds, never on ordinary property changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.connectSmartThermo.setOnClickListener(mCallback80);
            this.existingUserBtn.setOnClickListener(mCallback79);
            this.newUserBtn.setOnClickListener(mCallback78);
            // The skip view is wired through a project helper instead of a plain
            // setOnClickListener.
            com.ixlevex.android.view.binding.ViewBinding.setOnSingleClick(this.skipView, mCallback81);
        }
        // Visibility is written only when its value was computed in this pass, under the same 0xe
        // mask.
        if ((dirtyFlags & 0xeL) != 0) {

            this.connectSmartThermo.setVisibility(viewModelShowConnectSmartThermometerButtonViewVISIBLEViewGONE);
        }
        // The mask 0xc is 0x4 and 0x8 combined, so the transition trigger is handed the view model
        // again only when the view model changes or on a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {

            com.ixlevex.android.view.binding.MotionLayoutBinding.setOnTransitionTrigger(this.motionLayout, viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The start or end state follows the boolean read above. If the view model or the
            // observable is null, that boolean stays false.
            com.ixlevex.android.view.binding.MotionLayoutBinding.toggleStartEnd(this.motionLayout, viewModelTransitionToNextScreenGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1 to 4 handle new user, existing user, smart thermometer and skip. Each case reads
        // mViewModel into a local and does nothing if it is null, so a click before setViewModel
        // has no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.welcome.WelcomeScreenViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSignUpSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.welcome.WelcomeScreenViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLoginSelected();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.welcome.WelcomeScreenViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onConnectSmartThermoSelected();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.welcome.WelcomeScreenViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSkipSelected();
                }
                break;
            }
        }
    }

}
