package com.ixlevex.android.tracking.data.recognition.local;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixlevex.android.tracking.data.recognition.local.dao.RecognitionSessionDao;
import com.ixlevex.android.tracking.data.recognition.local.model.RecognitionSessionEntity;
import com.ixlevex.android.tracking.data.recognition.mapper.RecognitionDtoToEntityMapper;
import com.ixlevex.android.tracking.data.recognition.remote.model.RecognitionSessionDto;
import com.ixlevex.android.tracking.storage.database.TrackingAppDatabase;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Keeps recognition sessions in Room and recognized images as JPEG files under the app cache "ir"
 * directory.
 */
public class RecognitionSessionLocalStore {

    private final RecognitionSessionDao recognitionSessionDao;
    private static final String TAG = "RecognitionSessionLocalStore";
    private final RecognitionDtoToEntityMapper dtoToEntityMapper;
    private final Context context;
    private static final int MAX_IMAGE_CACHE = 50;

    public RecognitionSessionLocalStore(Context context, TrackingAppDatabase appDatabase) {
        recognitionSessionDao = appDatabase.recognitionSessionDao();
        this.context = context;
        dtoToEntityMapper = new RecognitionDtoToEntityMapper();
    }

    /**
     * Deletes the oldest files until at most MAX_IMAGE_CACHE remain. Example: 53 files gives diff
     * 3, so the three oldest by last-modified time go.
     */
    private static void cleanCacheDir(File irImageDir) {
        File[] files = irImageDir.listFiles();
        long diff = files.length - MAX_IMAGE_CACHE;
        if (diff > 0) {
            // Sort files by last modified date, from oldest to youngest
            Arrays.sort(files, (f1, f2) -> Long.compare(f1.lastModified(), f2.lastModified()));
            for (int i = 0; i < diff; i++) {
                files[i].delete();
            }
        }
    }

    /**
     * Convert to entity and store in the local db
     * @param recognitionSessionEntity: dto model of a recognition session
     */
    public void storeSession(final RecognitionSessionDto recognitionSessionEntity) {
        // Mapped on the caller thread, then inserted fire and forget on the single scheduler in
        // call order; callers cannot tell when or whether the insert finished.
        final RecognitionSessionEntity entity = dtoToEntityMapper.apply(recognitionSessionEntity);
        Completable
                .fromAction(() -> recognitionSessionDao.insert(entity))
                .subscribeOn(Schedulers.single())
                .subscribe();
    }

    /**
     * Remove all the sessions from the local db
     */
    public void deleteAllSession() {
        Completable.fromAction(recognitionSessionDao::deleteAll)
                .subscribeOn(Schedulers.io())
                .subscribe();

    }

    /**
     * Remove the given sessions from the local db, on the single scheduler in call order with the
     * inserts; sessions with other ids are kept
     * @param sessionIds ids of the sessions to remove
     */
    public void deleteSessions(final List<UUID> sessionIds) {
        Completable.fromAction(() -> {
                    for (UUID sessionId : sessionIds) {
                        recognitionSessionDao.delete(new RecognitionSessionEntity(sessionId, null));
                    }
                })
                .subscribeOn(Schedulers.single())
                .subscribe();
    }

    /**
     * Retrieve all the sessions from the local db
     * @return Single observable of the list of session entities
     */
    public Single<List<RecognitionSessionEntity>> loadSessions() {
        return recognitionSessionDao.loadAllSessions();
    }

    /**
     * Save to disk the recognized image
     * Keep a maximum of {@link RecognitionSessionLocalStore#MAX_IMAGE_CACHE} images,
     * remove older ones
     * @param recognitionBitmap the recognized image to save
     * @param imageId id of the recognized image
     */
    public void cacheRecognitionImage(Bitmap recognitionBitmap, String imageId) {
        // Same path as getCachedImage builds; the two must stay in step or saved images are never
        // found.
        final File irDir = new File(context.getCacheDir()+"/ir/");
        // Cleaning and writing only happen when the directory exists or could be created;
        // otherwise the image is dropped without notice.
        if (irDir.exists() || irDir.mkdir()) {
            Completable
                .fromAction(() -> {
                    // Cleaning runs before the new file is written, so the directory can hold
                    // MAX_IMAGE_CACHE + 1 images right after a save.
                    cleanCacheDir(irDir);
                    // A repeated imageId overwrites the earlier file.
                    File file = new File(irDir, imageId + ".jpg");
                    try (FileOutputStream outputStream = new FileOutputStream(file);) {
                        recognitionBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
        }
    }

    /**
     * Returns null when the directory or the file is absent; never creates the directory.
     */
    public File getCachedImage(String imageId) {
        final File irDir = new File(context.getCacheDir()+"/ir/");
        if (irDir.exists()) {
            File imageFile = new File(irDir, imageId + ".jpg");
            if (imageFile.exists()) {
                return imageFile;
            }
        }
        return null;
    }
}
