/*
 * Describes one change to dietary preferences as an EventDietaryPreferences event: the changed
 * category, its value, add or remove, a category list string and per-category sizes. Enum fields
 * start null, not Unknown, until set.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;
import com.ixlevex.android.model.FilterCategory;

import java.util.HashMap;

public class DietaryPreferencesChangedEvent extends AnalyticsEvent {
    private ChangedPreferenceCategory changedPreferenceCategory;
    private String changedPreferenceValue;
    private String preferenceCategoryList;
    public enum ChangedPreferenceCategory {
        /**
         * Unknown is an explicit value listed first; it is never assigned automatically.
         */
        Unknown, Allergy, DislikedIngredient, Diet
    }

    private ChangeType changeType;
    public enum ChangeType { Unknown, Add, Remove }

    /**
     * Maps each filter category id to a count; addPreferencesCategorySize replaces any earlier
     * count for the same id.
     */
    private HashMap<FilterCategory.FilterCategoryId, Integer> preferencesSize = new HashMap<>();

    public DietaryPreferencesChangedEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventDietaryPreferences, viewType);
    }

    public String getChangedPreferenceValue() {
        return changedPreferenceValue;
    }

    public void setChangedPreferenceValue(String changedPreferenceValue) {
        this.changedPreferenceValue = changedPreferenceValue;
    }

    public String getPreferenceCategoryList() {
        return preferenceCategoryList;
    }

    public void setPreferenceCategoryList(String preferenceCategoryList) {
        this.preferenceCategoryList = preferenceCategoryList;
    }

    public ChangedPreferenceCategory getChangedPreferenceCategory() {
        return changedPreferenceCategory;
    }

    public void setChangedPreferenceCategory(ChangedPreferenceCategory changedPreferenceCategory) {
        this.changedPreferenceCategory = changedPreferenceCategory;
    }

    public ChangeType getChangeType() {
        return changeType;
    }

    public void setChangeType(ChangeType changeType) {
        this.changeType = changeType;
    }

    public void addPreferencesCategorySize(FilterCategory.FilterCategoryId categoryId, int categorySize) {
        preferencesSize.put(categoryId, categorySize);
    }

    /**
     * Returns Integer, not int, so an id never added gives null, and unboxing that result straight
     * into an int would throw.
     */
    public Integer getCategoryFiltersSize(FilterCategory.FilterCategoryId categoryId) {
        return preferencesSize.get(categoryId);
    }
}
