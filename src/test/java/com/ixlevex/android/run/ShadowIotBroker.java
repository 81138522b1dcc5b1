package com.ixlevex.android.run;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.net.URI;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import stubserver.Oven;

/**
 * The host's network for the oven cloud's broker: the MQTT client's connection to the stand-in endpoint that the
 * backend stand-in names (Oven.IOT_ENDPOINT, port 443, TLS) goes to the stand-in broker's websocket on this machine,
 * which has no certificate a device would trust and checks no signature (the request's signed query is dropped).
 * Other addresses are left as they are.
 */
@Implements(MqttConnectOptions.class)
public class ShadowIotBroker {
  @org.robolectric.annotation.RealObject private MqttConnectOptions realOptions;

  @Implementation
  protected void setServerURIs(String[] uris) {
    String[] routed = uris == null ? null : uris.clone();
    for (int i = 0; routed != null && i < routed.length; i++) {
      if (StubServerApp.server != null && Oven.IOT_ENDPOINT.equals(URI.create(routed[i]).getHost())) {
        routed[i] = "ws://127.0.0.1:" + StubServerApp.server.oven.websocketPort() + "/mqtt";
      }
    }
    reflector(OptionsReflector.class, realOptions).setServerURIs(routed);
  }

  @ForType(MqttConnectOptions.class)
  interface OptionsReflector {
    @Direct
    void setServerURIs(String[] uris);
  }
}
