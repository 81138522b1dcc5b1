/*
 * Records ingredient recognition sessions on the device and later sends them to the server.
 * startSession creates the in-memory session and stores it. storeRecognitionFrame and
 * storeAddIngredient change that session and store the whole session again after each change.
 * stopSession only drops the in-memory reference. uploadIngredientRecognitionFeedback schedules
 * RecognitionSessionWorker, which calls uploadRecognitionSessions to send every stored session and
 * then delete the ones it loaded. Frames must be stored between startSession and stopSession;
 * outside that window they are logged and not stored.
 */
package com.ixlevex.android.tracking.data.recognition;

import android.app.Application;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.tracking.data.RecognitionTrackingRepository;
import com.ixlevex.android.tracking.data.recognition.local.RecognitionSessionLocalStore;
import com.ixlevex.android.tracking.data.recognition.mapper.RecognitionEntityToDtoMapper;
import com.ixlevex.android.tracking.data.recognition.mapper.RecognitionFeedbackToFrame;
import com.ixlevex.android.tracking.data.recognition.remote.RecognitionSessionRemoteStore;
import com.ixlevex.android.tracking.data.recognition.remote.model.ActionDto;
import com.ixlevex.android.tracking.data.recognition.remote.model.FrameDto;
import com.ixlevex.android.tracking.data.recognition.remote.model.RecognitionPresignedUrlDto;
import com.ixlevex.android.tracking.data.recognition.remote.model.RecognitionSessionDto;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RecognitionTrackingRepositoryImpl implements RecognitionTrackingRepository {
  private static final String TAG = RecognitionTrackingRepositoryImpl.class.getSimpleName();
  private final RecognitionSessionLocalStore recognitionSessionLocalStore;
  private final RecognitionSessionRemoteStore recognitionSessionRemoteStore;
  private final RecognitionFeedbackToFrame recognitionFeedbackToFrameMapper = new RecognitionFeedbackToFrame();
  private final Application context;
  /**
   * Session currently being recorded; null before startSession and after stopSession. It is shared
   * by the frame and ingredient methods.
   */
  private RecognitionSessionDto recognitionSessionDto;

  public RecognitionTrackingRepositoryImpl(final RecognitionSessionLocalStore recognitionSessionLocalStore,
                                           final RecognitionSessionRemoteStore recognitionSessionRemoteStore,
                                           final Application context) {
    this.recognitionSessionLocalStore = recognitionSessionLocalStore;
    this.recognitionSessionRemoteStore = recognitionSessionRemoteStore;
    this.context = context;
  }

  /**
   * Loads all stored sessions as one list, emits them one at a time, and maps each entity to a
   * DTO.
   */
  private Observable<RecognitionSessionDto> loadSessions() {
    return recognitionSessionLocalStore.loadSessions()
      .flattenAsObservable(entities -> entities)
      .map(new RecognitionEntityToDtoMapper());
  }

  @Override
  public Completable uploadRecognitionSessions() {
    // Sessions with no frames are dropped, and the rest go up in a single request; an empty list
    // is still sent. Each returned presigned URL then gets its image. The loaded sessions are
    // deleted only after every image upload completes, so any failure leaves them for the next run;
    // sessions first stored after the load are kept.
    final List<UUID> loadedSessionIds = new ArrayList<>();
    // Ids are collected before the empty-frame filter, so sessions without frames are deleted as
    // well after a successful run. Because of the trailing subscribeOn, the local load, uploads
    // and deletion all run on the io scheduler.
    return loadSessions()
      .doOnNext(session -> loadedSessionIds.add(session.sessionId))
      .filter(recognitionSessionDto -> !recognitionSessionDto.frames.isEmpty())
      .toList()
      .flatMap(recognitionSessionRemoteStore::uploadRecognitionSessions)
      .flattenAsObservable(presignedUrlList -> presignedUrlList)
      .flatMapCompletable(this::uploadRecognitionImage)
      .andThen(Completable.fromAction(() -> deleteSessions(loadedSessionIds)))
      .subscribeOn(Schedulers.io());
  }

  /**
   * Completes without uploading when an entry has no imageId or no cached file exists for it. A
   * missing image therefore never fails the whole upload; for example, an id whose file was never
   * cached just completes.
   */
  private Completable uploadRecognitionImage(final RecognitionPresignedUrlDto recognitionPresignedUrlDto) {
    final String imageId = recognitionPresignedUrlDto.imageId;
    if (imageId != null) {
      final File cachedImage = recognitionSessionLocalStore.getCachedImage(imageId);
      if (cachedImage != null) {
        return recognitionSessionRemoteStore.uploadRecognitionImage(recognitionPresignedUrlDto.presignedUrl, cachedImage);
      }
    }
    return Completable.complete();
  }

  private void deleteSessions(final List<UUID> sessionIds) {
    recognitionSessionLocalStore.deleteSessions(sessionIds);
  }

  @Override
  public void startSession(final String version) {
    // Replaces any session in progress. The new empty session is stored at once, so it is
    // persisted even if no frame follows.
    recognitionSessionDto = new RecognitionSessionDto(version);
    storeSession(recognitionSessionDto);
  }

  @Override
  public void stopSession() {
    // The stored session is not deleted here; it stays on disk until a later upload removes it.
    recognitionSessionDto = null;
  }

  @Override
  public void uploadIngredientRecognitionFeedback() {
    // The work waits for an unmetered network. REPLACE, keyed on the worker's simple class name,
    // makes a new request cancel a pending or running one instead of queuing a second.
    final Constraints constraints = new Constraints.Builder()
      .setRequiredNetworkType(NetworkType.UNMETERED)
      .build();

    final OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(RecognitionSessionWorker.class)
      .setConstraints(constraints)
      .build();

    WorkManager.getInstance(context)
      .enqueueUniqueWork(RecognitionSessionWorker.class.getSimpleName(), ExistingWorkPolicy.REPLACE, workRequest);
  }

  @Override
  public UUID storeRecognitionFrame(final RecognitionFeedback recognitionFeedback) {
    // The frame is built before the session check, so callers still receive its imageId even when
    // the frame is discarded.
    final FrameDto frame = recognitionFeedbackToFrameMapper.apply(recognitionFeedback);

    if (recognitionSessionDto == null) {
      YLog.error(TAG, "storing recognition without initialised session");
      return frame.imageId;
    }

    if (recognitionFeedback.getImage() != null) {
      // The image is cached under the text form of the frame's imageId, and only when the feedback
      // carries a bitmap.
      recognitionSessionLocalStore.cacheRecognitionImage(recognitionFeedback.getImage(), frame.imageId.toString());
    }

    recognitionSessionDto.frames.add(frame);

    // The whole session, including every earlier frame, is stored again after each addition.
    storeSession(recognitionSessionDto);

    return frame.imageId;
  }

  private void storeSession(final RecognitionSessionDto recognitionSessionDto) {
    recognitionSessionLocalStore.storeSession(recognitionSessionDto);
  }

  @Override
  public void storeAddIngredient(final UUID imageId, final String addedManualIngredient) {
    if (recognitionSessionDto == null) {
      YLog.error(TAG, "storing add ingredient without initialised session");
      return;
    }

    FrameDto foundFrame = null;
    // Linear search by imageId, where the first matching frame wins. An unknown id leaves the
    // session unchanged and nothing is stored.
    for (final FrameDto frameDto : recognitionSessionDto.frames) {
      if (imageId.equals(frameDto.imageId)) {
        foundFrame = frameDto;
        break;
      }
    }

    if (foundFrame != null) {
      // Only the manually added ingredient is filled in; the first two ActionDto arguments are
      // passed as null.
      final ActionDto action = new ActionDto(null, null, addedManualIngredient);
      foundFrame.actions.add(action);
      storeSession(recognitionSessionDto);
    }
  }
}
