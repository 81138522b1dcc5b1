package androidx.core.app;

/**
 * JobIntentService whose work queue tolerates the two platform failures of JobScheduler work:
 * a SecurityException when dequeuing work after the job was stopped, and an
 * IllegalArgumentException when completing work the system already dropped. It lives in this
 * package to reach JobIntentService's package-private dequeueWork().
 */
public abstract class FixedJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            GenericWorkItem workItem = super.dequeueWork();
            return workItem == null ? null : new FixedGenericWorkItem(workItem);
        } catch (SecurityException ignored) {
            return null;
        }
    }

    private static class FixedGenericWorkItem implements GenericWorkItem {
        private final GenericWorkItem workItem;

        FixedGenericWorkItem(GenericWorkItem workItem) {
            this.workItem = workItem;
        }

        @Override
        public android.content.Intent getIntent() {
            return workItem.getIntent();
        }

        @Override
        public void complete() {
            try {
                workItem.complete();
            } catch (IllegalArgumentException ignored) {
            }
        }
    }
}
