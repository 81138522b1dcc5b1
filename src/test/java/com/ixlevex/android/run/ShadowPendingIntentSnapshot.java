package com.ixlevex.android.run;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPendingIntent;

/**
 * Stand-in for Android's snapshot of a pending intent's intent: the system copies the intent when the pending intent is
 * made, so the caller may change and reuse it for the next one (as NotificationRecipeUtils does); Robolectric keeps the
 * caller's intent itself.
 */
@Implements(PendingIntent.class)
public class ShadowPendingIntentSnapshot extends ShadowPendingIntent {
  @Implementation
  protected static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
    return ShadowPendingIntent.getBroadcast(context, requestCode, new Intent(intent), flags);
  }

  @Implementation
  protected static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
    return ShadowPendingIntent.getActivity(context, requestCode, new Intent(intent), flags);
  }
}
