/*
 * Holds the state of an aisle section header in the shopping list: bindable fields for background,
 * badge, expansion, clear button and title, plus a size, recipe and expired and running-low flags
 * set by whoever builds it. The title doubles as the row id, and view type 1 sets it apart from
 * recipe headers (2) and item rows (3 and 4).
 */
package com.ixlevex.android.feature.shopping.list.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.recipe.model.Recipe;

public class ShoppingListAislesHeaderViewModel implements ShoppingListHeaderViewModel {

    public final ObservableInt viewBg = new ObservableInt(R.color.white);
    public final ObservableInt badgeBg = new ObservableInt();
    public final ObservableBoolean isExpanded = new ObservableBoolean(true);
    public final ObservableBoolean clearBtnVisible = new ObservableBoolean(false);
    public final ObservableField<String> title = new ObservableField<>();
    private int size;
    private Recipe recipe;
    private boolean isExpired;
    private boolean isRunningLow;

    @Override
    public void setTitle(String title) {
        this.title.set(title);
    }

    @Override
    public int getSize() {
        return size;
    }

    /**
     * Wraps the size in parentheses for display, so a size of 12 gives "(12)" and an unset size
     * gives "(0)".
     */
    public String getCount() {
        return "(" + size + ")";
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public Recipe getRecipe() {
        return recipe;
    }

    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }

    @Override
    public boolean isHeader() {
        return true;
    }

    @Override
    public String getId() {
        // The id is the current title, so two headers with the same title share an id, and the id
        // is null until setTitle runs.
        return title.get();
    }

    @Override
    public boolean isExpanded() {
        return isExpanded.get();
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        this.isExpired = expired;
    }

    @Override
    public boolean isRunningLow() {
        return isRunningLow;
    }

    public void setRunningLow(boolean runningLow) {
        isRunningLow = runningLow;
    }
}
