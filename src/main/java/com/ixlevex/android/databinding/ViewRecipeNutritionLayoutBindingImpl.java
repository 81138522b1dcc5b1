/*
 * Binds the nutrition layout. It looks up 39 views once, keeps a bit mask of pending changes, and
 * on each rebind pushes NutritionUI values into the progress rings and text views. It also turns
 * the NutritionViewModel's isPaywallLocked flag into view visibility and a lock drawable. The
 * setters and the observable's change callback only set bits and request a rebind. executeBindings
 * later reads and clears the mask and updates just the groups whose bits are set. Clicks on eight
 * views go through numbered listeners back into _internalCallbackOnClick, which forwards them to
 * the view model.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Implementing Listener lets each OnClickListener built in the constructor call back into
 * _internalCallbackOnClick with its source id.
 */
public class ViewRecipeNutritionLayoutBindingImpl extends ViewRecipeNutritionLayoutBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression, and their slots in the bindings array
        // are fixed here as 37 and 38. The other slots are found through the view tags that the
        // constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nutritionHeader, 37);
        sViewsWithIds.put(R.id.view_more_circle_progress, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views have binding expressions but no public field, so they are kept privately under
     * their array index. mboundView1 is clickable and gets the lock drawable, while mboundView2
     * and the ImageViews switch visibility with the paywall flag.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView28;
    @NonNull
    private final android.widget.ImageView mboundView34;
    // listeners
    private final android.view.View.OnClickListener mCallback128;
    /**
     * Each listener carries a source id from 1 to 8, set in the constructor, and
     * _internalCallbackOnClick switches on that id. The id, not the field name, decides which case
     * runs.
     */
    private final android.view.View.OnClickListener mCallback124;
    private final android.view.View.OnClickListener mCallback125;
    private final android.view.View.OnClickListener mCallback121;
    private final android.view.View.OnClickListener mCallback126;
    private final android.view.View.OnClickListener mCallback122;
    private final android.view.View.OnClickListener mCallback127;
    private final android.view.View.OnClickListener mCallback123;

    /**
     * mapBindings walks root and fills a 39-slot array, indices 0 to 38, which the private
     * constructor then unpacks.
     */
    public ViewRecipeNutritionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Passing 1 to super reserves local field 0, which executeBindings uses to observe
     * isPaywallLocked.
     */
    private ViewRecipeNutritionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices follow the layout's numbering, not the field order. For example,
        // carbsGram is slot 23, carbsPercent slot 21 and carbsUnit slot 20. Reordering these
        // arguments would put the wrong views into the fields.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixlevex.android.ui.CircleProgress) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (com.ixlevex.android.ui.CircleProgress) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (com.ixlevex.android.ui.CircleProgress) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (com.ixlevex.android.ui.CircleProgress) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[30]
            , (com.ixlevex.android.ui.CircleProgress) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[6]
            , (com.ixlevex.android.ui.CircleProgress) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[36]
            , (com.ixlevex.android.ui.CircleProgress) bindings[38]
            );
        // Tags are cleared once the lookup is done. setRootTag then tags the root with this
        // binding so the binding can be retrieved from the root view.
        this.caloriesCircleContainer.setTag(null);
        this.caloriesCircleProgress.setTag(null);
        this.caloriesCounter.setTag(null);
        this.carbsCircleContainer.setTag(null);
        this.carbsCircleProgress.setTag(null);
        this.carbsGram.setTag(null);
        this.carbsPercent.setTag(null);
        this.carbsUnit.setTag(null);
        this.fatCircleContainer.setTag(null);
        this.fatCircleProgress.setTag(null);
        this.fatGram.setTag(null);
        this.fatPercent.setTag(null);
        this.fatUnit.setTag(null);
        this.fiberCircleContainer.setTag(null);
        this.fiberCircleProgress.setTag(null);
        this.fiberGram.setTag(null);
        this.fiberPercent.setTag(null);
        this.fiberUnit.setTag(null);
        // Views without a public field are taken from the same array and kept privately.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView28 = (android.widget.ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView34 = (android.widget.ImageView) bindings[34];
        this.mboundView34.setTag(null);
        this.potGram.setTag(null);
        this.potassiumCircleContainer.setTag(null);
        this.potassiumCircleProgress.setTag(null);
        this.potassiumPercent.setTag(null);
        this.potassiumUnit.setTag(null);
        this.sodiumCircleContainer.setTag(null);
        this.sodiumCircleProgress.setTag(null);
        this.sodiumGram.setTag(null);
        this.sodiumPercent.setTag(null);
        this.sodiumUnit.setTag(null);
        this.viewMoreCircleContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback128 = new com.ixlevex.android.generated.callback.OnClickListener(this, 8);
        // The listeners are built once and reused; the full-invalidate pass sets them on the
        // views.
        mCallback124 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        mCallback125 = new com.ixlevex.android.generated.callback.OnClickListener(this, 5);
        mCallback121 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback126 = new com.ixlevex.android.generated.callback.OnClickListener(this, 6);
        mCallback122 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback127 = new com.ixlevex.android.generated.callback.OnClickListener(this, 7);
        mCallback123 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        // Schedules the first full binding. Without this call nothing would be written to the
        // views until a setter runs.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x8, a bit that only this method sets. executeBindings tests the
     * masks 0xa and 0xd, both of which include 0x8, so every group and the click listeners are
     * rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts, including the all-ones value the mask field starts with. That value is
     * overwritten with 0x8 at the end of construction, and this returns false only after
     * executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 46 and 49 are the same ids the two setters notify. Any other id returns false with no side
     * effects, and a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setUiModel((com.ixlevex.android.feature.recipe.model.NutritionUI) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipe.model.NutritionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 reruns the uiModel block (mask 0xa) but not the paywall block, because 0x2 & 0xd is
     * 0.
     */
    public void setUiModel(@Nullable com.ixlevex.android.feature.recipe.model.NutritionUI UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reruns only the paywall block, because 0x4 & 0xa is 0. The new model's observable
     * replaces the old registration there, and the nutrient texts stay as they are.
     */
    public void setViewModel(@Nullable com.ixlevex.android.feature.recipe.model.NutritionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered observable and holds viewModel.isPaywallLocked. Any other slot
     * returns false, so the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPaywallLocked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1, which reruns the paywall block. Other ids return false and
     * leave the mask alone.
     */
    private boolean onChangeViewModelIsPaywallLocked(androidx.databinding.ObservableBoolean ViewModelIsPaywallLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask under the lock, so a setter that runs during this pass sets fresh
     * bits for the next pass instead of having them lost. The locals start at 0 or null, so a null
     * uiModel writes progress 0 and null text to every nutrient view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int uiModelCaloriesPercentage = 0;
        boolean isPaywallLocked = false;
        boolean notPaywallLocked = false;
        int uiModelFatPercentage = 0;
        java.lang.String uiModelFiberCounter = null;
        java.lang.String uiModelSodiumGrams = null;
        com.ixlevex.android.feature.recipe.model.NutritionViewModel viewModel = mViewModel;
        java.lang.String uiModelCaloriesCounter = null;
        java.lang.String uiModelPotassiumGrams = null;
        java.lang.String uiModelCarbsGrams = null;
        int uiModelPotassiumPercentage = 0;
        int uiModelSodiumPercentage = 0;
        com.ixlevex.android.feature.recipe.model.NutritionUI uiModel = mUiModel;
        java.lang.String uiModelFatGrams = null;
        java.lang.String uiModelCarbsCounter = null;
        int uiModelFiberPercentage = 0;
        int uiModelCarbsPercentage = 0;
        java.lang.String uiModelPotassiumCounter = null;
        java.lang.String uiModelSodiumCounter = null;
        java.lang.String uiModelFiberGrams = null;
        java.lang.String uiModelFatCounter = null;

        // Mask 0xa is true for a new uiModel (0x2) or a full invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                if (uiModel != null) {
                    // read uiModel.caloriesPercentage
                    uiModelCaloriesPercentage = uiModel.getCaloriesPercentage();
                    // read uiModel.fatPercentage
                    uiModelFatPercentage = uiModel.getFatPercentage();
                    // read uiModel.fiberCounter
                    uiModelFiberCounter = uiModel.getFiberCounter();
                    // read uiModel.sodiumGrams
                    uiModelSodiumGrams = uiModel.getSodiumGrams();
                    // read uiModel.potassiumGrams
                    uiModelPotassiumGrams = uiModel.getPotassiumGrams();
                    // read uiModel.carbsGrams
                    uiModelCarbsGrams = uiModel.getCarbsGrams();
                    // read uiModel.potassiumPercentage
                    uiModelPotassiumPercentage = uiModel.getPotassiumPercentage();
                    // read uiModel.sodiumPercentage
                    uiModelSodiumPercentage = uiModel.getSodiumPercentage();
                    // read uiModel.caloriesCounter
                    uiModelCaloriesCounter = uiModel.getCaloriesCounter();
                    // read uiModel.fatGrams
                    uiModelFatGrams = uiModel.getFatGrams();
                    // read uiModel.carbsCounter
                    uiModelCarbsCounter = uiModel.getCarbsCounter();
                    // read uiModel.fiberPercentage
                    uiModelFiberPercentage = uiModel.getFiberPercentage();
                    // read uiModel.carbsPercentage
                    uiModelCarbsPercentage = uiModel.getCarbsPercentage();
                    // read uiModel.potassiumCounter
                    uiModelPotassiumCounter = uiModel.getPotassiumCounter();
                    // read uiModel.sodiumCounter
                    uiModelSodiumCounter = uiModel.getSodiumCounter();
                    // read uiModel.fiberGrams
                    uiModelFiberGrams = uiModel.getFiberGrams();
                    // read uiModel.fatCounter
                    uiModelFatCounter = uiModel.getFatCounter();
                }
        }
        // Mask 0xd combines a paywall observable change (0x1), a new viewModel (0x4) and a full
        // invalidate (0x8). For example, a setViewModel call leaves flags 0x4, and 0x4 & 0xd is 4,
        // so this block runs.
        if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsPaywallLocked = null;

                if (viewModel != null) {
                    // read viewModel.isPaywallLocked
                    viewModelIsPaywallLocked = viewModel.isPaywallLocked();
                }
                // observe viewModel.isPaywallLocked as local field 0
                updateRegistration(0, viewModelIsPaywallLocked);

                // updateRegistration runs just before this even with null, which drops the old
                // observable, so a replaced view model no longer reaches onFieldChange. A missing
                // view model or observable leaves isPaywallLocked false, so notPaywallLocked is
                // true and the values are shown.
                if (viewModelIsPaywallLocked != null) {
                    // read viewModel.isPaywallLocked.get()
                    isPaywallLocked = viewModelIsPaywallLocked.get();
                }
            // read !viewModel.isPaywallLocked.get()
            notPaywallLocked = !isPaywallLocked;
        }
        // Listeners are set only on a full invalidate because they never change after
        // construction. The source ids are: mboundView1 1, calories 2, sodium 3, fat 4, carbs 5,
        // fiber 6, potassium 7 and view more 8.
        if ((dirtyFlags & 0x8L) != 0) {

            this.caloriesCircleContainer.setOnClickListener(mCallback122);
            this.carbsCircleContainer.setOnClickListener(mCallback125);
            this.fatCircleContainer.setOnClickListener(mCallback124);
            this.fiberCircleContainer.setOnClickListener(mCallback126);
            this.mboundView1.setOnClickListener(mCallback121);
            this.potassiumCircleContainer.setOnClickListener(mCallback127);
            this.sodiumCircleContainer.setOnClickListener(mCallback123);
            this.viewMoreCircleContainer.setOnClickListener(mCallback128);
        }
        // The percent text views get the *Counter strings and the gram views get the *Grams
        // strings; the int *Percentage values feed only the rings. caloriesCounter is the only
        // calories text, and viewMoreCircleProgress is never given progress here.
        if ((dirtyFlags & 0xaL) != 0) {

            this.caloriesCircleProgress.setProgress(uiModelCaloriesPercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caloriesCounter, uiModelCaloriesCounter);
            this.carbsCircleProgress.setProgress(uiModelCarbsPercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carbsGram, uiModelCarbsGrams);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carbsPercent, uiModelCarbsCounter);
            this.fatCircleProgress.setProgress(uiModelFatPercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fatGram, uiModelFatGrams);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fatPercent, uiModelFatCounter);
            this.fiberCircleProgress.setProgress(uiModelFiberPercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fiberGram, uiModelFiberGrams);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fiberPercent, uiModelFiberCounter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.potGram, uiModelPotassiumGrams);
            this.potassiumCircleProgress.setProgress(uiModelPotassiumPercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.potassiumPercent, uiModelPotassiumCounter);
            this.sodiumCircleProgress.setProgress(uiModelSodiumPercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sodiumGram, uiModelSodiumGrams);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sodiumPercent, uiModelSodiumCounter);
        }
        // notPaywallLocked drives the nutrient value views: gram views through
        // setViewVisibleOrInvisible, percent and unit views through setViewVisibleOrGone.
        // isPaywallLocked drives mboundView2, the five ImageViews and the lock drawable on
        // mboundView1. The calories views and the containers are not touched here.
        if ((dirtyFlags & 0xdL) != 0) {

            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrInvisible(this.carbsGram, notPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.carbsPercent, notPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.carbsUnit, notPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrInvisible(this.fatGram, notPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.fatPercent, notPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.fatUnit, notPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrInvisible(this.fiberGram, notPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.fiberPercent, notPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.fiberUnit, notPaywallLocked);
            com.ixlevex.android.view.binding.TextViewBinding.setIsShowDrawableStart(this.mboundView1, isPaywallLocked, R.drawable.ic_lock_teal);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.mboundView10, isPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.mboundView16, isPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.mboundView2, isPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.mboundView22, isPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.mboundView28, isPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.mboundView34, isPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrInvisible(this.potGram, notPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.potassiumPercent, notPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.potassiumUnit, notPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrInvisible(this.sodiumGram, notPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.sodiumPercent, notPaywallLocked);
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.sodiumUnit, notPaywallLocked);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // mViewModel is read at click time, so a click before setViewModel, or after it is set to
        // null, does nothing.
        com.ixlevex.android.feature.recipe.model.NutritionViewModel viewModel = mViewModel;



        switch(sourceId) {
            // Source 1, the mboundView1 listener, is the only case that passes true to
            // onNutritionSelected.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNutritionSelected(true);
                }
                break;
            }
            // Sources 2 to 8, the seven circle containers, all pass false, so the handler cannot
            // tell which nutrient was tapped.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNutritionSelected(false);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNutritionSelected(false);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNutritionSelected(false);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNutritionSelected(false);
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNutritionSelected(false);
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNutritionSelected(false);
                }
                break;
            }
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNutritionSelected(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
