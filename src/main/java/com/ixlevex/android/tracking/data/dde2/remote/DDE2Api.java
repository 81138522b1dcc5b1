/*
 * Retrofit interface that POSTs a list of JSON objects to /event and emits the response body as a
 * String.
 */
package com.ixlevex.android.tracking.data.dde2.remote;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DDE2Api {

    @POST("/event")
    @Headers("disableErrorMap: true")
    Single<String> upload(@Body List<JsonObject> items);
}
