/*
 * A logging subclass of the commons YLog whose Volley error logging does nothing; it cannot be
 * instantiated.
 */
package com.ixlevex.android.util;

import com.android.volley.VolleyError;

@Deprecated
public class YLog extends com.ixlevex.android.commons.YLog {

	private YLog(String tag) {
		super(tag);
	}

	public static void logVolleyError(final String TAG, VolleyError volleyError, String message) {
		// No-op
	}
}
