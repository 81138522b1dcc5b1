/*
 * Builds one Recipe from the cursor's current row, which the caller positions; the cursor is never
 * moved here. Plain columns are copied straight across, and JSON text columns are parsed with the
 * shared Gson instance. Some columns go through the RecipeDao, RecipeConverter or model helpers.
 * Item type is read partway through because later steps branch on it: loading nested recipes for
 * collections, filling type-specific fields in the switch, and skipping nutrition, time and
 * servings for URB items. Columns that only some queries select are checked with getColumnIndex
 * before reading, and the compact nutrition text is split apart by a private helper.
 */
package com.ixlevex.android.data.feature.recipe.mapper;

import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ixlevex.android.data.ProFeature;
import com.ixlevex.android.data.feature.makemode.model.VideoDto;
import com.ixlevex.android.data.feature.recipe.local.dao.RecipeConverter;
import com.ixlevex.android.data.feature.recipe.local.dao.RecipeDao;
import com.ixlevex.android.data.feature.recipe.model.Attribution;
import com.ixlevex.android.data.feature.recipe.model.Brand;
import com.ixlevex.android.data.feature.recipe.model.Images;
import com.ixlevex.android.data.feature.recipe.model.NutritionDisplay;
import com.ixlevex.android.data.feature.recipe.model.NutritionEstimates;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.RecipeType;
import com.ixlevex.android.data.feature.recipe.model.Reviews;
import com.ixlevex.android.data.feature.recipe.remote.model.MoreFromContentDto;
import com.ixlevex.android.data.feature.recipe.remote.model.RecipeCollectionAuthorDto;
import com.ixlevex.android.data.feature.recipe.remote.model.RelatedContentDto;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;
import com.ixlevex.android.data.feature.recipe.remote.model.Tags;
import com.ixlevex.android.data.feature.recipe.remote.model.YumsDto;
import com.ixlevex.android.data.feature.search.remote.model.ProfileDto;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.crashlytics.DbParseDataErrorEvent;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CursorToRecipeMapper implements Function<Cursor, Recipe> {

    private final RecipeDao recipeDao;

    public CursorToRecipeMapper(final RecipeDao recipeDao) {
        this.recipeDao = recipeDao;
    }

    @Override
    public Recipe apply(Cursor cursor) {
        // A null cursor or one with fewer than two columns cannot hold a recipe row, so null is
        // returned rather than a Recipe.
        if (cursor == null || cursor.getColumnCount() < 2) {
            return null;
        }
        Recipe recipe = new Recipe();
        try {
            // The id read acts as the validity probe. If it throws
            // CursorIndexOutOfBoundsException, the recipe is marked as failed to load and returned
            // with no other fields set.
            recipe.setId(cursor.getString(cursor.getColumnIndex("ixlevex_recipe_id")));
        } catch (CursorIndexOutOfBoundsException e) {
            recipe.setErrorLoading(true);
            // The column names are sent with the analytics event, cut to at most 100 characters.
            // For example, a 250-character name list keeps only its first 100.
            String validateData = Arrays.asList(cursor.getColumnNames()).toString();
            if (validateData.length() > 100) {
                validateData = validateData.substring(0, 100);
            }
            Analytics.trackEvent(new DbParseDataErrorEvent("cursorToAllRecipe", "invalid_cursor_count", validateData));
            return recipe;
        }

        String newRecipeId = cursor.getString(cursor.getColumnIndex("recipe_id"));
        if (newRecipeId == null) { // assigning empty string to avoid null pointer exceptions.
            newRecipeId = "";
        }
        recipe.setRecipeId(newRecipeId);
        // The stored hash code is put back as saved rather than recomputed from the fields set
        // here.
        recipe.restoreHashCode(cursor.getInt(cursor.getColumnIndex("hash_code")));
        recipe.setName(cursor.getString(cursor.getColumnIndex("title")));
        recipe.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        recipe.setCurrentGroup(cursor.getString(cursor.getColumnIndex("currentGroup")));

        // This must run before the images fallback below, which copies this URL.
        recipe.setResizableImageUrl(cursor.getString(cursor.getColumnIndex("photo")));
        // A null images column still yields a one-element images list, built from the single photo
        // URL, so a row without an images JSON array still gets at least one image.
        String imagesColumn = cursor.getString(cursor.getColumnIndex("images"));
        if (imagesColumn != null) {
            List<Images> imagesList = GsonFactory
                .getGson()
                .fromJson(imagesColumn, new TypeToken<List<Images>>() {
                }.getType());
            recipe.setImages(imagesList);
        } else {
            Images images = new Images();
            images.setResizableImageUrl(recipe.getResizableImageUrl());
            recipe.setImages(Arrays.asList(images));
        }
        // Flags are stored as integers, and only exactly 1 counts as true; 0, 2 or a negative
        // value all give false.
        recipe.setPromoted(cursor.getInt(cursor.getColumnIndex("promoted")) == 1);
        recipe.setProRecipe(cursor.getInt(cursor.getColumnIndex("pro")) == 1);

        // Each optional JSON column below is parsed only when non-null, leaving that field unset
        // otherwise. Text that is not valid JSON makes Gson throw out of apply.
        String brandColumn = cursor.getString(cursor.getColumnIndex("brand"));
        if (brandColumn != null) {
            recipe.setBrand(GsonFactory.getGson().fromJson(brandColumn, Brand.class));
        }

        String trackingid = cursor.getString(cursor.getColumnIndex("tracking_id"));
        if (trackingid != null) {
            recipe.setTrackingid(GsonFactory.getGson().fromJson(trackingid, JsonElement.class));
        }

        String relatedContent = cursor.getString(cursor.getColumnIndex("related_content"));
        if (relatedContent != null) {
            recipe.setRelatedContent(GsonFactory.getGson().fromJson(relatedContent, RelatedContentDto.class));
        }

        String moreContent = cursor.getString(cursor.getColumnIndex("more_content"));
        if (moreContent != null) {
            recipe.setMoreContent(GsonFactory.getGson().fromJson(moreContent, MoreFromContentDto.class));
        }

        String guidedVariations = cursor.getString(cursor.getColumnIndex("guided_variations"));
        if (guidedVariations != null) {
            recipe.setGuidedVariations(GsonFactory.getGson().fromJson(guidedVariations, JsonElement.class));
        }

        String preparationSteps = cursor.getString(cursor.getColumnIndex("preparation_steps"));
        if (preparationSteps != null) {
            recipe.setPreparationSteps(Arrays.asList(GsonFactory
                                                         .getGson()
                                                         .fromJson(preparationSteps, String[].class)));
        }

        String postedTime = cursor.getString(cursor.getColumnIndex("posted_time"));
        if (postedTime != null) {
            recipe.setPostedTime(postedTime);
        }

        String firebaseName = cursor.getString(cursor.getColumnIndex("seo_firebase_name"));
        String firebaseWebUrl = cursor.getString(cursor.getColumnIndex("seo_firebase_web_url"));
        // The two SEO values are set together, and only when both are present.
        if (firebaseName != null && firebaseWebUrl != null) {
            recipe.setFirebaseNameAndWebUrl(firebaseName, firebaseWebUrl);
        }

        String impressionSent = cursor.getString(cursor.getColumnIndex("impression_sent"));
        if (impressionSent != null) {
            recipe.setImpressionSent(GsonFactory.getGson().fromJson(impressionSent, JsonElement.class));
        }

        // Source and Attribution are always created, even when their columns are null, so later
        // code, including the UrbUrl and SuggestedSearch cases, can read from them.
        Source source = new Source();
        source.setSourceDisplayName(cursor.getString(cursor.getColumnIndex("source_name")));
        source.setSourceRecipeUrl(cursor.getString(cursor.getColumnIndex("directions_url")));
        source.setSourceFavIconUrl(cursor.getString(cursor.getColumnIndex("source_fav_icon")));

        recipe.setSource(source);

        Attribution attribution = new Attribution();
        attribution.setUrl(cursor.getString(cursor.getColumnIndex("recipe_ixlevex_url")));
        recipe.setAttribution(attribution);

        String globalId = cursor.getString(cursor.getColumnIndex("global_id"));
        if (globalId != null) {
            recipe.setGlobalId(globalId);
        }

        String tagListData = cursor.getString(cursor.getColumnIndex("tags"));
        if (tagListData != null) {
            recipe.setTags(Tags.createFromBlob(tagListData));
        }

        YumsDto yums = new YumsDto();
        yums.setCount(cursor.getInt(cursor.getColumnIndex("yums")));
        recipe.setYums(yums);

        // The collections column is passed to the DAO as-is, null included.
        recipe.setCollections(recipeDao.decompressCollections(
            cursor.getString(cursor.getColumnIndex("collections")), true));
        // Item type must be set here, before the collection lookup and the switch below, which
        // both branch on it.
        recipe.setItemType(RecipeType.getRecipeType(cursor.getString(cursor.getColumnIndex("itemType"))));
        recipe.setExternalId(cursor.getString(cursor.getColumnIndex("recipe_external_id")));
        // getColumnIndex returns -1 when the query did not select a column, so these optional
        // columns are read only when present.
        if (cursor.getColumnIndex("local_source_area") != -1) {
            recipe.setLocalSourceArea(cursor.getString(cursor.getColumnIndex("local_source_area")));
        }
        if (cursor.getColumnIndex("local_content_id") != -1) {
            recipe.setLocalContentId(cursor.getString(cursor.getColumnIndex("local_content_id")));
        }

        if (recipe.getItemType() == RecipeType.RecipeCollection) {
            // For collection items, the member recipes are loaded through the DAO by this recipe's
            // id, which is a further database read for every collection row. A null result leaves
            // the list unset.
            List<Recipe> list = recipeDao.loadRecipes(recipe.getId(), "guided_recipe_collection_recipes");
            if (list != null) {
                recipe.setCollectionsRecipeList(list);
            }
        }

        String reviews = cursor.getString(cursor.getColumnIndex("reviews"));
        if (reviews != null) {
            recipe.setReviews(Reviews.fromString(reviews));
        }

        String jsonVideos = cursor.getString(cursor.getColumnIndex("videos"));
        if (jsonVideos != null) {
            recipe.setVideos(VideoDto.fromJsonString(jsonVideos));
        }

        // Unlike its neighbours, this column is handed to Gson without a null check; Gson returns
        // null for a null string, so the profile is simply null then.
        recipe.setProfile(
            GsonFactory.getGson()
                       .fromJson(cursor.getString(cursor.getColumnIndex("profile")), ProfileDto.class));

        String owner = cursor.getString(cursor.getColumnIndex("owner"));
        if (owner != null) {
            recipe.setRecipeCollectionAuthorDto((RecipeCollectionAuthorDto.fromJsonString(owner)));
        }

        String displayOption = cursor.getString(cursor.getColumnIndex("display_option"));
        if (displayOption != null) {
            recipe.setDisplayOption(displayOption);
        }

        recipe.setExplode(cursor.getInt(cursor.getColumnIndex("explode")) == 1);

        recipe.setUsername(cursor.getString(cursor.getColumnIndex("username")));
        recipe.setUrlName(cursor.getString(cursor.getColumnIndex("url_name")));

        recipe.setPantryMatchingIngredients(
            RecipeConverter.jsonToIngredientList(cursor.getString(cursor.getColumnIndex("ingredients_pantry"))));
        recipe.setIngredientsCount(cursor.getInt(cursor.getColumnIndex("ingredients_count")));

        // Type-specific fields are filled here. URB URL items take their display name and URL from
        // the Source built above. Generic CTA items read the four card columns that only they use.
        // Suggested searches take just the URL.
        switch (recipe.getItemType()) {
            case UrbUrl:
                recipe.setDisplayName(source.getSourceDisplayName());
                recipe.setURBUrl(source.getSourceRecipeUrl());
                break;
            case GenericCTA:
                String cardType = cursor.getString(cursor.getColumnIndex("card_type"));
                recipe.setCardType(Recipe.CardType.getCardType(cardType));
                String ctaUrl = cursor.getString(cursor.getColumnIndex("cta_url"));
                recipe.setCtaUrl(ctaUrl);
                String ctaText = cursor.getString(cursor.getColumnIndex("cta_text"));
                recipe.setCtaText(ctaText);
                String textLocation = cursor.getString(cursor.getColumnIndex("text_location"));
                recipe.setTextLocation(textLocation);
                break;
            case SuggestedSearch:
                recipe.setURBUrl(source.getSourceRecipeUrl());
                break;
            default:
                break;
        }

        // URB recipes skip nutrition, time and servings.
        if (!recipe.isURBRecipe()) {
            recipe.setCurrentGroup(cursor.getString(cursor.getColumnIndex("currentGroup")));
            recipe.setNutritionEstimates(decompressNutritionData(cursor.getString(cursor.getColumnIndex("nutrition"))));
            recipe.setTotalTimeInSeconds(cursor.getInt(cursor.getColumnIndex("total_preparation_time")));
            int serving = cursor.getInt(cursor.getColumnIndex("servings"));
            // A stored servings count of zero or less becomes 1, so 0 gives 1 while 4 stays 4.
            serving = serving > 0 ? serving : 1;
            recipe.setNumberOfServings(serving);
        }

        // start_time is epoch milliseconds for java.util.Date. A value of 0 means not scheduled,
        // so the event id is read only for a nonzero time.
        if (cursor.getColumnIndex("start_time") != -1) {
            long scheduledTime = cursor.getLong(cursor.getColumnIndex("start_time"));
            if (scheduledTime != 0) {
                recipe.setScheduleDate(new Date(scheduledTime));
                recipe.setEventId(cursor.getLong(cursor.getColumnIndex("event_id")));
            }
        }
        if (cursor.getColumnIndex("paywall_access_type") != -1) {
            String paywallAccesType = cursor.getString(cursor.getColumnIndex("paywall_access_type"));
            // A missing column value, an empty string or the literal text "null" all default to a
            // single FEATURE_BASIC_RECIPE entry. Any other value is parsed as a JSON array of
            // ProFeature.
            if (paywallAccesType == null || paywallAccesType.isEmpty() || paywallAccesType.equalsIgnoreCase("null")) {
                List<ProFeature> basicFeatureList = new ArrayList<>();
                basicFeatureList.add(ProFeature.FEATURE_BASIC_RECIPE);
                recipe.setPaywallAccessType(basicFeatureList);
            } else {
                recipe.setPaywallAccessType(GsonFactory
                                                .getGson()
                                                .fromJson(paywallAccesType, new TypeToken<List<ProFeature>>() {
                                                }.getType()));
            }
        }
        return recipe;
    }

    // Entries are separated by ';', fields by ',': attribute, value, percent daily value, unit.
    private List<NutritionEstimates> decompressNutritionData(String nutritionString) {
        List<NutritionEstimates> nutritionEstimatesList = new ArrayList<>();
        // Null or empty input gives an empty list, never null.
        if (TextUtils.isEmpty(nutritionString)) { return nutritionEstimatesList; }
        // For example, "Calories,200,10,kcal;Fat,5,8,g" splits into two entries. The first gives
        // attribute Calories, value 200, percent daily value 10 and unit kcal.
        String[] nutritionDataList = nutritionString.split(";");
        for (String data : nutritionDataList) {
            // Each entry needs at least four comma-separated fields; fewer makes the index reads
            // below throw ArrayIndexOutOfBoundsException, and fields past the fourth are ignored.
            String[] nutritionInfo = data.split(",");
            NutritionEstimates nutritionEstimates = new NutritionEstimates();
            nutritionEstimates.setAttribute(nutritionInfo[0]);
            NutritionDisplay nutritionDisplay = new NutritionDisplay();
            nutritionDisplay.setValue(nutritionInfo[1]);
            nutritionDisplay.setPercentDailyValue(nutritionInfo[2]);
            nutritionDisplay.setUnit(nutritionInfo[3]);
            nutritionEstimates.setDisplay(nutritionDisplay);

            // Entries are kept in the order they appear in the string.
            nutritionEstimatesList.add(nutritionEstimates);
        }
        return nutritionEstimatesList;
    }

}
