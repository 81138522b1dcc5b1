/*
 * Binds one quick-add carousel: it sets the carousel name and view-name texts, fills the
 * RecyclerView from the item's observable recipe list and routes clicks on the extra-recipes text
 * to the carousel listener. Setters and the list observer only set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits, reads what the bits select, re-registers
 * the list observer and updates the views. Bit 0x10 means a full refresh and is the only bit that
 * attaches the click listener, so that happens once per invalidateAll.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.meal.planner.binding.MealPlannerRecyclerBinding;
import com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselClickListener;
import com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener;
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI;
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI;
import com.ixlevex.android.generated.callback.OnClickListener;

public class QuickAddCarouselItemBindingImpl extends QuickAddCarouselItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // right_guideline has an ID but no binding expression, so it is mapped to array index 4,
        // where mapBindings stores it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_guideline, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback60;

    public QuickAddCarouselItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Of the 5 bindings, index 0 is the ConstraintLayout kept in mboundView0, indexes 1 to 3
        // are the two TextViews and the RecyclerView, and index 4 is the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuickAddCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used: slot 0, for the recipe list.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (Guideline) bindings[4]
            );
        this.carouselName.setTag(null);
        this.extraRecipes.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // These ids match the ones each setter passes to notifyPropertyChanged; unknown ids return
        // false.
        if (6 == variableId) {
            setCarouselRecipeListener((OnCarouselRecipeClickListener) variable);
        }
        else if (4 == variableId) {
            setCarouselListener((OnCarouselClickListener) variable);
        }
        else if (3 == variableId) {
            setCarouselItem((QuickAddCarouselItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarouselRecipeListener(@Nullable OnCarouselRecipeClickListener CarouselRecipeListener) {
        this.mCarouselRecipeListener = CarouselRecipeListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setCarouselListener(@Nullable OnCarouselClickListener CarouselListener) {
        this.mCarouselListener = CarouselListener;
        synchronized(this) {
            // 0x4 appears in no update mask, so a new carousel listener changes no view; the click
            // handler reads mCarouselListener when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setCarouselItem(@Nullable QuickAddCarouselItemUI CarouselItem) {
        this.mCarouselItem = CarouselItem;
        synchronized(this) {
            // 0x8 is in both the 0x18 and 0x1b masks, so a new item refreshes both texts, the list
            // registration and the recycler contents.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCarouselItemRecipeItems((ObservableArrayList<QuickAddCarouselRecipeItemUI>) object, fieldId);
        }
        return false;
    }
    /**
     * Fires when the item's ObservableArrayList changes; setting 0x1 refreshes only the recycler
     * contents and leaves the texts alone.
     */
    private boolean onChangeCarouselItemRecipeItems(ObservableArrayList<QuickAddCarouselRecipeItemUI> CarouselItemRecipeItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        OnCarouselRecipeClickListener carouselRecipeListener = mCarouselRecipeListener;
        OnCarouselClickListener carouselListener = mCarouselListener;
        String carouselItemViewName = null;
        String carouselItemName = null;
        ObservableArrayList<QuickAddCarouselRecipeItemUI> carouselItemRecipeItems = null;
        QuickAddCarouselItemUI carouselItem = mCarouselItem;

        // 0x1b = recipe list (0x1) | recipe listener (0x2) | item (0x8) | full refresh (0x10); any
        // of these needs the list re-read and re-bound.
        if ((dirtyFlags & 0x1bL) != 0) {

            // The texts depend only on the item itself (0x18 = item | full refresh), so a list
            // change alone skips these getters.
            if ((dirtyFlags & 0x18L) != 0) {

                if (carouselItem != null) {
                    // read carouselItem.viewName
                    carouselItemViewName = carouselItem.getViewName();
                    // read carouselItem.name
                    carouselItemName = carouselItem.getName();
                }
            }

                if (carouselItem != null) {
                    // read carouselItem.recipeItems
                    carouselItemRecipeItems = carouselItem.getRecipeItems();
                }
                // Re-registering with the current list moves the observer from an old item's list
                // to the new one, or drops it when the item is null.
                updateRegistration(0, carouselItemRecipeItems);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.carouselName, carouselItemName);
            TextViewBindingAdapter.setText(this.extraRecipes, carouselItemViewName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.extraRecipes.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Example: after only a list change the flags are 0x1, so the 0x1b test matches and
            // the recycler is updated while the 0x18 and 0x10 blocks are skipped.
            MealPlannerRecyclerBinding.setCarouselRecipeItems(this.recyclerView, carouselItem, carouselItemRecipeItems, carouselRecipeListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // localize variables for thread safety
        // carouselListener
        OnCarouselClickListener carouselListener = mCarouselListener;
        // carouselItem
        QuickAddCarouselItemUI carouselItem = mCarouselItem;
        // carouselListener != null
        boolean carouselListenerJavaLangObjectNull = false;



        // With no listener the click is ignored; a null item is still passed to
        // onExtraRecipesClick.
        carouselListenerJavaLangObjectNull = (carouselListener) != (null);
        if (carouselListenerJavaLangObjectNull) {


            carouselListener.onExtraRecipesClick(carouselItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carouselItem.recipeItems
        flag 1 (0x2L): carouselRecipeListener
        flag 2 (0x4L): carouselListener
        flag 3 (0x8L): carouselItem
        flag 4 (0x10L): null
    flag mapping end*/
}
