/*
 * Pool contract: put reports whether a bitmap was accepted, get requests one by size and config,
 * trim shrinks it.
 */
package com.ixlevex.android.storage.bitmaps.kitkat;

import android.graphics.Bitmap;

import java.util.LinkedList;

public interface BitmapPool {
    boolean put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    void clear();

    void trim(int limit);

    void dumpBitmapPoolInfo(Bitmap bitmap);

    LinkedList<Bitmap> getBitmapList();
}
