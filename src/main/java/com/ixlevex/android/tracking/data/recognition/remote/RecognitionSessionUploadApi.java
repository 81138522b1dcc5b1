/*
 * A single Retrofit PUT that sends a raw request body to a full URL supplied on each call and
 * completes without a response body.
 */
package com.ixlevex.android.tracking.data.recognition.remote;

import io.reactivex.Completable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface RecognitionSessionUploadApi {
    @PUT
    Completable uploadImage(@Url String url, @Body RequestBody file);
}
