/*
 * Groups Tag lists by category name and splits them into the nutrition category and all other
 * categories.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tags {

    private static final String NUTRITION = "nutrition";

    private Map<String, List<Tag>> tags;

    public Tags() {
        // The map starts empty, so both getters work before setTags is called.
        this.tags = new HashMap<>(0);
    }

    public Map<String, List<Tag>> getTags() {
        return tags;
    }

    public void setTags(Map<String, List<Tag>> tags) {
        this.tags = tags;
    }

    public List<Tag> getNutritionTags() {
        // Returns null when no nutrition category is present.
        return tags.get(NUTRITION);
    }

    /**
     * Merges the lists of every non-nutrition category into one new list. Example: nutrition [a]
     * and diet [b, c] give [b, c]. With the default HashMap, category order is not insertion
     * order.
     */
    public List<Tag> getOtherTags() {
        List<Tag> otherTags = new ArrayList<>();
        for (Map.Entry<String, List<Tag>> tagEntry : tags.entrySet()) {
            if (!NUTRITION.equals(tagEntry.getKey())) {
                otherTags.addAll(tagEntry.getValue());
            }
        }
        return otherTags;
    }

}
