package com.ixlevex.android.run;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.facebook.internal.ServerProtocol;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Stand-in for the host of Facebook's Graph API, as a setting would point it: the login library's Graph requests go to
 * the stand-in server on this machine (Providers answers /graph/{version}/me for the tokens it issued).
 */
@Implements(ServerProtocol.class)
public class ShadowGraphServer {
  @Implementation
  protected static String getGraphUrlBase() {
    return StubServerApp.server != null ? StubServerApp.server.baseUrl() + "graph"
        : reflector(ServerProtocolReflector.class).getGraphUrlBase();
  }

  @ForType(ServerProtocol.class)
  interface ServerProtocolReflector {
    @Static @Direct
    String getGraphUrlBase();
  }
}
