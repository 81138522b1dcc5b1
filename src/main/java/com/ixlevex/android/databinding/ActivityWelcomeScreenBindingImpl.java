/*
 * Connects the welcome screen layout to a WelcomeScreenViewModel. Views are located once through
 * mapBindings, and four click listeners forward taps, by source id, to view-model actions. Two
 * ObservableBoolean fields of the view model drive the thermometer button's visibility and the
 * MotionLayout's start or end state. Setters and observed changes set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose bits are set. Bit 0x8 is set only by invalidateAll and is included in every
 * mask, so a full invalidation refreshes every view and attaches the listeners.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;
import com.ixlevex.android.generated.callback.OnClickListener;

/**
 * Acts as its own click-callback target: each OnClickListener built in the constructor calls back
 * into _internalCallbackOnClick with its own source id.
 */
public class ActivityWelcomeScreenBindingImpl extends ActivityWelcomeScreenBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have no expressions and are found by id into slots 6 to 10 of the
        // binding array; slots 0 to 5 hold the root and the views that do carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_image_1, 6);
        sViewsWithIds.put(R.id.top_image_2, 7);
        sViewsWithIds.put(R.id.iv_ixlevex, 8);
        sViewsWithIds.put(R.id.welcome_title, 9);
        sViewsWithIds.put(R.id.strawberry, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback199;
    /**
     * Each listener's source id, not its field name, decides which view-model action runs on
     * click.
     */
    private final View.OnClickListener mCallback197;
    private final View.OnClickListener mCallback198;
    private final View.OnClickListener mCallback196;

    public ActivityWelcomeScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots (0 to 10), matching the highest index registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, used by updateRegistration(0, ...) and
        // updateRegistration(1, ...); the array indices must match the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Lookup tags on the bound views are cleared once the views are resolved.
        this.connectSmartThermo.setTag(null);
        this.existingUserBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.motionLayout.setTag(null);
        this.newUserBtn.setTag(null);
        this.skipView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback199 = new OnClickListener(this, 4);
        // Id mapping: 1 is newUserBtn to onSignUpSelected, 2 is existingUserBtn to
        // onLoginSelected, 3 is connectSmartThermo to onConnectSmartThermoSelected, and 4 is
        // skipView to onSkipSelected.
        mCallback197 = new OnClickListener(this, 2);
        mCallback198 = new OnClickListener(this, 3);
        mCallback196 = new OnClickListener(this, 1);
        // Sets 0x8 so that the first executeBindings runs every branch and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x8 alone passes the 0xf, 0xd,
                // 0xc, 0xe and 0x8 checks in executeBindings.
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
        // 37 is the id for the viewModel variable; any other id returns false so the caller knows
        // it was not handled.
        if (37 == variableId) {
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
            // Bit 0x4 falls inside masks 0xd, 0xe and 0xc, so a new view model re-reads both
            // observables and re-applies the transition trigger, but the listeners (0x8 only) are
            // not reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        // Schedules executeBindings instead of binding inline, so several setter calls can fold
        // into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration: 0 is the visibility flag and
        // 1 is the transition flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowConnectSmartThermometerButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTransitionToNextScreen((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowConnectSmartThermometerButton(androidx.databinding.ObservableBoolean ViewModelShowConnectSmartThermometerButton, int fieldId) {
        // ObservableBoolean reports a change with field id 0, so only that id marks the slot
        // dirty; returning true tells the runtime a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransitionToNextScreen(androidx.databinding.ObservableBoolean ViewModelTransitionToNextScreen, int fieldId) {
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
        // Snapshotting and zeroing under the lock means a change that arrives during binding sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelShowConnectSmartThermometerButton = null;
        boolean viewModelShowConnectSmartThermometerButtonBoolean = false;
        int viewModelShowConnectSmartThermometerButtonViewVISIBLEViewGONE = 0;
        com.ixlevex.android.feature.welcome.WelcomeScreenViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelTransitionToNextScreen = null;
        boolean viewModelTransitionToNextScreenBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers bits 0x1, 0x4 and 0x8: the visibility flag changed, the view model
            // was replaced, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showConnectSmartThermometerButton
                        viewModelShowConnectSmartThermometerButton = viewModel.getShowConnectSmartThermometerButton();
                    }
                    // Moves the change listener onto the current observable, or drops it when that
                    // observable is null, so later set() calls reach onFieldChange case 0.
                    updateRegistration(0, viewModelShowConnectSmartThermometerButton);


                    // With no view model or no observable, the flag stays false and the button
                    // resolves to GONE.
                    if (viewModelShowConnectSmartThermometerButton != null) {
                        // read viewModel.showConnectSmartThermometerButton.get()
                        viewModelShowConnectSmartThermometerButtonBoolean = viewModelShowConnectSmartThermometerButton.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelShowConnectSmartThermometerButtonBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.showConnectSmartThermometerButton.get() ? View.VISIBLE : View.GONE
                    viewModelShowConnectSmartThermometerButtonViewVISIBLEViewGONE = ((viewModelShowConnectSmartThermometerButtonBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe covers bits 0x2, 0x4 and 0x8: the transition flag changed, the view model
            // was replaced, or everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transitionToNextScreen
                        viewModelTransitionToNextScreen = viewModel.getTransitionToNextScreen();
                    }
                    // Same re-registration as slot 0, so a set() on transitionToNextScreen comes
                    // back as onFieldChange case 1.
                    updateRegistration(1, viewModelTransitionToNextScreen);


                    if (viewModelTransitionToNextScreen != null) {
                        // read viewModel.transitionToNextScreen.get()
                        viewModelTransitionToNextScreenBoolean = viewModelTransitionToNextScreen.get();
                    }
            }
        }
        // Example: showConnectSmartThermometerButton.set(true) sets 0x1, and 0x1 & 0xd is
        // non-zero, so the button becomes VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.connectSmartThermo.setVisibility(viewModelShowConnectSmartThermometerButtonViewVISIBLEViewGONE);
        }
        // Listeners are attached only on full invalidation; they read mViewModel when tapped, so
        // swapping view models needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.connectSmartThermo.setOnClickListener(mCallback198);
            this.existingUserBtn.setOnClickListener(mCallback197);
            this.newUserBtn.setOnClickListener(mCallback196);
            this.skipView.setOnClickListener(mCallback199);
        }
        // Runs only when the view model object is replaced or everything is invalidated, not when
        // either observable changes.
        if ((dirtyFlags & 0xcL) != 0) {

            com.ixlevex.android.view.binding.MotionLayoutBinding.setOnTransitionTrigger(this.motionLayout, viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null view model or observable passes false here.
            com.ixlevex.android.view.binding.MotionLayoutBinding.toggleStartEnd(this.motionLayout, viewModelTransitionToNextScreenBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.feature.welcome.WelcomeScreenViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Each case re-reads mViewModel and drops the click when it is null.
        switch(sourceId) {
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSkipSelected();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLoginSelected();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onConnectSmartThermoSelected();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSignUpSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showConnectSmartThermometerButton
        flag 1 (0x2L): viewModel.transitionToNextScreen
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
