package com.ixlevex.android.run;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.facebook.GraphRequest;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Stand-in for Android's URL connection under the login library's Graph requests: the JDK's connection cannot read
 * the answer of a GET made in chunked streaming mode (Android's can), so the connection is made as the library makes
 * it, with the same headers, without that mode.
 */
@Implements(GraphRequest.class)
public class ShadowGraphRequest {
  @Implementation
  protected static HttpURLConnection createConnection(URL url) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    connection.setRequestProperty("User-Agent", reflector(GraphRequestReflector.class).getUserAgent());
    connection.setRequestProperty("Accept-Language", Locale.getDefault().toString());
    return connection;
  }

  @ForType(GraphRequest.class)
  interface GraphRequestReflector {
    @Static
    String getUserAgent();
  }
}
