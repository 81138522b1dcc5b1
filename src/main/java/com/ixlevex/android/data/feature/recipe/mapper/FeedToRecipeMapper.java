/*
 * Turns one remote feed item into a Recipe, choosing a mapping path from the item's type. apply
 * first records the item type and paywall access, then dispatches. Full content (articles, videos,
 * collections and any type the switch does not list) goes through mapFeed, while URL,
 * suggested-source, suggested-search and call-to-action cards fill only a few fields each. Any
 * exception thrown while mapping is caught in apply, so callers always receive a Recipe, flagged
 * with errorLoading and holding whatever fields were set before the failure. Collections recurse
 * through apply for each nested feed, and mapImages builds the image list for every path except
 * the URL card.
 */
package com.ixlevex.android.data.feature.recipe.mapper;

import android.text.TextUtils;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.ProFeature;
import com.ixlevex.android.data.feature.recipe.model.AlternateExternalUrls;
import com.ixlevex.android.data.feature.recipe.model.ContentDto;
import com.ixlevex.android.data.feature.recipe.model.Details;
import com.ixlevex.android.data.feature.recipe.model.Images;
import com.ixlevex.android.data.feature.recipe.model.Nutrition;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.RecipeCollection;
import com.ixlevex.android.data.feature.recipe.model.RecipeType;
import com.ixlevex.android.data.feature.recipe.remote.model.DisplayDto;
import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto;
import com.ixlevex.android.data.feature.recipe.remote.model.MoreFromContentDto;
import com.ixlevex.android.data.feature.recipe.remote.model.RelatedContentDto;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FeedToRecipeMapper implements Function<FeedDto, Recipe> {

    private static final String TAG = "FeedToRecipeMapper";

    /**
     * These values are matched against the feed's recipe-type strings in mapPaywallAccessType; the
     * comparison is exact and case-sensitive.
     */
    public static final String IXLEVEX_ORIGINAL_RECIPE = "IxlevexOriginal";
    public static final String PRO_RECIPE = "ProRecipe";
    public static final String GUIDED_RECIPE = "GuidedRecipe";
    public static final String BASIC_RECIPE = "BasicRecipe";

    @Override
    public Recipe apply(FeedDto feed) {
        // Created before the try so it can still be returned, flagged, when mapping throws.
        Recipe recipe = new Recipe();
        try {
            final RecipeType recipeType = RecipeType.getRecipeType(feed.getType());
            recipe.setItemType(recipeType);
            // Runs before the type-specific mapping, so every path carries access types, including
            // paths that fail later.
            mapPaywallAccessType(feed, recipe);
            // The default branch sends any type not listed here to mapFeed, the same as Article
            // and Video.
            switch (recipeType) {
                default:
                    mapFeed(feed, recipe, recipeType);
                    break;
                case Article:
                    mapFeed(feed, recipe, recipeType);
                    break;
                case Video:
                    mapFeed(feed, recipe, recipeType);
                    break;
                case UrbUrl:
                    mapUrbToRecipe(feed, recipe);
                    break;
                case SuggestedSource:
                    mapSuggestedSource(feed, recipe);
                    break;
                case SuggestedSearch:
                    mapSuggestedSearch(feed, recipe);
                    break;
                case GenericCTA:
                    mapCTA(feed, recipe);
                    break;
            }
        } catch (Exception e) {
            YLog.error(TAG, "Malformed Recipe JSON. Details: ", e);
            // The recipe keeps the fields already set; errorLoading lets callers tell it apart
            // from a complete one.
            recipe.setErrorLoading(true);
        }

        return recipe;
    }

    /**
     * Translates each recipe-type string into a ProFeature, skipping unknown strings and keeping
     * order and duplicates. Example: ["ProRecipe", "Other"] gives [FEATURE_PRO_RECIPE]. A null
     * list, an empty list or one with only unknown strings gives [FEATURE_BASIC_RECIPE], so the
     * stored list is never empty.
     */
    private void mapPaywallAccessType(FeedDto feed, Recipe recipe) {
        List<ProFeature> accessTypeList = new ArrayList<>();
        if(feed.getRecipeType() != null) {
            for (String recipeType : feed.getRecipeType()) {
                if(BASIC_RECIPE.equals(recipeType)) {
                    accessTypeList.add(ProFeature.FEATURE_BASIC_RECIPE);
                } else if(IXLEVEX_ORIGINAL_RECIPE.equals(recipeType)) {
                    accessTypeList.add(ProFeature.FEATURE_IXLEVEX_RECIPE);
                } else if(PRO_RECIPE.equals(recipeType)) {
                    accessTypeList.add(ProFeature.FEATURE_PRO_RECIPE);
                } else if(GUIDED_RECIPE.equals(recipeType)) {
                    accessTypeList.add(ProFeature.FEATURE_GUIDED_CONNECTED_RECIPE);
                }
            }
        }
        if (accessTypeList.isEmpty()) {
            accessTypeList.add(ProFeature.FEATURE_BASIC_RECIPE);
        }
        recipe.setPaywallAccessType(accessTypeList);
    }

    /**
     * Fills the recipe from the content, details, nutrition and display blocks; any of them may be
     * null and is then skipped. Order matters: the alternative external URL is set from content
     * before the display block uses it to choose the source URL, and the id fallback at the end
     * sees whatever the collection and details steps left.
     */
    private void mapFeed(FeedDto feed, Recipe recipe, RecipeType recipeType) {
        final ContentDto content = feed.getContent();
        final DisplayDto display = feed.getDisplay();
        Details details = null;
        Nutrition nutrition = null;

        if (content != null) {
            details = content.getDetails();
            nutrition = content.getNutrition();

            // A null ingredient list is stored as an empty list, while tags, yums and guided
            // variations pass through as given, null included.
            recipe.setIngredientLines(content.getIngredientLines() == null ? new ArrayList<>() : content.getIngredientLines());
            recipe.setTags(content.getTags());
            recipe.setYums(content.getYums());
            recipe.setGuidedVariations(content.getGuidedVariations());

            // A null or empty step list leaves the Recipe's existing preparation steps unchanged.
            if (content.getPreparationSteps() != null && !content.getPreparationSteps().isEmpty())
                recipe.setPreparationSteps(content.getPreparationSteps());

            recipe.setDisplayOption(content.getDisplayOption());
            recipe.setDescription(content.getDescription());
            recipe.setShortDescription(content.getShortDescription());

            if (content.getRelatedContent() != null) {
                // The query params are parsed as JSON with the shared Gson; a parse error here
                // reaches apply's catch and flags the whole recipe.
                recipe.setRelatedContent(GsonFactory.getGson().fromJson(content.getRelatedContent().getQueryParams(), RelatedContentDto.class));
            }
            if (content.getMoreContent() != null) {
                recipe.setMoreContent(GsonFactory.getGson().fromJson(content.getMoreContent().getQueryParams(), MoreFromContentDto.class));
            }
            if (content.getAlternateExternalUrls() != null) {
                AlternateExternalUrls alternateExternalUrls = content.getAlternateExternalUrls();
                // Only a non-empty AMP view URL is kept; it later takes precedence over the source
                // URL.
                if (alternateExternalUrls.getSourceAmpViewUrl() != null && !alternateExternalUrls.getSourceAmpViewUrl().isEmpty()) {
                    recipe.setAlternativeExternalUrl(alternateExternalUrls.getSourceAmpViewUrl());
                }
            }

            if (content.getReviews() != null) {
                recipe.setReviews(content.getReviews());
            }

            if (content.getVideos() != null) {
                recipe.setVideos(content.getVideos());
            }

            if (content.getRecipeCollectionAuthorDto() != null)
                recipe.setRecipeCollectionAuthorDto(content.getRecipeCollectionAuthorDto());

            recipe.setUsername(content.getUsername());
            recipe.setUrlName(content.getUrlName());
            recipe.setRecipesCount(content.getRecipeCount());
            if (content.getRecipeCollectionAuthorDto() != null) {
                recipe.setCollectionOwnerName(content.getRecipeCollectionAuthorDto().getOwnerDisplayName());
            }

            recipe.setRecipesCount(content.getRecipeCount());
            final RecipeCollection recipes = content.getRecipes();
            if (recipeType == RecipeType.RecipeCollection) {
                // A collection takes its id from the display's collection name, or an empty string
                // when there is no display; a details block below replaces it, even with a null
                // id.
                recipe.setId(display != null ? display.getCollectionName() : "");
                if (recipes != null && recipes.isNotEmpty()) {
                    List<Recipe> recipeList = new ArrayList<>();
                    // Each nested feed goes through apply, so an exception in one child is caught
                    // and flagged on that child alone and does not abort the parent.
                    for (FeedDto feed1 : recipes.getFeeds()) {
                        recipeList.add(apply(feed1));
                    }
                    recipe.setCollectionsRecipeList(recipeList);
                }
            }
        }

        recipe.setPromoted(feed.isPromoted());
        recipe.setProRecipe(feed.isProRecipe());
        recipe.setTrackingid(feed.getTrackingid());

        if (nutrition != null) {
            recipe.setNutritionEstimates(nutrition.getNutritionEstimates());
        }

        if (details != null) {
            recipe.setTotalTimeInSeconds(details.getTotalTimeInSeconds());
            recipe.setNumberOfServings(details.getNumberOfServings());
            recipe.setId(details.getId());
            recipe.setGlobalId(details.getGlobalId());
            recipe.setBrand(details.getBrand());
            recipe.setAttribution(details.getAttribution());
            // A null recipe id is stored as an empty string.
            recipe.setRecipeId(details.getRecipeId() != null ? details.getRecipeId() : "");
            recipe.setExternalId(details.getExternalId());
            recipe.setPostedTime(details.getPostedTime());
            recipe.setPrice(details.getPrice());
            recipe.setListPrice(details.getListPrice());
        }

        if (display != null) {
            recipe.setExplode(display.isExplode());
            recipe.setSource(display.getSource());
            // Only the first profile is used.
            recipe.setProfile(display.getProfiles() != null && !display.getProfiles().isEmpty() ? display.getProfiles().get(0) : null);
            recipe.setCollections(display.getCollections());
            recipe.setCurrentGroup(display.getFlag());
            recipe.setName(display.getDisplayName());

            if (recipe.getSource() != null) {
                String sourceUrl = recipe.getSource().getSourceRecipeUrl();
                if (recipeType == RecipeType.Article) {
                    sourceUrl = display.getUrl();
                }


                if (recipe.getAlternativeExternalUrl() != null && !recipe.getAlternativeExternalUrl().isEmpty()) {
                    sourceUrl = recipe.getAlternativeExternalUrl();
                }

                if (recipe.getSource().isSourceHttpsOk() && !TextUtils.isEmpty(sourceUrl)) {
                    sourceUrl = sourceUrl.replace("http://", "https://");
                }

                // The chosen URL is written back into the source object held by the recipe.
                recipe.getSource().setSourceRecipeUrl(sourceUrl);
            }
        }

        // A non-null details images list wins over the display image URLs, even when that list is
        // empty.
        recipe.setImages(mapImages(details != null ? details.getImages() : null,
                                   display != null ? display.getImages() : null));

        // Falls back to the directions URL only when the id is still null after the collection and
        // details steps.
        if (recipe.getId() == null) {
            recipe.setId(recipe.getDirectionsUrl());
        }

        // Runs last because the meal-plan mapper is built from the recipe as filled so far.
        recipe.setRecipeMealPlans(new FeedDtoToMealPlanItems(recipe).apply(feed));

    }

    /**
     * SuggestedSource
     **/
    private void mapSuggestedSource(FeedDto feed, Recipe recipe) {
        final DisplayDto display = feed.getDisplay();

        if (display != null) {
            // The id and name come from the profile's URL and display name, or empty strings when
            // there is no profile; without a display block nothing beyond apply's fields is set.
            recipe.setId(display.getProfile() != null ? display.getProfile().getProfileUrl() : "");
            recipe.setProfile(display.getProfile());
            recipe.setName(display.getProfile() != null ? display.getProfile().getDisplayName() : "");
            recipe.setDescription(display.getDescription());
            recipe.setImages(mapImages(null, display.getImages()));
        }

    }

    /**
     * SuggestedSearch
     **/
    private void mapSuggestedSearch(FeedDto feed, Recipe recipe) {
        final DisplayDto display = feed.getDisplay();
        if (display != null) {
            recipe.setName(display.getDisplayName());
            recipe.setImages(mapImages(null, display.getImages()));
        }

        if (feed.getContent() != null) {
            // The search query serves as both the URB URL and the id; without a search block both
            // become empty strings.
            recipe.setURBUrl(feed.getContent().getSearch() != null ? feed.getContent().getSearch().getSearchQuery() : "");
            recipe.setId(recipe.getURBUrl());
        }
    }

    /**
     * GenericCTA
     **/
    private void mapCTA(FeedDto feed, Recipe recipe) {
        final ContentDto content = feed.getContent();
        final DisplayDto display = feed.getDisplay();
        if (content != null) {
            // The CTA URL is lower-cased as a whole; a null URL throws here, which apply catches
            // and records as errorLoading.
            recipe.setCtaUrl(content.getCtaUrl().toLowerCase());
            if (content.getDetails() != null) {
                recipe.setId(content.getDetails().getId());
            }
        }

        if (display != null) {
            recipe.setName(display.getTitle());
            recipe.setDescription(display.getDescription());
            recipe.setCtaText(display.getCtaText());
            recipe.setImages(mapImages(null, display.getImages()));
            recipe.setCurrentGroup(display.getFlag());
            recipe.setCardType(Recipe.CardType.getCardType(display.getCardType()));
            recipe.setTextLocation(display.getTextLocation());
        }

        // Promotion and tracking id are copied even when content and display are both absent.
        recipe.setPromoted(feed.isPromoted());
        recipe.setTrackingid(feed.getTrackingid());
    }

    /**
     * UrbUrl
     **/
    private void mapUrbToRecipe(FeedDto feed, Recipe recipe) {
        // Reads only top-level feed fields; the feed URL is used as both id and URB URL, and the
        // recipe id is set to an empty string.
        recipe.setId(feed.getUrl());
        recipe.setName(feed.getTitle());
        recipe.setResizableImageUrl(feed.getImageUrl());
        recipe.setCollections(feed.getCollections());
        recipe.setYums(feed.getYums());
        recipe.setURBUrl(feed.getUrl());
        recipe.setDisplayName(feed.getDisplayName());
        recipe.setRecipeId("");
    }

    /**
     * Always returns a new list. A non-null images list is copied as is; otherwise each URL
     * becomes an Images holding only its resizable URL, and when both arguments are null the list
     * is empty. Example: (null, [u1, u2]) yields two Images.
     */
    private List<Images> mapImages(List<Images> imagesList, List<String> imagesUrl) {
        List<Images> list = new ArrayList<>();
        if (imagesList != null) {
            list.addAll(imagesList);
        } else if (imagesUrl != null && !imagesUrl.isEmpty()) {
            for (String url : imagesUrl) {
                Images images = new Images();
                images.setResizableImageUrl(url);
                list.add(images);
            }
        }
        return list;
    }

}
