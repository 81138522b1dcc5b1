/*
 * Declares the one Retrofit call that posts a batch of recognition sessions and gets back, in a
 * single emission, the presigned URLs that the images are later uploaded to.
 */
package com.ixlevex.android.tracking.data.recognition.remote;

import com.ixlevex.android.tracking.data.recognition.remote.model.RecognitionPresignedUrlDto;
import com.ixlevex.android.tracking.data.recognition.remote.model.RecognitionSessionDto;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit API for uploading recognition sessions
 */
public interface RecognitionSessionApi {
    /**
     * No path is fixed here; the full endpoint comes from the url argument on each call.
     */
    @POST
    Single<List<RecognitionPresignedUrlDto>> uploadSession(@Url String url, @Body List<RecognitionSessionDto> recognitionSessionDto);
}
