/*
 * Wraps two search calls on IxlevexApi as Single results that run on the io scheduler and deliver
 * on the Android main thread. Ingredient search turns the response into Recipe objects through
 * FeedDtoToRecipesMappers, while image search hands back the raw ImageSearchDto.
 */
package com.ixlevex.android.data.feature.recognition.remote;

import com.ixlevex.android.data.feature.recognition.model.FeedDtoToRecipesMappers;
import com.ixlevex.android.data.feature.recognition.remote.model.ImageSearchDto;
import com.ixlevex.android.data.remote.rest.IxlevexApi;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.util.YLog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecognitionSearchRemoteStore {

    private static final String TAG = RecognitionSearchRemoteStore.class.getSimpleName();

    private final IxlevexApi ixlevexApi;

    /**
     * Sent as the last argument of every ingredient search request.
     */
    public static final int RECIPE_IMAGE_SIZE = 640;

    public RecognitionSearchRemoteStore(IxlevexApi ixlevexApi) {
        this.ixlevexApi = ixlevexApi;
    }

    public Single<List<Recipe>> ingredientRecognitionSearch(List<String> ingredients, int recipeOffset, int recipeLimit) {
        YLog.debug(TAG, "ingredientRecognitionSearch");

        // Copying into a HashSet drops duplicate ingredient names and loses their order. A null
        // list throws here, before any request is made.
        Set<String> ingredientSet = new HashSet<>();
        ingredientSet.addAll(ingredients);

        // The literal 1 and true are positional. Their meaning comes from the parameter order of
        // IxlevexApi.ingredientRecognitionSearch. Mapping to Recipe runs on the io thread.
        return ixlevexApi.ingredientRecognitionSearch(
                ingredientSet, 1, recipeOffset, recipeLimit, true, RECIPE_IMAGE_SIZE)
                .map(new FeedDtoToRecipesMappers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The options set is passed through unchanged, and the response is returned without mapping.
     */
    public Single<ImageSearchDto> imageSearch(Set<String> options) {
        YLog.debug(TAG, "imageSearch");

        return ixlevexApi.imageSearch(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
