package com.ixlevex.android.tracking.data.dde2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.ixlevex.android.tracking.di.TrackingDIHolder;

import io.reactivex.Single;

public final class YAnalyticsWorker extends RxWorker {

    public YAnalyticsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Single<ListenableWorker.Result> createWork() {
        // The catch covers only failures while building the chain, such as the DI lookup. An
        // upload error emitted later is turned into retry() by onErrorReturnItem.
        try {
            return TrackingDIHolder.getRepositoryModule()
                    .provideDDE2Repository()
                    .uploadTrackingData()
                    .toSingleDefault(ListenableWorker.Result.success())
                    .onErrorReturnItem(ListenableWorker.Result.retry());
        } catch (Exception e) {
            return Single.just(ListenableWorker.Result.retry());
        }
    }
}
