/*
 * Saves recognition sessions, frames, detections and user actions into the Room database through
 * RecognitionSessionDao. Each write runs on the RxJava io scheduler and is subscribed here, so
 * callers never wait for it. storeRecognition is the main path: it creates a frame with a new
 * image id, writes the frame's bitmap to a size-capped JPEG cache, turns the detections into
 * output rows, and inserts the frame, the outputs and the click in that order. When the cache
 * overflows, the oldest files are deleted together with their frame rows. loadSessions is the only
 * read, and it returns a Single for the caller to subscribe to.
 */
package com.ixlevex.android.data.feature.recognition.local;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;

import androidx.core.math.MathUtils;

import com.ixlevex.android.data.feature.recognition.local.model.RecognitionActionEntity;
import com.ixlevex.android.data.feature.recognition.local.model.RecognitionFrameEntity;
import com.ixlevex.android.data.feature.recognition.local.model.RecognitionModelOutputEntity;
import com.ixlevex.android.data.feature.recognition.local.model.RecognitionSessionDao;
import com.ixlevex.android.data.feature.recognition.local.model.RecognitionSessionEntity;
import com.ixlevex.android.data.feature.recognition.model.RecognitionFeedback;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.ingredientrecognition.model.Detection;
import com.ixlevex.ingredientrecognition.model.TargetType;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class RecognitionSessionLocalStore {

    private static final String TAG = RecognitionSessionLocalStore.class.getSimpleName();

    /**
     * cleanCacheDir trims the directory to this many files before each new image is written, so
     * the directory can hold 21 files right after a write.
     */
    private static final int MAX_IMAGE_CACHE = 20;

    private final RecognitionSessionDao recognitionSessionDao;
    private final Context context;

    /**
     * The DAO comes from AppDataSource's Room instance; the context is kept to find the cache
     * directory.
     */
    public RecognitionSessionLocalStore(Context context) {
        recognitionSessionDao = AppDataSource.getRoomInstance(context).recognitionSessionDao();
        this.context = context;
    }

    public void storeSession(RecognitionSessionEntity session) {
        Completable.fromAction(() -> recognitionSessionDao.insertRecognitionSession(session))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Records an ingredient the user added as an action row that points to the frame through
     * image_id, with x and y left at -1.
     */
    public void storeAddIngredient(UUID imageId, String addIngredient) {
        Completable.fromAction(() -> {
            RecognitionActionEntity actionEntity = new RecognitionActionEntity(imageId);
            actionEntity.addIngredient = addIngredient;
            recognitionSessionDao.insertRecognitionAction(actionEntity);
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public void deleteSession(RecognitionSessionEntity session) {
        Completable.fromAction(() -> recognitionSessionDao.deleteSession(session))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Frames belonging to the deleted session are removed by the cascade on recognition_frames.
     */
    public void deleteSession(String sessionId) {
        Completable.fromAction(() -> recognitionSessionDao.deleteSession(sessionId))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Removes every session row, and through the cascades every frame, output and action; cached
     * image files are not touched here.
     */
    public void deleteAllSession() {
        Completable.fromAction(recognitionSessionDao::deleteAllSession)
            .subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Unlike the write methods, this one is not subscribed here; the query runs on the io
     * scheduler once the caller subscribes.
     */
    public Single<List<RecognitionSessionEntity>> loadSessions() {
        return Single.fromCallable(recognitionSessionDao::loadSessions)
                .subscribeOn(Schedulers.io());
    }

    public void deleteFrame(String imageId) {
        Completable.fromAction(() -> recognitionSessionDao.deleteFrame(imageId))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Returns the new image id at once, before the scheduled inserts have run, so the caller can
     * attach later actions such as storeAddIngredient to the frame; the JPEG is written on the
     * calling thread.
     */
    public UUID storeRecognition(RecognitionFeedback recognitionFeedback) {
        RecognitionFrameEntity frameEntity = new RecognitionFrameEntity(recognitionFeedback.sessionId);

        if (recognitionFeedback.image != null) {
            // The file is named after the image id so that cleanCacheDir can get the frame id back
            // from the file name.
            cacheRecognitionImage(recognitionFeedback.image, frameEntity.imageId.toString() + ".jpg");
        }

        List<RecognitionModelOutputEntity> detectionList = getRecognitionModelOuts(
                recognitionFeedback.detections, frameEntity.imageId);

        // andThen starts each insert only after the previous one completes, so the frame row
        // exists before the output and action rows that reference it.
        storeFrame(frameEntity)
                .andThen(storeModelOutputs(detectionList))
                .andThen(storeScreenClick(
                        frameEntity.imageId,
                        recognitionFeedback.x,
                        recognitionFeedback.y,
                        recognitionFeedback.targetType
                ))
                .subscribe();

        return frameEntity.imageId;
    }

    /**
     * Builds one output row per detection, tied to the frame's image id; detections must not be
     * null.
     */
    private List<RecognitionModelOutputEntity> getRecognitionModelOuts(List<Detection> detections,
            UUID imageId) {
        List<RecognitionModelOutputEntity> detectionList = new ArrayList<>(detections.size());
        for (Detection detection : detections) {

            RecognitionModelOutputEntity modelEntity = new RecognitionModelOutputEntity(imageId);
            modelEntity.label = detection.getLabel();
            // Scores are clamped to [0, 1], so 1.2 is stored as 1.0 and -0.1 as 0.
            modelEntity.probability = MathUtils.clamp(detection.getScore(), 0f, 1f);
            RectF rectF = detection.getRectF();
            modelEntity.xMin = rectF.left;
            modelEntity.xMax = rectF.right;
            modelEntity.yMin = rectF.top;
            modelEntity.yMax = rectF.bottom;
            detectionList.add(modelEntity);
        }
        return detectionList;
    }

    /**
     * Writes the image as a quality-100 JPEG into cache/ir/. If that directory is missing and
     * cannot be created, the image is skipped but the frame is still stored. IO errors are printed
     * and otherwise ignored.
     */
    private void cacheRecognitionImage(Bitmap recognitionImage, String imageName) {
        File cacheDir = new File(context.getCacheDir()+"/ir/");
        if (!cacheDir.exists() && !cacheDir.mkdir()) {
            return;
        }
        // Pruning runs before the write, so the new image can never be picked for deletion.
        cleanCacheDir(cacheDir);
        File imageFile = new File(cacheDir, imageName); // the File to save to
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            recognitionImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void cleanCacheDir(File cacheDir) {
        File[] imageCache = cacheDir.listFiles();
        // For example, 23 files gives 3 to delete; 20 or fewer gives zero or a negative count, and
        // nothing is deleted.
        long filesToDelete = imageCache.length - MAX_IMAGE_CACHE;
        if (filesToDelete > 0L) {
            // Sorting by last-modified time, oldest first, makes the oldest images the ones
            // removed.
            Arrays.sort(imageCache, (f1, f2) -> Long.compare(f1.lastModified(), f2.lastModified()));
            for (int i = 0; i < filesToDelete; i++) {
                File f = imageCache[i];
                boolean deleted = f.delete();
                if (deleted) {
                    String imageName = f.getName();
                    // This relies on every file in the directory being named "<id>.jpg", as
                    // cacheRecognitionImage names them.
                    String imageId = imageName.substring(0, imageName.indexOf(".jpg"));
                    Log.d(TAG, "imageName: " + imageName + " imageId: " + imageId);
                    // The frame row is deleted only when its file was actually deleted; its
                    // outputs and actions go with it through the cascades.
                    deleteFrame(imageId);
                }
            }
        }
    }

    /**
     * Returned unsubscribed so that storeRecognition can chain it.
     */
    private Completable storeFrame(RecognitionFrameEntity frameEntity) {
        return Completable.fromAction(() -> recognitionSessionDao.insertRecognitionFrame(frameEntity))
                .subscribeOn(Schedulers.io());
    }

    private Completable storeModelOutputs(List<RecognitionModelOutputEntity> detections) {
        return Completable.fromAction(() -> recognitionSessionDao.insertModelOutputs(detections))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Stores the screen tap for the frame as an action with is_click set; targetType must not be
     * null, because toString is called on it.
     */
    private Completable storeScreenClick(UUID imageId,
                                         float x, float y,
                                            TargetType targetType) {
        return Completable.fromAction(() -> {
            RecognitionActionEntity frameClick = new RecognitionActionEntity(imageId);
            frameClick.isClick = true;
            frameClick.x = x;
            frameClick.y = y;
            frameClick.targetType = targetType.toString();
            recognitionSessionDao.insertRecognitionAction(frameClick);
        }).subscribeOn(Schedulers.io());
    }
}
