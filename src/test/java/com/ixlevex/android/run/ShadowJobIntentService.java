package com.ixlevex.android.run;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import androidx.core.app.JobIntentService;
import java.lang.reflect.Method;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Android's job runner, which Robolectric's JobScheduler lacks (it drops enqueued work): as on Android,
 * enqueueWork returns at once, and the main thread then creates a new instance of the service (without running its
 * other messages meanwhile), which handles the work on a background thread.
 */
@Implements(JobIntentService.class)
public class ShadowJobIntentService {
  @Implementation
  protected static void enqueueWork(Context context, ComponentName component, int jobId, Intent work) {
    new Handler(Looper.getMainLooper()).post(() -> {
      try {
        JobIntentService service = (JobIntentService) Robolectric.buildService(
            Class.forName(component.getClassName()).asSubclass(android.app.Service.class)).get();
        service.onCreate();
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
    });
  }
}
