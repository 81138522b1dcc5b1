/*
 * Binds a dialog card's views to a RarenessDialogViewModel by observing five LiveData values on
 * the view model and handing their current values to ThermometerBindingAdapter.setRareness for the
 * RecyclerView. Setting the view model, a LiveData change reported through onFieldChange, or
 * invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the object lock and reapplies the views. Two click listeners are created
 * once in the constructor and attached only on the initial pass; they forward close and change
 * clicks to the view model through _internalCallbackOnClick.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.android.data.feature.thermometer.model.Doneness;
import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter;
import com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener;
import com.ixlevex.android.dynamicthermometer.rareness.RarenessDialogViewModel;

import java.util.List;

public class FragmentRarenessDialogBindingImpl extends FragmentRarenessDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the view with id change_doneness_tv is located by id, into binding slot 4; slots 0
        // to 3 are found by mapBindings through the layout's view tags.
        sViewsWithIds.put(R.id.change_doneness_tv, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    /**
     * mCallback137 carries source id 1 and goes on closeBtn; mCallback138, declared above, carries
     * id 2 and goes on changeTv.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback137;
    // bits 0-4: live data fields, 0x20: view model, 0x40: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a five-slot array with the views, which the private
     * constructor then assigns.
     */
    public FragmentRarenessDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRarenessDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed on is the number of LiveData slots observed, matching the five cases in
        // onFieldChange. Slot 0 is the CardView root, 1 the close ImageView, 2 the RecyclerView, 3
        // changeTv and 4 the view found by id.
        super(bindingComponent, root, 5
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views; setRootTag
        // then links root back to this binding.
        this.cardView.setTag(null);
        this.changeTv.setTag(null);
        this.closeBtn.setTag(null);
        this.rarenessRv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback138 = new OnClickListener(this, 2);
        // Both listeners must exist before invalidateAll, because the first pass it schedules
        // attaches them.
        mCallback137 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x40, so the first executeBindings both
        // attaches the listeners and binds every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits, but 0x40 alone still passes
                // the 0x7f test in executeBindings, so every value is reread anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x40, means executeBindings still has work to
            // apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the view model's variable id is accepted; any other id returns false so the
            // caller knows this layout has no such variable.
            if (8257557 == variableId) {
                setRarenessDialogViewModel((com.ixlevex.android.dynamicthermometer.rareness.RarenessDialogViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setRarenessDialogViewModel(@Nullable com.ixlevex.android.dynamicthermometer.rareness.RarenessDialogViewModel RarenessDialogViewModel) {
        this.mRarenessDialogViewModel = RarenessDialogViewModel;
        synchronized(this) {
            // Bit 0x20 marks the view model itself as replaced, which makes the next pass fetch
            // all five LiveData objects again and move the observers onto them.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8257557);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // so case n here must match registration n there; an unknown slot returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRarenessDialogViewModelRareness((androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.data.feature.thermometer.model.Doneness>>) object, fieldId);
            case 1 :
                return onChangeRarenessDialogViewModelInternalTemperature((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeRarenessDialogViewModelCookName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeRarenessDialogViewModelIsMetric((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeRarenessDialogViewModelTargetTemperature((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRarenessDialogViewModelRareness(androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.data.feature.thermometer.model.Doneness>> RarenessDialogViewModelRareness, int fieldId) {
        // fieldId 0 is the notice that the whole LiveData value changed; only then is the slot's
        // bit set and true returned, which asks the base class to rebind. The four handlers below
        // follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessDialogViewModelInternalTemperature(androidx.lifecycle.MutableLiveData<Integer> RarenessDialogViewModelInternalTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessDialogViewModelCookName(androidx.lifecycle.MutableLiveData<String> RarenessDialogViewModelCookName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessDialogViewModelIsMetric(androidx.lifecycle.MutableLiveData<Boolean> RarenessDialogViewModelIsMetric, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessDialogViewModelTargetTemperature(androidx.lifecycle.MutableLiveData<Integer> RarenessDialogViewModelTargetTemperature, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change arriving during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // rarenessDialogViewModel
        RarenessDialogViewModel rarenessDialogViewModel = mRarenessDialogViewModel;
        // rarenessDialogViewModel.rareness
        MutableLiveData<List<Doneness>> rarenessDialogViewModelRareness = null;
        // rarenessDialogViewModel.internalTemperature
        MutableLiveData<Integer> rarenessDialogViewModelInternalTemperature = null;
        // rarenessDialogViewModel.cookName
        MutableLiveData<String> rarenessDialogViewModelCookName = null;
        // rarenessDialogViewModel.isMetric
        MutableLiveData<Boolean> rarenessDialogViewModelIsMetric = null;
        // rarenessDialogViewModel.targetTemperature
        MutableLiveData<Integer> rarenessDialogViewModelTargetTemperature = null;
        List<Doneness> rarenessDialogViewModelRarenessGetValue = null;
        Integer rarenessDialogViewModelInternalTemperatureGetValue = null;
        String rarenessDialogViewModelCookNameGetValue = null;
        Boolean rarenessDialogViewModelIsMetricGetValue = null;
        Integer rarenessDialogViewModelTargetTemperatureGetValue = null;
        int rarenessDialogViewModelInternalTemperatureGetValue1 = 0;
        boolean rarenessDialogViewModelIsMetricGetValue1 = false;
        int rarenessDialogViewModelTargetTemperatureGetValue1 = 0;

        // Every bit from 0x1 to 0x40 passes this mask, so any change rereads all five values; for
        // example, a new cookName sets 0x4 and still reruns setRareness with every argument.
        if ((dirtyFlags & 0x7fL) != 0) {

            // With a null view model all five LiveData stay null, so each registration below is
            // dropped and setRareness receives null values and zero or false.
            if (rarenessDialogViewModel != null) {
                rarenessDialogViewModelRareness = rarenessDialogViewModel.getRareness();
                rarenessDialogViewModelInternalTemperature = rarenessDialogViewModel.getInternalTemperature();
                rarenessDialogViewModelCookName = rarenessDialogViewModel.getCookName();
                rarenessDialogViewModelIsMetric = rarenessDialogViewModel.isMetric();
                rarenessDialogViewModelTargetTemperature = rarenessDialogViewModel.getTargetTemperature();
            }
            // Each call moves the observer in slot n to the LiveData just read, so later changes
            // reach onFieldChange with that slot number.
            updateLiveDataRegistration(0, rarenessDialogViewModelRareness);
            updateLiveDataRegistration(1, rarenessDialogViewModelInternalTemperature);
            updateLiveDataRegistration(2, rarenessDialogViewModelCookName);
            updateLiveDataRegistration(3, rarenessDialogViewModelIsMetric);
            updateLiveDataRegistration(4, rarenessDialogViewModelTargetTemperature);

            rarenessDialogViewModelRarenessGetValue = (rarenessDialogViewModelRareness != null) ? rarenessDialogViewModelRareness.getValue() : null;
            rarenessDialogViewModelInternalTemperatureGetValue = (rarenessDialogViewModelInternalTemperature != null) ? rarenessDialogViewModelInternalTemperature.getValue() : null;
            rarenessDialogViewModelCookNameGetValue = (rarenessDialogViewModelCookName != null) ? rarenessDialogViewModelCookName.getValue() : null;
            rarenessDialogViewModelIsMetricGetValue = (rarenessDialogViewModelIsMetric != null) ? rarenessDialogViewModelIsMetric.getValue() : null;
            rarenessDialogViewModelTargetTemperatureGetValue = (rarenessDialogViewModelTargetTemperature != null) ? rarenessDialogViewModelTargetTemperature.getValue() : null;

            // safeUnbox turns a null Integer into 0 and a null Boolean into false, so the adapter
            // receives primitives even before any value is posted.
            rarenessDialogViewModelInternalTemperatureGetValue1 = ViewDataBinding.safeUnbox(rarenessDialogViewModelInternalTemperatureGetValue);
            rarenessDialogViewModelIsMetricGetValue1 = ViewDataBinding.safeUnbox(rarenessDialogViewModelIsMetricGetValue);
            rarenessDialogViewModelTargetTemperatureGetValue1 = ViewDataBinding.safeUnbox(rarenessDialogViewModelTargetTemperatureGetValue);
        }
        // Only the initial pass carries 0x40, so the listeners are attached once and not on later
        // rebinds.
        if ((dirtyFlags & 0x40L) != 0) {
            this.changeTv.setOnClickListener(mCallback138);
            this.closeBtn.setOnClickListener(mCallback137);
        }
        if ((dirtyFlags & 0x7fL) != 0) {
            // The adapter receives the list, the cook name and the view model along with the
            // unboxed temperatures and unit flag; for instance, an unset internalTemperature and a
            // targetTemperature of 60 arrive as 0 and 60.
            ThermometerBindingAdapter.setRareness(this.rarenessRv, rarenessDialogViewModelRarenessGetValue, rarenessDialogViewModelCookNameGetValue, rarenessDialogViewModel, rarenessDialogViewModelInternalTemperatureGetValue1, rarenessDialogViewModelTargetTemperatureGetValue1, rarenessDialogViewModelIsMetricGetValue1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so a click before one is set does nothing; source
        // id 1 comes from the close button and 2 from the change text.
        switch(sourceId) {
            case 1: {
                // rarenessDialogViewModel
                com.ixlevex.android.dynamicthermometer.rareness.RarenessDialogViewModel rarenessDialogViewModel = mRarenessDialogViewModel;
                // rarenessDialogViewModel != null
                boolean rarenessDialogViewModelJavaLangObjectNull = false;


                rarenessDialogViewModelJavaLangObjectNull = (rarenessDialogViewModel) != (null);
                if (rarenessDialogViewModelJavaLangObjectNull) {


                    rarenessDialogViewModel.onCloseClicked();
                }
                break;
            }
            case 2: {
                // rarenessDialogViewModel
                com.ixlevex.android.dynamicthermometer.rareness.RarenessDialogViewModel rarenessDialogViewModel = mRarenessDialogViewModel;
                // rarenessDialogViewModel != null
                boolean rarenessDialogViewModelJavaLangObjectNull = false;


                rarenessDialogViewModelJavaLangObjectNull = (rarenessDialogViewModel) != (null);
                if (rarenessDialogViewModelJavaLangObjectNull) {


                    rarenessDialogViewModel.onChangeRarenessClicked();
                }
                break;
            }
        }
    }

}
