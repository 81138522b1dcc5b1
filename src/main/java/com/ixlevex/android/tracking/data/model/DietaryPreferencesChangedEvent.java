/*
 * Describes a dietary preference change: which category changed, whether a value was added or
 * removed, the changed value, and a map from each category to the values checked in it. One
 * constructor fixes the type to EventDietaryPreferences, and the other lets the caller pick any
 * event type. Every field is filled through setters after construction.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DietaryPreferencesChangedEvent extends AnalyticsEvent {


    private String changedPreferenceValue;
    private String preferenceCategoryList;
    private ChangedPreferenceCategory changedPreferenceCategory;
    private ChangeType changeType;

    /**
     * Created empty with the event and never replaced, so getCheckedPreferenceMap never returns
     * null; entries come only from addCheckedPreferencesList.
     */
    private Map<ChangedPreferenceCategory, List<String>> checkedPreferenceMap = new HashMap<>();

    public DietaryPreferencesChangedEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType ViewType) {
        super(eventType, ViewType);
    }

    public DietaryPreferencesChangedEvent(AnalyticsConstants.ViewType ViewType) {
        super(AnalyticsConstants.EventType.EventDietaryPreferences, ViewType);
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

    public enum ChangeType {
        Unknown,
        Add,
        Remove
    }
    public enum ChangedPreferenceCategory {
        Allergy,
        DislikedIngredient,
        Diet,
        Cuisine,
        Unknown
    }

    public Map<ChangedPreferenceCategory, List<String>> getCheckedPreferenceMap() {
        return checkedPreferenceMap;
    }

    /**
     * Puts the list under its category and replaces any list already stored there instead of
     * merging, so adding Diet twice keeps only the second list. The list is stored by reference,
     * so later changes to it show in the map.
     */
    public void addCheckedPreferencesList(ChangedPreferenceCategory cateogry ,List<String> prfList) {
        this.checkedPreferenceMap.put(cateogry, prfList);
    }
}
