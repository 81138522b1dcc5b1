package com.ixlevex.android.run;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * Android's job scheduler, which also keeps the work the app enqueues (JobIntentService.enqueueWork), so a test
 * can hand it to the service as Android would. Robolectric's own scheduler keeps the jobs but drops their work.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class ShadowQueuedJobWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {
  private static final List<Intent> queued = new ArrayList<>();

  @Implementation
  @Override
  public int enqueue(JobInfo job, JobWorkItem work) {
    synchronized (queued) {
      queued.add(new Intent(work.getIntent()).setComponent(job.getService()));
    }
    return super.enqueue(job, work);
  }

  /** The work enqueued since the last call, oldest first; each intent names the job's service. */
  public static List<Intent> takeQueued() {
    synchronized (queued) {
      List<Intent> out = new ArrayList<>(queued);
      queued.clear();
      return out;
    }
  }
}
