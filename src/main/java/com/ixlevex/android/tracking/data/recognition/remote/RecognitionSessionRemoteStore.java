/*
 * Wraps the two Retrofit interfaces into the two steps of a recognition upload. First, a batch of
 * sessions is posted to the endpoint given at construction, and the server answers with presigned
 * URLs. Then each image file is PUT to one of those URLs. An image upload cannot start before the
 * session call, because the presigned URL it needs comes only from that response. Network work in
 * both steps runs on the RxJava io scheduler.
 */
package com.ixlevex.android.tracking.data.recognition.remote;

import com.ixlevex.android.tracking.data.recognition.remote.model.RecognitionPresignedUrlDto;
import com.ixlevex.android.tracking.data.recognition.remote.model.RecognitionSessionDto;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.RequestBody;

public class RecognitionSessionRemoteStore {
    private final RecognitionSessionApi recognitionSessionApi;
    private final RecognitionSessionUploadApi recognitionSessionUploadApi;
    private final String recognitionSessionUrl;

    public RecognitionSessionRemoteStore(RecognitionSessionApi recognitionSessionApi,
                                         RecognitionSessionUploadApi recognitionSessionUploadApi,
                                         String recognitionSessionUrl) {
        this.recognitionSessionApi = recognitionSessionApi;
        this.recognitionSessionUploadApi = recognitionSessionUploadApi;
        this.recognitionSessionUrl = recognitionSessionUrl;
    }

    /**
     * Results are delivered on the Android main thread, so subscribers may touch views, while the
     * request itself runs on io.
     */
    public Single<List<RecognitionPresignedUrlDto>> uploadRecognitionSessions(List<RecognitionSessionDto> recognitionSessionDtoList) {
        return recognitionSessionApi.uploadSession(recognitionSessionUrl, recognitionSessionDtoList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the session call, no observeOn is applied here, so completion and errors arrive on an
     * io thread.
     */
    public Completable uploadRecognitionImage(String presignedUrl, File image) {
        // A null media type gives the body no content type; OkHttp reads the file when the request
        // is written, not at this point.
        RequestBody requestFile = RequestBody.create(null, image);
        return recognitionSessionUploadApi.uploadImage(presignedUrl, requestFile)
                .subscribeOn(Schedulers.io());
    }
}
