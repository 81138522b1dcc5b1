/*
 * Keeps the resting screen in step with a RestingViewModel: it finds the layout's views once,
 * observes five LiveData values of the model and writes their current values into the views. A
 * model change or LiveData change only sets a bit in mDirtyFlags under the object lock and asks
 * for a rebind. Later, executeBindings takes and clears those bits and updates just the views
 * whose bits are set. The two included layouts, the assisted-cooking slate and the countdown, are
 * child bindings that are invalidated, given the lifecycle owner and executed along with this one.
 * A click on the cancel-timer view returns through _internalCallbackOnClick, which forwards it to
 * the model.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

/**
 * Implements the callback OnClickListener's Listener so that listener can call back into
 * _internalCallbackOnClick.
 */
public class FragmentRestingBindingImpl extends FragmentRestingBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two includes: the slate included under the root (slot 0) is stored at slot 7,
     * and the countdown included under the LinearLayout at slot 4 is stored at slot 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_assisted_cooking_slate"},
            new int[] {7},
            new int[] {R.layout.view_assisted_cooking_slate});
        sIncludes.setIncludes(4, 
            new String[] {"view_countdown"},
            new int[] {8},
            new int[] {R.layout.view_countdown});
        // Views found by id rather than by tag: container lands in slot 9 and meat_rareness_tv in
        // slot 10, which the private constructor casts back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.meat_rareness_tv, 10);
    }
    // views
    @NonNull
    private final com.ixlevex.android.dynamicthermometer.databinding.ViewAssistedCookingSlateBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.ixlevex.android.dynamicthermometer.databinding.ViewCountdownBinding mboundView41;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback72;

    /**
     * mapBindings walks the root's view tree and fills an 11-slot array (slots 0 to 8 from tags
     * and includes, 9 and 10 from ids), which the private constructor then unpacks.
     */
    public FragmentRestingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRestingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one observer slot for each LiveData id 0 to 4 used in
        // onFieldChange and updateLiveDataRegistration; slots are matched by position, so these
        // indices must agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (com.ixlevex.android.dynamicthermometer.databinding.ViewAssistedCookingSlateBinding) bindings[7];
        // Registers the included binding as a child so that its state and pending bindings follow
        // this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the view carried while its binding slot was being found.
        this.mboundView01.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (com.ixlevex.android.dynamicthermometer.databinding.ViewCountdownBinding) bindings[8];
        setContainedBinding(this.mboundView41);
        this.meatReadinessTv.setTag(null);
        this.removeFoodTv.setTag(null);
        this.restingCancelTimer.setTag(null);
        this.thermoCookingMainIv.setTag(null);
        this.thermoMeatIv.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback72 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // The listener built just above carries source id 1 and calls _internalCallbackOnClick;
        // invalidateAll then replaces the all-ones starting value of mDirtyFlags with 0x40, so the
        // first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x40 alone falls inside every mask executeBindings
                // tests (0x61, 0x62, 0x6c, 0x70, 0x60 and 0x40 itself), so every view is rebound,
                // the one-time click listener included.
                mDirtyFlags = 0x40L;
        }
        // The included bindings keep their own flags, so they have to be invalidated separately.
        mboundView0.invalidateAll();
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or either included binding has;
        // the lock guards mDirtyFlags against writers on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model's variable id is accepted; any other id returns false, which tells
        // the caller the variable does not belong to this layout, and an object of the wrong type
        // for this id fails in the cast.
        if (8257560 == variableId) {
            setRestingViewModel((com.ixlevex.android.dynamicthermometer.postcook.model.RestingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before flagging 0x20, so a rebind reading mRestingViewModel sees the new
     * one; 0x20 lies in every model-derived mask, so all five LiveData are looked up again on the
     * new model, and with a null model they become null and the values fall back to null, 0 or
     * false.
     */
    public void setRestingViewModel(@Nullable com.ixlevex.android.dynamicthermometer.postcook.model.RestingViewModel RestingViewModel) {
        this.mRestingViewModel = RestingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding under the same id that setVariable accepts.
        notifyPropertyChanged(8257560);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData observation needs a lifecycle owner; handing it to both included bindings keeps
        // them observing on the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes; localFieldId is the slot given to
        // updateLiveDataRegistration: 0 resting subtext, 1 temperature text, 2 current doneness
        // image URL, 3 fallback image URL, 4 manual cook. Returning true means a dirty bit was set
        // and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeRestingViewModelRestingSubtext((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeRestingViewModelTemperatureText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRestingViewModelCurrentDonenessImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRestingViewModelFallbackDonenessImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeRestingViewModelManualCook((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets bit 0x1; any other id returns false and
     * causes no rebind. The four handlers below follow the same pattern with bits 0x2, 0x4, 0x8
     * and 0x10.
     */
    private boolean onChangeRestingViewModelRestingSubtext(androidx.lifecycle.MutableLiveData<java.lang.Integer> RestingViewModelRestingSubtext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestingViewModelTemperatureText(androidx.lifecycle.MutableLiveData<java.lang.String> RestingViewModelTemperatureText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestingViewModelCurrentDonenessImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> RestingViewModelCurrentDonenessImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestingViewModelFallbackDonenessImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> RestingViewModelFallbackDonenessImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestingViewModelManualCook(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RestingViewModelManualCook, int fieldId) {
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
        // Snapshot and clear under the lock, so a change that arrives while the views are being
        // updated sets fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> restingViewModelCurrentDonenessImageUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> restingViewModelManualCook = null;
        int androidxDatabindingViewDataBindingSafeUnboxRestingViewModelRestingSubtextGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> restingViewModelTemperatureText = null;
        int restingViewModelManualCookViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> restingViewModelFallbackDonenessImageUrl = null;
        int restingViewModelManualCookViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxRestingViewModelManualCookGetValue1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxRestingViewModelManualCookGetValue11 = false;
        java.lang.Integer restingViewModelRestingSubtextGetValue = null;
        java.lang.String restingViewModelTemperatureTextGetValue = null;
        java.lang.String restingViewModelCurrentDonenessImageUrlGetValue = null;
        java.lang.String restingViewModelFallbackDonenessImageUrlGetValue = null;
        java.lang.Boolean restingViewModelManualCookGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxRestingViewModelManualCookGetValue = false;
        com.ixlevex.android.dynamicthermometer.postcook.model.RestingViewModel restingViewModel = mRestingViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> restingViewModelRestingSubtext = null;

        // 0x7f covers the seven source bits (five LiveData, the model and full invalidate); each
        // block below recomputes its value only when its own bit, 0x20 or 0x40 is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is the subtext bit 0x1 plus model 0x20 plus invalidate 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (restingViewModel != null) {
                        // read restingViewModel.restingSubtext
                        restingViewModelRestingSubtext = restingViewModel.getRestingSubtext();
                    }
                    // Points slot 0 at the current LiveData in place of any earlier one; with a
                    // null model this passes null, and the subtext then unboxes to 0.
                    updateLiveDataRegistration(0, restingViewModelRestingSubtext);


                    if (restingViewModelRestingSubtext != null) {
                        // read restingViewModel.restingSubtext.getValue()
                        restingViewModelRestingSubtextGetValue = restingViewModelRestingSubtext.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(restingViewModel.restingSubtext.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxRestingViewModelRestingSubtextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(restingViewModelRestingSubtextGetValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (restingViewModel != null) {
                        // read restingViewModel.temperatureText
                        restingViewModelTemperatureText = restingViewModel.getTemperatureText();
                    }
                    updateLiveDataRegistration(1, restingViewModelTemperatureText);


                    if (restingViewModelTemperatureText != null) {
                        // read restingViewModel.temperatureText.getValue()
                        restingViewModelTemperatureTextGetValue = restingViewModelTemperatureText.getValue();
                    }
            }
            // Mask 0x6c joins the current (0x4) and fallback (0x8) image bits, so a change in
            // either re-reads both URLs, which setImageUrl takes together.
            if ((dirtyFlags & 0x6cL) != 0) {

                    if (restingViewModel != null) {
                        // read restingViewModel.currentDonenessImageUrl
                        restingViewModelCurrentDonenessImageUrl = restingViewModel.getCurrentDonenessImageUrl();
                    }
                    updateLiveDataRegistration(2, restingViewModelCurrentDonenessImageUrl);


                    if (restingViewModelCurrentDonenessImageUrl != null) {
                        // read restingViewModel.currentDonenessImageUrl.getValue()
                        restingViewModelCurrentDonenessImageUrlGetValue = restingViewModelCurrentDonenessImageUrl.getValue();
                    }


                    if (restingViewModel != null) {
                        // read restingViewModel.fallbackDonenessImageUrl
                        restingViewModelFallbackDonenessImageUrl = restingViewModel.getFallbackDonenessImageUrl();
                    }
                    updateLiveDataRegistration(3, restingViewModelFallbackDonenessImageUrl);


                    if (restingViewModelFallbackDonenessImageUrl != null) {
                        // read restingViewModel.fallbackDonenessImageUrl.getValue()
                        restingViewModelFallbackDonenessImageUrlGetValue = restingViewModelFallbackDonenessImageUrl.getValue();
                    }
            }
            // Mask 0x70 is the manualCook bit 0x10 with the model or invalidate bit; a null
            // LiveData or null value unboxes to false, and the views are then set as for a cook
            // that is not manual.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (restingViewModel != null) {
                        // read restingViewModel.manualCook
                        restingViewModelManualCook = restingViewModel.getManualCook();
                    }
                    updateLiveDataRegistration(4, restingViewModelManualCook);


                    if (restingViewModelManualCook != null) {
                        // read restingViewModel.manualCook.getValue()
                        restingViewModelManualCookGetValue = restingViewModelManualCook.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(restingViewModel.manualCook.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxRestingViewModelManualCookGetValue = androidx.databinding.ViewDataBinding.safeUnbox(restingViewModelManualCookGetValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxRestingViewModelManualCookGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(restingViewModel.manualCook.getValue()) ? View.VISIBLE : View.GONE
                    restingViewModelManualCookViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxRestingViewModelManualCookGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(restingViewModel.manualCook.getValue()) ? View.GONE : View.VISIBLE
                    restingViewModelManualCookViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxRestingViewModelManualCookGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(restingViewModel.manualCook.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxRestingViewModelManualCookGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxRestingViewModelManualCookGetValue);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(restingViewModel.manualCook.getValue()) ? true : false
                    androidxDatabindingViewDataBindingSafeUnboxRestingViewModelManualCookGetValue11 = ((androidxDatabindingViewDataBindingSafeUnboxRestingViewModelManualCookGetValue1) ? (true) : (false));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x6cL) != 0) {
            // Both URLs and the thermo_meat_raw drawable go to
            // ThermometerBindingAdapter.setImageUrl; either URL may be null when the model, its
            // LiveData or the value is missing.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageUrl(this.thermoMeatIv, restingViewModelCurrentDonenessImageUrlGetValue, restingViewModelFallbackDonenessImageUrlGetValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thermoMeatIv.getContext(), R.drawable.thermo_meat_raw));
        }
        // The click listener never changes, so it is attached only on a full invalidate (bit 0x40)
        // and not on model changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.restingCancelTimer.setOnClickListener(mCallback72);
        }
        // Example: manualCook true shows thermoCookingMainIv, sets thermoMeatIv to GONE and passes
        // false to the slate's setIsVisible; false or null gives the reverse, with the slate
        // visible.
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView0.setIsVisible(androidxDatabindingViewDataBindingSafeUnboxRestingViewModelManualCookGetValue11);
            this.thermoCookingMainIv.setVisibility(restingViewModelManualCookViewVISIBLEViewGONE);
            this.thermoMeatIv.setVisibility(restingViewModelManualCookViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The temperature text goes to setHtmlString rather than setText; this runs when bit
            // 0x2, 0x20 or 0x40 is set.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setHtmlString(this.removeFoodTv, restingViewModelTemperatureTextGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The subtext Integer goes to TextView.setText(int), so it is used as a string
            // resource id. Example: if only the subtext changed, dirtyFlags is 0x1, and of all the
            // view updates only this one runs.
            this.meatReadinessTv.setText(androidxDatabindingViewDataBindingSafeUnboxRestingViewModelRestingSubtextGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The countdown include receives the model only when the model itself changes or on a
            // full invalidate (mask 0x60).
            this.mboundView41.setRestingViewModel(restingViewModel);
        }
        // The included bindings run after this one, so the slate sees the setIsVisible value set
        // above in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView41);
    }
    /**
     * Target of the cancel-timer listener; sourceId is 1 for that listener and is not checked. The
     * model is read once into a local, so the null check and the call use the same reference even
     * if setRestingViewModel runs in between, and with no model the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // restingViewModel
        com.ixlevex.android.dynamicthermometer.postcook.model.RestingViewModel restingViewModel = mRestingViewModel;
        // restingViewModel != null
        boolean restingViewModelJavaLangObjectNull = false;



        restingViewModelJavaLangObjectNull = (restingViewModel) != (null);
        if (restingViewModelJavaLangObjectNull) {


            restingViewModel.onCancelTimerClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): restingViewModel.restingSubtext
        flag 1 (0x2L): restingViewModel.temperatureText
        flag 2 (0x4L): restingViewModel.currentDonenessImageUrl
        flag 3 (0x8L): restingViewModel.fallbackDonenessImageUrl
        flag 4 (0x10L): restingViewModel.manualCook
        flag 5 (0x20L): restingViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(restingViewModel.manualCook.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(restingViewModel.manualCook.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(restingViewModel.manualCook.getValue()) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(restingViewModel.manualCook.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
