package com.ixlevex.android.ui;

import android.content.Context;

import com.ixlevex.android.model.Filter;
import com.ixlevex.android.model.FilterCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Container holding a set of Filter Categories that belong together and should be grouped to simplify UI presentation
 */
public class FilterCategoryCollection extends FilterCategory {
    ArrayList<FilterCategory> filterCategories = new ArrayList<FilterCategory>();

    public FilterCategoryCollection(FilterCategoryId id, String label) {
        super(id, label);
    }

    public FilterCategoryCollection(String label, String id) {
        super(label, id);
    }

    public FilterCategoryCollection(FilterCategory category) {
        super(category);
    }

    @Override
    public List<Filter> getFilters() {
        // Each category adds a header with its label, then its filters. A category with no filters
        // still gets a header.
        ArrayList<Filter> filtersList = new ArrayList<Filter>();
        for (FilterCategory category : filterCategories) {
            FilterSectionHeader header = new FilterSectionHeader();
            header.setName(category.getFilterLabel());
            filtersList.add(header);
            filtersList.addAll(category.getFilters());
        }
        return filtersList;
    }

    /**
     * Adds the specified category to the collection.
     *
     * @param category the category to add
     */
    public void addFilterCategory(FilterCategory category) {
        filterCategories.add(category);
    }

    /**
     * Returns the set of filter categories maintained by the collection.
     *
     * @return the list with all filter categories
     */
    public List<FilterCategory> getFilterCategories() {
        // This is the live list, so changes made through it change the collection.
        return filterCategories;
    }

    /**
     * Finds the filter category contained by the collection matching the specified category id
     *
     * @param id the desired id
     * @return the filter category matching the category id
     */
    public FilterCategory findFilterCategoryById(FilterCategory.FilterCategoryId id) {
        for (FilterCategory category : filterCategories) {
            // Ids are compared by reference. The first match wins, and null is returned when
            // nothing matches.
            if (category.getId() == id) {
                return category;
            }
        }

        return null;
    }

    /**
     * Same as above, with the id given by its preference key ("disliked", "diets"...).
     */
    public FilterCategory findFilterCategoryById(String id) {
        for (FilterCategory category : filterCategories) {
            if (category.getFilterId().equals(id)) {
                return category;
            }
        }

        return null;
    }

    /**
     * Returns the user friendly string description of the active filters of all contained categories
     *
     * @param context      the context is used to retrieve the proper multi-language strings
     * @param queryContext any other additional info that might be needed
     * @return a comma separated label for the active filters or an empty string if there is no active filter
     */
    @Override
    public String getActiveFiltersDetails(Context context, int queryContext) {
        StringBuilder result = new StringBuilder();
        boolean hasActiveFilter = false;

        for (FilterCategory category : filterCategories) {
            // Null categories and blank details are skipped, and the separator goes only between
            // kept entries. For example, "A", "" and "B" give "A, B".
            if (category == null) {
                continue;
            }
            String catDetails = category.getActiveFiltersDetails(context, queryContext);
            if (catDetails == null || catDetails.trim().isEmpty()) {
                continue;
            }
            result.append(hasActiveFilter ? ", " : "").append(catDetails);
            hasActiveFilter = true;
        }

        return result.toString();
    }

    @Override
    public boolean isAnyFilterSet() {
        boolean isAnyFilterSet = false;

        for (FilterCategory category : filterCategories) {
            if (category == null) {
                continue;
            }
            // Every category is asked, with no early exit. An empty collection gives false.
            isAnyFilterSet |= category.isAnyFilterSet();
        }

        return isAnyFilterSet;
    }

    /**
     * Filter that is used just for display purposes
     */
    public static class FilterSectionHeader extends Filter {
        /**
         * A row used only to mark a category in the flat list that getFilters returns.
         */
        public FilterSectionHeader() {
            super(FilterUiControlType.FilterUiControl_Unknown);
        }
    }
}
