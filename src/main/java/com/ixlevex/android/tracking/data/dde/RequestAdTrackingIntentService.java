package com.ixlevex.android.tracking.data.dde;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.ixlevex.android.tracking.di.TrackingDIHolder;

import io.reactivex.Single;

public class RequestAdTrackingIntentService extends RxWorker {

    public RequestAdTrackingIntentService(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        // The catch covers only exceptions thrown while the chain is being built. An error emitted
        // by the upload Completable is turned into Result.retry by onErrorReturnItem.
        try {
            return TrackingDIHolder.getRepositoryModule().provideDDERepository().uploadTrackingData()
                    .toSingleDefault(Result.success())
                    .onErrorReturnItem(Result.retry());
        } catch (Exception ignored) {
            return Single.just(Result.retry());
        }
    }
}
