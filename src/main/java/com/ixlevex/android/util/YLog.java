package com.ixlevex.android.util;

import com.android.volley.VolleyError;

@Deprecated
public class YLog {
	/**
	 * Logs nothing; callers get no output.
	 */
	public static void logVolleyError(final String TAG, VolleyError volleyError, String message) {
		// No-op
	}
}
