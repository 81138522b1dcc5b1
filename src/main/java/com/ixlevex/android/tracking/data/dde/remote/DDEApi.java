package com.ixlevex.android.tracking.data.dde.remote;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Interface to remote DDE data
 */

public interface DDEApi {

    @GET Single<String> getString(@Url String url);
}
