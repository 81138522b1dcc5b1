package com.ixlevex.android.data.feature.search.remote.model;

import java.util.ArrayList;

/**
 * The autocomplete reply is a plain JSON array, so the response is the list itself.
 */
public class YumsSuggestionsResponse extends ArrayList<YumsSuggestionsResponse.YumsSuggestions> {

    public static class YumsSuggestions {

        private String urlName;
        private String recipeName;
        private String imageUrl;

        public String getUrlName() {
            return urlName;
        }

        public String getRecipeName() {
            return recipeName;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
