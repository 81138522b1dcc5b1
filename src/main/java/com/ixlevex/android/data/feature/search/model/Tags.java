/*
 * Holds tags grouped by category name and splits them into the nutrition group and everything
 * else.
 */
package com.ixlevex.android.data.feature.search.model;

import com.ixlevex.android.data.feature.recipe.remote.model.Tags.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class Tags {

    private static final String NUTRITION = "nutrition";

    private Map<String, List<Tag>> tags = new HashMap<String, List<Tag>>();

    public Map<String, List<Tag>> getTags() {
        return tags;
    }

    public void setTags(Map<String, List<Tag>> tags) {
        this.tags = tags;
    }

    /**
     * Returns null, not an empty list, when there is no nutrition key.
     */
    public List<Tag> getNutritionTags() {
        return tags.get(NUTRITION);
    }

    /**
     * Builds a new list by joining every non-nutrition group in HashMap iteration order, which is
     * unspecified. A null group list throws here.
     */
    public List<Tag> getOtherTags() {

        List<Tag> oTags = new ArrayList<>();
        Set<Entry<String, List<Tag>>> entrySet = tags.entrySet();
        for(Entry<String, List<Tag>> e : entrySet) {
            if(!NUTRITION.equals(e.getKey())) {
                oTags.addAll(e.getValue());
            }
        }

        return oTags;
    }

}
