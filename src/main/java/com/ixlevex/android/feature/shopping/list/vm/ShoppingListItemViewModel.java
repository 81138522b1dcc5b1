/*
 * Backs one ingredient row of the shopping list, either a top-level row or a child row, with
 * bindable fields for count, checked state, texts, button visibility, expansion and swipe state. A
 * SwipeLayout reports swipes to layoutSwipeListener, which forwards open and close events to the
 * ExpandableSwipeListViewListener and keeps swipeItem in step, while the view, recipe, edit and
 * delete actions pass the stored id or recipe name to that same listener.
 */
package com.ixlevex.android.feature.shopping.list.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.feature.shopping.list.listeners.ExpandableSwipeListViewListener;
import com.ixlevex.android.view.SwipeLayout;

public class ShoppingListItemViewModel extends ViewModel implements IShoppingListItemViewModel, SwipeableItem {

    public final ObservableInt count = new ObservableInt();
    public final ObservableBoolean checked = new ObservableBoolean();
    public final ObservableField<String> recipeDescription = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableBoolean editBtnVisible = new ObservableBoolean();
    public final ObservableBoolean viewRecipeBtnVisible = new ObservableBoolean();
    public final ObservableBoolean expandViewVisible = new ObservableBoolean();
    public final ObservableBoolean isExpanded = new ObservableBoolean();
    public final ObservableField<String> ingredientName = new ObservableField<>();
    public final ObservableBoolean isChildType = new ObservableBoolean(false);
    public final ObservableBoolean shouldShowDivider = new ObservableBoolean(true);
    public final ObservableBoolean swipeEnabled = new ObservableBoolean(false);
    public final ObservableBoolean isEmptyHolder = new ObservableBoolean(false);
    public final ObservableBoolean swipeItem = new ObservableBoolean(false);

    public SwipeLayout.SwipeListener layoutSwipeListener = new SwipeLayout.SwipeListener() {
        @Override
        public void onStartOpen(SwipeLayout layout) {
            // Every callback first checks for a listener, so a placeholder from the no-argument
            // constructor, or a model after onCleared, ignores swipe events.
            if (swipeListener != null) {
                swipeListener.onStartOpen();
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (swipeListener != null) {
                // The listener receives this row when it opens; swipeItem only changes when a
                // listener exists.
                swipeListener.onOpened(ShoppingListItemViewModel.this);
                swipeItem.set(true);
            }
        }

        @Override
        public void onStartClose(SwipeLayout layout) {

        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (swipeListener != null) {
                swipeListener.onClosed();
                swipeItem.set(false);
            }
        }

        @Override
        public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

        }

        @Override
        public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

        }
    };
    public final ObservableBoolean isListEnabled;

    private ExpandableSwipeListViewListener swipeListener;
    final String id;
    final String recipeUrlName;


    /**
     * Builds an empty placeholder row: isEmptyHolder is true and there is no list-enabled flag,
     * listener, id or recipe name.
     */
    public ShoppingListItemViewModel() {
        this.isListEnabled = null;
        this.isEmptyHolder.set(true);
        this.id = null;
        this.recipeUrlName = null;
    }

    public ShoppingListItemViewModel(ObservableBoolean isListEnabled,
                                     ExpandableSwipeListViewListener swipeListener,
                                     String id,
                                     String recipeUrlName) {
        this.isListEnabled = isListEnabled;
        this.swipeListener = swipeListener;
        this.id = id;
        this.recipeUrlName = recipeUrlName;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isExpanded() {
        return isExpanded.get();
    }

    @Override
    public int getViewType() {
        int viewType;

        // Child rows use view type 4 and top-level rows 3, alongside 1 for aisle headers and 2 for
        // recipe headers.
        if (isChild()) {
            viewType = 4;
        } else {
            viewType = 3;
        }
        return viewType;
    }

    @Override
    public boolean isChild() {
        return isChildType.get();
    }

    @Override
    public void toggleSwipe() {
        // Flips the bound swipe state directly; unlike the layout callbacks, it sends nothing to
        // the listener.
        swipeItem.set(!swipeItem.get());
    }

    public void viewIngredientRecipe() {
        // These actions hand the recipe name or id given at construction to the listener; delete
        // also sends the current count.
        swipeListener.viewRecipe(recipeUrlName);
    }

    public void editIngredient() {
        swipeListener.editIngredient(id);
    }

    public void deleteIngredient() {
        swipeListener.deleteIngredient(id, count.get());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // With the listener gone, the layout callbacks above skip their work.
        swipeListener = null;
    }

    public boolean shouldDisplayMenuIcon() {
        // The menu icon shows only for an unchecked, collapsed row that has an ingredient name; a
        // checked row never shows it.
        return !expandViewVisible.get() && ingredientName.get() != null && !checked.get();
    }

    public boolean shouldDisplayRemoveIcon() {
        // The remove icon shows for a checked row whose count is at most 1: a count of 1 or 0
        // shows it, a count of 2 does not.
        return checked.get() && count.get() <= 1;
    }


}
