/*
 * Retrofit endpoint that posts a list of items and returns a link for it.
 */
package com.ixlevex.android.data.feature.basketful.remote;

import com.ixlevex.android.data.feature.basketful.remote.model.BasketfulLinkDto;
import com.ixlevex.android.data.feature.basketful.remote.model.BasketfulListDto;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BasketfulApi {

    @POST("list")
    Single<BasketfulLinkDto> getBasketfulShoppingListUrl(@Query("key") String basketfulKey, @Body BasketfulListDto body);
}
