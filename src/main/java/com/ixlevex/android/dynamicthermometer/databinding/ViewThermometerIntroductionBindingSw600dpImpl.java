/*
 * Connects the introduction layout to an ApplianceViewModel, forwarding button clicks and also
 * driving the introduction card's visibility. The card is INVISIBLE while the view model's
 * hasBondedDevices LiveData holds true. Otherwise it is VISIBLE when the isAvailableAtUserLocation
 * ObservableBoolean is true, and GONE when it is not. Both sources are registered as observed
 * fields 0 and 1; when either one notifies, onFieldChange sets its dirty bit and a rebind follows,
 * and executeBindings then rereads the values and reapplies the visibility. The learn-more and
 * purchase text views get click callbacks on a full rebind, and _internalCallbackOnClick sends the
 * clicked view's text to the view model current at click time.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter;
import com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener;

public class ViewThermometerIntroductionBindingSw600dpImpl extends ViewThermometerIntroductionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps id-only views to their bindings-array slots 4 to 10. Slots 0 to 3 are left for the
        // root, the introduction card and the two clickable text views, all of which are bound in
        // code.
        sViewsWithIds.put(R.id.intro_guideline, 4);
        sViewsWithIds.put(R.id.thermometer_introduction_background, 5);
        sViewsWithIds.put(R.id.title_guideline, 6);
        sViewsWithIds.put(R.id.thermometer_introduction_title, 7);
        sViewsWithIds.put(R.id.thermometer_introduction_body, 8);
        sViewsWithIds.put(R.id.purchase_guideline, 9);
        sViewsWithIds.put(R.id.guideline2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;

    public ViewThermometerIntroductionBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers array slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewThermometerIntroductionBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the slot ids 0 and 1 used by
        // updateLiveDataRegistration, updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // The card's visibility is bound here, so its mapping tag is cleared along with those of
        // the other bound views.
        this.introductionCard.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thermometerIntroductionLearnMore.setTag(null);
        this.thermometerIntroductionPurchase.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickListener(this, 2);
        mCallback54 = new OnClickListener(this, 1);
        // This is called last, so the first pass sees the full-rebind bit, which both sets the
        // card visibility and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but it lies inside the 0xf mask that executeBindings tests, so
                // a full rebind also recomputes the card's visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false; a value of the wrong type fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        // variable id of viewModel
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0xf mask, so a new view model makes the next pass reread both
            // observables from it and move the registrations to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 for the hasBondedDevices LiveData, 1
        // for the isAvailableAtUserLocation ObservableBoolean. Returning true asks the base class
        // to schedule a rebind; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasBondedDevices((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAvailableAtUserLocation((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasBondedDevices(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasBondedDevices, int fieldId) {
        // Only a notification with field id 0, meaning the whole value changed, sets bit 0x1; any
        // other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAvailableAtUserLocation(androidx.databinding.ObservableBoolean ViewModelIsAvailableAtUserLocation, int fieldId) {
        // The same rule applies to the ObservableBoolean, which sets bit 0x2.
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
            // The bits are copied and cleared in one locked step, so a notification arriving
            // mid-pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasBondedDevices = null;
        java.lang.Boolean viewModelHasBondedDevicesAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasBondedDevicesGetValue = null;
        androidx.databinding.ObservableBoolean viewModelIsAvailableAtUserLocation = null;
        boolean viewModelHasBondedDevicesAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasBondedDevicesGetValue1 = false;
        com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel viewModel = mViewModel;
        int viewModelIsAvailableAtUserLocationIntBooleanViewVISIBLEViewGONE = 0;
        boolean viewModelIsAvailableAtUserLocationGet = false;

        // Any of bits 0x1 to 0x8 means the card visibility must be recomputed from the current
        // view model.
        if ((dirtyFlags & 0xfL) != 0) {


            if (viewModel != null) {
                // read viewModel.hasBondedDevices
                viewModelHasBondedDevices = viewModel.getHasBondedDevices();
            }
            // Registering slot 0 on each pass moves observation to whatever LiveData the current
            // view model returns. With a null view model, null is passed and nothing is observed
            // in that slot.
            updateLiveDataRegistration(0, viewModelHasBondedDevices);


            if (viewModelHasBondedDevices != null) {
                // read viewModel.hasBondedDevices.getValue()
                viewModelHasBondedDevicesAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasBondedDevicesGetValue = viewModelHasBondedDevices.getValue();
            }


            // safeUnbox maps a null value to false, so a LiveData with no value yet counts as
            // having no bonded devices.
            viewModelHasBondedDevicesAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasBondedDevicesGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasBondedDevicesAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasBondedDevicesGetValue);
            if((dirtyFlags & 0xfL) != 0) {
                // Bits 0x80 and 0x40 record which side of the hasBondedDevices test applies for
                // the rest of this pass; they are set only in the local copy.
                if(viewModelHasBondedDevicesAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasBondedDevicesGetValue1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The availability flag is read and observed only when hasBondedDevices is false, because
        // otherwise the card is INVISIBLE whatever the flag says.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isAvailableAtUserLocation
                    viewModelIsAvailableAtUserLocation = viewModel.isAvailableAtUserLocation();
                }
            // Slot 1 is registered only inside this branch, so its registration is refreshed only
            // on passes where hasBondedDevices is false.
            updateRegistration(1, viewModelIsAvailableAtUserLocation);


            // A missing view model or ObservableBoolean leaves the flag false, which yields GONE.
            if (viewModelIsAvailableAtUserLocation != null) {
                // read viewModel.isAvailableAtUserLocation.get()
                viewModelIsAvailableAtUserLocationGet = viewModelIsAvailableAtUserLocation.get();
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(viewModelIsAvailableAtUserLocationGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read viewModel.isAvailableAtUserLocation.get() ? View.VISIBLE : View.GONE
            viewModelIsAvailableAtUserLocationIntBooleanViewVISIBLEViewGONE = ((viewModelIsAvailableAtUserLocationGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        int viewModelIsAvailableAtUserLocationIntBooleanViewVISIBLEViewGONE1 = 0;
        // For example, hasBondedDevices false with isAvailableAtUserLocation true gives VISIBLE,
        // and both false gives GONE. hasBondedDevices true gives INVISIBLE whatever the
        // availability value is.
        if ((dirtyFlags & 0xfL) != 0) {
            // read hasBondedDevices ? View.INVISIBLE : (viewModel.isAvailableAtUserLocation.get() ? View.VISIBLE : View.GONE)
            viewModelIsAvailableAtUserLocationIntBooleanViewVISIBLEViewGONE1 = ((viewModelHasBondedDevicesAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasBondedDevicesGetValue1) ? (android.view.View.INVISIBLE) : (viewModelIsAvailableAtUserLocationIntBooleanViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.introductionCard.setVisibility(viewModelIsAvailableAtUserLocationIntBooleanViewVISIBLEViewGONE1);
        }
        // Listeners are attached only on a full rebind; they read mViewModel when clicked, so they
        // need no update when the model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            ThermometerBindingAdapter.setOnSingleClick(this.thermometerIntroductionLearnMore, this.mCallback55);
            ThermometerBindingAdapter.setOnSingleClick(this.thermometerIntroductionPurchase, this.mCallback54);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // thermometerIntroductionLearnMore != null
        boolean thermometerIntroductionLearnMoreJavaLangObjectNull = false;
        // thermometerIntroductionPurchase != null
        boolean thermometerIntroductionPurchaseJavaLangObjectNull = false;
        // thermometerIntroductionLearnMore.getText()
        java.lang.CharSequence thermometerIntroductionLearnMoreGetText = null;
        // thermometerIntroductionPurchase.getText()
        java.lang.CharSequence thermometerIntroductionPurchaseGetText = null;
        // thermometerIntroductionPurchase
        android.widget.TextView thermometerIntroductionPurchase = this.thermometerIntroductionPurchase;
        // thermometerIntroductionLearnMore
        android.widget.TextView thermometerIntroductionLearnMore = this.thermometerIntroductionLearnMore;

        // A click with no view model set, or with its text view missing, does nothing. Otherwise
        // the view model receives the text shown at that moment.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // thermometerIntroductionLearnMore != null
                    thermometerIntroductionLearnMoreJavaLangObjectNull = (thermometerIntroductionLearnMore) != (null);
                    if (thermometerIntroductionLearnMoreJavaLangObjectNull) {
                        // thermometerIntroductionLearnMore.getText()
                        thermometerIntroductionLearnMoreGetText = thermometerIntroductionLearnMore.getText();
                        viewModel.onLearnMoreButtonClicked(thermometerIntroductionLearnMoreGetText);
                    }
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // thermometerIntroductionPurchase != null
                    thermometerIntroductionPurchaseJavaLangObjectNull = (thermometerIntroductionPurchase) != (null);
                    if (thermometerIntroductionPurchaseJavaLangObjectNull) {
                        // thermometerIntroductionPurchase.getText()
                        thermometerIntroductionPurchaseGetText = thermometerIntroductionPurchase.getText();
                        viewModel.onBuyButtonClicked(thermometerIntroductionPurchaseGetText);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasBondedDevices
        flag 1 (0x2L): viewModel.isAvailableAtUserLocation
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
        flag 4 (0x10L): viewModel.isAvailableAtUserLocation.get() is false
        flag 5 (0x20L): viewModel.isAvailableAtUserLocation.get() is true
        flag 6 (0x40L): viewModel.hasBondedDevices is false
        flag 7 (0x80L): viewModel.hasBondedDevices is true
    */
}
