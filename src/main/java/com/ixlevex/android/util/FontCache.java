/*
 * Process-wide static cache of Typeface objects keyed by font name, holding at most 10 and
 * evicting the least recently used. get returns null on a miss, and put returns the previous entry
 * for that name.
 */
package com.ixlevex.android.util;

import android.graphics.Typeface;
import android.util.LruCache;

public class FontCache {

    private static LruCache<String, Typeface> sTypefaceCache = new LruCache<String, Typeface>( 10 );

    public static Typeface get( String fontFaceName ) {
        return sTypefaceCache.get( fontFaceName );
    }

    public static Typeface put( String fontFaceName, Typeface typeFace ) {
        return sTypefaceCache.put( fontFaceName, typeFace );
    }

    private FontCache() {}

}
