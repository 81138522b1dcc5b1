/*
 * Row model for a diet option, holding a label, an optional id, a search value, an icon resource
 * and an observable checked state. Five constructors cover different subsets of these fields, and
 * every field a constructor does not take is set to null, or to 0 for the icon. isFirstInList is
 * the one plain mutable field and starts false.
 */
package com.ixlevex.android.feature.settings.model;

import androidx.databinding.ObservableBoolean;

public class DietItemViewModel {
    
    public final String dietLabel;
    public final String searchValue;
    public final String id;
    /**
     * 0 here means no icon was passed to the constructor.
     */
    public final int iconRes;
    public boolean isFirstInList;
    public final ObservableBoolean isChecked;

    
    public DietItemViewModel(String id, String diet) {
        dietLabel = diet;
        this.id = id;
        // Each instance gets its own ObservableBoolean, which starts unchecked.
        isChecked = new ObservableBoolean();
        searchValue = null;
        iconRes = 0;
    }
    
    public DietItemViewModel(String id, String diet, String searchVal) {
        dietLabel = diet;
        searchValue = searchVal;
        this.id = id;
        isChecked = new ObservableBoolean();
        iconRes = 0;
    }

    public DietItemViewModel(String id, String diet, String searchVal, int icon) {
        dietLabel = diet;
        searchValue = searchVal;
        this.id = id;
        isChecked = new ObservableBoolean();
        iconRes = icon;
    }

    public DietItemViewModel(String id, String diet, int icon) {
        dietLabel = diet;
        this.id = id;
        isChecked = new ObservableBoolean();
        iconRes = icon;
        searchValue = null;
    }

    /**
     * The only constructor that leaves id null; it has just a display text and an icon.
     */
    public DietItemViewModel(String text, int icon) {
        dietLabel = text;
        iconRes = icon;
        isChecked = new ObservableBoolean();
        searchValue = null;
        id = null;
    }
}
