/*
 * Binds one recipe card in a carousel: a recipe item model, its parent carousel item and a click
 * listener are turned into the card's image, name, rating, add/remove icon and dimming. Each
 * setter and observable-field callback ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes those bits under the lock and recomputes only the view groups whose
 * masks they hit. Three click callbacks share one dispatch method, which reads the listener and
 * both models at click time. The constructor maps views and creates the callbacks before
 * invalidateAll, so the first bind can attach them.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class QuickAddRecipeMoreItemBindingImpl extends QuickAddRecipeMoreItemBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because this layout has no included layouts and no views that are found
     * only by id; every bound view is located through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Click callback with source id 3, attached to the add icon; it dispatches to
     * onAddRecipeClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback300;
    /**
     * Click callback with source id 2, attached to the recipe name; it dispatches to
     * onRecipeClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback299;
    /**
     * Click callback with source id 1, attached to the image container; it also dispatches to
     * onRecipeClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback298;

    public QuickAddRecipeMoreItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding slots are mapped: slot 0 is the root RelativeLayout and slots 1 to 5 are the
        // views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuickAddRecipeMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves one registration slot each for the item's isSelected
        // and reviewsRating observables, which are the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.ixlevex.android.ui.ReviewRatingBar) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find each view, now that the references
        // are held in fields.
        this.addMore.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recipeImage.setTag(null);
        this.recipeImageContainer.setTag(null);
        this.recipeName.setTag(null);
        this.reviewsRatingBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback300 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback299 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback298 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Must come after the callbacks are created, because the full-refresh bit it sets is what
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet bit 0x20 appears in every mask that executeBindings
                // checks, so one pass refreshes every view and reattaches the click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // The ids are the binding variable ids that the setters also announce: 3 is the carousel
        // item, 6 the listener and 5 the recipe item. Any other id returns false, so the caller
        // learns that this layout has no such variable.
        if (3 == variableId) {
            setCarouselItem((com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI) variable);
        }
        else if (6 == variableId) {
            setCarouselRecipeListener((com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener) variable);
        }
        else if (5 == variableId) {
            setCarouselRecipeItem((com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarouselItem(@Nullable com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI CarouselItem) {
        this.mCarouselItem = CarouselItem;
        synchronized(this) {
            // No view depends on the carousel item, so bit 0x4 matches no mask in executeBindings;
            // the item is only read when a click is dispatched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCarouselRecipeListener(@Nullable com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener CarouselRecipeListener) {
        this.mCarouselRecipeListener = CarouselRecipeListener;
        synchronized(this) {
            // The listener is likewise only read at click time, so bit 0x8 triggers no view
            // update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setCarouselRecipeItem(@Nullable com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI CarouselRecipeItem) {
        this.mCarouselRecipeItem = CarouselRecipeItem;
        synchronized(this) {
            // Bit 0x10 is in the 0x30, 0x31 and 0x32 masks, so a new recipe item refreshes the
            // name, image, selection look and rating together.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots used in executeBindings. Returning
        // true marks the binding dirty so that a rebind runs.
        switch (localFieldId) {
            case 0 :
                return onChangeCarouselRecipeItemIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCarouselRecipeItemReviewsRating((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCarouselRecipeItemIsSelected(androidx.databinding.ObservableBoolean CarouselRecipeItemIsSelected, int fieldId) {
        // Field id 0 is what an ObservableBoolean reports when its value is set, so only that case
        // sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarouselRecipeItemReviewsRating(androidx.databinding.ObservableInt CarouselRecipeItemReviewsRating, int fieldId) {
        // The same check for the rating observable, which sets bit 0x2.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset inside the lock, so a change that arrives while views
            // are being updated sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI carouselItem = mCarouselItem;
        int carouselRecipeReviewsRating = 0;
        com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener carouselRecipeListener = mCarouselRecipeListener;
        java.lang.String carouselRecipeItemName = null;
        com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI carouselRecipeItem = mCarouselRecipeItem;
        boolean carouselRecipeItemIsSelected0 = false;
        android.graphics.drawable.Drawable carouselRecipeItemIsSelectedImageDrawable0Image1ImageDrawable1 = null;
        androidx.databinding.ObservableBoolean carouselRecipeItemIsSelected = null;
        androidx.databinding.ObservableInt carouselRecipeItemReviewsRating = null;
        java.lang.String carouselRecipeItemImageUrl = null;
        float carouselRecipeItemIsSelectedImageDrawable1AddMoreAndroidGetAlphaFloat0Float1 = 0;

        // 0x33 is the union of the isSelected, reviewsRating, recipe item and full-refresh bits,
        // so the model is read only when one of the groups below will use it.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {

                // A null recipe item leaves the name and image url null, and those nulls are still
                // pushed to the views below.
                if (carouselRecipeItem != null) {
                    // read carouselRecipeItem.name
                    carouselRecipeItemName = carouselRecipeItem.getName();
                    // read carouselRecipeItem.imageUrl
                    carouselRecipeItemImageUrl = carouselRecipeItem.getImageUrl();
                }
            }


                if ((dirtyFlags & 0x31L) != 0) {
                        if (carouselRecipeItem != null) {
                            // read carouselRecipeItem.isSelected
                            carouselRecipeItemIsSelected = carouselRecipeItem.isSelected();
                        }
                        // Moves registration slot 0 to the current item's isSelected observable,
                        // so later flag changes on a replaced item no longer mark this binding
                        // dirty.
                        updateRegistration(0, carouselRecipeItemIsSelected);


                        // With a null item or a null flag the card counts as unselected.
                        if (carouselRecipeItemIsSelected != null) {
                            // read carouselRecipeItem.isSelected.get()
                            carouselRecipeItemIsSelected0 = carouselRecipeItemIsSelected.get();
                        }
                    if((dirtyFlags & 0x31L) != 0) {
                        // Example: a selected item gets the remove icon and alpha 0.5 on the
                        // image, name and rating bar; an unselected one gets the plus icon and
                        // alpha 1.0.
                        if(carouselRecipeItemIsSelected0) {
                                dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                        }
                    }


                        // read isSelected ? R.drawable.ic_circle_remove_recipe : R.drawable.ic_circle_plus_medium
                        carouselRecipeItemIsSelectedImageDrawable0Image1ImageDrawable1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(addMore.getContext(), carouselRecipeItemIsSelected0 ? R.drawable.ic_circle_remove_recipe : R.drawable.ic_circle_plus_medium);
                        // read (isSelected) ? (0.5f) : (1.0f)
                        carouselRecipeItemIsSelectedImageDrawable1AddMoreAndroidGetAlphaFloat0Float1 = ((carouselRecipeItemIsSelected0) ? (0.5f) : (1.0f));
                }
                // 0x32 covers a rating change, a new recipe item or a full refresh.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (carouselRecipeItem != null) {
                            // read carouselRecipeItem.reviewsRating
                            carouselRecipeItemReviewsRating = carouselRecipeItem.getReviewsRating();
                        }
                        // Registration slot 1 tracks the current item's rating observable in the
                        // same way slot 0 tracks isSelected.
                        updateRegistration(1, carouselRecipeItemReviewsRating);


                        // A missing item or rating observable leaves the rating at 0.
                        if (carouselRecipeItemReviewsRating != null) {
                            // read carouselRecipeItem.reviewsRating.get()
                            carouselRecipeReviewsRating = carouselRecipeItemReviewsRating.get();
                        }
                }
        }
        // Listeners are attached only on a full refresh; they need no reattaching when models
        // change because the dispatch method reads the fields at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.addMore.setOnClickListener(mCallback300);
            this.recipeImageContainer.setOnClickListener(mCallback298);
            this.recipeName.setOnClickListener(mCallback299);
        }
        // The icon and alpha are applied whenever isSelected could have changed, using the values
        // worked out above.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.addMore, carouselRecipeItemIsSelectedImageDrawable0Image1ImageDrawable1);
            // View.setAlpha exists only from API level 11, so on older builds the card is not
            // dimmed.
            if (getBuildSdkInt() >= 11) {
                this.recipeImageContainer.setAlpha(carouselRecipeItemIsSelectedImageDrawable1AddMoreAndroidGetAlphaFloat0Float1);
                this.recipeName.setAlpha(carouselRecipeItemIsSelectedImageDrawable1AddMoreAndroidGetAlphaFloat0Float1);
                this.reviewsRatingBar.setAlpha(carouselRecipeItemIsSelectedImageDrawable1AddMoreAndroidGetAlphaFloat0Float1);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Hands the image url and the gradient drawable to the app's ImageBinding helper,
            // together with the name text; both refresh only when the recipe item changes or on a
            // full refresh.
            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.recipeImage, carouselRecipeItemImageUrl, R.drawable.no_recipe_image_gradient);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipeName, carouselRecipeItemName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Pushes the int rating, which is 0 when the item or its observable is absent.
            this.reviewsRatingBar.setRating(carouselRecipeReviewsRating);
        }
    }
    /**
     * sourceId is the id each callback was created with: 1 is the image container, 2 the name and
     * 3 the add icon.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // carouselRecipeListener != null
                boolean carouselRecipeListenerJavaLangObjectNull = false;
                // carouselRecipeListener
                com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener carouselRecipeListener = mCarouselRecipeListener;
                // carouselItem
                com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI carouselItem = mCarouselItem;
                // carouselRecipeItem
                com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI carouselRecipeItem = mCarouselRecipeItem;



                carouselRecipeListenerJavaLangObjectNull = (carouselRecipeListener) != (null);
                // With no listener set, a click on the image is ignored; the models are passed as
                // they are, even if null.
                if (carouselRecipeListenerJavaLangObjectNull) {




                    carouselRecipeListener.onRecipeClick(carouselItem, carouselRecipeItem);
                }
                break;
            }
            case 2: {
                // carouselRecipeListener != null
                boolean carouselRecipeListenerJavaLangObjectNull = false;
                // carouselRecipeListener
                com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener carouselRecipeListener = mCarouselRecipeListener;
                // carouselItem
                com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI carouselItem = mCarouselItem;
                // carouselRecipeItem
                com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI carouselRecipeItem = mCarouselRecipeItem;



                carouselRecipeListenerJavaLangObjectNull = (carouselRecipeListener) != (null);
                // A click on the name behaves the same as a click on the image.
                if (carouselRecipeListenerJavaLangObjectNull) {




                    carouselRecipeListener.onRecipeClick(carouselItem, carouselRecipeItem);
                }
                break;
            }
            case 3: {
                // carouselRecipeListener != null
                boolean carouselRecipeListenerJavaLangObjectNull = false;
                // carouselRecipeListener
                com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener carouselRecipeListener = mCarouselRecipeListener;
                // carouselItem
                com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI carouselItem = mCarouselItem;
                // carouselRecipeItem
                com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI carouselRecipeItem = mCarouselRecipeItem;



                carouselRecipeListenerJavaLangObjectNull = (carouselRecipeListener) != (null);
                // Only the add icon calls onAddRecipeClick, and again only when a listener is set.
                if (carouselRecipeListenerJavaLangObjectNull) {




                    carouselRecipeListener.onAddRecipeClick(carouselItem, carouselRecipeItem);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carouselRecipeItem.isSelected
        flag 1 (0x2L): carouselRecipeItem.reviewsRating
        flag 2 (0x4L): carouselItem
        flag 3 (0x8L): carouselRecipeListener
        flag 4 (0x10L): carouselRecipeItem
        flag 5 (0x20L): null
        flag 6 (0x40L): !carouselRecipeItem.isSelected
        flag 7 (0x80L): carouselRecipeItem.isSelected
        flag 8 (0x100L): !carouselRecipeItem.isSelected
        flag 9 (0x200L): carouselRecipeItem.isSelected
    flag mapping end*/
}
