/*
 * Groups a category id, an optional label and a list of filters, and turns the filters a user has
 * set into counts and short display text. The category id decides how each set filter is worded in
 * formatFilterDetails. That method casts each filter to the subclass its case expects, so filters
 * added to a category must match its id. A Parcel carries the id's ordinal and then the filter
 * list. The nested enum maps each id to a preference key, which the string constructor parses
 * back.
 */
package com.ixlevex.android.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixlevex.android.R;

import java.util.ArrayList;
import java.util.List;

public class FilterCategory implements Parcelable {
    /**
     * Held by reference: setFilters stores the caller's list and getFilters returns this same
     * list, so edits on either side change this category.
     */
    private ArrayList<Filter> filters;
    private FilterCategoryId filterCategoryId;
    private String filterLabel;

    protected FilterCategory(Parcel in) {
        int tmpFilterCategoryId = in.readInt();
        // Ordinals map back through the enum's declared order, so reordering its constants breaks
        // parcels written before; -1 stands for a null id.
        this.filterCategoryId = tmpFilterCategoryId < 0 ? null : FilterCategoryId.values()[tmpFilterCategoryId];
        this.filters = new ArrayList<Filter>();
        in.readList(this.filters, Filter.class.getClassLoader());
    }

    public static final Creator<FilterCategory> CREATOR = new Creator<FilterCategory>() {
        @Override
        public FilterCategory createFromParcel(Parcel in) {
            return new FilterCategory(in);
        }

        @Override
        public FilterCategory[] newArray(int size) {
            return new FilterCategory[size];
        }
    };

    public FilterCategory(FilterCategoryId filterCategoryId) {
        filters = new ArrayList<>();
        this.filterCategoryId = filterCategoryId;
    }

    public FilterCategory(FilterCategoryId filterCategoryId, String filterLabel) {
        filters = new ArrayList<>();
        this.filterCategoryId = filterCategoryId;
        this.filterLabel = filterLabel;
    }

    /**
     * Takes the id by its preference key ("diets", "disliked"...), as the string-id callers name it.
     */
    public FilterCategory(String filterLabel, String filterId) {
        // Builds the constant name from the key, e.g. "preptime" becomes
        // FILTER_CATEGORY_ID_PREPTIME; an unknown key makes valueOf throw IllegalArgumentException
        // and a null key throws NullPointerException. The label comes first here, unlike in the
        // two-argument constructor above.
        this(FilterCategoryId.valueOf("FILTER_CATEGORY_ID_" + filterId.toUpperCase(java.util.Locale.ROOT)), filterLabel);
    }

    /**
     * Copies id and label but starts with an empty filter list, so the copy holds none of the
     * source's filters.
     */
    public FilterCategory(FilterCategory category) {
        filters = new ArrayList<>();
        this.filterCategoryId = category.filterCategoryId;
        this.filterLabel = category.filterLabel;
    }

    public void setFilters(ArrayList<Filter> filters) {
        this.filters = filters;
    }

    public FilterCategoryId getId() {
        return filterCategoryId;
    }

    public String getFilterId() {
        // Throws NullPointerException when the id is null, as after reading a parcel that held -1.
        return filterCategoryId.getPrefKey();
    }

    public String getFilterLabel() {
        return filterLabel;
    }

    public boolean isAnyFilterSet() {
        for (Filter filter : filters) {
            if (filter.isSet()) {
                return true;
            }
        }
        return false;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public int getActiveFiltersSize() {
        int count = 0;
        for (Filter filter : filters) {
            if (filter.isSet()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Joins the wording of set filters with ", " in list order; a maxCount of zero or less means
     * no limit. Example: set filters A, B, C with maxCount 2 give "A, B"; with no set filter the
     * result is empty.
     */
    public String getActiveFiltersDetails(Context context, int maxCount) {
        int counter = 0;
        StringBuilder result = new StringBuilder("");
        for (Filter filter : filters) {
            if (filter.isSet()) {
                result.append(counter > 0 ? ", " : "");
                result.append(formatFilterDetails(context, filter));

                counter++;
                if (maxCount > 0 && counter == maxCount) {
                    break;
                }
            }
        }

        return result.toString();
    }

    private String formatFilterDetails(Context context, Filter filter) {
        StringBuilder result = new StringBuilder("");
        // Switching on a null id throws NullPointerException, and each cast below throws
        // ClassCastException when the filter is not the expected subclass.
        switch (filterCategoryId) {
            case FILTER_CATEGORY_ID_NUTRITION:
                Nutrition nutrition = (Nutrition) filter;
                // Shows min plus userValue steps, e.g. min 0, step 50, userValue 3 gives "<150
                // name/serving".
                result.append(String.format("<%d %s/serving", nutrition.getMin() + nutrition.getUserValue() * nutrition.getStep(), filter.getName()));
                break;
            case FILTER_CATEGORY_ID_TASTES:
                Taste taste = (Taste) filter;
                // Compares userValue with half the range, e.g. min 0, max 6: userValue 2 is below
                // 3 and gives the less text, while 3 gives the more text.
                String tastePrefix = taste.getUserValue() < (taste.getMax() - taste.getMin()) / 2 ? context.getResources().getString(R.string.less_string) : context.getResources().getString(R.string.more_string);
                result.append(String.format("%s %s", tastePrefix, filter.getName()));
                break;
            case FILTER_CATEGORY_ID_DISLIKED:
                result.append(String.format("Without %s", filter.getName()));
                break;
            case FILTER_CATEGORY_ID_PREPTIME:
                String[] minutesLabels = context.getResources().getStringArray(R.array.filters_prep_time);
                // userValue indexes the prep-time string array and must lie within its bounds, or
                // this throws ArrayIndexOutOfBoundsException.
                result.append(String.format("%s", minutesLabels[filter.getUserValue()]));
                break;
            default:
                result.append(filter.getDescription());
                break;
        }
        return result.toString();
    }

    public void addFilter(Filter filter) {
        filters.add(filter);
    }

    public void removeFilter(Filter filter) {
        filters.remove(filter);
    }

    /**
     * Parcels rely on the declared order, and the string constructor relies on every name being
     * FILTER_CATEGORY_ID_ plus the upper-cased key.
     */
    public enum FilterCategoryId {
        FILTER_CATEGORY_ID_ALLERGIES("allergies"),
        FILTER_CATEGORY_ID_DIETS("diets"),
        FILTER_CATEGORY_ID_CUISINES("cuisines"),
        FILTER_CATEGORY_ID_COURSES("courses"),
        FILTER_CATEGORY_ID_NUTRITION("nutrition"),
        FILTER_CATEGORY_ID_TASTES("tastes"),
        FILTER_CATEGORY_ID_TECHNIQUES("techniques"),
        FILTER_CATEGORY_ID_DISLIKED("disliked"),
        FILTER_CATEGORY_ID_PREFERENCES("preferences"),
        FILTER_CATEGORY_ID_PREPTIME("preptime"),
        FILTER_CATEGORY_ID_CONNECTED("connected"),
        FILTER_CATEGORY_ID_GUIDED("guided");

        private String prefKey;
        FilterCategoryId(String value) {
            this.prefKey = value;
        }

        public String getPrefKey() {
            return prefKey;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads: the ordinal (or -1 for null), then
        // the filter list.
        dest.writeInt(this.filterCategoryId == null ? -1 : this.filterCategoryId.ordinal());
        dest.writeList(this.filters);
    }
}
