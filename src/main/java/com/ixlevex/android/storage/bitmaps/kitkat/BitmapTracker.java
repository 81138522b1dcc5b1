/*
 * Counts acquires and releases per bitmap and, once a count falls back to zero, offers the bitmap
 * to a BitmapPool, recycling it if the pool refuses. Each bitmap maps weakly to a Reference
 * holding its count, stack traces and last-activity time, and References are reused through a free
 * list. All map and free-list access happens under the map's lock.
 */
package com.ixlevex.android.storage.bitmaps.kitkat;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BitmapTracker {
    private static final String TAG = "KitKatBitmapTracker";
    /**
     * Weak keys let an entry vanish once its bitmap is otherwise unreachable, without any release
     * call.
     */
    private final Map<Bitmap, Reference> references = new WeakHashMap<>();
    private final ReferencesPool pool = new ReferencesPool();
    private final BitmapPool bitmapPool;
    private final BitmapStats stats;

    public BitmapTracker(BitmapPool pool, BitmapStats stats) {
        this.bitmapPool = pool;
        this.stats = stats;
    }

    /**
     * Returns a snapshot copy taken under the lock, so callers can iterate it without racing
     * acquire and release.
     */
    public Map<Bitmap, Reference> getReferences() {
        synchronized (references) {
            return new WeakHashMap<>(references);
        }
    }

    /**
     * Callers must hold the references lock; a bitmap already tracked keeps its Reference, so
     * repeated acquires share one count.
     */
    private void attach(final Bitmap bitmap) {
        Reference tracker = references.get(bitmap);
        if (tracker == null) {
            references.put(bitmap, pool.get());
        }
    }

    /**
     * Mark this bitmap as being accessed
     * @param bitmap
     */
    public void acquireBitmap(final Bitmap bitmap) {
        synchronized (references) {
            attach(bitmap);
            int count = references.get(bitmap).addRef();
            // Only the first acquire since the count was zero bumps the in-use counter; acquiring
            // twice yields counts 1 then 2, counted once.
            if (count == 1) {
                stats.incrementNonZeroReferenceCounter();
            }
        }
        runSanityCheck();
    }

    /**
     * Mark this bitmap as no longer being accessed
     * @param bitmap
     */
    public void releaseBitmap(final Bitmap bitmap) {
        synchronized (references) {
            Reference tracker = references.get(bitmap);
            // An untracked bitmap is ignored; only the release that brings the count to exactly
            // zero triggers recycling and the matching decrement.
            if (tracker != null && tracker.releaseRef()) {
                recycle(tracker, bitmap);
                stats.decrementNonZeroReferenceCounter();
            }
        }
        runSanityCheck();
    }

    /**
     * Recycles this bitmap, such that it can be either added to the bitmap pool
     * or, if it's already full, destroyed for later garbage collection.
     * @param tracker
     * @param bitmap
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void recycle(Reference tracker, final Bitmap bitmap) {
        synchronized (references) {
            if (!bitmapPool.put(bitmap)) {
                bitmap.recycle();
                stats.incrementRecycledBitmaps();
            } else {
                stats.incrementReturnedToPool();
            }
            references.remove(bitmap);
            // Clearing the traces keeps a reused Reference from carrying this bitmap's history;
            // its count is already zero here.
            tracker.releases = new ArrayList<>();
            tracker.addRefs = new ArrayList<>();
            pool.release(tracker);
        }
    }

    public void dumpBitmapTrackingInfo(Bitmap bitmap) {
        synchronized (references) {
            Reference tracker = references.get(bitmap);
        }
    }

    public void runSanityCheck() {
        synchronized (references) {
            for (Reference tracker : references.values()) {
                if (System.currentTimeMillis() - tracker.lastActivity > 100000) {
                    if (tracker.getCount() == 1) {
                    }
                }
            }
        }
    }

    public static class Reference {
        // tracks reference to a single bitmap
        private int refs = 0;
        private List<String> addRefs =  new ArrayList<>();
        private List<String> releases = new ArrayList<>();
        private long lastActivity = 0;

        /**
         * Records the caller's stack trace as text on every call, so each acquire allocates an
         * exception.
         */
        public int addRef() {
            refs++;
            StringWriter sw = new StringWriter();
            Exception e = new Exception();
            e.printStackTrace(new PrintWriter(sw));
            addRefs.add(sw.toString());
            lastActivity = System.currentTimeMillis();
            return refs;
        }

        /**
         * Returns true only when this release makes the count exactly zero.
         */
        public boolean releaseRef() {
            refs--;

            StringWriter sw = new StringWriter();
            Exception e = new Exception();
            e.printStackTrace(new PrintWriter(sw));
            releases.add(sw.toString());
            lastActivity = System.currentTimeMillis();

            return refs == 0;
        }

        public int getCount() {
            return refs;
        }
    }

    /**
     * FIFO free list of Reference objects with no locking of its own; BitmapTracker touches it
     * only while holding its map lock.
     */
    private static class ReferencesPool {
        // maintain a pool of Reference Trackers (to avoid churn).

        private LinkedList<Reference> pool = new LinkedList<>();

        public Reference get() {
            Reference tracker = pool.poll();

            if (tracker == null) {
                tracker = new Reference();
            }

            return tracker;
        }

        public void release(Reference tracker) {
            pool.offer(tracker);
        }
    }
}
