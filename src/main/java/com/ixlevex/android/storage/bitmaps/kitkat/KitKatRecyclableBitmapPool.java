/*
 * Keeps mutable bitmaps in a list for reuse, bounded by a byte budget measured with
 * getAllocationByteCount. put appends and then trims from the tail, get scans from the head for
 * the first bitmap big enough and reconfigures it in place, and evicted bitmaps are recycled.
 * Every public method is synchronized on the pool, so the list, byte total and stats change
 * together.
 */
package com.ixlevex.android.storage.bitmaps.kitkat;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import java.util.Iterator;
import java.util.LinkedList;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class KitKatRecyclableBitmapPool implements BitmapPool {
    private static final String TAG = KitKatRecyclableBitmapPool.class.getSimpleName();

    int currentMemoryInUse;
    int maxMemoryToUse;

    BitmapStats stats;

    LinkedList<Bitmap> bitmapsList;

    public KitKatRecyclableBitmapPool(int maxMemoryUsable, BitmapStats bitmapStats) {
        currentMemoryInUse = 0;
        maxMemoryToUse = maxMemoryUsable;
        stats = bitmapStats;

        bitmapsList = new LinkedList<>();
    }

    /**
     * Rejects immutable bitmaps, since Bitmap.reconfigure in get needs a mutable one, and any
     * single bitmap larger than the whole budget.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public synchronized boolean put(Bitmap bitmap) {
        // returns true if the bitmap was successfully added to the pool, false otherwise.
        if (!bitmap.isMutable()) {
            Log.w(TAG, "Trying to pool immutable bitmap of " + bitmap.getAllocationByteCount() +
                    " bytes");
            stats.incrementUnpoolableBitmaps();
            return false;
        }

        int bitmapSize = bitmap.getAllocationByteCount();
        if (bitmapSize > maxMemoryToUse) {
            Log.e(TAG, "Cannot fit " + bitmapSize +
                    " bytes bitmap into bitmap pool with max mem capacity " +
                    maxMemoryToUse);
            stats.incrementUnpoolableBitmaps();
            return false;
        } else if (bitmapsList.contains(bitmap)) {
            Log.e(TAG, "Bitmap is already in the pool. This should NEVER happen!");
            return false;
        }

        bitmapsList.add(bitmap);
        stats.incrementPooledBitmaps();

        currentMemoryInUse += bitmapSize;
        // Eviction takes the tail, where this bitmap was just appended; e.g. a 10 MB budget
        // holding 8 MB plus a 4 MB bitmap reaches 12 MB, so trim recycles the new bitmap and
        // returns to 8 MB.
        trim(maxMemoryToUse);
        dumpPoolState();
        return true;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public synchronized Bitmap get(int width, int height, Bitmap.Config config) {
        // A hit is unlinked and its bytes subtracted, so the caller now owns it; a miss returns
        // null.
        Bitmap bitmap = getBitmapFromPool(width, height, config);
        if (bitmap != null) {
            bitmapsList.remove(bitmap);
            stats.decrementPooledBitmaps();
            currentMemoryInUse -= bitmap.getAllocationByteCount();
        }

        dumpPoolState();
        return bitmap;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private Bitmap getBitmapFromPool(int width, int height, Bitmap.Config config) {
        Bitmap bitmap;

        Iterator<Bitmap> iterator = bitmapsList.iterator();
        while (iterator.hasNext()) {
            bitmap = iterator.next();
            // Required bytes are width times height times 2 raised to the config's ordinal; e.g.
            // 100x50 with ordinal 2 needs 100*50*4 = 20000 bytes.
            int requiredMemory = width * height * (int)(Math.pow(2, config.ordinal()));
            // First fit in list order: the first bitmap at least that large is reconfigured in
            // place and returned, however much larger it is.
            if (bitmap.getAllocationByteCount() >= requiredMemory) {
                bitmap.reconfigure(width, height, config);
                return bitmap;
            }
        }

        return null;
    }

    @Override
    public synchronized void clear() {
        trim(0);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public synchronized void trim(int maxSize) {
        // Stops once at or under maxSize or when the list is empty; clear passes 0 to evict and
        // recycle every pooled bitmap.
        while (currentMemoryInUse > maxSize && !bitmapsList.isEmpty()) {
            Bitmap bitmap = removeLastBitmap();

            if (bitmap != null) {
                currentMemoryInUse -= bitmap.getAllocationByteCount();
                bitmap.recycle();
                stats.incrementRecycledBitmaps();
            }

        }
    }

    @Override
    public synchronized void dumpBitmapPoolInfo(Bitmap bitmap) {
        Iterator<Bitmap> iterator = bitmapsList.iterator();

        boolean bFound = false;
        while (iterator.hasNext()) {
            Bitmap bm = iterator.next();
            if (bitmap == bm) {
                bFound = true;
                break;
            }
        }
    }

    private Bitmap removeLastBitmap() {
        Bitmap bitmap = bitmapsList.getLast();
        bitmapsList.remove(bitmap);
        stats.decrementPooledBitmaps();
        return bitmap;
    }

    private void dumpPoolState() {
    }

    @Override
    public synchronized LinkedList<Bitmap> getBitmapList() {
        return new LinkedList<>(bitmapsList);
    }
}
