/*
 * Builds two started Volley request queues on construction. One has NETWORK_THREAD_POOL_SIZE
 * network threads and the other has a single thread. Both send requests through an OkHttp3Stack
 * and are backed by the same DiskBasedCache. The getters hand out these queues, and nothing here
 * stops them.
 */
package com.ixlevex.android.data.remote;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.local.CacheConfig;
import com.ixlevex.android.networking.OkHttp3Stack;

import java.io.File;

public class RequestQueueProvider {

    public static final int NETWORK_THREAD_POOL_SIZE = 10;
    private RequestQueue requestQueue;
    private RequestQueue reviewImagesRequestQueue;
    private DiskBasedCache diskCache;

    public RequestQueueProvider(Context context) {
        this.requestQueue = newRequestQueueDisk(context, NETWORK_THREAD_POOL_SIZE);
        // Built second, so it reuses the cache object created for requestQueue; with a single
        // network thread, its network fetches run one at a time.
        this.reviewImagesRequestQueue = newRequestQueueDisk(context, 1);
    }

    private RequestQueue newRequestQueueDisk(Context context, int networkThreadPoolSize)
    {
        File cacheDir = context.getExternalCacheDir();

        // if external storage is not available, fall back to the app's internal cache directory
        if(cacheDir == null) {
            YLog.warning("Volley", "Can't find External Cache Dir, switching to application specific cache directory");
            cacheDir = context.getCacheDir();
        }

        // Both queues share one cache on this directory.
        File diskCacheDir = new File(cacheDir, "ixlevex_photos");
        diskCacheDir.mkdirs();

        // A 25 MiB limit for the shared cache.
        if (diskCache == null) {
            // Created only on the first call; on the second call this is skipped and the directory
            // computed for that call is not used.
            diskCache = new DiskBasedCache(diskCacheDir, CacheConfig.DEFAULT_DISK_USAGE_BYTES);
        }

        OkHttp3Stack okHttp3Stack = new OkHttp3Stack();
        BasicNetwork network = new BasicNetwork(okHttp3Stack);

        RequestQueue requestQueue = new RequestQueue(diskCache, network, networkThreadPoolSize);
        // start launches the queue's cache and network dispatcher threads so that requests added
        // later are processed.
        requestQueue.start();

        return requestQueue;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public RequestQueue getReviewImagesRequestQueue() {
        return reviewImagesRequestQueue;
    }
}
