/*
 * Wraps URL form encoding and decoding in UTF-8 so callers do not handle the checked exception; on
 * failure the error is logged and the input comes back unchanged.
 */
package com.ixlevex.android.util;

import com.ixlevex.android.commons.YLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class ParamUtils {
    public static final String CHARSET_NAME = "UTF-8";
    private static final String TAG = ParamUtils.class.getSimpleName();

    public static String encodeParameter(String parameter) {
        try {
            // Form encoding turns spaces into + and other reserved characters into %XX; e.g. a b&c
            // becomes a+b%26c.
            parameter = URLEncoder.encode(parameter, CHARSET_NAME);
        } catch (UnsupportedEncodingException e) {
            YLog.error(TAG, "could not encode parameter name " + parameter,e);

        }

        return parameter;
    }


    public static String decodeParameter(String parameter) {
        try {
            parameter = URLDecoder.decode(parameter, CHARSET_NAME);
        } catch (UnsupportedEncodingException e) {
            YLog.error(TAG, "could not decode parameter name " + parameter, e);

        }

        return parameter;
    }

}
