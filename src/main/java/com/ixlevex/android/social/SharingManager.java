package com.ixlevex.android.social;

import androidx.collection.ArrayMap;

import com.ixlevex.android.model.RecipesDto;

import java.util.Map;

/**
 * This manager keeps a queue of recipe matches waiting to be shared.
 */
public class SharingManager {

    // Singleton instance
    private static final SharingManager INSTANCE = new SharingManager();
    // The recipe queue
    private Map<String,Object> shareQueue;

    private SharingManager() {
        shareQueue = new ArrayMap<String,Object>();
    }

    public static SharingManager getInstance() {
        return INSTANCE;
    }

    public void sharePost(final String recipeId, final String actionId, RecipesDto recipes) {
        // Keyed by recipe ID and action ID joined with "|". Sharing the same pair again replaces
        // the earlier matches.
        shareQueue.put(recipeId + "|" + actionId, recipes.getMatches());
    }

}
