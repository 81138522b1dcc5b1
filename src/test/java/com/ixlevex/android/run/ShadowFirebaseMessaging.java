package com.ixlevex.android.run;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the push service's registration on this host (it has no Play services to register with): the app's
 * push token is a made-up one. Nothing is delivered to it.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
  @Implementation
  protected Task<String> getToken() {
    return Tasks.forResult("stand-in-push-token");
  }
}
