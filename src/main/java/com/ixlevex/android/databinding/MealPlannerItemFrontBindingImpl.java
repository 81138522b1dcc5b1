/*
 * Binds one front-side meal planner card to a MealPlannerItemUI view model. Eleven observable
 * fields of the model drive the card's texts, images, visibilities, a guideline position and the
 * alpha of the recipe views, and three clicks are sent back to the model. Changes come in through
 * setViewModel or onFieldChange, and each of these only ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads and
 * re-registers only the observables whose bits are set, and then writes only the views whose masks
 * match. The bit meanings are listed in the flag mapping at the end of the class.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.meal.planner.MealPlannerItemUI;
import com.ixlevex.android.generated.callback.OnClickListener;
import com.ixlevex.android.view.binding.ConstraintLayoutBindings;
import com.ixlevex.android.view.binding.ImageBinding;

public class MealPlannerItemFrontBindingImpl extends MealPlannerItemFrontBinding implements OnClickListener.Listener {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views listed here carry no binding tag of their own, so they are found by resource
        // id and get the fixed slots 13 and 14, after the tagged views in slots 0 to 12; the 15
        // passed to mapBindings covers all of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recipe_image_container, 13);
        sViewsWithIds.put(R.id.recipe_info_container, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slots 0 and 12 are not passed to the superclass constructor, so this class keeps the root
     * and that image itself in order to attach click listeners to them.
     */
    @NonNull
    private final ImageView mboundView12;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback194;
    /**
     * Each callback wraps this binding with a source id (1, 2 or 3), and _internalCallbackOnClick
     * switches on that id to pick the view-model method.
     */
    @Nullable
    private final View.OnClickListener mCallback195;
    @Nullable
    private final View.OnClickListener mCallback193;

    /**
     * Collects the 15 views of the inflated layout into an array and hands it to the private
     * constructor.
     */
    public MealPlannerItemFrontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MealPlannerItemFrontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots this binding uses; it matches the registration
        // indexes 0 to 10 in executeBindings and the cases in onFieldChange. The array slots cast
        // here must line up with the order of the superclass constructor's parameters.
        super(bindingComponent, root, 11
            , (RelativeLayout) bindings[10]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (Guideline) bindings[8]
            , (ImageView) bindings[11]
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (CardView) bindings[13]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears each bound view's tag once the view has been captured into a field.
        this.actionsContainer.setTag(null);
        this.clockImage.setTag(null);
        this.delimitator.setTag(null);
        this.guideline.setTag(null);
        this.madeItButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.recipeDuration.setTag(null);
        this.recipeImage.setTag(null);
        this.recipeIngredients.setTag(null);
        this.recipeTitle.setTag(null);
        this.scheduledDate.setTag(null);
        this.scheduledTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback194 = new OnClickListener(this, 2);
        mCallback195 = new OnClickListener(this, 3);
        mCallback193 = new OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with just bit 0x1000, which is part
        // of every mask in executeBindings, so the first pass binds every view and sets the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are dropped; nothing is
                // lost because 0x1000 alone makes every section of executeBindings run.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one not yet handled by a running executeBindings, means a rebind
        // is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 49. Any other id leaves the binding untouched and reports
        // false, so the caller knows this layout has no such variable.
        boolean variableSet = true;
        // 49 is the id of the viewModel variable
        if (49 == variableId) {
            setViewModel((MealPlannerItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MealPlannerItemUI ViewModel) {
        // The new model may be null; executeBindings then falls back to default values for every
        // view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is in every section mask (0x18xx, 0x19xx, 0x1axx, 0x1cxx), so a new model
            // re-reads all eleven observables. Because 0x1000 is not set, the click listeners are
            // not reattached.
            mDirtyFlags |= 0x800L;
        }
        // Notifies listeners of id 49, the same id that setVariable accepts.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings. For example, a
        // change in the opacity observable, registered at 6, marks bit 0x40, so only the alpha
        // section reruns. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScheduled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRecipeImageUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDelimitatorGuidelinePercent((ObservableField<Float>) object, fieldId);
            case 3 :
                return onChangeViewModelRecipeDuration((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelRecipeIngredients((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelMadeItResId((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelOpacity((ObservableField<Float>) object, fieldId);
            case 7 :
                return onChangeViewModelScheduledDay((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelScheduledHour((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelRecipeTitle((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelRecipeDurationVisibility((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper marks its bit only when fieldId is 0 and then returns true so a rebind
     * is scheduled; any other field id returns false and changes nothing. The bits run from 0x1
     * for localFieldId 0 up to 0x400 for localFieldId 10.
     */
    private boolean onChangeViewModelScheduled(ObservableField<Boolean> ViewModelScheduled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipeImageUrl(ObservableField<String> ViewModelRecipeImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDelimitatorGuidelinePercent(ObservableField<Float> ViewModelDelimitatorGuidelinePercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipeDuration(ObservableField<String> ViewModelRecipeDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipeIngredients(ObservableField<String> ViewModelRecipeIngredients, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMadeItResId(ObservableField<Integer> ViewModelMadeItResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOpacity(ObservableField<Float> ViewModelOpacity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScheduledDay(ObservableField<String> ViewModelScheduledDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScheduledHour(ObservableField<String> ViewModelScheduledHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipeTitle(ObservableField<String> ViewModelRecipeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipeDurationVisibility(ObservableField<Boolean> ViewModelRecipeDurationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives while this pass
        // runs sets new bits in mDirtyFlags and is handled by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelRecipeIngredientsGet = null;
        boolean javaLangObjectNullViewModelRecipeDurationVisibilityBoolean = false;
        int viewModelScheduledVisibility = 0;
        Boolean viewModelScheduledGet = null;
        Float viewModelDelimitatorGuidelinePercentGet = null;
        boolean viewModelScheduledGetBoolean = false;
        Float viewModelOpacityGet = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelOpacityGet = 0f;
        Float viewModelDelimitatorGuidelinePercentGet1 = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelDelimitatorGuidelinePercentGet1 = 0f;
        String viewModelScheduledHourGet = null;
        String viewModelScheduledDayGet = null;
        String viewModelRecipeImageUrlGet = null;
        String viewModelRecipeDurationGet = null;
        Integer viewModelMadeItResIdGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMadeItResIdGet = 0;
        String viewModelRecipeTitleGet = null;
        ObservableField<Integer> viewModelMadeItResId = null;
        ObservableField<String> viewModelRecipeDuration = null;
        ObservableField<String> viewModelRecipeIngredients = null;
        // The model is read once, so the whole pass uses one consistent instance even if
        // setViewModel runs at the same time.
        MealPlannerItemUI viewModel = mViewModel;
        ObservableField<Float> viewModelOpacity = null;
        ObservableField<String> viewModelScheduledHour = null;
        ObservableField<String> viewModelScheduledDay = null;
        ObservableField<String> viewModelRecipeTitle = null;
        ObservableField<String> viewModelRecipeImageUrl = null;
        ObservableField<Float> viewModelDelimitatorGuidelinePercent = null;
        ObservableField<Boolean> viewModelScheduled = null;
        ObservableField<Boolean> viewModelRecipeDurationVisibility = null;
        Boolean viewModelRecipeDurationVisibilityGet = null;

        // 0x1fff covers bits 0 to 12, which are the field, model and invalidateAll bits; if none
        // of them is set, no observable needs reading.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Mask 0x1801 is the scheduled bit plus the model and invalidateAll bits. For example,
            // a change of scheduled alone gives 0x1, which matches here but not 0x1802, so only
            // the clock icon is updated and the image URL is not reloaded.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scheduled
                        viewModelScheduled = viewModel.getScheduled();
                    }
                    // Ties slot 0 to the observable that the current model holds, so its later
                    // changes reach onFieldChange case 0; with a null model, nothing is observed
                    // in that slot.
                    updateRegistration(0, viewModelScheduled);


                    // safeUnbox turns a null model, null field or null value into false, so the
                    // clock icon then becomes GONE instead of the code throwing.
                    if (viewModelScheduled != null) {
                        // read viewModel.scheduled.get()
                        viewModelScheduledGet = viewModelScheduled.get();
                    }


                    // read viewModel.scheduled.get()
                    viewModelScheduledGetBoolean = ViewDataBinding.safeUnbox(viewModelScheduledGet);
                if((dirtyFlags & 0x1801L) != 0) {
                    if(viewModelScheduledGetBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.scheduled.get() ? View.VISIBLE : View.GONE
                    viewModelScheduledVisibility = ((viewModelScheduledGetBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipeImageUrl
                        viewModelRecipeImageUrl = viewModel.getRecipeImageUrl();
                    }
                    updateRegistration(1, viewModelRecipeImageUrl);


                    // A missing model or field leaves the URL null, and that null is still passed
                    // to setImageUrl below.
                    if (viewModelRecipeImageUrl != null) {
                        // read viewModel.recipeImageUrl.get()
                        viewModelRecipeImageUrlGet = viewModelRecipeImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.delimitatorGuidelinePercent
                        viewModelDelimitatorGuidelinePercent = viewModel.getDelimitatorGuidelinePercent();
                    }
                    updateRegistration(2, viewModelDelimitatorGuidelinePercent);


                    if (viewModelDelimitatorGuidelinePercent != null) {
                        // read viewModel.delimitatorGuidelinePercent.get()
                        viewModelDelimitatorGuidelinePercentGet = viewModelDelimitatorGuidelinePercent.get();
                    }


                    // read viewModel.delimitatorGuidelinePercent.get()
                    viewModelDelimitatorGuidelinePercentGet1 = viewModelDelimitatorGuidelinePercentGet;
                    // A null percent unboxes to 0f, which is the value the guideline then
                    // receives.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDelimitatorGuidelinePercentGet1 = ViewDataBinding.safeUnbox(viewModelDelimitatorGuidelinePercentGet1);
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipeDuration
                        viewModelRecipeDuration = viewModel.getRecipeDuration();
                    }
                    updateRegistration(3, viewModelRecipeDuration);


                    if (viewModelRecipeDuration != null) {
                        // read viewModel.recipeDuration.get()
                        viewModelRecipeDurationGet = viewModelRecipeDuration.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipeIngredients
                        viewModelRecipeIngredients = viewModel.getRecipeIngredients();
                    }
                    updateRegistration(4, viewModelRecipeIngredients);


                    if (viewModelRecipeIngredients != null) {
                        // read viewModel.recipeIngredients.get()
                        viewModelRecipeIngredientsGet = viewModelRecipeIngredients.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.madeItResId
                        viewModelMadeItResId = viewModel.getMadeItResId();
                    }
                    updateRegistration(5, viewModelMadeItResId);


                    if (viewModelMadeItResId != null) {
                        // read viewModel.madeItResId.get()
                        viewModelMadeItResIdGet = viewModelMadeItResId.get();
                    }


                    // A null resource id unboxes to 0 and is passed to setImageRes as it is.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMadeItResIdGet = ViewDataBinding.safeUnbox(viewModelMadeItResIdGet);
            }
            // A null opacity unboxes to 0f; that alpha is later applied to the duration, image,
            // ingredients and title views.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.opacity
                        viewModelOpacity = viewModel.getOpacity();
                    }
                    updateRegistration(6, viewModelOpacity);


                    if (viewModelOpacity != null) {
                        // read viewModel.opacity.get()
                        viewModelOpacityGet = viewModelOpacity.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelOpacityGet)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOpacityGet = ViewDataBinding.safeUnbox(viewModelOpacityGet);
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scheduledDay
                        viewModelScheduledDay = viewModel.getScheduledDay();
                    }
                    updateRegistration(7, viewModelScheduledDay);


                    if (viewModelScheduledDay != null) {
                        // read viewModel.scheduledDay.get()
                        viewModelScheduledDayGet = viewModelScheduledDay.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scheduledHour
                        viewModelScheduledHour = viewModel.getScheduledHour();
                    }
                    updateRegistration(8, viewModelScheduledHour);


                    if (viewModelScheduledHour != null) {
                        // read viewModel.scheduledHour.get()
                        viewModelScheduledHourGet = viewModelScheduledHour.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipeTitle
                        viewModelRecipeTitle = viewModel.getRecipeTitle();
                    }
                    updateRegistration(9, viewModelRecipeTitle);


                    if (viewModelRecipeTitle != null) {
                        // read viewModel.recipeTitle.get()
                        viewModelRecipeTitleGet = viewModelRecipeTitle.get();
                    }
            }
            // One boolean from recipeDurationVisibility drives both the delimitator and the
            // duration text; null counts as false and hides both.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipeDurationVisibility
                        viewModelRecipeDurationVisibility = viewModel.getRecipeDurationVisibility();
                    }
                    updateRegistration(10, viewModelRecipeDurationVisibility);


                    if (viewModelRecipeDurationVisibility != null) {
                        // read viewModel.recipeDurationVisibility.get()
                        viewModelRecipeDurationVisibilityGet = viewModelRecipeDurationVisibility.get();
                    }


                    // read viewModel.recipeDurationVisibility.get()
                    javaLangObjectNullViewModelRecipeDurationVisibilityBoolean = ViewDataBinding.safeUnbox(viewModelRecipeDurationVisibilityGet);
                if((dirtyFlags & 0x1c00L) != 0) {
                    if(javaLangObjectNullViewModelRecipeDurationVisibilityBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // Listeners are attached only under the invalidateAll bit. At click time they call
        // whatever model is current, so they need no update when the model changes.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.actionsContainer.setOnClickListener(mCallback194);
            this.mboundView0.setOnClickListener(mCallback193);
            this.mboundView12.setOnClickListener(mCallback195);
        }
        // Each write below runs under the same mask as the read that produced its value, so a view
        // is touched only when its source was re-read in this pass.
        if ((dirtyFlags & 0x1801L) != 0) {
            this.clockImage.setVisibility(viewModelScheduledVisibility);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.delimitator.setVisibility(((javaLangObjectNullViewModelRecipeDurationVisibilityBoolean) ? (View.VISIBLE) : (View.GONE)));
            this.recipeDuration.setVisibility(((javaLangObjectNullViewModelRecipeDurationVisibilityBoolean) ? (View.VISIBLE) : (View.GONE)));
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            ConstraintLayoutBindings.setLayoutConstraintGuidePercent(this.guideline, androidxDatabindingViewDataBindingSafeUnboxViewModelDelimitatorGuidelinePercentGet1);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            ImageBinding.setImageRes(this.madeItButton, androidxDatabindingViewDataBindingSafeUnboxViewModelMadeItResIdGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.recipeDuration, viewModelRecipeDurationGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            ImageBinding.setImageUrl(this.recipeImage, viewModelRecipeImageUrlGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.recipeIngredients, viewModelRecipeIngredientsGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // View.setAlpha exists from API level 11, so the alpha writes are skipped on older
            // builds.
            if (getBuildSdkInt() >= 11) {
                        this.recipeDuration.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelOpacityGet);
                    recipeImage.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelOpacityGet);
                        this.recipeIngredients.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelOpacityGet);
                        this.recipeTitle.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelOpacityGet);
            }
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.recipeTitle, viewModelRecipeTitleGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.scheduledDate, viewModelScheduledDayGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.scheduledTime, viewModelScheduledHourGet);
        }
    }

    /**
     * Receives every click from the three OnClickListener callbacks; sourceId chooses the model
     * method. Nothing happens when no model is set or the id is not 1, 2 or 3.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // Copied to a local so that the null check and the call use the same instance even if
        // setViewModel runs between them.
        MealPlannerItemUI viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onItemClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMadeItClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMenuItemClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.scheduled
        flag 1 (0x2L): viewModel.recipeImageUrl
        flag 2 (0x4L): viewModel.delimitatorGuidelinePercent
        flag 3 (0x8L): viewModel.recipeDuration
        flag 4 (0x10L): viewModel.recipeIngredients
        flag 5 (0x20L): viewModel.madeItResId
        flag 6 (0x40L): viewModel.opacity
        flag 7 (0x80L): viewModel.scheduledDay
        flag 8 (0x100L): viewModel.scheduledHour
        flag 9 (0x200L): viewModel.recipeTitle
        flag 10 (0x400L): viewModel.recipeDurationVisibility
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): invalidateAll
        flag 13 (0x2000L): viewModel.recipeDurationVisibility.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.recipeDurationVisibility.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.scheduled.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.scheduled.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
