/*
 * Holds six schedule and notification counters as an immutable value, assembled through the nested
 * Builder. Callers set only the counts they know on a Builder and call create, which copies all
 * six into a new ScheduledData through the constructor. Any count never set stays at zero. The
 * fields are public and final, so readers access them directly and no instance changes after
 * creation.
 */
package com.ixlevex.android.tracking.data.model;

public class ScheduledData {
    public final int successfulScheduleCount;
    public final int failedScheduleCount;
    public final int deletedScheduleCount;
    public final int notificationViewedCount;
    public final int notificationActionsCount;
    public final int notificationScheduledCount;

    /**
     * All six parameters are positional ints, so the compiler cannot catch two swapped arguments;
     * Builder.create passes them in the declared field order. No range check is applied, so
     * negative counts pass through unchanged.
     */
    public ScheduledData(int successfulScheduleCount,
                         int failedScheduleCount,
                         int deletedScheduleCount,
                         int notificationViewedCount,
                         int notificationActionsCount,
                         int notificationScheduledCount) {
        this.successfulScheduleCount = successfulScheduleCount;
        this.failedScheduleCount = failedScheduleCount;
        this.deletedScheduleCount = deletedScheduleCount;
        this.notificationViewedCount = notificationViewedCount;
        this.notificationActionsCount = notificationActionsCount;
        this.notificationScheduledCount = notificationScheduledCount;
    }

    /**
     * Mutable accumulator whose fields start at zero as Java int defaults. Each setter returns
     * this so calls can be chained: new Builder().setFailedScheduleCount(2).create() yields
     * failedScheduleCount 2 and every other count 0.
     */
    public static class Builder {
        private int successfulScheduleCount;
        private int failedScheduleCount;
        private int deletedScheduleCount;
        private int notificationViewedCount;
        private int notificationActionsCount;
        private int notificationScheduledCount;

        public Builder setSuccessfulScheduleCount(int successfulScheduleCount) {
            this.successfulScheduleCount = successfulScheduleCount;
            return this;
        }

        public Builder setFailedScheduleCount(int failedScheduleCount) {
            this.failedScheduleCount = failedScheduleCount;
            return this;
        }

        public Builder setDeletedScheduleCount(int deletedScheduleCount) {
            this.deletedScheduleCount = deletedScheduleCount;
            return this;
        }

        public Builder setNotificationViewedCount(int notificationViewedCount) {
            this.notificationViewedCount = notificationViewedCount;
            return this;
        }

        public Builder setNotificationActionsCount(int notificationActionsCount) {
            this.notificationActionsCount = notificationActionsCount;
            return this;
        }

        public Builder setNotificationScheduledCount(int notificationScheduledCount) {
            this.notificationScheduledCount = notificationScheduledCount;
            return this;
        }

        /**
         * Each call builds a fresh instance from the current field values, so the builder can be
         * reused. Changing one count after a create and calling create again leaves the first
         * instance unchanged.
         */
        public ScheduledData create() {
            return new ScheduledData(successfulScheduleCount,
                    failedScheduleCount,
                    deletedScheduleCount,
                    notificationViewedCount,
                    notificationActionsCount,
                    notificationScheduledCount);
        }
    }
}
