/*
 * Binds one recipe card in the quick-add carousel. It pushes a recipe item's name, image URL,
 * selection state and review rating into the card's views, and turns taps on the image, name and
 * add button into calls on a click listener. Setters and observable-field callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set. The selection flag and the rating are
 * observed through updateRegistration, so changes inside the item object reach the views without
 * calling a setter again. The carousel item and the listener are never shown in any view; they are
 * read only when a click arrives.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.BR;
import com.ixlevex.android.R;
import com.ixlevex.android.view.binding.ImageBinding;

/**
 * Implements the Listener callback so that the three OnClickListener instances it creates route
 * taps back to _internalCallbackOnClick, each with its own source id.
 */
public class QuickAddCarouselRecipeItemBindingImpl extends QuickAddCarouselRecipeItemBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Null here means mapBindings has no included layouts to bind and no id-only views to place
     * into the bindings array.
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
    private final android.widget.RelativeLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mAddMoreCallback;
    @Nullable
    private final android.view.View.OnClickListener mRecipeImageCallback;
    @Nullable
    private final android.view.View.OnClickListener mRecipeNameCallback;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QuickAddCarouselRecipeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, one slot per bound view, with the root
        // RelativeLayout in slot 0; the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuickAddCarouselRecipeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: slot 0 for isSelected
        // and slot 1 for reviewsRating.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.ixlevex.android.ui.ReviewRatingBar) bindings[5]
            );
        // Clearing each tag after mapping removes the markers that mapBindings used to find the
        // views.
        this.addMore.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recipeImage.setTag(null);
        this.recipeImageContainer.setTag(null);
        this.recipeName.setTag(null);
        this.reviewsRatingBar.setTag(null);
        setRootTag(root);
        // listeners
        mAddMoreCallback = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mRecipeImageCallback = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mRecipeNameCallback = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Queues the first binding pass, so the click listeners get attached and the views show
        // the state for a null item until one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a full rebind replaces any earlier bits. 0x20 alone
                // passes every mask tested in executeBindings (0x20, 0x30, 0x31, 0x32).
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
        // Each known id casts the argument and calls the matching setter, so an object of the
        // wrong type fails on the cast. Unknown ids change nothing and return false.
        boolean variableSet = true;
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
        // Only the flag update is synchronized; the field is written before the lock is taken. Bit
        // 0x4 is in no mask in executeBindings, so a new carousel item changes no view and is only
        // read when the next click is handled.
        this.mCarouselItem = CarouselItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCarouselRecipeListener(@Nullable com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener CarouselRecipeListener) {
        // Like the carousel item, the listener is read only inside _internalCallbackOnClick, so
        // bit 0x8 triggers no view update.
        this.mCarouselRecipeListener = CarouselRecipeListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setCarouselRecipeItem(@Nullable com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI CarouselRecipeItem) {
        // Bit 0x10 is in the 0x30, 0x31 and 0x32 masks. A new recipe item therefore refreshes the
        // name, image, selection styling and rating, and re-registers the item's two observable
        // fields.
        this.mCarouselRecipeItem = CarouselRecipeItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the isSelected
        // ObservableBoolean and 1 for the reviewsRating ObservableInt. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeCarouselRecipeItemIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCarouselRecipeItemReviewsRating((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCarouselRecipeItemIsSelected(androidx.databinding.ObservableBoolean CarouselRecipeItemIsSelected, int fieldId) {
        // Only BR._all is accepted. Returning true makes the base class schedule a rebind, which
        // then runs the 0x31 block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarouselRecipeItemReviewsRating(androidx.databinding.ObservableInt CarouselRecipeItemReviewsRating, int fieldId) {
        // Same pattern for the rating: bit 0x2 feeds the 0x32 block on the next pass.
        if (fieldId == BR._all) {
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
        // Because the flags are copied and zeroed inside the lock, a setter that runs during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI carouselItem = mCarouselItem;
        com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener carouselRecipeListener = mCarouselRecipeListener;
        androidx.databinding.ObservableBoolean carouselRecipeItemIsSelected = null;
        boolean carouselRecipeItemIsSelectedGet = false;
        java.lang.String carouselRecipeItemImageUrl = null;
        java.lang.String carouselRecipeItemName = null;
        androidx.databinding.ObservableInt carouselRecipeItemReviewsRating = null;
        int carouselRecipeItemReviewsRatingGet = 0;
        com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI carouselRecipeItem = mCarouselRecipeItem;

        float carouselRecipeItemIsSelectedCarouselRecipeItemImageViewAndroidAlphaAddMoreAndroidAlpha0f5fAndroidAlpha1f = 0;
        android.graphics.drawable.Drawable carouselRecipeItemIsSelectedRecipeImageRecipeImageGetContextGetDrawableCarouselRecipeItemIsSelectedRrIcCircleRemoveRecipeRrIcCirclePlusMedium = null;

        // The 0x30 mask covers a new recipe item or a full rebind. With a null item, the name and
        // URL stay null and are still bound below.
        if ((dirtyFlags & 0x30L) != 0) {


            if (carouselRecipeItem != null) {
                    // read carouselRecipeItem.name
                    carouselRecipeItemName = carouselRecipeItem.getName();
                    // read carouselRecipeItem.imageUrl
                    carouselRecipeItemImageUrl = carouselRecipeItem.getImageUrl();
            }
        }
        // The 0x31 mask adds isSelected changes to the 0x30 cases. For example, isSelected true
        // gives alpha 0.5 and the ic_circle_remove_recipe icon. False, or a null item or field,
        // gives alpha 1 and ic_circle_plus_medium.
        if ((dirtyFlags & 0x31L) != 0) {

                if (carouselRecipeItem != null) {
                    // read carouselRecipeItem.isSelected
                    carouselRecipeItemIsSelected = carouselRecipeItem.isSelected();
                }
                // Points slot 0 at the current ObservableBoolean, replacing whatever it observed
                // before. A later item's field is therefore the one that triggers onFieldChange.
                updateRegistration(0, carouselRecipeItemIsSelected);


                if((dirtyFlags & 0x31L) != 0) {
                    if(carouselRecipeItemIsSelected != null) {
                        // read carouselRecipeItem.isSelected.get()
                        carouselRecipeItemIsSelectedGet = carouselRecipeItemIsSelected.get();
                    }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(carouselRecipeItemIsSelectedGet) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read carouselRecipeItem.isSelected.get() ? 0.5f : 1f
                    carouselRecipeItemIsSelectedCarouselRecipeItemImageViewAndroidAlphaAddMoreAndroidAlpha0f5fAndroidAlpha1f = ((carouselRecipeItemIsSelectedGet) ? (0.5f) : (1f));
                    // read carouselRecipeItem.isSelected.get() ? @drawable/ic_circle_remove_recipe : @drawable/ic_circle_plus_medium
                    carouselRecipeItemIsSelectedRecipeImageRecipeImageGetContextGetDrawableCarouselRecipeItemIsSelectedRrIcCircleRemoveRecipeRrIcCirclePlusMedium = ((carouselRecipeItemIsSelectedGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(addMore.getContext(), R.drawable.ic_circle_remove_recipe)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(addMore.getContext(), R.drawable.ic_circle_plus_medium)));
                }
        }
        // The 0x32 mask covers a new item, a full rebind or a reviewsRating change. A null item or
        // field binds a rating of 0.
        if ((dirtyFlags & 0x32L) != 0) {

                if (carouselRecipeItem != null) {
                    // read carouselRecipeItem.reviewsRating
                    carouselRecipeItemReviewsRating = carouselRecipeItem.getReviewsRating();
                }
                // Registers slot 1, so later set() calls on the rating reach
                // onChangeCarouselRecipeItemReviewsRating.
                updateRegistration(1, carouselRecipeItemReviewsRating);


                if((dirtyFlags & 0x32L) != 0) {
                    if(carouselRecipeItemReviewsRating != null) {
                        // read carouselRecipeItem.reviewsRating.get()
                        carouselRecipeItemReviewsRatingGet = carouselRecipeItemReviewsRating.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The three callback objects are final, so they are attached only on a full rebind
            // (0x20).
            this.addMore.setOnClickListener(mAddMoreCallback);
            this.recipeImage.setOnClickListener(mRecipeImageCallback);
            this.recipeName.setOnClickListener(mRecipeNameCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.addMore, carouselRecipeItemIsSelectedRecipeImageRecipeImageGetContextGetDrawableCarouselRecipeItemIsSelectedRrIcCircleRemoveRecipeRrIcCirclePlusMedium);
            // setAlpha is called only when the build SDK is 11 or higher. Below that, the
            // selection state shows only through the icon swap.
            if(getBuildSdkInt() >= 11) {
                // The dimming covers the image container, the name and the rating bar, but not the
                // add button, whose alpha is left unchanged.
                this.recipeImageContainer.setAlpha(carouselRecipeItemIsSelectedCarouselRecipeItemImageViewAndroidAlphaAddMoreAndroidAlpha0f5fAndroidAlpha1f);
                this.recipeName.setAlpha(carouselRecipeItemIsSelectedCarouselRecipeItemImageViewAndroidAlphaAddMoreAndroidAlpha0f5fAndroidAlpha1f);
                this.reviewsRatingBar.setAlpha(carouselRecipeItemIsSelectedCarouselRecipeItemImageViewAndroidAlphaAddMoreAndroidAlpha0f5fAndroidAlpha1f);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Hands the image URL, possibly null, together with the no_recipe_image_gradient
            // resource to ImageBinding.setImageRes.
            ImageBinding.setImageRes(this.recipeImage, carouselRecipeItemImageUrl, R.drawable.no_recipe_image_gradient);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipeName, carouselRecipeItemName);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.reviewsRatingBar.setRating(carouselRecipeItemReviewsRatingGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Image (1) and name (2) both lead to onRecipeClick, and the add button (3) leads to
        // onAddRecipeClick. With no listener set, the tap does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // carouselItem
                com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI carouselItem = mCarouselItem;
                // carouselRecipeListener
                com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener carouselRecipeListener = mCarouselRecipeListener;
                // carouselRecipeItem
                com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI carouselRecipeItem = mCarouselRecipeItem;
                // carouselRecipeListener != null
                boolean carouselRecipeListenerJavaLangObjectNull = false;



                carouselRecipeListenerJavaLangObjectNull = (carouselRecipeListener) != (null);
                if (carouselRecipeListenerJavaLangObjectNull) {


                    // Both arguments are passed as currently set and may be null.
                    carouselRecipeListener.onAddRecipeClick(carouselItem, carouselRecipeItem);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // carouselItem
                com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI carouselItem = mCarouselItem;
                // carouselRecipeItem
                com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI carouselRecipeItem = mCarouselRecipeItem;
                // carouselRecipeListener != null
                boolean carouselRecipeListenerJavaLangObjectNull = false;
                // carouselRecipeListener
                com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener carouselRecipeListener = mCarouselRecipeListener;



                carouselRecipeListenerJavaLangObjectNull = (carouselRecipeListener) != (null);
                if (carouselRecipeListenerJavaLangObjectNull) {


                    carouselRecipeListener.onRecipeClick(carouselItem, carouselRecipeItem);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // carouselItem
                com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI carouselItem = mCarouselItem;
                // carouselRecipeItem
                com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI carouselRecipeItem = mCarouselRecipeItem;
                // carouselRecipeListener != null
                boolean carouselRecipeListenerJavaLangObjectNull = false;
                // carouselRecipeListener
                com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener carouselRecipeListener = mCarouselRecipeListener;



                carouselRecipeListenerJavaLangObjectNull = (carouselRecipeListener) != (null);
                if (carouselRecipeListenerJavaLangObjectNull) {


                    carouselRecipeListener.onRecipeClick(carouselItem, carouselRecipeItem);
                }
                break;
            }
        }
    }
}
