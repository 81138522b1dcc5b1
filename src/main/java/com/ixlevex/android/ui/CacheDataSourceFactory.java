/*
 * Supplies ExoPlayer data sources that read media from a least-recently-used disk cache in the app
 * cache folder, fetch misses over HTTP and write them back. One lazily created instance holds the
 * cache, the upstream factory and a bandwidth meter handed out to callers.
 */
package com.ixlevex.android.ui;

import android.content.Context;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.ixlevex.android.networking.HttpHeaderUtils;

import java.io.File;

public class CacheDataSourceFactory implements DataSource.Factory {

    /**
     * Sizes are in megabytes: sink fragments of 30 MB and a 150 MB cache. The byte conversions use
     * int, so 150 becomes 157,286,400, and sizes of 2048 or more would overflow.
     */
    private static final int MAX_FILE_SIZE = 30;
    private static final int MAX_CACHE_SIZE = 5 * MAX_FILE_SIZE;

    private static CacheDataSourceFactory instance;

    private final DefaultDataSourceFactory defaultDataSourceFactory;
    private final SimpleCache simpleCache;
    private final DatabaseProvider databaseProvider;
    private final DefaultBandwidthMeter bandwidthMeter;

    /**
     * A SimpleCache locks its folder and a second one over the same folder is refused, so the
     * cache lives in this one shared instance.
     */
    public static CacheDataSourceFactory getInstance(Context context) {
        if (instance == null) {
            instance = new CacheDataSourceFactory(context);
        }
        return instance;
    }

    private CacheDataSourceFactory(Context context) {
        defaultDataSourceFactory = buildDataSourceFactory(context);
        simpleCache = buildSimpleCache(context);
        databaseProvider = getDatabaseProvider(context);
        bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
    }

    private DefaultDataSourceFactory buildDataSourceFactory(Context context) {
        // The user agent is built from the shared header value plus app and library versions;
        // neither factory gets a transfer listener.
        String userAgent = Util.getUserAgent(context, HttpHeaderUtils.HEADER_USER_AGENT_VALUE);

        return new DefaultDataSourceFactory(context, null,
                new DefaultHttpDataSourceFactory(userAgent, null));
    }

    private SimpleCache buildSimpleCache(Context context) {

        File file = new File(context.getCacheDir(), "media");
        LeastRecentlyUsedCacheEvictor leastRecentlyUsedCacheEvictor = new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE*1024*1024);

        return new SimpleCache(file, leastRecentlyUsedCacheEvictor, databaseProvider);
    }

    @Override
    public DataSource createDataSource() {
        // Serves cached spans through FileDataSource, fetches the rest upstream and tees it into
        // the cache in 30 MB fragments. FLAG_BLOCK_ON_CACHE waits while another reader locks a
        // span; FLAG_IGNORE_CACHE_ON_ERROR switches to upstream after a cache error.
        return new CacheDataSource(simpleCache, defaultDataSourceFactory.createDataSource(),
                new FileDataSource(), new CacheDataSink(simpleCache, MAX_FILE_SIZE*1024*1024),
                CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }

    private DatabaseProvider getDatabaseProvider(Context context) {
        return new ExoDatabaseProvider(context);
    }

    public BandwidthMeter getBandwidthMeter() {
        return bandwidthMeter;
    }
}
