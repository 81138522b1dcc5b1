package com.ixlevex.android.model;

import java.io.Serializable;

/**
 * One search filter: an id, shown name and description, the value sent to search, the user's
 * slider value, whether it is set, and the kind of control that edits it. Serializable so that
 * FilterCategory's parcelled list keeps each filter's own class.
 */
public class Filter implements Serializable {

    public enum FilterUiControlType {
        FilterUiControl_Unknown,
        FilterUiControl_Checkbox,
        FilterUiControl_Slider,
        FilterUiControl_CustomString
    }

    private String id;
    private String name;
    private String description;
    private String searchValue;
    private int userValue;
    private boolean set;
    private FilterUiControlType uiControlType;

    public Filter(FilterUiControlType uiControlType) {
        this.uiControlType = uiControlType;
    }

    public Filter(String id, boolean set) {
        this(FilterUiControlType.FilterUiControl_Checkbox);
        this.id = id;
        this.set = set;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public int getUserValue() {
        return userValue;
    }

    public void setUserValue(int userValue) {
        this.userValue = userValue;
    }

    public boolean isSet() {
        return set;
    }

    public void setSet(boolean set) {
        this.set = set;
    }

    public void setIsSet(boolean set) {
        this.set = set;
    }

    public FilterUiControlType getUiControlType() {
        return uiControlType;
    }
}
