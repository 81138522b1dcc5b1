package com.ixlevex.android.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.recipe.model.Seo;
import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto;

import java.util.List;

/**
 * Holds a list of recipes that are currently in a tag id
 * Also holds the metadata about the tag
 */
public class RecipeCollection {
  @SerializedName("feed")
  private List<FeedDto> feeds;
  @SerializedName("seo")
  private Seo seo;

  /**
   * False both when the "feed" key was absent, leaving the list null, and when the list is empty.
   */
  public boolean isNotEmpty() {
    return feeds != null && feeds.size() > 0;
  }

  public List<FeedDto> getFeeds() {
    return feeds;
  }
}
