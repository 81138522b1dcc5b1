/*
 * Wraps the endpoint so callers get a Single that performs the post on the RxJava IO scheduler
 * once subscribed, then emits either the link or the request error.
 */
package com.ixlevex.android.data.feature.basketful.remote;

import com.ixlevex.android.data.feature.basketful.remote.model.BasketfulLinkDto;
import com.ixlevex.android.data.feature.basketful.remote.model.BasketfulListDto;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class BasketfulRemoteDataStoreImpl {

    private final BasketfulApi basketfulApi;

    public BasketfulRemoteDataStoreImpl(BasketfulApi basketfulApi) {
        this.basketfulApi = basketfulApi;
    }

    public Single<BasketfulLinkDto> fetchShoppingListUrl(String basketfulKey, BasketfulListDto basketfulListItems) {
        // Nothing is sent until subscription, and results arrive on an IO thread unless the caller
        // switches threads.
        return basketfulApi
                .getBasketfulShoppingListUrl(basketfulKey, basketfulListItems)
                .subscribeOn(Schedulers.io());
    }
}
