/*
 * Builds requests for the IxlevexApi search endpoints and maps their responses; most returned
 * Singles both subscribe and observe on the io scheduler. The main search method turns a
 * FiltersPreferences into the endpoint's long positional argument list and counts the active
 * filters. It passes that count, the filters' string form and an is-new-search flag to
 * SearchResultsDtoToSearchResultsMapper. A 403 from that search becomes SearchMaxOffsetException,
 * and SearchLocalDataStore.onSearchError answers it by re-emitting cached rows instead of storing.
 * Tag search reuses the same endpoint with only a tag set, and the remaining methods forward
 * suggestion, image and yums calls.
 */
package com.ixlevex.android.data.feature.search.remote;

import android.util.Pair;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.account.model.AccountSettings;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recognition.mapper.FeedDtoToRecipesMappers;
import com.ixlevex.android.data.feature.recognition.remote.model.ImageSearchDto;
import com.ixlevex.android.data.feature.search.exception.SearchMaxOffsetException;
import com.ixlevex.android.data.feature.search.model.AllergyFilter;
import com.ixlevex.android.data.feature.search.model.CourseFilter;
import com.ixlevex.android.data.feature.search.model.CuisineFilter;
import com.ixlevex.android.data.feature.search.model.DietFilter;
import com.ixlevex.android.data.feature.search.model.FiltersPreferences;
import com.ixlevex.android.data.feature.search.model.NutritionFilter;
import com.ixlevex.android.data.feature.search.model.PrepTimeFilter;
import com.ixlevex.android.data.feature.search.model.SearchRecipes;
import com.ixlevex.android.data.feature.search.model.TechniqueFilter;
import com.ixlevex.android.data.feature.search.remote.mapper.SearchResultsDtoToSearchResultsMapper;
import com.ixlevex.android.data.feature.search.remote.model.IngredientSuggestionsResponse;
import com.ixlevex.android.data.feature.search.remote.model.SuggestionsDto;
import com.ixlevex.android.data.feature.search.remote.model.YumsSearchResponse;
import com.ixlevex.android.data.feature.search.remote.model.YumsSuggestionsResponse;
import com.ixlevex.android.data.remote.rest.IxlevexApi;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit2.HttpException;

/**
 * Wraps IxlevexApi search calls; the returned Singles subscribe on the io scheduler.
 */
public class SearchRemoteStore {

    private static final String TAG = SearchRemoteStore.class.getSimpleName();
    /**
     * Sent as the excluded-sources argument on every search and tag search request.
     */
    private static final String EXCLUDED_SOURCES = "EveryDay with Rachael Ray";
    /**
     * Image size argument sent with ingredient recognition requests.
     */
    private static final int RECIPE_IMAGE_SIZE = 640;
    private final IxlevexApi ixlevexApi;
    /**
     * Cap on the number of results requested by getYumsSuggestions.
     */
    private final int YUMS_SUGGESTIONS_RESULTS_LIMIT = 6;

    public SearchRemoteStore(IxlevexApi ixlevexApi) {
        this.ixlevexApi = ixlevexApi;
    }

    /**
     * A LinkedHashSet drops repeated ingredients and keeps first-seen order; for example, egg,
     * milk, egg is sent as egg, milk. Responses are mapped to a recipe list by
     * FeedDtoToRecipesMappers.
     */
    public Single<List<Recipe>> ingredientRecognitionSearch(List<String> ingredientList, int numberOfRecipes, int upTo) {
        YLog.debug(TAG, "ingredientRecognitionSearch");

        Set<String> ingredients = new LinkedHashSet<>();
        ingredients.addAll(ingredientList);
        return ixlevexApi.ingredientRecognitionSearch(ingredients, 1, numberOfRecipes, upTo, true, RECIPE_IMAGE_SIZE)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map(new FeedDtoToRecipesMappers());
    }

    /**
     * Uses the general search endpoint with the diet flags set to "no", every filter null except
     * the tag slot, and currentRecipesSize as the paging offset; a size of 0 marks a new search.
     * The mapper receives the tag as its query string, a filter count of -1 and pantry disabled.
     */
    public Single<SearchRecipes> tagRecipesSearch(final AccountSettings accountSettings, final String tag, int maxFeedsPerSource, int currentRecipesSize) {
        YLog.debug(TAG, "tagRecipesSearch()");
        boolean isNewSearch = currentRecipesSize == 0;

        return ixlevexApi.search(null, null, "no", "no", "no",
                null, null, null, tag, null, null, null, null,
                null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null,
                accountSettings.isShowOnlyRecipesWithImages() ? 1 : 0, EXCLUDED_SOURCES, null, false, maxFeedsPerSource, currentRecipesSize)
                .map(new SearchResultsDtoToSearchResultsMapper(tag, isNewSearch, -1, false))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Convenience overload that uses the query stored in the filter preferences.
     */
    public Single<SearchRecipes> search(final AccountSettings accountSettings, final FiltersPreferences filterPrefs, final int numberOfRecipes, final int offset) {
        return search(accountSettings, filterPrefs, filterPrefs.getQuery(), numberOfRecipes, offset);
    }

    /**
     * filtersCount counts each active restriction separately. For example, dietary prefs on with
     * two disliked ingredients and one diet set, plus salty at position 5, gives 2 + 1 + 1 = 4.
     */
    public Single<SearchRecipes> search(final AccountSettings accountSettings, final FiltersPreferences filterPrefs, final String query, final int numberOfRecipes, final int offset) {
        YLog.debug(TAG, "search");

        List<String> dislikedIngredientList = new ArrayList<>();
        List<String> dietItemList = new ArrayList<>();
        List<String> allergyItemList = new ArrayList<>();

        int filtersCount = 0;
        String enableDiet = "no";
        // Disliked ingredients, diets and allergies are sent and counted only when dietary
        // preferences are enabled; the same yes/no flag fills three request arguments.
        if (filterPrefs.isDietaryPrefsEnabled()) {
            enableDiet = "yes";
            dislikedIngredientList.addAll(filterPrefs.getDislikedIngredients());
            filtersCount += dislikedIngredientList.size();

            for (DietFilter dietItem : filterPrefs.getDiets()) {
                if (dietItem.isSet()) {
                    dietItemList.add(dietItem.getSearchValue());
                    filtersCount++;
                }
            }

            for (AllergyFilter allergyItem : filterPrefs.getAllergies()) {
                if (allergyItem.isSet()) {
                    allergyItemList.add(allergyItem.getSearchValue());
                    filtersCount++;
                }
            }
        }

        String totalTime = null;
        // The seek position indexes PrepTimeFilter.TIME_VALUES directly, so it must be a valid
        // index there; the default position sends no time limit and is not counted.
        if (filterPrefs.getPrepTime().getPrepTimeSeekPosition() != PrepTimeFilter.DEFAULT_POSITION) {
            totalTime = PrepTimeFilter.TIME_VALUES[filterPrefs.getPrepTime().getPrepTimeSeekPosition()];
            filtersCount++;
        }

        List<String> cuisineList = new ArrayList<>();
        for (CuisineFilter cuisineItem : filterPrefs.getCuisines()) {
            if (cuisineItem.isSet()) {
                cuisineList.add(cuisineItem.getSearchValue());
                filtersCount++;
            }
        }

        List<String> courseList = new ArrayList<>();
        for (CourseFilter cuisineItem : filterPrefs.getCourses()) {
            if (cuisineItem.isSet()) {
                courseList.add(cuisineItem.getSearchValue());
                filtersCount++;
            }
        }

        List<String> techniqueList = new ArrayList<>();
        for (TechniqueFilter cuisineItem : filterPrefs.getTechnique()) {
            if (cuisineItem.isSet()) {
                techniqueList.add(cuisineItem.getSearchValue());
                filtersCount++;
            }
        }

        List<String> nutritionList = new ArrayList<>();
        // Nutrition filters send their id, while the other filter groups send their search value.
        for (NutritionFilter cuisineItem : filterPrefs.getNutrition()) {
            if (cuisineItem.isSet()) {
                nutritionList.add(cuisineItem.getId());
                filtersCount++;
            }
        }


        // Position 3 maps to a null min and max and adds nothing to filtersCount; the same pattern
        // repeats for all six tastes.
        Pair<String, String> minMaxValue = mapTastesMinMaxPair(filterPrefs.getTastes().getSaltySeekPosition());
        if (filterPrefs.getTastes().getSaltySeekPosition() != 3) {
            filtersCount++;
        }
        String minSaltyValue = minMaxValue.first;
        String maxSaltyValue = minMaxValue.second;


        minMaxValue = mapTastesMinMaxPair(filterPrefs.getTastes().getSweetSeekPosition());
        if (filterPrefs.getTastes().getSweetSeekPosition() != 3) {
            filtersCount++;
        }
        String minSweetValue = minMaxValue.first;
        String maxSweetValue = minMaxValue.second;


        minMaxValue = mapTastesMinMaxPair(filterPrefs.getTastes().getSourSeekPosition());
        if (filterPrefs.getTastes().getSourSeekPosition() != 3) {
            filtersCount++;
        }
        String minSourValue = minMaxValue.first;
        String maxSourValue = minMaxValue.second;

        minMaxValue = mapTastesMinMaxPair(filterPrefs.getTastes().getSpicySeekPosition());
        if (filterPrefs.getTastes().getSpicySeekPosition() != 3) {
            filtersCount++;
        }
        String minSpicyValue = minMaxValue.first;
        String maxSpicyValue = minMaxValue.second;


        minMaxValue = mapTastesMinMaxPair(filterPrefs.getTastes().getSavorySeekPosition());
        if (filterPrefs.getTastes().getSavorySeekPosition() != 3) {
            filtersCount++;
        }
        String minSavoryValue = minMaxValue.first;
        String maxSavoryValue = minMaxValue.second;


        minMaxValue = mapTastesMinMaxPair(filterPrefs.getTastes().getBitterSeekPosition());
        if (filterPrefs.getTastes().getBitterSeekPosition() != 3) {
            filtersCount++;
        }
        String minBitterValue = minMaxValue.first;
        String maxBitterValue = minMaxValue.second;


        // These two flags are counted here and also sent as separate boolean arguments.
        if (filterPrefs.isConnectedRecipesEnabled()) {
            filtersCount++;
        }
        if (filterPrefs.isGuidedRecipesEnabled()) {
            filtersCount++;
        }

        List<String> pantryIngredients = new ArrayList<>();
        // Pantry ingredients count as a single filter however many there are.
        if(filterPrefs.getPantryFilter().isPantryReadyEnabled()) {
            pantryIngredients.addAll(filterPrefs.getPantryFilter().getPantryIngredients());
            filtersCount++;
        }

        // Tells the mapper whether this request fetches the first page.
        boolean isNewSearch = offset == 0;
        // The taste arguments go salty, savory, sour, bitter, sweet, spicy, an order unlike the
        // one computed above; keep them aligned with IxlevexApi.search.
        return ixlevexApi.search(query, null, enableDiet, enableDiet, enableDiet,
                dislikedIngredientList, allergyItemList, dietItemList,
                null, cuisineList, courseList, techniqueList, nutritionList, filterPrefs.isConnectedRecipesEnabled(), filterPrefs.isGuidedRecipesEnabled(),
                totalTime, minSaltyValue, maxSaltyValue, minSavoryValue, maxSavoryValue,
                minSourValue, maxSourValue, minBitterValue, maxBitterValue,
                minSweetValue, maxSweetValue, minSpicyValue, maxSpicyValue,
                accountSettings.isShowOnlyRecipesWithImages() ? 1 : 0, EXCLUDED_SOURCES, pantryIngredients, filterPrefs.getPantryFilter().isPantryReadyEnabled(),
                numberOfRecipes, offset)
                .onErrorResumeNext(error -> {
                    // A 403 is rethrown as SearchMaxOffsetException, and RxJava turns the thrown
                    // exception into the Single's error. Other errors pass through unchanged.
                    // Because this handler sits before map, mapper failures are not translated.
                    if (error instanceof HttpException && ((HttpException) error).code() == HttpURLConnection.HTTP_FORBIDDEN) {
                        throw new SearchMaxOffsetException();
                    }
                    return Single.error(error);
                })
                .map(new SearchResultsDtoToSearchResultsMapper(filterPrefs.toString(), isNewSearch, filtersCount, filterPrefs.getPantryFilter().isPantryReadyEnabled()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Turns a taste seek position into min/max bounds between 0 and 1. Positions 0 to 2 cap the
     * max at 0.16, 0.4 or 0.66 with min 0; position 3 leaves both null; positions 4 to 6 raise the
     * min to 0.4, 0.66 or 0.83 with max 1. Any other position yields empty strings for both.
     */
    private Pair<String, String> mapTastesMinMaxPair(int seekPosition) {
        String min = null;
        String max = "1";
        switch (seekPosition) {
            case 0:
                max = "0.16";
                min = "0";
                break;
            case 1:
                max = "0.4";
                min = "0";
                break;
            case 2:
                max = "0.66";
                min = "0";
                break;
            case 3:
                max = null;
                break;
            case 4:
                min = "0.4";
                break;
            case 5:
                min = "0.66";
                break;
            case 6:
                min = "0.83";
                break;
            default:
                min = "";
                max = "";
                break;
        }

        return new Pair<>(min, max);
    }

    /**
     * Wraps the raw response in an ImageSearchDto through its constructor.
     */
    public Single<ImageSearchDto> imageSearch(Set<String> ingredients) {
        YLog.debug(TAG, "imageSearch");
        return ixlevexApi.imageSearch(ingredients)
                .map(ImageSearchDto::new)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Only subscribeOn is applied here and in getIngredientSuggestions, so results arrive on
     * whatever thread the API Single emits on rather than being moved to io.
     */
    public Single<SuggestionsDto> getSuggestions(String query) {
        return ixlevexApi.getSuggestions(query).subscribeOn(Schedulers.io());
    }

    public Single<IngredientSuggestionsResponse> getIngredientSuggestions(String query) {
        return ixlevexApi.getIngredientSuggestions(query).subscribeOn(Schedulers.io());
    }

    /**
     * Offset and limit go to the API unchanged.
     */
    public Single<YumsSearchResponse> searchYums(String userName, String query, int offset, int limit) {
        return  ixlevexApi.searchYums(userName, query, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * The number of suggestions is fixed by YUMS_SUGGESTIONS_RESULTS_LIMIT.
     */
    public Single<YumsSuggestionsResponse> getYumsSuggestions(String userName, String query) {
        return  ixlevexApi.searchYumsSuggestions(userName, query, YUMS_SUGGESTIONS_RESULTS_LIMIT)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

}
