package com.ixlevex.android.tracking.data.dde.remote;

import com.ixlevex.android.tracking.data.dde.remote.model.DDETrackingSession;

import io.reactivex.Completable;

import java.util.Collection;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Interface to remote data apis to deal with upload api
 */

public interface DDEUploadApi {

    /**
     * This path is resolved against the Retrofit base URL, and the whole collection is sent as one
     * body.
     */
    @POST("track")
    Completable upload(@Body Collection<DDETrackingSession> data);
}
