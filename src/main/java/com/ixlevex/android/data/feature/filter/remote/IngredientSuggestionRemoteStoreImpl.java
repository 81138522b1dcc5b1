/*
 * Fetches keyword suggestions for partly typed ingredient text from the API. The request runs on
 * the IO scheduler and its result is delivered on Android's main thread.
 */
package com.ixlevex.android.data.feature.filter.remote;

import com.ixlevex.android.data.feature.search.remote.model.SuggestionsDto;
import com.ixlevex.android.data.remote.rest.IxlevexApi;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IngredientSuggestionRemoteStoreImpl {

    private final IxlevexApi ixlevexApi;

    public IngredientSuggestionRemoteStoreImpl(IxlevexApi ixlevexApi) {
        this.ixlevexApi = ixlevexApi;
    }

    public Single<SuggestionsDto> suggestionSearch(String partialKeyword) {
        // The scheduler settings apply once the returned Single is subscribed.
        return ixlevexApi.getSuggestions(partialKeyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
