package com.ixlevex.android.run;

import com.ixlevex.android.data.local.ApiKeysLocalStore;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the app's native key library, which the sandbox can't load: no library, and every key is empty. */
@Implements(ApiKeysLocalStore.class)
public class ShadowApiKeysLocalStore {
  @Implementation
  protected static void __staticInitializer__() {}

  @Implementation protected String getYoutubeKey() { return ""; }
  @Implementation protected String getBasketfulKey() { return ""; }
  @Implementation protected String getVoiceCommandKey() { return ""; }
  @Implementation protected String getGoogleServerClientId() { return ""; }
  @Implementation protected String getIterableApiKey() { return ""; }
  @Implementation protected String getZendeskId() { return ""; }
  @Implementation protected String getZendeskClientId() { return ""; }
  @Implementation protected String getThermometerOTAPubKey() { return ""; }
}
