/*
 * Holds the HTTP status code 401 (Unauthorized) as a named constant.
 */
package com.ixlevex.android.networking;

public class HttpStatusCode {

  public final static int UNAUTHORIZED_AUTHENTICAITON_ERROR = 401;

}
