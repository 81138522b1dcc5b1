/*
 * Binds the select-rareness screen's views to a SelectRarenessViewModel and keeps them in step
 * with ten MutableLiveData fields of that model. Setting the model, or a change in one of those
 * LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits, re-reads only the affected LiveData, moves its observers onto the current instances,
 * and pushes text, visibility, enabled state, drawables and list items into the views. Three click
 * listeners route by source id into _internalCallbackOnClick, which forwards to the model. An
 * included slate layout is held as a child binding that is invalidated, given the lifecycle owner
 * and executed together with this one.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener;

/**
 * Implements the callback Listener so that the three OnClickListener instances built in the
 * constructor can call back into _internalCallbackOnClick with their source ids.
 */
public class FragmentSelectRarenessBindingImpl extends FragmentSelectRarenessBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include that mapBindings must resolve while walking the view tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 21 binding slots in all: slot 0 is the root, slots 1–11 are views with
        // expressions or listeners, slot 12 is the include, and slots 13–20 are views that only
        // carry an id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The three arrays are parallel: the include's layout name, its slot 12 and its layout
        // resource, all located under the view in slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"view_assisted_cooking_slate"},
            new int[] {12},
            new int[] {com.ixlevex.android.dynamicthermometer.R.layout.view_assisted_cooking_slate});
        // These views have an id but no expression, so each gets a fixed slot from 13 to 20 and
        // mapBindings finds it by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.middle_horizontal_guideline, 13);
        sViewsWithIds.put(R.id.action_bar_guideline, 14);
        sViewsWithIds.put(R.id.view_switcher, 15);
        sViewsWithIds.put(R.id.meat_iv_first, 16);
        sViewsWithIds.put(R.id.meat_iv_second, 17);
        sViewsWithIds.put(R.id.unit_setting_layout, 18);
        sViewsWithIds.put(R.id.change_temp_tv, 19);
        sViewsWithIds.put(R.id.notify_flip_tv, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * Child binding for the included slate, read from slot 12; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings each pass their work on to it.
     */
    @NonNull
    private final com.ixlevex.android.dynamicthermometer.databinding.ViewAssistedCookingSlateBinding mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback108;
    /**
     * Listeners keyed by source id: mCallback106 is id 1, mCallback107 is id 2 and mCallback108 is
     * id 3; _internalCallbackOnClick switches on these ids.
     */
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback107;

    /**
     * mapBindings walks the inflated root once and fills a 21-element array, using tags for the
     * bound views and sViewsWithIds for the id-only views; the private constructor then unpacks
     * that array.
     */
    public FragmentSelectRarenessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSelectRarenessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed LiveData slots, matching local field ids 0–9 used by
        // updateLiveDataRegistration and onFieldChange; the casts follow the superclass parameter
        // order, not slot order.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ViewSwitcher) bindings[15]
            );
        // The tags served only to locate views during mapBindings, so each bound view's tag is
        // reset to null once it has been found.
        this.assistedCooking1Tv.setTag(null);
        this.assistedCookingBeginCookingBtn.setTag(null);
        this.doneness.setTag(null);
        this.donenessBackArrow.setTag(null);
        this.donenessForwardArrow.setTag(null);
        this.donenessHorizontalRv.setTag(null);
        this.foodTypeTv.setTag(null);
        this.getReadyToCook.setTag(null);
        this.mboundView0 = (com.ixlevex.android.dynamicthermometer.databinding.ViewAssistedCookingSlateBinding) bindings[12];
        // Registers the include as a contained binding of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.notifyFlipIv.setTag(null);
        this.notifyFlipLayout.setTag(null);
        this.unitSettingsTv.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback108 = new OnClickListener(this, 3);
        mCallback106 = new OnClickListener(this, 1);
        mCallback107 = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x800 rather than ORing it in. Every mask tested in executeBindings
                // contains 0x800, so this one bit forces every expression to recompute, and it is
                // also the only bit that gates the one-time listener setup.
                mDirtyFlags = 0x800L;
        }
        mboundView0.invalidateAll();
        // requestRebind schedules executeBindings rather than running it here, so several
        // invalidations can collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are checked under the same lock that writers use; pending work in the include
        // also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the view-model variable id, which is the same id setRarenessSelectViewModel
     * passes to notifyPropertyChanged. Any other id changes nothing and returns false; an object
     * of the wrong type for that id fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8257558 == variableId) {
            setRarenessSelectViewModel((com.ixlevex.android.dynamicthermometer.rareness.SelectRarenessViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRarenessSelectViewModel(@Nullable com.ixlevex.android.dynamicthermometer.rareness.SelectRarenessViewModel RarenessSelectViewModel) {
        this.mRarenessSelectViewModel = RarenessSelectViewModel;
        synchronized(this) {
            // Bit 0x400 appears in every expression mask, so a new model makes executeBindings
            // re-read all ten LiveData fields and move the observers. A null model leaves each
            // LiveData local null, clears its registration and gives the views the defaults false,
            // 0 or null.
            mDirtyFlags |= 0x400L;
        }
        // Notifies anything observing this binding's variable; the rebind itself comes from
        // requestRebind.
        notifyPropertyChanged(8257558);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to the include so that both bindings observe LiveData against the same
        // lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, from 0
     * for mainButtonEnabled to 9 for donenessList; each handler sets bit 1 << slot, so slot 6 sets
     * 0x40. Returning true makes the base class request a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRarenessSelectViewModelMainButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeRarenessSelectViewModelCutType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRarenessSelectViewModelHasMultipeDonnessOptions((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeRarenessSelectViewModelFoodType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeRarenessSelectViewModelMetric((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeRarenessSelectViewModelNotifyToFlipChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeRarenessSelectViewModelHasBackwardOptions((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeRarenessSelectViewModelHasForwardOptions((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeRarenessSelectViewModelRarenessButtonUiModel((androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonUiModel>) object, fieldId);
            case 9 :
                return onChangeRarenessSelectViewModelDonenessList((androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.data.feature.thermometer.model.Doneness>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelMainButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RarenessSelectViewModelMainButtonEnabled, int fieldId) {
        // A change in the LiveData value arrives with fieldId 0, and only that case marks the
        // field dirty; the other handlers below follow the same pattern for their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelCutType(androidx.lifecycle.MutableLiveData<java.lang.String> RarenessSelectViewModelCutType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelHasMultipeDonnessOptions(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RarenessSelectViewModelHasMultipeDonnessOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelFoodType(androidx.lifecycle.MutableLiveData<java.lang.String> RarenessSelectViewModelFoodType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelMetric(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RarenessSelectViewModelMetric, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelNotifyToFlipChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RarenessSelectViewModelNotifyToFlipChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelHasBackwardOptions(androidx.lifecycle.MutableLiveData<java.lang.Integer> RarenessSelectViewModelHasBackwardOptions, int fieldId) {
        // Bit 0x40 affects only the visibility of donenessBackArrow in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelHasForwardOptions(androidx.lifecycle.MutableLiveData<java.lang.Integer> RarenessSelectViewModelHasForwardOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelRarenessButtonUiModel(androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonUiModel> RarenessSelectViewModelRarenessButtonUiModel, int fieldId) {
        // Bit 0x100 affects only the title of the begin-cooking button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelDonenessList(androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.data.feature.thermometer.model.Doneness>> RarenessSelectViewModelDonenessList, int fieldId) {
        // Bit 0x200 feeds the doneness list group under mask 0xe18 together with foodType and
        // metric.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when the model or a LiveData is null: false for booleans, 0
        // for ints and null for objects.
        boolean rarenessSelectViewModelMainButtonEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> rarenessSelectViewModelHasMultipeDonnessOptions = null;
        androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonUiModel> rarenessSelectViewModelRarenessButtonUiModel = null;
        com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonUiModel rarenessSelectViewModelRarenessButtonUiModelGetValue = null;
        int rarenessSelectViewModelRarenessButtonUiModelGetValueTitle = 0;
        boolean rarenessSelectViewModelNotifyToFlipCheckedGetValue = false;
        android.graphics.drawable.Drawable rarenessSelectViewModelNotifyToFlipCheckedNotifyFlipIvAndroidDrawableIcCircledCheckNotifyFlipIvAndroidDrawableIcCircledUncheck = null;
        com.ixlevex.android.dynamicthermometer.rareness.SelectRarenessViewModel rarenessSelectViewModel = mRarenessSelectViewModel;
        java.lang.String cutTypeGetValue = null;
        int rarenessSelectViewModelHasMultipeDonnessOptionsViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.data.feature.thermometer.model.Doneness>> rarenessSelectViewModelDonenessList = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> rarenessSelectViewModelFoodType = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> rarenessSelectViewModelNotifyToFlipChecked = null;
        int rarenessSelectViewModelHasMultipeDonnessOptionsViewVISIBLEViewINVISIBLE = 0;
        boolean rarenessSelectViewModelMetricGetValue = false;
        java.lang.String assistedCooking1TvText = null;
        int rarenessSelectViewModelHasBackwardOptionsGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> rarenessSelectViewModelCutType = null;
        java.lang.String foodTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> rarenessSelectViewModelMetric = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> rarenessSelectViewModelHasBackwardOptions = null;
        boolean rarenessSelectViewModelHasMultipeDonnessOptionsGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> rarenessSelectViewModelMainButtonEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> rarenessSelectViewModelHasForwardOptions = null;
        java.util.List<com.ixlevex.android.data.feature.thermometer.model.Doneness> rarenessSelectViewModelDonenessListGetValue = null;
        int rarenessSelectViewModelHasForwardOptionsGetValue = 0;

        // 0xfff covers bits 0–11: the ten LiveData fields, the model and invalidateAll.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Example: a mainButtonEnabled change sets 0x1, and 0x1 & 0xc01 is non-zero, so this
            // block and its apply step run; a cutType change sets 0x2, which misses 0xc01, so this
            // block is skipped.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (rarenessSelectViewModel != null) {
                        // read rarenessSelectViewModel.mainButtonEnabled
                        rarenessSelectViewModelMainButtonEnabled = rarenessSelectViewModel.getMainButtonEnabled();
                    }
                    // This is called even when the LiveData is null, so the observer in slot 0
                    // follows whichever instance the current model holds and is dropped when there
                    // is none.
                    updateLiveDataRegistration(0, rarenessSelectViewModelMainButtonEnabled);


                    // safeUnbox turns a null Boolean into false, so an unset LiveData leaves the
                    // button disabled.
                    if (rarenessSelectViewModelMainButtonEnabled != null) {
                        // read rarenessSelectViewModel.mainButtonEnabled.getValue()
                        rarenessSelectViewModelMainButtonEnabledGetValue = ViewDataBinding.safeUnbox(rarenessSelectViewModelMainButtonEnabled.getValue());
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (rarenessSelectViewModel != null) {
                        // read rarenessSelectViewModel.cutType
                        rarenessSelectViewModelCutType = rarenessSelectViewModel.getCutType();
                    }
                    // Slot 1 matches bit 0x2 in onChangeRarenessSelectViewModelCutType.
                    updateLiveDataRegistration(1, rarenessSelectViewModelCutType);


                    // If the model, the LiveData or its value is null, null is passed as the
                    // format argument of how_would_you_like.
                    if (rarenessSelectViewModelCutType != null) {
                        // read rarenessSelectViewModel.cutType.getValue()
                        cutTypeGetValue = rarenessSelectViewModelCutType.getValue();
                    }


                    // read @string/how_would_you_like formatted with rarenessSelectViewModel.cutType.getValue()
                    assistedCooking1TvText = assistedCooking1Tv.getResources().getString(R.string.how_would_you_like, cutTypeGetValue);
            }
            // When true, assistedCooking1Tv and doneness are shown and foodTypeTv and
            // getReadyToCook become GONE. When false or null, the first pair becomes INVISIBLE,
            // which keeps its space, and the second pair is shown.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (rarenessSelectViewModel != null) {
                        // read rarenessSelectViewModel.hasMultipeDonnessOptions
                        rarenessSelectViewModelHasMultipeDonnessOptions = rarenessSelectViewModel.getHasMultipeDonnessOptions();
                    }
                    updateLiveDataRegistration(2, rarenessSelectViewModelHasMultipeDonnessOptions);


                    if (rarenessSelectViewModelHasMultipeDonnessOptions != null) {
                        // read rarenessSelectViewModel.hasMultipeDonnessOptions.getValue()
                        rarenessSelectViewModelHasMultipeDonnessOptionsGetValue = ViewDataBinding.safeUnbox(rarenessSelectViewModelHasMultipeDonnessOptions.getValue());
                    }
                    if (rarenessSelectViewModelHasMultipeDonnessOptionsGetValue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }

                    // read rarenessSelectViewModel.hasMultipeDonnessOptions.getValue() ? View.GONE : View.VISIBLE
                    rarenessSelectViewModelHasMultipeDonnessOptionsViewGONEViewVISIBLE = ((rarenessSelectViewModelHasMultipeDonnessOptionsGetValue) ? View.GONE : View.VISIBLE);
                    // read rarenessSelectViewModel.hasMultipeDonnessOptions.getValue() ? View.VISIBLE : View.INVISIBLE
                    rarenessSelectViewModelHasMultipeDonnessOptionsViewVISIBLEViewINVISIBLE = ((rarenessSelectViewModelHasMultipeDonnessOptionsGetValue) ? View.VISIBLE : View.INVISIBLE);
            }
            // 0xe18 combines 0x8, 0x10 and 0x200 with 0x400 and 0x800 because setDonenessItems
            // needs foodType, metric and donenessList together, so a change in any one of them
            // re-reads all three.
            if ((dirtyFlags & 0xe18L) != 0) {

                    if (rarenessSelectViewModel != null) {
                        // read rarenessSelectViewModel.foodType
                        rarenessSelectViewModelFoodType = rarenessSelectViewModel.getFoodType();
                        // read rarenessSelectViewModel.metric
                        rarenessSelectViewModelMetric = rarenessSelectViewModel.getMetric();
                        // read rarenessSelectViewModel.donenessList
                        rarenessSelectViewModelDonenessList = rarenessSelectViewModel.getDonenessList();
                    }
                    // Slots 3, 4 and 9 match the bits 0x8, 0x10 and 0x200 that onFieldChange sets.
                    updateLiveDataRegistration(3, rarenessSelectViewModelFoodType);
                    updateLiveDataRegistration(4, rarenessSelectViewModelMetric);
                    updateLiveDataRegistration(9, rarenessSelectViewModelDonenessList);


                    // foodTypeGetValue also feeds the foodTypeTv apply step under 0xc08; every bit
                    // of 0xc08 is in 0xe18, so the value is always recomputed whenever that apply
                    // step runs.
                    if (rarenessSelectViewModelFoodType != null) {
                        // read rarenessSelectViewModel.foodType.getValue()
                        foodTypeGetValue = rarenessSelectViewModelFoodType.getValue();
                    }
                    // A null metric value unboxes to false.
                    if (rarenessSelectViewModelMetric != null) {
                        // read rarenessSelectViewModel.metric.getValue()
                        rarenessSelectViewModelMetricGetValue = ViewDataBinding.safeUnbox(rarenessSelectViewModelMetric.getValue());
                    }
                    if (rarenessSelectViewModelDonenessList != null) {
                        // read rarenessSelectViewModel.donenessList.getValue()
                        rarenessSelectViewModelDonenessListGetValue = rarenessSelectViewModelDonenessList.getValue();
                    }
            }
            // Picks ic_circled_check when the value is true and ic_circled_uncheck when it is
            // false or null, resolved against notifyFlipIv's context.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (rarenessSelectViewModel != null) {
                        // read rarenessSelectViewModel.notifyToFlipChecked
                        rarenessSelectViewModelNotifyToFlipChecked = rarenessSelectViewModel.getNotifyToFlipChecked();
                    }
                    updateLiveDataRegistration(5, rarenessSelectViewModelNotifyToFlipChecked);


                    if (rarenessSelectViewModelNotifyToFlipChecked != null) {
                        // read rarenessSelectViewModel.notifyToFlipChecked.getValue()
                        rarenessSelectViewModelNotifyToFlipCheckedGetValue = ViewDataBinding.safeUnbox(rarenessSelectViewModelNotifyToFlipChecked.getValue());
                    }
                    if (rarenessSelectViewModelNotifyToFlipCheckedGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }


                    // read rarenessSelectViewModel.notifyToFlipChecked.getValue() ? @drawable/ic_circled_check : @drawable/ic_circled_uncheck
                    rarenessSelectViewModelNotifyToFlipCheckedNotifyFlipIvAndroidDrawableIcCircledCheckNotifyFlipIvAndroidDrawableIcCircledUncheck = AppCompatResources.getDrawable(notifyFlipIv.getContext(), (rarenessSelectViewModelNotifyToFlipCheckedGetValue) ? R.drawable.ic_circled_check : R.drawable.ic_circled_uncheck);
            }
            // hasBackwardOptions holds a View visibility constant that is passed straight to
            // setVisibility; a null value unboxes to 0, which is View.VISIBLE.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (rarenessSelectViewModel != null) {
                        // read rarenessSelectViewModel.hasBackwardOptions
                        rarenessSelectViewModelHasBackwardOptions = rarenessSelectViewModel.getHasBackwardOptions();
                    }
                    updateLiveDataRegistration(6, rarenessSelectViewModelHasBackwardOptions);


                    if (rarenessSelectViewModelHasBackwardOptions != null) {
                        // read rarenessSelectViewModel.hasBackwardOptions.getValue()
                        rarenessSelectViewModelHasBackwardOptionsGetValue = ViewDataBinding.safeUnbox(rarenessSelectViewModelHasBackwardOptions.getValue());
                    }
            }
            // Works like the back arrow above, under bit 0x80 and slot 7, for
            // donenessForwardArrow.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (rarenessSelectViewModel != null) {
                        // read rarenessSelectViewModel.hasForwardOptions
                        rarenessSelectViewModelHasForwardOptions = rarenessSelectViewModel.getHasForwardOptions();
                    }
                    updateLiveDataRegistration(7, rarenessSelectViewModelHasForwardOptions);


                    if (rarenessSelectViewModelHasForwardOptions != null) {
                        // read rarenessSelectViewModel.hasForwardOptions.getValue()
                        rarenessSelectViewModelHasForwardOptionsGetValue = ViewDataBinding.safeUnbox(rarenessSelectViewModelHasForwardOptions.getValue());
                    }
            }
            // 0xd00 is 0x800, 0x400 and 0x100. The title is an int passed to setText(int), so it
            // is treated as a string resource id; it stays 0 when the model, the LiveData or its
            // value is null.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (rarenessSelectViewModel != null) {
                        // read rarenessSelectViewModel.rarenessButtonUiModel
                        rarenessSelectViewModelRarenessButtonUiModel = rarenessSelectViewModel.getRarenessButtonUiModel();
                    }
                    updateLiveDataRegistration(8, rarenessSelectViewModelRarenessButtonUiModel);


                    if (rarenessSelectViewModelRarenessButtonUiModel != null) {
                        // read rarenessSelectViewModel.rarenessButtonUiModel.getValue()
                        rarenessSelectViewModelRarenessButtonUiModelGetValue = rarenessSelectViewModelRarenessButtonUiModel.getValue();
                    }


                    if (rarenessSelectViewModelRarenessButtonUiModelGetValue != null) {
                        // read rarenessSelectViewModel.rarenessButtonUiModel.getValue().title
                        rarenessSelectViewModelRarenessButtonUiModelGetValueTitle = rarenessSelectViewModelRarenessButtonUiModelGetValue.getTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc02L) != 0) {
            // Each apply step below uses the same mask as its computation above, so views whose
            // inputs did not change are not touched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assistedCooking1Tv, assistedCooking1TvText);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // The two pairs use different values: one pair switches between VISIBLE and INVISIBLE,
            // the other between GONE and VISIBLE.
            this.assistedCooking1Tv.setVisibility(rarenessSelectViewModelHasMultipeDonnessOptionsViewVISIBLEViewINVISIBLE);
            this.doneness.setVisibility(rarenessSelectViewModelHasMultipeDonnessOptionsViewVISIBLEViewINVISIBLE);
            this.foodTypeTv.setVisibility(rarenessSelectViewModelHasMultipeDonnessOptionsViewGONEViewVISIBLE);
            this.getReadyToCook.setVisibility(rarenessSelectViewModelHasMultipeDonnessOptionsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.assistedCookingBeginCookingBtn.setEnabled(rarenessSelectViewModelMainButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Listeners and the include's visibility never change, so they are set only on a full
            // invalidation (0x800) and not on model or LiveData changes.
            this.assistedCookingBeginCookingBtn.setOnClickListener(mCallback108);
            this.mboundView0.setIsVisible(true);
            this.notifyFlipLayout.setOnClickListener(mCallback107);
            this.unitSettingsTv.setOnClickListener(mCallback106);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.assistedCookingBeginCookingBtn.setText(rarenessSelectViewModelRarenessButtonUiModelGetValueTitle);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.donenessBackArrow.setVisibility(rarenessSelectViewModelHasBackwardOptionsGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.donenessForwardArrow.setVisibility(rarenessSelectViewModelHasForwardOptionsGetValue);
        }
        if ((dirtyFlags & 0xe18L) != 0) {
            // Receives the list, the metric flag and the food type together; with no model these
            // arrive as null, false and null.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setDonenessItems(this.donenessHorizontalRv, rarenessSelectViewModelDonenessListGetValue, rarenessSelectViewModelMetricGetValue, foodTypeGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.foodTypeTv, foodTypeGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageDrawable(this.notifyFlipIv, rarenessSelectViewModelNotifyToFlipCheckedNotifyFlipIvAndroidDrawableIcCircledCheckNotifyFlipIvAndroidDrawableIcCircledUncheck);
        }
        // The included binding applies its own pending changes after this binding has updated its
        // views.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.dynamicthermometer.rareness.SelectRarenessViewModel RarenessSelectViewModel = mRarenessSelectViewModel;
        // RarenessSelectViewModel != null
        boolean RarenessSelectViewModelJavaLangObjectNull = false;



        // Clicks made while no model is set are ignored.
        RarenessSelectViewModelJavaLangObjectNull = (RarenessSelectViewModel) != (null);
        if (RarenessSelectViewModelJavaLangObjectNull) {





            // The source ids come from the OnClickListener constructors: 1 is unitSettingsTv, 2 is
            // notifyFlipLayout and 3 is the begin-cooking button; any other id does nothing.
            switch(sourceId) {
                case 1: {
                    // RarenessSelectViewModel.onSettingsClicked()
                    RarenessSelectViewModel.onSettingsClicked();
                    break;
                }
                case 2: {
                    // RarenessSelectViewModel.onNotifyToFlipClicked()
                    RarenessSelectViewModel.onNotifyToFlipClicked();
                    break;
                }
                case 3: {
                    // RarenessSelectViewModel.onMainBtnClick()
                    RarenessSelectViewModel.onMainBtnClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rarenessSelectViewModel.mainButtonEnabled
        flag 1 (0x2L): rarenessSelectViewModel.cutType
        flag 2 (0x4L): rarenessSelectViewModel.hasMultipeDonnessOptions
        flag 3 (0x8L): rarenessSelectViewModel.foodType
        flag 4 (0x10L): rarenessSelectViewModel.metric
        flag 5 (0x20L): rarenessSelectViewModel.notifyToFlipChecked
        flag 6 (0x40L): rarenessSelectViewModel.hasBackwardOptions
        flag 7 (0x80L): rarenessSelectViewModel.hasForwardOptions
        flag 8 (0x100L): rarenessSelectViewModel.rarenessButtonUiModel
        flag 9 (0x200L): rarenessSelectViewModel.donenessList
        flag 10 (0x400L): rarenessSelectViewModel
        flag 11 (0x800L): invalidateAll
        flag 12 (0x1000L): rarenessSelectViewModel.hasMultipeDonnessOptions.getValue() ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): rarenessSelectViewModel.hasMultipeDonnessOptions.getValue() ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): rarenessSelectViewModel.notifyToFlipChecked.getValue() ? @drawable/ic_circled_check : @drawable/ic_circled_uncheck
        flag 15 (0x8000L): rarenessSelectViewModel.notifyToFlipChecked.getValue() ? @drawable/ic_circled_check : @drawable/ic_circled_uncheck
        flag 16 (0x10000L): rarenessSelectViewModel.hasMultipeDonnessOptions.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 17 (0x20000L): rarenessSelectViewModel.hasMultipeDonnessOptions.getValue() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
