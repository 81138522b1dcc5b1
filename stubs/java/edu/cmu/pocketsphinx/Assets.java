// Stand-in for pocketsphinx-android (edu.cmu.pocketsphinx, not served): copies the app's speech assets to storage.
package edu.cmu.pocketsphinx;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Copies the files named in the asset list "assets.lst" (one path a line, under "sync/") to
 * a "sync" directory in the app's files, and returns that directory.
 */
public class Assets {

    private static final String ASSET_LIST = "assets.lst";
    private static final String SYNC_DIR = "sync";

    private final AssetManager assetManager;
    private final File externalDir;

    public Assets(Context context) throws IOException {
        File filesDir = context.getExternalFilesDir(null);
        // Falls back to internal files when external storage is unavailable, where
        // pocketsphinx-android's Assets throws an IOException instead.
        if (filesDir == null) {
            filesDir = context.getFilesDir();
        }
        this.externalDir = new File(filesDir, SYNC_DIR);
        this.assetManager = context.getAssets();
    }

    public File syncAssets() throws IOException {
        if (!externalDir.isDirectory() && !externalDir.mkdirs()) {
            throw new IOException("Cannot create " + externalDir);
        }
        InputStream list;
        try {
            list = assetManager.open(ASSET_LIST);
        } catch (FileNotFoundException e) {
            return externalDir;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(list, "UTF-8"))) {
            String path;
            while ((path = reader.readLine()) != null) {
                path = path.trim();
                if (!path.isEmpty()) {
                    // Every listed file is copied again on each sync, while the library checks
                    // each file's md5 and copies only changed ones.
                    copy(path);
                }
            }
        }
        return externalDir;
    }

    private void copy(String path) throws IOException {
        File target = new File(externalDir, path);
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (InputStream in = assetManager.open(SYNC_DIR + "/" + path);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
