/*
 * Binds the welcome-pro screen to a WelcomeScreenViewModel. Setting the model, or a change in
 * either of its two observable booleans, raises bits in mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears those bits and updates only the affected views.
 * transitionToNextScreen toggles the MotionLayout between start and end,
 * showConnectSmartThermometerButton shows or hides the connect card together with three other
 * views, and the skip text and transition trigger are refreshed only when the model itself
 * changes. Clicks on the two cards return through _internalCallbackOnClick, which routes them by
 * source id to the model.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

import io.reactivex.functions.Action;

public class ActivityWelcomeProBindingImpl extends ActivityWelcomeProBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are captured by id into slots 7 to 10 of the
        // eleven-slot bindings array; slots 0 to 6 hold the views with expressions.
        sViewsWithIds.put(R.id.top_image_1, 7);
        sViewsWithIds.put(R.id.top_image_2, 8);
        sViewsWithIds.put(R.id.iv_ixlevex, 9);
        sViewsWithIds.put(R.id.or_layout, 10);
    }
    // views
    private final android.view.View mboundView2;
    /**
     * These three views have no public field; the binding keeps them only so their visibility can
     * follow the connect-card flag.
     */
    private final android.widget.TextView mboundView3;
    private final android.view.View mboundView4;
    /**
     * mCallback217 is built with id 2 and goes on the connect card, mCallback216 with id 1 on the
     * new-user card; _internalCallbackOnClick routes by these ids.
     */
    private final android.view.View.OnClickListener mCallback217;
    private final android.view.View.OnClickListener mCallback216;

    public ActivityWelcomeProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array length, slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of watchable observables, ids 0 and 1. Slot 5 is connectSmartThermo, 9
        // ivIxlevex, 0 the MotionLayout root, 1 newUserBtn, 10 orLayout, 6 skipView, and 7 and 8
        // the top images.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        // Tags are cleared only on views from slots 0 to 6; the id-only views keep theirs.
        this.connectSmartThermo.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.motionLayout.setTag(null);
        this.newUserBtn.setTag(null);
        this.skipView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback217 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback216 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Must follow listener creation, since the pass it schedules attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0xf, 0xd, 0xe, 0xc, 0x8) contains 0x8, so this
                // single bit drives a full refresh, including attaching the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts, including an observable change not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id also sent through notifyPropertyChanged in setViewModel is accepted; other
        // ids return false and change nothing.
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
            // 0x4 is in every mask except 0x8, so a new or null model refreshes all views and
            // re-registers both observables, but the click listeners are not reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the transition observable and case 1 the connect-button observable, matching
        // the ids given to updateRegistration; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTransitionToNextScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowConnectSmartThermometerButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTransitionToNextScreen(androidx.databinding.ObservableBoolean ViewModelTransitionToNextScreen, int fieldId) {
        // Only a whole-value change, reported as field id 0, raises a flag and returns true so a
        // rebind is scheduled.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits raised while views are updated trigger
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fallbacks when the model or an observable is null: transition false and the four
        // connect-related views GONE.
        int viewModelShowConnectSmartThermometerButtonViewVISIBLEViewGONE = 0;
        boolean viewModelTransitionToNextScreenGet = false;
        boolean viewModelShowConnectSmartThermometerButtonGet = false;
        com.ixlevex.android.feature.welcome.WelcomeScreenViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowConnectSmartThermometerButton = null;
        Action viewModelOnActionSkipSelected = null;
        androidx.databinding.ObservableBoolean viewModelTransitionToNextScreen = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is transition 0x1, model 0x4 or full 0x8. Example: only transitionToNextScreen
            // flips, so dirtyFlags is 0x1; this block and toggleStartEnd run, while visibility
            // (0xe) and the skip text (0xc) are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transitionToNextScreen
                        viewModelTransitionToNextScreen = viewModel.getTransitionToNextScreen();
                    }
                    // Registering under id 0 swaps the watched observable; a null registration,
                    // when no model is set, stops watching the old one.
                    updateRegistration(0, viewModelTransitionToNextScreen);


                    if (viewModelTransitionToNextScreen != null) {
                        // read viewModel.transitionToNextScreen.get()
                        viewModelTransitionToNextScreenGet = viewModelTransitionToNextScreen.get();
                    }
            }
            // 0xe is connect flag 0x2, model 0x4 or full 0x8. Example: the flag turns true, giving
            // 0x2, so the four views become VISIBLE and nothing else is touched.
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
                    viewModelShowConnectSmartThermometerButtonViewVISIBLEViewGONE = (viewModelShowConnectSmartThermometerButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0xc holds no observable bit, so onActionSkipSelected is called again only when the
            // model is replaced or on a full refresh.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onActionSkipSelected()
                        viewModelOnActionSkipSelected = viewModel.onActionSkipSelected();
                    }
            }
        }
        // Listeners are set only on a full-refresh pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.connectSmartThermo.setOnClickListener(mCallback217);
            this.newUserBtn.setOnClickListener(mCallback216);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // One VISIBLE or GONE value goes to the connect card and the three private views, so
            // they appear or vanish together.
            this.connectSmartThermo.setVisibility(viewModelShowConnectSmartThermometerButtonViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelShowConnectSmartThermometerButtonViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelShowConnectSmartThermometerButtonViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelShowConnectSmartThermometerButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives the whole model, so it is refreshed when the model is swapped, not when its
            // observables change.
            com.ixlevex.android.view.binding.MotionLayoutBinding.setOnTransitionTrigger(this.motionLayout, viewModel);
            // Passed the sentence and highlight string ids and the model's skip Action, which is
            // null when no model is set.
            com.ixlevex.android.view.binding.TextViewBinding.setTextWithLink(this.skipView, R.string.welcome_screen_no_thanks_sentence, R.string.welcome_screen_no_thanks_highlight, viewModelOnActionSkipSelected);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs last in the pass; with no model bound it receives false.
            com.ixlevex.android.view.binding.MotionLayoutBinding.toggleStartEnd(this.motionLayout, viewModelTransitionToNextScreenGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.feature.welcome.WelcomeScreenViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id each listener was built with: 2 for the connect card, 1 for the
        // new-user card; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click with no model bound is ignored.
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
                // Same null rule as the connect-card case.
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
        flag 0 (0x1L): viewModel.transitionToNextScreen
        flag 1 (0x2L): viewModel.showConnectSmartThermometerButton
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showConnectSmartThermometerButton.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.showConnectSmartThermometerButton.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
