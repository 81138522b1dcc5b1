package com.ixlevex.android.run;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Stand-in for the host of the identity service that the IoT credentials provider asks for session credentials, as
 * a setting would point it: the stand-in server on this machine (stubserver.Oven answers GetCredentialsForIdentity).
 */
@Implements(CognitoCredentialsProvider.class)
public class ShadowCognitoIdentity {
  @Implementation
  protected static AmazonCognitoIdentityClient createIdentityClient(ClientConfiguration config, Regions region) {
    AmazonCognitoIdentityClient client = reflector(ProviderReflector.class).createIdentityClient(config, region);
    if (StubServerApp.server != null) client.setEndpoint(StubServerApp.server.baseUrl() + "cognito-identity");
    return client;
  }

  @ForType(CognitoCredentialsProvider.class)
  interface ProviderReflector {
    @Static @Direct
    AmazonCognitoIdentityClient createIdentityClient(ClientConfiguration config, Regions region);
  }
}
