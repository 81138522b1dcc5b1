/*
 * One shared instance holds the application context between onCreate and onDestroy.
 * dispatchGetPictureIntent starts the camera through the caller's launcher, and the caller hands
 * the launcher's result to onGetPictureIntentResults, which writes the returned bitmap as a JPEG
 * file in the cache folder and wraps it as a GalleryMedia. Before onCreate or after onDestroy,
 * every result yields null.
 */
package com.ixlevex.android.feature.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.gallery.model.GalleryMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opens the camera app for one photo and turns the returned picture into a gallery item saved in
 * the app's cache folder.
 */
public class CameraHelper {

    private static CameraHelper instance;

    private Context context;

    public static synchronized CameraHelper getInstance() {
        if (instance == null) {
            instance = new CameraHelper();
        }
        return instance;
    }

    public void onCreate(Context context) {
        // The application context is kept rather than the caller's, so the shared instance holds
        // no activity.
        this.context = context.getApplicationContext();
    }

    public void onDestroy() {
        context = null;
    }

    public void dispatchGetPictureIntent(ActivityResultLauncher<Intent> launcher) {
        launcher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    /**
     * Returns null when the capture was cancelled or the camera app returned no picture.
     */
    public GalleryMedia onGetPictureIntentResults(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null || context == null) {
            return null;
        }
        // With no output file given, the capture intent returns a small bitmap in the data extra;
        // anything else there yields null.
        Object extra = data.getExtras().get("data");
        if (!(extra instanceof Bitmap)) {
            return null;
        }
        long now = System.currentTimeMillis();
        File file = new File(context.getCacheDir(), "camera_" + now + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) extra).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            YLog.error("CameraHelper", "could not save the photo", e);
            return null;
        }
        // The capture time serves as the id and, divided into seconds, as the date added, matching
        // the seconds the media store query reads; the duration is 0 for a photo.
        return new GalleryMedia(now, Uri.fromFile(file), file.getAbsolutePath(), "image/jpeg", 0, now / 1000);
    }
}
