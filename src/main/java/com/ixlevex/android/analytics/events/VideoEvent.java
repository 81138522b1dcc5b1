package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;
import com.ixlevex.android.model.Recipe;

/**
 * The video event base that this package's VideoPlayTimeEvent, VideoScrollEvent and PageViewEvent
 * name (the built tracking VideoEvent takes the event type only and another recipe model).
 * The fields are filled from the recipe and screen type given, as the built VideoAnalyticsHelper does.
 */
public class VideoEvent extends AnalyticsEvent {

    public enum VideoType { YOUTUBE_VIDEO, GUIDED_VIDEO, REGULAR_VIDEO }

    private String screenType;
    private String recipeId;
    private String author;
    private boolean guided;
    private boolean proRecipe;
    private VideoType videoType;

    public VideoEvent(AnalyticsConstants.EventType eventType, Recipe recipe,
                      AnalyticsConstants.CookbookScreenType cookbookScreenType) {
        super(eventType, AnalyticsConstants.ViewType.VIDEO);
        if (cookbookScreenType != null) {
            screenType = cookbookScreenType.toString();
        }
        if (recipe != null) {
            recipeId = recipe.getId();
            guided = recipe.isGuided();
            proRecipe = recipe.isProRecipe();
            if (recipe.getSource() != null) {
                author = recipe.getSource().getSourceDisplayName();
            }
        }
        videoType = getVideoType(recipe);
    }

    /**
     * Null for a null or non-video recipe; YouTube is tested before guided.
     */
    public static VideoType getVideoType(Recipe recipe) {
        if (recipe == null || !recipe.isVideoRecipe()) {
            return null;
        }
        if (recipe.isYoutubeVideoRecipe()) {
            return VideoType.YOUTUBE_VIDEO;
        }
        return recipe.isGuided() ? VideoType.GUIDED_VIDEO : VideoType.REGULAR_VIDEO;
    }
}
