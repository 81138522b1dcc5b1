/*
 * Binds an appliance list screen to an ApplianceViewModel and a click handler, setting the
 * visibility of the list, empty state, introduction, connect prompt, "no tools" text and loading
 * view, and the keep-screen-on flag. Setters and changes to observed LiveData or ObservableBoolean
 * values each set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, reads only the view-model values whose bits are set, and pushes the results
 * into the views. Two included layouts act as child bindings: they receive the view model and
 * lifecycle owner, and their pending bindings run in the same pass. Clicks on the title and
 * connect views reach _internalCallbackOnClick with source ids 1 and 2.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Bit layout of mDirtyFlags: 0x1 introduction binding, 0x2 hasBondedDevices, 0x4 showLoading, 0x8
 * appliance list, 0x10 keepScreenOn, 0x20 empty state binding, 0x40 isAvailableAtUserLocation,
 * 0x80 click handler, 0x100 view model and 0x200 full rebind; bits from 0x400 up are set only
 * inside executeBindings, to record which way a boolean branched.
 */
public class FragmentApplianceBindingImpl extends FragmentApplianceBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots in all: the root view's two includes take slots 6 and 7, and
        // the ids below add the toolbar and background as slots 8 and 9, matching the indices the
        // private constructor reads.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"empty_appliance_state", "view_thermometer_introduction"},
            new int[] {6, 7},
            new int[] {com.ixlevex.android.dynamicthermometer.R.layout.empty_appliance_state, com.ixlevex.android.dynamicthermometer.R.layout.view_thermometer_introduction});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevex.android.dynamicthermometer.R.id.toolbar, 8);
        sViewsWithIds.put(com.ixlevex.android.dynamicthermometer.R.id.connect_a_tool_background, 9);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public FragmentApplianceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a 10-element array laid out by
        // sIncludes and sViewsWithIds; the private constructor then casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentApplianceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, matching the ids 0 to 6 that onFieldChange
        // handles.
        super(bindingComponent, root, 7
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.ixlevex.android.dynamicthermometer.databinding.EmptyApplianceStateBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (com.ixlevex.android.dynamicthermometer.databinding.ViewThermometerIntroductionBinding) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Once these views are held in fields, the tags used to find them during mapping are
        // cleared.
        this.applianceRecyclerView.setTag(null);
        this.connectATool.setTag(null);
        this.connectToolTitle.setTag(null);
        // Registers the included binding as a child, so its pending state and rebinds are tied to
        // this binding.
        setContainedBinding(this.emptyState);
        this.mainLayout.setTag(null);
        this.noToolsYet.setTag(null);
        this.potAnimation.setTag(null);
        setContainedBinding(this.thermometerIntroduction);
        setRootTag(root);
        // listeners
        mCallback15 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the click listeners, which
        // it does only when bit 0x200 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any single bits, which is harmless because
                // 0x200 is part of every view-model mask in executeBindings (0x35e, 0x342, 0x302,
                // 0x304, 0x308, 0x310, 0x300).
                mDirtyFlags = 0x200L;
        }
        // The children are invalidated too, so a full rebind also refreshes the included layouts.
        emptyState.invalidateAll();
        thermometerIntroduction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding counts as pending if it or either included binding still has work; its
            // own bits are checked first.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (thermometerIntroduction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // leaves all state untouched and returns false, so the caller can tell the variable does
        // not belong to this layout.
        if (8257538 == variableId) {
            setClickHandler((com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener) variable);
        }
        else if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x80 is in no mask that executeBindings tests, so a new handler causes a pass
            // but no view update; clicks read mClickHandler at the moment of the click.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8257538);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every view-model mask, so a new view model re-reads all its values
            // and moves each observer onto the new instance's LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to both includes lets their LiveData observers follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        thermometerIntroduction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings (1 to 4 and 6); 0 and 5 are the included bindings. Returning true tells
        // the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeThermometerIntroduction((com.ixlevex.android.dynamicthermometer.databinding.ViewThermometerIntroductionBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHasBondedDevices((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelApplianceUiModelList((androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel>>) object, fieldId);
            case 4 :
                return onChangeViewModelKeepScreenOn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeEmptyState((com.ixlevex.android.dynamicthermometer.databinding.EmptyApplianceStateBinding) object, fieldId);
            case 6 :
                return onChangeViewModelIsAvailableAtUserLocation((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThermometerIntroduction(com.ixlevex.android.dynamicthermometer.databinding.ViewThermometerIntroductionBinding ThermometerIntroduction, int fieldId) {
        // Only fieldId 0 marks a bit; a change reported under any other field id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // The child bits 0x1 and 0x20 match no mask in executeBindings, but the pass
                    // they trigger still ends with executeBindingsOn for both children.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBondedDevices(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasBondedDevices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 alone matches masks 0x342 and 0x302, which refreshes the list
                    // visibility and the introduction, empty state, "no tools" and connect views.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reaches only the showLoading read and the pot animation visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApplianceUiModelList(androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel>> ViewModelApplianceUiModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 re-reads the list value and calls setAppliances again.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeepScreenOn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelKeepScreenOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 reaches only the keepScreenOn read and setKeepScreenOn on the main
                    // layout.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(com.ixlevex.android.dynamicthermometer.databinding.EmptyApplianceStateBinding EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAvailableAtUserLocation(androidx.databinding.ObservableBoolean ViewModelIsAvailableAtUserLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 is part of 0x342, so a change in availability reruns the
                    // bonded-devices branch and every visibility that depends on it.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means any change that arrives during
            // this pass sets fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read into a local once, so the whole pass uses one instance even if
        // setViewModel runs at the same time.
        com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel viewModel = mViewModel;
        boolean viewModelHasBondedDevicesGetValue = false;
        int applianceRecyclerViewVisibility = 0;
        int potAnimationVisibility = 0;
        java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel> viewModelApplianceUiModelListGetValue = null;
        boolean viewModelKeepScreenOnGetValue = false;

        // 0x35e is the union of the view-model masks below; if none of those bits is set, every
        // LiveData read is skipped.
        if ((dirtyFlags & 0x35eL) != 0) {
            if ((dirtyFlags & 0x342L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasBondedDevices = null;
                if (viewModel != null) {
                    // read viewModel.hasBondedDevices
                    viewModelHasBondedDevices = viewModel.getHasBondedDevices();
                }
                // Re-registering under id 1 moves the observer to the current LiveData, or drops
                // it on null, so that after a new view model arrives the old one's LiveData no
                // longer triggers rebinds.
                updateLiveDataRegistration(1, viewModelHasBondedDevices);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasBondedDevices.getValue())
                viewModelHasBondedDevicesGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasBondedDevices != null ? viewModelHasBondedDevices.getValue() : null);
                // safeUnbox turns a null or unset value into false. The branch bits set here
                // record the outcome: for false, the bits 0x1000, 0x10000, 0x100000 and 0x4000000
                // together form the 0x4111000 mask that enables the availability read.
                if (viewModelHasBondedDevicesGetValue) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    dirtyFlags |= viewModelHasBondedDevicesGetValue ? 0x2000000L : 0x1000000L;
                }

                // the list stays in place but hidden while there are no bonded devices
                applianceRecyclerViewVisibility = ((dirtyFlags & 0x302L) != 0 && !viewModelHasBondedDevicesGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
            }
            // Example: if only showLoading changed, dirtyFlags is 0x4, which passes 0x35e and
            // 0x304 but not 0x342, 0x308 or 0x310, so only the pot animation visibility is
            // computed and applied.
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                updateLiveDataRegistration(2, viewModelShowLoading);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showLoading.getValue())
                boolean viewModelShowLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoading != null ? viewModelShowLoading.getValue() : null);
                if (viewModelShowLoadingGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // GONE takes the loading view out of the layout instead of just hiding it.
                potAnimationVisibility = ((viewModelShowLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel>> viewModelApplianceUiModelList = null;
                if (viewModel != null) {
                    // read viewModel.applianceUiModelList
                    viewModelApplianceUiModelList = viewModel.getApplianceUiModelList();
                }
                updateLiveDataRegistration(3, viewModelApplianceUiModelList);

                // The list stays null when there is no view model or the LiveData has no value,
                // and that null is passed on to setAppliances.
                if (viewModelApplianceUiModelList != null) {
                    // read viewModel.applianceUiModelList.getValue()
                    viewModelApplianceUiModelListGetValue = viewModelApplianceUiModelList.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelKeepScreenOn = null;
                if (viewModel != null) {
                    // read viewModel.keepScreenOn
                    viewModelKeepScreenOn = viewModel.getKeepScreenOn();
                }
                updateLiveDataRegistration(4, viewModelKeepScreenOn);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.keepScreenOn.getValue())
                viewModelKeepScreenOnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelKeepScreenOn != null ? viewModelKeepScreenOn.getValue() : null);
            }
        }

        boolean viewModelIsAvailableAtUserLocationGetValue = false;
        int thermometerIntroductionVisibility = 0;
        int noToolsYetAvailabilityVisibility = 0;
        int emptyStateVisibility = 0;
        // This block runs only when hasBondedDevices was read as false, because every bit in
        // 0x4111000 comes from that else branch.
        if ((dirtyFlags & 0x4111000L) != 0) {
            androidx.databinding.ObservableBoolean viewModelIsAvailableAtUserLocation = null;
            if (viewModel != null) {
                // read viewModel.isAvailableAtUserLocation
                viewModelIsAvailableAtUserLocation = viewModel.isAvailableAtUserLocation();
            }
            // ObservableBoolean is tracked with updateRegistration instead of the LiveData
            // variant; index 6 sends its changes to onChangeViewModelIsAvailableAtUserLocation.
            updateRegistration(6, viewModelIsAvailableAtUserLocation);

            if (viewModelIsAvailableAtUserLocation != null) {
                // read viewModel.isAvailableAtUserLocation.get()
                viewModelIsAvailableAtUserLocationGetValue = viewModelIsAvailableAtUserLocation.get();
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                dirtyFlags |= viewModelIsAvailableAtUserLocationGetValue ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                dirtyFlags |= viewModelIsAvailableAtUserLocationGetValue ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                dirtyFlags |= viewModelIsAvailableAtUserLocationGetValue ? 0x800000L : 0x400000L;
            }

            // Worked case with no bonded devices: if available is true, the intro is VISIBLE, "no
            // tools" is VISIBLE and the empty state is INVISIBLE; if available is false, the intro
            // is GONE, "no tools" is INVISIBLE and the empty state is VISIBLE.
            thermometerIntroductionVisibility = ((dirtyFlags & 0x10000L) != 0 && !viewModelIsAvailableAtUserLocationGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            noToolsYetAvailabilityVisibility = ((dirtyFlags & 0x4000000L) != 0 && !viewModelIsAvailableAtUserLocationGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
            emptyStateVisibility = ((dirtyFlags & 0x100000L) != 0 && viewModelIsAvailableAtUserLocationGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
        }

        int noToolsYetVisibility;
        int connectAToolVisibility;
        if ((dirtyFlags & 0x342L) != 0) {
            // with bonded devices the intro, empty state and "no tools" views are hidden
            if (viewModelHasBondedDevicesGetValue) {
                // Setting availability to true here makes the connect view VISIBLE whenever bonded
                // devices exist, whatever the observed location value is.
                viewModelIsAvailableAtUserLocationGetValue = true;
                thermometerIntroductionVisibility = android.view.View.INVISIBLE;
                emptyStateVisibility = android.view.View.INVISIBLE;
            }
            noToolsYetVisibility = viewModelHasBondedDevicesGetValue ? android.view.View.INVISIBLE : noToolsYetAvailabilityVisibility;
            dirtyFlags |= viewModelIsAvailableAtUserLocationGetValue ? 0x20000000L : 0x10000000L;
            // Without bonded devices, the connect view follows availability: VISIBLE when
            // available, GONE otherwise.
            connectAToolVisibility = ((viewModelIsAvailableAtUserLocationGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        else {
            // These assignments only satisfy Java's definite assignment rule; the values are read
            // only under the same 0x342 mask, which this branch has already ruled out.
            connectAToolVisibility = 0;
            thermometerIntroductionVisibility = 0;
            noToolsYetVisibility = 0;
            emptyStateVisibility = 0;
        }

        if ((dirtyFlags & 0x302L) != 0) {
            this.applianceRecyclerView.setVisibility(applianceRecyclerViewVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Runs when the list or the view model changes; the adapter receives both the list,
            // which may be null, and the view model.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setAppliances(this.applianceRecyclerView, viewModelApplianceUiModelListGetValue, viewModel);
        }
        if ((dirtyFlags & 0x342L) != 0) {
            this.connectATool.setVisibility(connectAToolVisibility);
            this.emptyState.getRoot().setVisibility(emptyStateVisibility);
            this.noToolsYet.setVisibility(noToolsYetVisibility);
            this.thermometerIntroduction.getRoot().setVisibility(thermometerIntroductionVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are attached only on a full rebind, from the constructor's invalidateAll
            // or a later call to it; the two callback objects are final and never replaced.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setOnSingleClick(this.connectATool, mCallback15);
            this.connectToolTitle.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The view model goes to the empty state as its click handler and to the introduction
            // as its view model.
            this.emptyState.setClickHandler(viewModel);
            this.thermometerIntroduction.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.mainLayout.setKeepScreenOn(viewModelKeepScreenOnGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.potAnimation.setVisibility(potAnimationVisibility);
        }
        // The children run their pending bindings after their variables are set above, so they
        // show the new view model in this same pass.
        executeBindingsOn(emptyState);
        executeBindingsOn(thermometerIntroduction);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener clickHandler = mClickHandler;
        // viewModel
        com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel viewModel = mViewModel;



        // The fields are copied into locals once, so a concurrent setter cannot change them
        // between the null check and the call; a click is ignored when its target is null.
        switch(sourceId) {
            case 1: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onTitleViewClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onConnectToolClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
