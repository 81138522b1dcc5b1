/*
 * Background WorkManager job that uploads locally stored recognition sessions. It takes the
 * repository from TrackingDIHolder when the worker object is created.
 */
package com.ixlevex.android.tracking.data.recognition;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.ixlevex.android.tracking.data.RecognitionTrackingRepository;
import com.ixlevex.android.tracking.di.TrackingDIHolder;

import io.reactivex.Single;

public class RecognitionSessionWorker extends RxWorker {
  private final RecognitionTrackingRepository recognitionRepository = TrackingDIHolder.getRepositoryModule().provideRecognitionRepository();

  public RecognitionSessionWorker(@NonNull final Context appContext, @NonNull final WorkerParameters workerParams) {
    super(appContext, workerParams);
  }

  @NonNull
  @Override
  public Single<Result> createWork() {
    // Result.success is emitted only when the upload Completable finishes. An error makes the
    // Single fail, which RxWorker reports as a failed run.
    return recognitionRepository.uploadRecognitionSessions()
      .toSingleDefault(Result.success());
  }
}
