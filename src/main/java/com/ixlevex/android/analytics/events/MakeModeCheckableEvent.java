/*
 * Make-mode event for ticking or unticking a named item. Recipe-derived fields come from the
 * parent's four-argument constructor. The item name and checked state are set afterwards, and
 * toString lists them ahead of the parent's text.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;

public class MakeModeCheckableEvent extends MakeModeEvent {
    private String name;
    private boolean isChecked;

    public MakeModeCheckableEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType, Recipe recipe, MakeItModeRecipeState recipeState) {
        super(eventType, viewType, recipe, recipeState);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the text "Checked" or "Unchecked" rather than the boolean. The flag is false until
     * setChecked runs, so the default is "Unchecked".
     */
    public String getChecked() {
        return isChecked ? "Checked" : "Unchecked";
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    @Override
    public String toString() {
        // Prints the raw boolean, unlike getChecked, and then appends the parent's full
        // description.
        return "MakeModeCheckableEvent{" +
                "name='" + name + '\'' +
                ", isChecked=" + isChecked +
                "} " + super.toString();
    }
}
