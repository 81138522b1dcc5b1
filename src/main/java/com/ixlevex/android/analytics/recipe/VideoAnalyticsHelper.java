/*
 * Builds video analytics events from either a Recipe or a VideoUIModel and sends each one through
 * Analytics.trackEvent. Every event method follows the same order: construct the event, let
 * setupVideoEvent copy the shared fields, add the call-specific fields, then track it. Screen type
 * follows one rule throughout: a non-null stepNumber means MAKE_MODE and is recorded, while null
 * means RECIPE and no step is set. The page-view method is separate and fills a PageViewEvent
 * instead of a VideoEvent.
 */
package com.ixlevex.android.analytics.recipe;

import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.feature.video.model.VideoUIModel;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.recipe.VideoEvent;
import com.ixlevex.android.tracking.data.model.recipe.VideoPlayTimeEvent;
import com.ixlevex.android.tracking.data.model.recipe.VideoScrollEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo;

public final class VideoAnalyticsHelper {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private VideoAnalyticsHelper() {
    }

    /**
     * Returns null when the recipe is null or not a video recipe. The YouTube check runs before
     * the guided check, so a recipe that is both is reported as YOUTUBE_VIDEO.
     */
    public static VideoEvent.VideoType getVideoType(Recipe recipe) {
        VideoEvent.VideoType videoType = null;

        if (recipe == null || !recipe.isVideoRecipe()) {
            return null;
        }

        if (recipe.isYoutubeVideoRecipe()) {
            videoType = VideoEvent.VideoType.YOUTUBE_VIDEO;
        } else if (recipe.isGuided()) {
            videoType = VideoEvent.VideoType.GUIDED_VIDEO;
        } else {
            videoType = VideoEvent.VideoType.REGULAR_VIDEO;
        }
        return videoType;
    }

    /**
     * Unlike the Recipe overload, this one has no null or isVideoRecipe check, so a null argument
     * throws NullPointerException. The VideoUIModel setupVideoEvent checks for null before calling
     * it.
     */
    public static VideoEvent.VideoType getVideoType(VideoUIModel recipe) {
        VideoEvent.VideoType videoType = null;

        if (recipe.isYoutubeVideoRecipe()) {
            videoType = VideoEvent.VideoType.YOUTUBE_VIDEO;
        } else if (recipe.isGuided()) {
            videoType = VideoEvent.VideoType.GUIDED_VIDEO;
        } else {
            videoType = VideoEvent.VideoType.REGULAR_VIDEO;
        }
        return videoType;
    }

    /**
     * stepNumber selects both the screen type and whether a step is recorded. For example,
     * stepNumber 3 gives MAKE_MODE with step 3, while null gives RECIPE with no step set.
     */
    public static void trackVideoEvent(AnalyticsConstants.EventType eventType, VideoUIModel recipe,
                                       boolean isCookbook, int videoDuration, Integer stepNumber) {
        VideoEvent videoEvent = createVideoEvent(eventType, recipe,
                stepNumber != null ? AnalyticsConstants.CookbookScreenType.MAKE_MODE : AnalyticsConstants.CookbookScreenType.RECIPE);
        videoEvent.setVideoDuration(videoDuration);
        if (stepNumber != null) {
            videoEvent.setStepNumber(stepNumber);
        }
        videoEvent.setCookbook(isCookbook);
        Analytics.trackEvent(videoEvent);
    }

    /**
     * Only plain VideoEvent instances come from here. The play-time and scroll subclasses are
     * constructed directly and passed to setupVideoEvent.
     */
    private static VideoEvent createVideoEvent(AnalyticsConstants.EventType eventType, VideoUIModel recipe,
                                               AnalyticsConstants.CookbookScreenType cookbookScreenType) {
        VideoEvent videoEvent = new VideoEvent(eventType);
        setupVideoEvent(videoEvent, recipe, cookbookScreenType);
        return videoEvent;
    }

    /**
     * A null screen type leaves the screen type unset. A null recipe leaves the id, guided, pro
     * and author fields unset, but video type is still assigned and is null in that case. Author
     * is copied only when the recipe has a source.
     */
    private static void setupVideoEvent(VideoEvent videoEvent, Recipe recipe,
                                               AnalyticsConstants.CookbookScreenType cookbookScreenType) {
        if (cookbookScreenType != null) {
            videoEvent.setScreenType(cookbookScreenType.toString());
        }
        if (recipe != null) {
            videoEvent.setRecipeId(recipe.getId());
            videoEvent.setGuided(recipe.isGuided());
            videoEvent.setProRecipe(recipe.isProRecipe());
            if (recipe.getSource() != null) {
                videoEvent.setAuthor(recipe.getSource().getSourceDisplayName());
            }
        }
        videoEvent.setVideoType(getVideoType(recipe));
    }

    /**
     * Author is copied as returned, even if null. Video type is set to null explicitly for a null
     * model, because getVideoType(VideoUIModel) cannot take null.
     */
    private static void setupVideoEvent(VideoEvent videoEvent, VideoUIModel videoUIModel,
                                               AnalyticsConstants.CookbookScreenType cookbookScreenType) {
        if (cookbookScreenType != null) {
            videoEvent.setScreenType(cookbookScreenType.toString());
        }
        if (videoUIModel != null) {
            videoEvent.setRecipeId(videoUIModel.getRecipeId());
            videoEvent.setGuided(videoUIModel.isGuided());
            videoEvent.setProRecipe(videoUIModel.isProRecipe());
            videoEvent.setAuthor(videoUIModel.getSourceDisplayName());
        }
        videoEvent.setVideoType(videoUIModel != null ? getVideoType(videoUIModel) : null);
    }


    /**
     * Always reports the RECIPE screen type, whatever step is playing.
     */
    public static void trackVideoEnterFullScreenEvent(VideoUIModel recipe, int videoDuration) {
        final VideoEvent videoEvent = createVideoEvent(AnalyticsConstants.EventType.EventVideoEnterFullScreen, recipe, AnalyticsConstants.CookbookScreenType.RECIPE);
        videoEvent.setVideoDuration(videoDuration);
        Analytics.trackEvent(videoEvent);
    }

    /**
     * Passing a null model means only the screen type and a null video type are filled in. The
     * recipe id and video type from the arguments are then written over those fields.
     */
    public static void trackVideoExitFullScreenEvent(String recipeId, VideoEvent.VideoType videoType, int videoDuration) {
        final VideoEvent videoEvent = createVideoEvent(AnalyticsConstants.EventType.EventVideoExitFullScreen, null, AnalyticsConstants.CookbookScreenType.RECIPE);
        videoEvent.setRecipeId(recipeId);
        videoEvent.setVideoType(videoType);
        videoEvent.setVideoDuration(videoDuration);
        Analytics.trackEvent(videoEvent);
    }

    /**
     * VideoPlayTimeEvent is passed to the VideoEvent-typed setupVideoEvent, so the shared fields
     * go in first. Duration, step, cookbook flag and total play time are added afterwards.
     */
    public static void trackVideoPlayTime(Recipe recipe, boolean isCookbook, int videoDuration, Integer stepNumber, int playTime) {
        AnalyticsConstants.CookbookScreenType screenType;
        if (stepNumber != null) {
            screenType = AnalyticsConstants.CookbookScreenType.MAKE_MODE;
        } else {
            screenType = AnalyticsConstants.CookbookScreenType.RECIPE;
        }

        final VideoPlayTimeEvent videoEvent = new VideoPlayTimeEvent(AnalyticsConstants.EventType.EventVideoPlayTime);
        setupVideoEvent(videoEvent, recipe, screenType);
        videoEvent.setVideoDuration(videoDuration);
        if (stepNumber != null) {
            videoEvent.setStepNumber(stepNumber);
        }
        videoEvent.setCookbook(isCookbook);
        videoEvent.setTotalPlayTime(playTime);
        Analytics.trackEvent(videoEvent);
    }

    /**
     * Same sequence as the Recipe overload, but the shared fields come from the UI model.
     */
    public static void trackVideoPlayTime(VideoUIModel videoUIModel, boolean isCookbook, int videoDuration, Integer stepNumber, int playTime) {
        AnalyticsConstants.CookbookScreenType screenType;
        if (stepNumber != null) {
            screenType = AnalyticsConstants.CookbookScreenType.MAKE_MODE;
        } else {
            screenType = AnalyticsConstants.CookbookScreenType.RECIPE;
        }

        final VideoPlayTimeEvent videoEvent = new VideoPlayTimeEvent(AnalyticsConstants.EventType.EventVideoPlayTime);
        setupVideoEvent(videoEvent, videoUIModel, screenType);
        videoEvent.setVideoDuration(videoDuration);
        if (stepNumber != null) {
            videoEvent.setStepNumber(stepNumber);
        }
        videoEvent.setCookbook(isCookbook);
        videoEvent.setTotalPlayTime(playTime);
        Analytics.trackEvent(videoEvent);
    }

    /**
     * The caller supplies the event type, so one method serves every scroll event kind.
     * secondsScrolled is the only field specific to it.
     */
    public static void trackVideoScrollEvent(AnalyticsConstants.EventType eventType, VideoUIModel recipe, boolean isCookbook,
                                             int videoDuration, Integer stepNumber, int secondsScrolled) {
        AnalyticsConstants.CookbookScreenType screenType;
        if (stepNumber != null) {
            screenType = AnalyticsConstants.CookbookScreenType.MAKE_MODE;
        } else {
            screenType = AnalyticsConstants.CookbookScreenType.RECIPE;
        }

        final VideoScrollEvent videoScrollEvent = new VideoScrollEvent(eventType);
        setupVideoEvent(videoScrollEvent, recipe, screenType);
        videoScrollEvent.setVideoDuration(videoDuration);
        if (stepNumber != null) {
            videoScrollEvent.setStepNumber(stepNumber);
        }
        videoScrollEvent.setCookbook(isCookbook);
        videoScrollEvent.setSecondsScrolled(secondsScrolled);
        Analytics.trackEvent(videoScrollEvent);
    }


    /**
     * recipe must be non-null, because getId is called on it directly. The author field takes
     * channelId instead of the recipe source, and screen duration takes totalPlayTime. The
     * promoted flag and promoted-by value come from the recipe-of-the-day flag and the channel
     * name.
     */
    public static void trackVideoPageViewEvent(Recipe recipe, int videoDuration, int totalPlayTime, String channelId, boolean isRecipeOfTheDay, String channelDisplayName, YAnalyticsScreenInfo ixlevexAnalyticsScreenInfo) {
        PageViewEvent pageViewEvent = new PageViewEvent(AnalyticsConstants.ViewType.VIDEO);
        pageViewEvent.setContentId(recipe.getId());
        pageViewEvent.updateVideoType(getVideoType(recipe));
        pageViewEvent.setAuthor(channelId);
        pageViewEvent.setVideoDuration(videoDuration);
        pageViewEvent.setScreenDuration(totalPlayTime);

        pageViewEvent.setPromoted(isRecipeOfTheDay);
        pageViewEvent.setPromotedBy(channelDisplayName);
        // Extra screen parameters are added only when screen info is supplied.
        if (ixlevexAnalyticsScreenInfo != null) {
            ixlevexAnalyticsScreenInfo.addScreenParamsForTracking(pageViewEvent);
        }
        Analytics.trackEvent(pageViewEvent);
    }


}
