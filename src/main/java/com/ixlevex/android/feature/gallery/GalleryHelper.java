/*
 * A shared instance holds the application context and a listener between onCreate and onDestroy.
 * getGalleryAsync runs loadMedia on the io scheduler, which collects images and, if asked, videos
 * through query and sorts them; the list or the error reaches the listener on the main thread.
 * Only one load is live at a time: a new call disposes the previous one, and onDestroy disposes it
 * and drops the listener. onCreate must come first, as query uses the stored context.
 */
package com.ixlevex.android.feature.gallery;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.gallery.model.GalleryMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads the device's images (and videos on request) from the media store off the main thread and
 * hands them, newest first, to the listener on the main thread.
 */
public class GalleryHelper {

    public interface GalleryHelperListener {
        void onGalleryReady(List<GalleryMedia> galleryMedia);

        void onGalleryError();
    }

    private static GalleryHelper instance;

    private Context context;
    private GalleryHelperListener listener;
    private Disposable disposable;

    public static synchronized GalleryHelper getInstance() {
        if (instance == null) {
            instance = new GalleryHelper();
        }
        return instance;
    }

    public void onCreate(Context context, GalleryHelperListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        listener = null;
    }

    public void getGalleryAsync(boolean includeVideos) {
        // Disposing the earlier load means only the latest request's result reaches the listener.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Single.fromCallable(() -> loadMedia(includeVideos))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(medias -> {
                    // The listener is read when the result arrives, so a result delivered after
                    // onDestroy cleared it is dropped.
                    if (listener != null) {
                        listener.onGalleryReady(medias);
                    }
                }, throwable -> {
                    YLog.error("GalleryHelper", "gallery load failed", throwable);
                    if (listener != null) {
                        listener.onGalleryError();
                    }
                });
    }

    private List<GalleryMedia> loadMedia(boolean includeVideos) {
        List<GalleryMedia> medias = new ArrayList<>();
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, medias);
        // Videos are appended after all images, so the sort below is what interleaves the two by
        // date.
        if (includeVideos) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, medias);
        }
        // Newest first; the caller prepends the list as it is, so the newest is shown on top.
        Collections.sort(medias, (a, b) -> Long.compare(b.getDateAdded(), a.getDateAdded()));
        return medias;
    }

    /**
     * Appends one GalleryMedia per row to out; a null cursor adds nothing.
     */
    private void query(Uri contentUri, boolean isVideo, List<GalleryMedia> out) {
        // Column order matters: the reads below use index 0 for the id, 1 for the path, 2 for the
        // MIME type, 3 for the date added and 4 for the duration, present for videos only.
        String[] projection = isVideo
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.DATE_ADDED};
        // Try-with-resources closes the cursor even if a read throws; the exception then leaves
        // loadMedia and reaches the error callback.
        try (Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                long duration = isVideo ? cursor.getLong(4) : 0;
                // The item's content URI is the collection URI with the row id appended, so each
                // item can be loaded by URI as well as by path.
                out.add(new GalleryMedia(id, ContentUris.withAppendedId(contentUri, id), cursor.getString(1),
                        cursor.getString(2), duration, cursor.getLong(3)));
            }
        }
    }
}
