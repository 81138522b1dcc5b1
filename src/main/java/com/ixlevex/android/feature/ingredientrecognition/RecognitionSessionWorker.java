/*
 * Uploads stored ingredient-recognition sessions and their cached images in the background, then
 * deletes the sessions locally. Sessions are loaded once and their ids remembered. Sessions with
 * no frames are filtered out, and the rest are uploaded as one batch. The reply gives each session
 * an image id and a presigned URL for its image upload. Deletion runs only after every upload
 * completes, so an error anywhere fails the work and keeps the sessions for a later run.
 */
package com.ixlevex.android.feature.ingredientrecognition;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.RecognitionRepository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RecognitionSessionWorker extends RxWorker {

    /**
     * Taken from the application's repo provider at construction.
     */
    private final RecognitionRepository recognitionRepository;

    public RecognitionSessionWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        recognitionRepository = IxlevexApp.getRepoProvider().provideRecognitionRepository();
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        // Sessions with no frames are dropped. If none remain, nothing is uploaded, but the loaded
        // sessions are still deleted and the work succeeds; sessions stored after the load are kept.
        final List<UUID> loadedSessionIds = new ArrayList<>();
        // Ids are collected before the empty-frame filter, so sessions that are dropped are
        // deleted as well.
        return recognitionRepository.loadSessions()
                .flattenAsObservable(recognitionSessionDtos -> recognitionSessionDtos)
                .doOnNext(recognitionSessionDto -> loadedSessionIds.add(recognitionSessionDto.getSessionId()))
                .filter(recognitionSessionDto -> !recognitionSessionDto.getFrames().isEmpty())
                .toList()
                .flatMapMaybe(recognitionSessionDtos -> {
                    // An empty Maybe flattens to no items, so no image uploads run but the
                    // deletion step still does.
                    if (!recognitionSessionDtos.isEmpty()) {
                        return Maybe.fromSingle(recognitionRepository.uploadRecognitionSessions(recognitionSessionDtos));
                    } else {
                        return Maybe.empty();
                    }
                })
                .flattenAsObservable(recognitionSessionDtos -> recognitionSessionDtos)
                .flatMapCompletable(recognitionSessionDto -> {
                    String imageId = recognitionSessionDto.getImageId();
                    // Images are looked up as <cacheDir>/ir/<imageId>.jpg; a missing directory or
                    // file completes without an upload.
                    File imageDir = new File(getApplicationContext().getCacheDir() + "/ir/");

                    if (imageDir.exists()) {
                        File image = new File(imageDir, imageId + ".jpg");
                        if (image.exists()) {
                            // flatMapCompletable subscribes to every image upload and completes
                            // only when all of them have.
                            return recognitionRepository.uploadRecognitionImage(recognitionSessionDto.getPresignedUrl(), image);
                        }
                    }
                    return Completable.complete();
                })
                .andThen(Completable.fromAction(() -> {
                    // Deletes the ids gathered at load time, not just the sessions that were
                    // uploaded.
                    for (UUID sessionId : loadedSessionIds) {
                        recognitionRepository.deleteSession(sessionId.toString());
                    }
                }))
                .andThen(Single.just(Result.success()));
    }
}
