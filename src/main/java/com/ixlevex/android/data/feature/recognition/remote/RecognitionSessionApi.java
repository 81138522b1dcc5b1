/*
 * Retrofit interface for the two recognition upload calls. Neither annotation carries a path, so
 * every caller supplies the full target URL through @Url.
 */
package com.ixlevex.android.data.feature.recognition.remote;

import com.ixlevex.android.tracking.data.recognition.remote.model.RecognitionPresignedUrlDto;
import com.ixlevex.android.data.feature.recognition.remote.model.request.RecognitionSessionDto;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface RecognitionSessionApi {

    @POST
    Single<List<RecognitionPresignedUrlDto>> uploadSession(@Url String url, @Body List<RecognitionSessionDto> recognitionSessionDtos);

    /**
     * Sends the raw body with PUT and reports only completion or failure.
     */
    @PUT
    Completable uploadImage(@Url String url, @Body RequestBody recognitionSessionImage);
}
