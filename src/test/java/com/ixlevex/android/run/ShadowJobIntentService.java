package com.ixlevex.android.run;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import androidx.core.app.JobIntentService;
import java.lang.reflect.Method;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Android's job runner, which Robolectric's JobScheduler lacks (it drops enqueued work):
 * work enqueued for a JobIntentService is handed to a new instance of that service on a background thread.
 */
@Implements(JobIntentService.class)
public class ShadowJobIntentService {
  @Implementation
  protected static void enqueueWork(Context context, ComponentName component, int jobId, Intent work) {
    try {
      JobIntentService service = (JobIntentService) Robolectric.buildService(
          Class.forName(component.getClassName()).asSubclass(android.app.Service.class)).create().get();
      Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
      handle.setAccessible(true);
      new Thread(() -> {
        try {
          handle.invoke(service, work);
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(e);
        }
      }, "job-" + jobId).start();
    } catch (ClassNotFoundException | NoSuchMethodException e) {
      throw new IllegalStateException(e);
    }
  }
}
