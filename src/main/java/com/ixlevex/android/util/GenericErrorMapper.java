package com.ixlevex.android.util;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.networking.ApiError;

import java.util.Arrays;

public class GenericErrorMapper {

    private final static String TAG = "GenericErrorMapper";

    /**
     * Ordinals serve as error codes, so reordering or inserting values changes every code produced
     * here.
     */
    public enum NetworkErrorType {

        ApiError, ClientError, NetworkError, ServerError,
        AuthFailureError,
        ParseError,
        NoConnectionError,
        TimeoutError,
        UnsupportedEncodingError,
        UnknownError,
        FileSystemError
    }

    private GenericErrorMapper() {

    }

    /**
     * Return the error code as generic ErrorType
     * @param error {@link VolleyError}
     * @return the ordinal of the matching {@link NetworkErrorType}
     */
    public static int getErrorCodeFromVolleyError(VolleyError error){
        // error must not be null.
        YLog.debug(TAG, "error:"+error.getMessage()+" - cause: "+error.getCause());
        // Order matters: in Volley, NoConnectionError extends NetworkError, so it must be checked
        // first. ClientError and the other unmatched types are never returned; unmatched errors
        // give UnknownError.
        if (error instanceof NoConnectionError) {
            return NetworkErrorType.NoConnectionError.ordinal();

        } else if (error instanceof NetworkError) {
            return NetworkErrorType.NetworkError.ordinal();

        } else if (error instanceof ServerError) {
            return NetworkErrorType.ServerError.ordinal();

        } else if (error instanceof AuthFailureError) {
            return NetworkErrorType.AuthFailureError.ordinal();

        } else if (error instanceof ParseError) {
            return NetworkErrorType.ParseError.ordinal();

        } else if (error instanceof TimeoutError) {
            return NetworkErrorType.TimeoutError.ordinal();
        } else if(error instanceof ApiError){
            return NetworkErrorType.ApiError.ordinal();
        }

        return NetworkErrorType.UnknownError.ordinal();
    }

    /**
     * Convert from an integer to the {@link NetworkErrorType} value.
     * @param errorOrdinal - provided by {@link #getNetworkErrorTypeCode(NetworkErrorType)}
     * @return {@link NetworkErrorType}
     */
    public static NetworkErrorType getNetworkErrorType(int errorOrdinal) {
        // An out-of-range ordinal throws ArrayIndexOutOfBoundsException.
        return NetworkErrorType.values()[errorOrdinal];
    }

    /**
     * Get the value {@link NetworkErrorType#ordinal()}
     * @param error {@link NetworkErrorType}
     * @return <code>int</code> with the index of the {@link NetworkErrorType}, see {@link #getNetworkErrorType(int)}
     */
    public static int getNetworkErrorTypeCode(NetworkErrorType error) {
        // Same as error.ordinal(); null gives -1.
        return Arrays.asList(NetworkErrorType.values()).indexOf(error);
    }
}
