/*
 * Counters of bitmap lifecycle events, each an AtomicInteger so updates from several threads need
 * no extra lock; every increment or decrement method returns the counter's new value.
 */
package com.ixlevex.android.storage.bitmaps.kitkat;

import java.util.concurrent.atomic.AtomicInteger;

public class BitmapStats {
    AtomicInteger createdBitmaps;
    /**
     * Raised both when the tracker recycles a bitmap the pool refused and when the pool recycles
     * bitmaps it evicts.
     */
    AtomicInteger recycledBitmaps;
    /**
     * KitKatRecyclableBitmapPool raises this on put and lowers it on get and eviction, so it
     * tracks how many bitmaps sit in that pool.
     */
    AtomicInteger pooledBitmaps;
    AtomicInteger cachedBitmaps;
    AtomicInteger unpoolableBitmaps;
    /**
     * BitmapTracker raises this when a bitmap's reference count goes from 0 to 1 and lowers it
     * when the count returns to 0, giving the number of bitmaps in use.
     */
    AtomicInteger nonZeroReferenceCounter;
    AtomicInteger returnedToPool;
    AtomicInteger bitmapsForDecode;
    AtomicInteger bitmapsForScale;
    AtomicInteger bitmapsFromPool;

    /**
     * All counters start at zero.
     */
    public BitmapStats() {
        createdBitmaps = new AtomicInteger(0);
        recycledBitmaps = new AtomicInteger(0);
        pooledBitmaps = new AtomicInteger(0);
        cachedBitmaps = new AtomicInteger(0);

        unpoolableBitmaps = new AtomicInteger(0);
        nonZeroReferenceCounter = new AtomicInteger(0);

        returnedToPool = new AtomicInteger(0);

        bitmapsForDecode = new AtomicInteger(0);
        bitmapsForScale = new AtomicInteger(0);
        bitmapsFromPool = new AtomicInteger(0);
    }

    public int incrementCreatedBitmaps() {
        return createdBitmaps.incrementAndGet();
    }

    public int incrementRecycledBitmaps() {
        return recycledBitmaps.incrementAndGet();
    }

    public int incrementCachedBitmaps() {
        return cachedBitmaps.incrementAndGet();
    }

    public int incrementNonZeroReferenceCounter() {
        return nonZeroReferenceCounter.incrementAndGet();
    }

    public int incrementPooledBitmaps() {
        return pooledBitmaps.incrementAndGet();
    }

    public int incrementUnpoolableBitmaps() { return unpoolableBitmaps.incrementAndGet(); }

    public int incrementReturnedToPool() {
        return returnedToPool.incrementAndGet();
    }

    public int decrementCachedBitmaps() {
        return cachedBitmaps.decrementAndGet();
    }

    public int decrementPooledBitmaps() {
        return pooledBitmaps.decrementAndGet();
    }

    public int decrementNonZeroReferenceCounter() {
        return nonZeroReferenceCounter.decrementAndGet();
    }

    public int incrementBitmapsForDecode() {
        return bitmapsForDecode.incrementAndGet();
    }

    public int incrementBitmapsForScale() {
        return bitmapsForScale.incrementAndGet();
    }

    public int incrementBitmapsFromPool() {
        return bitmapsFromPool.incrementAndGet();
    }

    public void dumpBitmapStats() {
    }
}
