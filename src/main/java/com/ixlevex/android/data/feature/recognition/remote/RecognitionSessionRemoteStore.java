/*
 * Sends recognition data in two steps. uploadRecognitionSessions posts the session list to a fixed
 * endpoint and returns presigned URL records. uploadRecognitionImage sends one image file to a
 * given presigned URL with PUT. Both calls run on the io scheduler and report on the Android main
 * thread.
 */
package com.ixlevex.android.data.feature.recognition.remote;

import com.ixlevex.android.tracking.data.recognition.remote.model.RecognitionPresignedUrlDto;
import com.ixlevex.android.data.feature.recognition.remote.model.request.RecognitionSessionDto;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.RequestBody;

public class RecognitionSessionRemoteStore {

    private static final String RECOGNITION_SESSION_URL = "https://ir.recipes.example/api/v1/ir-sessions/";
    private static final String TAG = RecognitionSessionRemoteStore.class.getSimpleName();

    private final RecognitionSessionApi recognitionSessionApi;

    public RecognitionSessionRemoteStore(RecognitionSessionApi recognitionSessionApi) {
        this.recognitionSessionApi = recognitionSessionApi;
    }

    public Single<List<RecognitionPresignedUrlDto>> uploadRecognitionSessions(List<RecognitionSessionDto> recognitionSessions) {
        return recognitionSessionApi.uploadSession(RECOGNITION_SESSION_URL, recognitionSessions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable uploadRecognitionImage(String presignedUrl, File recognitionSessionImage) {
        // A null media type means the body sets no Content-Type. The file is read when the request
        // is written, not here, so it must still exist when the upload runs.
        RequestBody imageBody = RequestBody.create(null, recognitionSessionImage);
        return recognitionSessionApi.uploadImage(presignedUrl, imageBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
