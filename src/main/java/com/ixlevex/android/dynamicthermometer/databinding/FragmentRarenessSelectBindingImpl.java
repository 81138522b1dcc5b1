/*
 * Keeps the rareness-select views in step with RarenessSelectViewModel. It observes nine LiveData
 * properties of the view model and writes their values into text, visibility, a drawable and the
 * doneness RecyclerView. Each LiveData change sets one bit in mDirtyFlags, a new view model sets
 * 0x200 and invalidateAll sets 0x400; requestRebind then leads to executeBindings, which takes and
 * clears the flags under the lock and updates only the views whose masks match. Three click
 * listeners pass through _internalCallbackOnClick, which picks a view model method by source id.
 * An included slate binding is invalidated, given the lifecycle owner and executed together with
 * this one.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

/**
 * Implementing the Listener lets each OnClickListener wrapper created in the constructor call
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentRarenessSelectBindingImpl extends FragmentRarenessSelectBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 21 here matches the bindings array size passed to mapBindings. Root slot 0 includes
        // view_assisted_cooking_slate, and its binding is stored at index 12, which the
        // constructor reads back.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"view_assisted_cooking_slate"},
            new int[] {12},
            new int[] {com.ixlevex.android.dynamicthermometer.R.layout.view_assisted_cooking_slate});
        // Views that carry an id but no bound expression are located by id and stored at indices
        // 13 to 20 of the bindings array. The constructor casts those same indices, so the two
        // lists must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevex.android.dynamicthermometer.R.id.middle_horizontal_guideline, 13);
        sViewsWithIds.put(com.ixlevex.android.dynamicthermometer.R.id.action_bar_guideline, 14);
        sViewsWithIds.put(com.ixlevex.android.dynamicthermometer.R.id.view_switcher, 15);
        sViewsWithIds.put(com.ixlevex.android.dynamicthermometer.R.id.meat_iv_first, 16);
        sViewsWithIds.put(com.ixlevex.android.dynamicthermometer.R.id.meat_iv_second, 17);
        sViewsWithIds.put(com.ixlevex.android.dynamicthermometer.R.id.unit_setting_layout, 18);
        sViewsWithIds.put(com.ixlevex.android.dynamicthermometer.R.id.change_temp_tv, 19);
        sViewsWithIds.put(com.ixlevex.android.dynamicthermometer.R.id.notify_flip_tv, 20);
    }
    // views
    @NonNull
    private final com.ixlevex.android.dynamicthermometer.databinding.ViewAssistedCookingSlateBinding assistedCookingSlateBinding;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All three listeners are created once in the constructor. They are attached only in the 0x400
     * branch of executeBindings, so they are in place after the first full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener notifyFlipClickListener;
    @Nullable
    private final android.view.View.OnClickListener settingsClickListener;
    @Nullable
    private final android.view.View.OnClickListener mainBtnClickListener;

    public FragmentRarenessSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 21-slot array indexed as described
        // above. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentRarenessSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local field ids, 0 to 8, that executeBindings passes to
        // updateLiveDataRegistration and onFieldChange switches on. The cast order must match the
        // view parameters of the parent constructor.
        super(bindingComponent, root, 9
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
        // Clears the tags that mapBindings used to find these bound views, so the views no longer
        // carry those tags once they have been mapped.
        this.assistedCooking1Tv.setTag(null);
        this.assistedCookingBeginCookingBtn.setTag(null);
        this.doneness.setTag(null);
        this.donenessBackArrow.setTag(null);
        this.donenessForwardArrow.setTag(null);
        this.donenessHorizontalRv.setTag(null);
        this.foodTypeTv.setTag(null);
        this.getReadyToCook.setTag(null);
        // The included slate binding comes from slot 12. Registering it as a contained binding
        // makes it a child of this one, which invalidateAll, hasPendingBindings and
        // executeBindings then handle together with this binding.
        this.assistedCookingSlateBinding = (com.ixlevex.android.dynamicthermometer.databinding.ViewAssistedCookingSlateBinding) bindings[12];
        setContainedBinding(this.assistedCookingSlateBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notifyFlipIv.setTag(null);
        this.notifyFlipLayout.setTag(null);
        this.unitSettingsTv.setTag(null);
        // Stores this binding on the root view so that a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // listeners
        notifyFlipClickListener = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        settingsClickListener = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        mainBtnClickListener = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        // Sets 0x400. Every mask tested in executeBindings includes 0x400, so the first pass reads
        // every LiveData, registers its observer, attaches the listeners and fills every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. It replaces the all-ones starting value and any
                // pending bits, which loses nothing because 0x400 alone matches every mask.
                mDirtyFlags = 0x400L;
        }
        // Invalidates the included binding too, so a full refresh also covers the slate views.
        assistedCookingSlateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (assistedCookingSlateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setRarenessSelectViewModel also passes to
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        if (8257555 == variableId) {
            setRarenessSelectViewModel((com.ixlevex.android.dynamicthermometer.rareness.RarenessSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRarenessSelectViewModel(@Nullable com.ixlevex.android.dynamicthermometer.rareness.RarenessSelectViewModel RarenessSelectViewModel) {
        this.mRarenessSelectViewModel = RarenessSelectViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every LiveData mask in executeBindings. A new view model
            // therefore makes the next pass read all nine LiveData from it again, moving each
            // observer registration to the new instance or clearing it when the model is null.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of the @Bindable property first, then schedules executeBindings.
        notifyPropertyChanged(8257555);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        assistedCookingSlateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRarenessSelectViewModelCutType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRarenessSelectViewModelHasMultipeDonnessOptions((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeRarenessSelectViewModelFoodType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRarenessSelectViewModelMetric((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeRarenessSelectViewModelNotifyToFlipChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeRarenessSelectViewModelHasBackwardOptions((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeRarenessSelectViewModelHasForwardOptions((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeRarenessSelectViewModelRarenessButtonUiModel((androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonUiModel>) object, fieldId);
            case 8 :
                return onChangeRarenessSelectViewModelDonenessList((androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.data.feature.thermometer.model.Doneness>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, meaning the whole LiveData value changed. Returning
     * true tells the base class to request a rebind; returning false leaves the flags as they
     * were.
     */
    private boolean onChangeRarenessSelectViewModelCutType(androidx.lifecycle.MutableLiveData<java.lang.String> RarenessSelectViewModelCutType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelHasMultipeDonnessOptions(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RarenessSelectViewModelHasMultipeDonnessOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelFoodType(androidx.lifecycle.MutableLiveData<java.lang.String> RarenessSelectViewModelFoodType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelMetric(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RarenessSelectViewModelMetric, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelNotifyToFlipChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> RarenessSelectViewModelNotifyToFlipChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelHasBackwardOptions(androidx.lifecycle.MutableLiveData<java.lang.Integer> RarenessSelectViewModelHasBackwardOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelHasForwardOptions(androidx.lifecycle.MutableLiveData<java.lang.Integer> RarenessSelectViewModelHasForwardOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelRarenessButtonUiModel(androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonUiModel> RarenessSelectViewModelRarenessButtonUiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRarenessSelectViewModelDonenessList(androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.data.feature.thermometer.model.Doneness>> RarenessSelectViewModelDonenessList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while the rest of this
        // method runs sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, 0 or false. When the view model or a LiveData is missing,
        // views therefore receive null text, false flags or visibility 0, which is View.VISIBLE.
        java.lang.Boolean rarenessSelectViewModelMetricGet = null;
        int rarenessSelectViewModelHasMultipeDonnessOptionsGetValueViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> rarenessSelectViewModelHasMultipeDonnessOptions = null;
        java.lang.Boolean rarenessSelectViewModelNotifyToFlipCheckedGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> rarenessSelectViewModelHasBackwardOptions = null;
        android.graphics.drawable.Drawable notifyFlipIvAndroidDrawableNotifyFlipIvContextNotifyFlipCheckedGetBooleanTrueValueDrawableIconCircledCheckDrawableIconCircledUncheck = null;
        java.util.List<com.ixlevex.android.data.feature.thermometer.model.Doneness> rarenessSelectViewModelDonenessListGet = null;
        com.ixlevex.android.dynamicthermometer.rareness.RarenessSelectViewModel rarenessSelectViewModel = mRarenessSelectViewModel;
        int rarenessSelectViewModelHasMultipeDonnessOptionsGetValueViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> rarenessSelectViewModelMetric = null;
        java.lang.String rarenessSelectViewModelCutTypeGet = null;
        java.lang.String rarenessSelectViewModelFoodTypeGet = null;
        int rarenessSelectViewModelHasForwardOptionsGetValue = 0;
        int rarenessSelectViewModelRarenessButtonUiModelGetTitle = 0;
        androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonUiModel> rarenessSelectViewModelRarenessButtonUiModel = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.data.feature.thermometer.model.Doneness>> rarenessSelectViewModelDonenessList = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> rarenessSelectViewModelFoodType = null;
        com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonUiModel rarenessSelectViewModelRarenessButtonUiModelGetValue = null;
        java.lang.String java1LangStringHowWouldYouLikeRarenessSelectViewModelCutTypeLangString = null;
        java.lang.Boolean rarenessSelectViewModelHasMultipeDonnessOptionsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> rarenessSelectViewModelNotifyToFlipChecked = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> rarenessSelectViewModelCutType = null;
        int rarenessSelectViewModelHasBackwardOptionsGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> rarenessSelectViewModelHasForwardOptions = null;

        // Read phase: 0x7ff covers bits 0x1 through 0x400, and each group below reads and
        // re-registers only the LiveData its own mask calls for.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Mask 0x601 means a full invalidate, a new view model or a cutType change. The
            // cutType value, which may be null, becomes the format argument of how_would_you_like,
            // and the result is read through assistedCooking1Tv's resources.
            if ((dirtyFlags & 0x601L) != 0) {
                    // read rarenessSelectViewModel.cutType
                    rarenessSelectViewModelCutType = (rarenessSelectViewModel != null) ? rarenessSelectViewModel.getCutType() : null;
                    updateLiveDataRegistration(0, rarenessSelectViewModelCutType);


                    if (rarenessSelectViewModelCutType != null) {
                        // read rarenessSelectViewModel.cutType.getValue()
                        rarenessSelectViewModelCutTypeGet = rarenessSelectViewModelCutType.getValue();
                    }


                    // read @string/how_would_you_like
                    java1LangStringHowWouldYouLikeRarenessSelectViewModelCutTypeLangString = assistedCooking1Tv.getResources().getString(R.string.how_would_you_like, rarenessSelectViewModelCutTypeGet);
            }
            // Mask 0x602. safeUnbox turns a null value into false. For example, true gives VISIBLE
            // for the prompt and the doneness row and GONE for foodTypeTv and getReadyToCook,
            // while false or null gives INVISIBLE and VISIBLE instead.
            if ((dirtyFlags & 0x602L) != 0) {

                    // read rarenessSelectViewModel.hasMultipeDonnessOptions
                    rarenessSelectViewModelHasMultipeDonnessOptions = (rarenessSelectViewModel != null) ? rarenessSelectViewModel.getHasMultipeDonnessOptions() : null;
                    updateLiveDataRegistration(1, rarenessSelectViewModelHasMultipeDonnessOptions);


                    if (rarenessSelectViewModelHasMultipeDonnessOptions != null) {
                        // read rarenessSelectViewModel.hasMultipeDonnessOptions.getValue()
                        rarenessSelectViewModelHasMultipeDonnessOptionsGetValue = rarenessSelectViewModelHasMultipeDonnessOptions.getValue();
                    }

                    // read ViewVISIBLE ViewINVISIBLE
                    rarenessSelectViewModelHasMultipeDonnessOptionsGetValueViewVISIBLEViewINVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(rarenessSelectViewModelHasMultipeDonnessOptionsGetValue)? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                if((dirtyFlags & 0x602L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(rarenessSelectViewModelHasMultipeDonnessOptionsGetValue)) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read ViewGONE ViewVISIBLE
                    rarenessSelectViewModelHasMultipeDonnessOptionsGetValueViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(rarenessSelectViewModelHasMultipeDonnessOptionsGetValue)? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Mask 0x70c is 0x400, 0x200, 0x100, 0x8 and 0x4 combined. foodType, metric and
            // donenessList are read together because setDonenessItems needs all three. For
            // example, a metric change sets 0x8, so all three are read again, but 0x604 does not
            // contain 0x8 and foodTypeTv keeps its text.
            if ((dirtyFlags & 0x70cL) != 0) {

                    // read rarenessSelectViewModel.foodType
                    rarenessSelectViewModelFoodType = (rarenessSelectViewModel != null) ? rarenessSelectViewModel.getFoodType() : null;
                    updateLiveDataRegistration(2, rarenessSelectViewModelFoodType);


                    if (rarenessSelectViewModelFoodType != null) {
                        // read rarenessSelectViewModel.foodType.getValue()
                        rarenessSelectViewModelFoodTypeGet = rarenessSelectViewModelFoodType.getValue();
                    }
            }

            if ((dirtyFlags & 0x70cL) != 0) {

                    // read rarenessSelectViewModel.metric
                    rarenessSelectViewModelMetric = (rarenessSelectViewModel != null) ? rarenessSelectViewModel.getMetric() : null;
                    updateLiveDataRegistration(3, rarenessSelectViewModelMetric);


                    if (rarenessSelectViewModelMetric != null) {
                        // read rarenessSelectViewModel.metric.getValue()
                        rarenessSelectViewModelMetricGet = rarenessSelectViewModelMetric.getValue();
                    }
            }

            if ((dirtyFlags & 0x70cL) != 0) {

                    // read rarenessSelectViewModel.donenessList
                    rarenessSelectViewModelDonenessList = (rarenessSelectViewModel != null) ? rarenessSelectViewModel.getDonenessList() : null;
                    updateLiveDataRegistration(8, rarenessSelectViewModelDonenessList);


                    if (rarenessSelectViewModelDonenessList != null) {
                        // read rarenessSelectViewModel.donenessList.getValue()
                        rarenessSelectViewModelDonenessListGet = rarenessSelectViewModelDonenessList.getValue();
                    }
            }

            // Mask 0x610. A null or false notifyToFlipChecked selects ic_circled_uncheck and true
            // selects ic_circled_check, both loaded through AppCompatResources with notifyFlipIv's
            // context.
            if ((dirtyFlags & 0x610L) != 0) {

                    // read rarenessSelectViewModel.notifyToFlipChecked
                    rarenessSelectViewModelNotifyToFlipChecked = (rarenessSelectViewModel != null) ? rarenessSelectViewModel.getNotifyToFlipChecked() : null;
                    updateLiveDataRegistration(4, rarenessSelectViewModelNotifyToFlipChecked);


                    if (rarenessSelectViewModelNotifyToFlipChecked != null) {
                        // read rarenessSelectViewModel.notifyToFlipChecked.getValue()
                        rarenessSelectViewModelNotifyToFlipCheckedGet = rarenessSelectViewModelNotifyToFlipChecked.getValue();
                    }

                if((dirtyFlags & 0x610L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(rarenessSelectViewModelNotifyToFlipCheckedGet)) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(rarenessSelectViewModelNotifyToFlipCheckedGet)? @drawable/ic_circled_check : @drawable/ic_circled_uncheck
                    notifyFlipIvAndroidDrawableNotifyFlipIvContextNotifyFlipCheckedGetBooleanTrueValueDrawableIconCircledCheckDrawableIconCircledUncheck = androidx.databinding.ViewDataBinding.safeUnbox(rarenessSelectViewModelNotifyToFlipCheckedGet)? androidx.appcompat.content.res.AppCompatResources.getDrawable(notifyFlipIv.getContext(), R.drawable.ic_circled_check) : androidx.appcompat.content.res.AppCompatResources.getDrawable(notifyFlipIv.getContext(), R.drawable.ic_circled_uncheck);
            }
            // The Integer value later becomes the back arrow's visibility argument unchanged. A
            // null value unboxes to 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x620L) != 0) {

                    // read rarenessSelectViewModel.hasBackwardOptions
                    rarenessSelectViewModelHasBackwardOptions = (rarenessSelectViewModel != null) ? rarenessSelectViewModel.getHasBackwardOptions() : null;
                    updateLiveDataRegistration(5, rarenessSelectViewModelHasBackwardOptions);


                    if (rarenessSelectViewModelHasBackwardOptions != null) {
                        // read rarenessSelectViewModel.hasBackwardOptions.getValue()
                        rarenessSelectViewModelHasBackwardOptionsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(rarenessSelectViewModelHasBackwardOptions.getValue());
                    }
            }

            // Handled in the same way as the backward options: the Integer becomes the forward
            // arrow's visibility, and a null value gives 0.
            if ((dirtyFlags & 0x640L) != 0) {

                    // read rarenessSelectViewModel.hasForwardOptions
                    rarenessSelectViewModelHasForwardOptions = (rarenessSelectViewModel != null) ? rarenessSelectViewModel.getHasForwardOptions() : null;
                    updateLiveDataRegistration(6, rarenessSelectViewModelHasForwardOptions);


                    if (rarenessSelectViewModelHasForwardOptions != null) {
                        // read rarenessSelectViewModel.hasForwardOptions.getValue()
                        rarenessSelectViewModelHasForwardOptionsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(rarenessSelectViewModelHasForwardOptions.getValue());
                    }
            }
            // getTitle returns an int that is later passed to TextView.setText(int), the overload
            // that takes a string resource id. The title stays 0 while the LiveData or its value
            // is null.
            if ((dirtyFlags & 0x680L) != 0) {

                    // read rarenessSelectViewModel.rarenessButtonUiModel
                    rarenessSelectViewModelRarenessButtonUiModel = (rarenessSelectViewModel != null) ? rarenessSelectViewModel.getRarenessButtonUiModel() : null;
                    updateLiveDataRegistration(7, rarenessSelectViewModelRarenessButtonUiModel);


                    if (rarenessSelectViewModelRarenessButtonUiModel != null) {
                        // read rarenessSelectViewModel.rarenessButtonUiModel.getValue()
                        rarenessSelectViewModelRarenessButtonUiModelGetValue = rarenessSelectViewModelRarenessButtonUiModel.getValue();
                    }


                    if (rarenessSelectViewModelRarenessButtonUiModelGetValue != null) {
                        // read rarenessSelectViewModel.rarenessButtonUiModel.getValue().getTitle()
                        rarenessSelectViewModelRarenessButtonUiModelGetTitle = rarenessSelectViewModelRarenessButtonUiModelGetValue.getTitle();
                    }
            }
        }
        // Apply phase: each view changes only when its mask matches the flags taken at the start,
        // so a change to one LiveData leaves unrelated views untouched.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assistedCooking1Tv, java1LangStringHowWouldYouLikeRarenessSelectViewModelCutTypeLangString);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.assistedCooking1Tv.setVisibility(rarenessSelectViewModelHasMultipeDonnessOptionsGetValueViewVISIBLEViewINVISIBLE);
            this.doneness.setVisibility(rarenessSelectViewModelHasMultipeDonnessOptionsGetValueViewVISIBLEViewINVISIBLE);
            this.foodTypeTv.setVisibility(rarenessSelectViewModelHasMultipeDonnessOptionsGetValueViewGONEViewVISIBLE);
            this.getReadyToCook.setVisibility(rarenessSelectViewModelHasMultipeDonnessOptionsGetValueViewGONEViewVISIBLE);
        }
        // Bit 0x400 is set only by invalidateAll. Listeners and the slate's visible flag are
        // therefore set on a full refresh, not on every LiveData change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.assistedCookingBeginCookingBtn.setOnClickListener(mainBtnClickListener);
            this.assistedCookingSlateBinding.setIsVisible(true);
            this.notifyFlipLayout.setOnClickListener(notifyFlipClickListener);
            this.unitSettingsTv.setOnClickListener(settingsClickListener);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.assistedCookingBeginCookingBtn.setText(rarenessSelectViewModelRarenessButtonUiModelGetTitle);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.donenessBackArrow.setVisibility(rarenessSelectViewModelHasBackwardOptionsGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.donenessForwardArrow.setVisibility(rarenessSelectViewModelHasForwardOptionsGetValue);
        }
        if ((dirtyFlags & 0x70cL) != 0) {

            // Receives the list, which may be null, the metric flag with null unboxed to false,
            // and the food type string.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setDonenessItems(this.donenessHorizontalRv, rarenessSelectViewModelDonenessListGet, androidx.databinding.ViewDataBinding.safeUnbox(rarenessSelectViewModelMetricGet), rarenessSelectViewModelFoodTypeGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.foodTypeTv, rarenessSelectViewModelFoodTypeGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageDrawable(this.notifyFlipIv, notifyFlipIvAndroidDrawableNotifyFlipIvContextNotifyFlipCheckedGetBooleanTrueValueDrawableIconCircledCheckDrawableIconCircledUncheck);
        }
        // Runs the included slate binding's pending work as part of this pass, so both bindings
        // update together.
        executeBindingsOn(assistedCookingSlateBinding);
    }
    /**
     * Reads mRarenessSelectViewModel when the click happens, so clicks go to the view model most
     * recently set. With no view model the click does nothing. The clicked view is not passed on.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // rarenessSelectViewModel != null
        boolean rarenessSelectViewModelJavaLangObjectNull = false;
        // rarenessSelectViewModel.onMainBtnClick()
        com.ixlevex.android.dynamicthermometer.rareness.RarenessSelectViewModel RarenessSelectViewModel = mRarenessSelectViewModel;
        // rarenessSelectViewModel.onSettingsClicked()
        com.ixlevex.android.dynamicthermometer.rareness.RarenessSelectViewModel rarenessSelectViewModel1 = mRarenessSelectViewModel;
        // rarenessSelectViewModel.onNotifyToFlipClicked()
        com.ixlevex.android.dynamicthermometer.rareness.RarenessSelectViewModel rarenessSelectViewModel2 = mRarenessSelectViewModel;



        switch(sourceId) {
            case 3: {
                // rarenessSelectViewModel
                rarenessSelectViewModelJavaLangObjectNull = (RarenessSelectViewModel) != (null);
                if (rarenessSelectViewModelJavaLangObjectNull) {


                    RarenessSelectViewModel.onMainBtnClick();
                }
                break;
            }
            case 1: {
                // rarenessSelectViewModel
                rarenessSelectViewModelJavaLangObjectNull = (rarenessSelectViewModel1) != (null);
                if (rarenessSelectViewModelJavaLangObjectNull) {


                    rarenessSelectViewModel1.onSettingsClicked();
                }
                break;
            }
            case 2: {
                // rarenessSelectViewModel
                rarenessSelectViewModelJavaLangObjectNull = (rarenessSelectViewModel2) != (null);
                if (rarenessSelectViewModelJavaLangObjectNull) {


                    rarenessSelectViewModel2.onNotifyToFlipClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
