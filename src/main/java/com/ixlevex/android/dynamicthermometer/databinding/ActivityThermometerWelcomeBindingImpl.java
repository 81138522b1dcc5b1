/*
 * Binds the thermometer welcome screen to a WelcomeViewModel. setViewModel, LiveData change
 * callbacks and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * then takes the mask and recomputes only the view state whose bits are set: buyNow and textView12
 * visibility follow isAvailableAtUserLocation, and mboundView4 visibility follows isAlreadyPaired.
 * Three click listeners numbered 1 to 3 route taps on letsGo, buyNow and mboundView4 through
 * _internalCallbackOnClick to the current view model.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public class ActivityThermometerWelcomeBindingImpl extends ActivityThermometerWelcomeBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    /**
     * Null because there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource IDs to their slots in the bindings array that the private constructor
     * reads. Slots 5 to 11 are filled this way; slots 0 to 4 hold views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_gradient, 5);
        sViewsWithIds.put(R.id.thermo, 6);
        sViewsWithIds.put(R.id.steak, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.verticalGuideline, 9);
        sViewsWithIds.put(R.id.welcome_title, 10);
        sViewsWithIds.put(R.id.welcome_description, 11);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view once and collects twelve views into the array that the
     * private constructor reads by index.
     */
    public ActivityThermometerWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityThermometerWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the LiveData registrations at ids 0
        // and 1 in executeBindings. The casts follow the superclass parameter order, so slot
        // numbers and view types must change together.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // The tags that mapBindings used to locate these views are cleared once the views are
        // captured.
        this.buyNow.setTag(null);
        this.container.setTag(null);
        this.letsGo.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView12.setTag(null);
        // Ties the root view to this binding.
        setRootTag(root);
        // listeners
        mCallback37 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 for
        // letsGo, 2 for buyNow and 3 for mboundView4, matching the pairs set in executeBindings.
        mCallback38 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which is the only pass that installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the mask with bit 0x8 alone. Because 0x8 lies inside every mask tested in
        // executeBindings (0xd, 0xe and 0x8), this one bit refreshes both visibilities and
        // reinstalls the listeners on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do. Only executeBindings clears the
        // mask back to zero.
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
        // Only this variable id is handled. Any other id returns false so the caller knows nothing
        // was set.
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.welcome.model.WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.welcome.model.WelcomeViewModel ViewModel) {
        // Bit 0x4 lies inside 0xd and 0xe but not 0x8. A new view model therefore re-reads and
        // re-registers both LiveData fields but leaves the click listeners alone; those listeners
        // read mViewModel at click time anyway.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for isAlreadyPaired and
        // 1 for isAvailableAtUserLocation. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAlreadyPaired((com.ixlevex.android.data.reactive.NonNullLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAvailableAtUserLocation((com.ixlevex.android.data.reactive.NonNullLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAlreadyPaired(com.ixlevex.android.data.reactive.NonNullLiveData<Boolean> ViewModelIsAlreadyPaired, int fieldId) {
        // fieldId 0 is a change of the LiveData value. Setting bit 0x1 and returning true marks
        // the binding dirty, and since 0x1 lies only in 0xd, just the mboundView4 visibility is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAvailableAtUserLocation(com.ixlevex.android.data.reactive.NonNullLiveData<Boolean> ViewModelIsAvailableAtUserLocation, int fieldId) {
        // Bit 0x2 lies only in 0xe, so just the buyNow and textView12 visibilities are recomputed.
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
        // Takes and clears the mask under the lock. A change that arrives during this pass sets
        // fresh bits for another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one view model even if setViewModel runs meanwhile.
        com.ixlevex.android.dynamicthermometer.welcome.model.WelcomeViewModel viewModel = mViewModel;
        int viewModelIsAvailableAtUserLocationViewVISIBLEViewGONE = 0;
        int viewModelIsAlreadyPairedViewVISIBLEViewGONE = 0;
        boolean viewModelIsAlreadyPair = false;
        com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Boolean> viewModelIsAvailableAtUserLocation = null;
        boolean viewModelIsAvailableAtUserLocationGe = false;
        com.ixlevex.android.data.reactive.NonNullLiveData<java.lang.Boolean> viewModelIsAlreadyPaired = null;

        // 0xf covers all four input bits; when none is set there is nothing to recompute.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1 (paired changed), 0x4 (view model set) and 0x8 (full refresh)
                // combined. For example, an isAvailableAtUserLocation change alone sets 0x2, and
                // 0x2 & 0xd is 0, so this branch is skipped.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isAlreadyPaired()
                            viewModelIsAlreadyPaired = viewModel.isAlreadyPaired();
                        }
                        // Registration runs even when the view model is null, so slot 0 follows
                        // whatever LiveData is current. safeUnbox turns a missing value into
                        // false, which hides mboundView4.
                        updateLiveDataRegistration(0, viewModelIsAlreadyPaired);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAlreadyPaired().getValue())
                        viewModelIsAlreadyPair = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAlreadyPaired != null ? viewModelIsAlreadyPaired.getValue() : null);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsAlreadyPair) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // read viewModel.isAlreadyPaired() ? View.VISIBLE : View.GONE
                    viewModelIsAlreadyPairedViewVISIBLEViewGONE = ((viewModelIsAlreadyPair) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe is 0x2, 0x4 and 0x8 combined. An isAlreadyPaired change alone (0x1) skips
                // this branch.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isAvailableAtUserLocation()
                            viewModelIsAvailableAtUserLocation = viewModel.isAvailableAtUserLocation();
                        }
                        // Same as slot 0, but for availability; a null view model or value yields
                        // GONE.
                        updateLiveDataRegistration(1, viewModelIsAvailableAtUserLocation);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAvailableAtUserLocation().getValue())
                        viewModelIsAvailableAtUserLocationGe = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAvailableAtUserLocation != null ? viewModelIsAvailableAtUserLocation.getValue() : null);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelIsAvailableAtUserLocationGe) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read viewModel.isAvailableAtUserLocation() ? View.VISIBLE : View.GONE
                    viewModelIsAvailableAtUserLocationViewVISIBLEViewGONE = ((viewModelIsAvailableAtUserLocationGe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Both views share one visibility: VISIBLE when isAvailableAtUserLocation is true, GONE
        // otherwise.
        if ((dirtyFlags & 0xeL) != 0) {

            this.buyNow.setVisibility(viewModelIsAvailableAtUserLocationViewVISIBLEViewGONE);
            this.textView12.setVisibility(viewModelIsAvailableAtUserLocationViewVISIBLEViewGONE);
        }
        // Only bit 0x8 installs the listeners, and only invalidateAll sets it. The listener
        // objects are final and never replaced, so later passes skip this step.
        if ((dirtyFlags & 0x8L) != 0) {

            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setOnSingleClick(this.buyNow, mCallback37);
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setOnSingleClick(this.letsGo, mCallback36);
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setOnSingleClick(this.mboundView4, mCallback38);
        }
        // Applies the visibility computed from isAlreadyPaired only when its branch ran.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView4.setVisibility(viewModelIsAlreadyPairedViewVISIBLEViewGONE);
        }
    }
    /**
     * sourceId is the number each listener was built with in the constructor. The view model is
     * read at click time, so a tap while none is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Source 2 is buyNow.
            case 2: {
                // viewModel

                com.ixlevex.android.dynamicthermometer.welcome.model.WelcomeViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBuyButtonClicked();
                }
                break;
            }
            // Source 3 is mboundView4.
            case 3: {
                // viewModel

                com.ixlevex.android.dynamicthermometer.welcome.model.WelcomeViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.alreadyKnowTheDrill();
                }
                break;
            }
            // Source 1 is letsGo.
            case 1: {
                // viewModel

                com.ixlevex.android.dynamicthermometer.welcome.model.WelcomeViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLetsGoButtonClicked();
                }
                break;
            }
        }
    }
}
