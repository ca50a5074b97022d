/*
 * Holds the conditions a job waits for: a network type, charging, device idle, battery and storage
 * levels, and content URI triggers with two delays. Values usually come from the Builder, whose
 * build copies its fields onto a fresh instance, and DEFAULT_CONSTRAINTS is an empty builder's
 * result. Unset, they mean no network requirement, false flags, -1 delays and an empty trigger
 * set. equals and hashCode cover all eight fields, so two instances match only when every
 * condition matches.
 */
package unnamed;

import android.os.Build;

public final class JobConstraints {
    public static final JobConstraints DEFAULT_CONSTRAINTS = new Builder().build();
    public NetworkType requiredNetworkType;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    /**
     * Both delays start at -1 in the builder, in build and in the other constructors that set
     * them.
     */
    public long triggerContentUpdateDelay;
    public long triggerMaxContentDelay;
    public ContentUriTriggers contentUriTriggers;

    public JobConstraints() {
        this.requiredNetworkType = NetworkType.NOT_REQUIRED;
        this.triggerContentUpdateDelay = -1L;
        this.triggerMaxContentDelay = -1L;
        this.contentUriTriggers = new ContentUriTriggers();
    }

    // Leaves every field unset; Builder.build() fills them in.
    public JobConstraints(int unused) {
    }

    /**
     * Copies the four flags, the network type and the trigger set, but not the two delays, which
     * stay at -1; the trigger set is the same object, not a copy, so changing it affects both
     * instances.
     */
    public JobConstraints(JobConstraints constraints) {
        this.requiredNetworkType = NetworkType.NOT_REQUIRED;
        this.triggerContentUpdateDelay = -1L;
        this.triggerMaxContentDelay = -1L;
        this.contentUriTriggers = new ContentUriTriggers();
        this.requiresCharging = constraints.requiresCharging;
        this.requiresDeviceIdle = constraints.requiresDeviceIdle;
        this.requiredNetworkType = constraints.requiredNetworkType;
        this.requiresBatteryNotLow = constraints.requiresBatteryNotLow;
        this.requiresStorageNotLow = constraints.requiresStorageNotLow;
        this.contentUriTriggers = constraints.contentUriTriggers;
    }

    public final ContentUriTriggers getContentUriTriggers() {
        return this.contentUriTriggers;
    }

    public final NetworkType getRequiredNetworkType() {
        return this.requiredNetworkType;
    }

    public final long getTriggerContentUpdateDelay() {
        return this.triggerContentUpdateDelay;
    }

    public final long getTriggerMaxContentDelay() {
        return this.triggerMaxContentDelay;
    }

    /**
     * True once the trigger set holds at least one trigger.
     */
    public final boolean hasContentUriTriggers() {
        return this.contentUriTriggers.triggers.size() > 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || JobConstraints.class != o.getClass()) {
            return false;
        }
        final JobConstraints jobConstraints = (JobConstraints) o;
        return this.requiresCharging == jobConstraints.requiresCharging &&
                this.requiresDeviceIdle == jobConstraints.requiresDeviceIdle &&
                this.requiresBatteryNotLow == jobConstraints.requiresBatteryNotLow &&
                this.requiresStorageNotLow == jobConstraints.requiresStorageNotLow &&
                this.triggerContentUpdateDelay == jobConstraints.triggerContentUpdateDelay &&
                this.triggerMaxContentDelay == jobConstraints.triggerMaxContentDelay &&
                this.requiredNetworkType == jobConstraints.requiredNetworkType &&
                this.contentUriTriggers.equals(jobConstraints.contentUriTriggers);
    }

    public final boolean requiresBatteryNotLow() {
        return this.requiresBatteryNotLow;
    }

    public final boolean requiresCharging() {
        return this.requiresCharging;
    }

    public final boolean requiresDeviceIdle() {
        return this.requiresDeviceIdle;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the multiplier 31, letting int overflow wrap; each long delay
        // enters as (int)(v ^ (v >>> 32)), so -1 gives (int)0xFFFFFFFF00000000 = 0 and adds
        // nothing before the next multiply.
        return (((((((((this.requiredNetworkType.hashCode() * 31 + (this.requiresCharging ? 1 : 0)) * 31 + (this.requiresDeviceIdle ? 1 : 0)) * 31 + (this.requiresBatteryNotLow ? 1 : 0)) * 31 + (this.requiresStorageNotLow ? 1 : 0)) * 31 + (int) (this.triggerContentUpdateDelay ^ (this.triggerContentUpdateDelay >>> 32))) * 31 + (int) (this.triggerMaxContentDelay ^ (this.triggerMaxContentDelay >>> 32))) * 31
                + this.contentUriTriggers.triggers.hashCode())));
    }

    public final boolean requiresStorageNotLow() {
        return this.requiresStorageNotLow;
    }

    /**
     * Stores the given object itself, so later changes to it show up in these constraints.
     */
    public final void setContentUriTriggers(ContentUriTriggers contentUriTriggers) {
        this.contentUriTriggers = contentUriTriggers;
    }

    public final void setRequiredNetworkType(NetworkType requiredNetworkType) {
        this.requiredNetworkType = requiredNetworkType;
    }

    public final void setRequiresBatteryNotLow(boolean requiresBatteryNotLow) {
        this.requiresBatteryNotLow = requiresBatteryNotLow;
    }

    public final void setRequiresCharging(boolean requiresCharging) {
        this.requiresCharging = requiresCharging;
    }

    public final void setRequiresDeviceIdle(boolean requiresDeviceIdle) {
        this.requiresDeviceIdle = requiresDeviceIdle;
    }

    public final void setRequiresStorageNotLow(boolean requiresStorageNotLow) {
        this.requiresStorageNotLow = requiresStorageNotLow;
    }

    public final void setTriggerContentUpdateDelay(long triggerContentUpdateDelay) {
        this.triggerContentUpdateDelay = triggerContentUpdateDelay;
    }

    public final void setTriggerMaxContentDelay(long triggerMaxContentDelay) {
        this.triggerMaxContentDelay = triggerMaxContentDelay;
    }

    /**
     * Starts from the same defaults as JobConstraints, or from an existing instance's values.
     */
    public static final class Builder {
        public boolean requiresCharging = false;
        public boolean requiresDeviceIdle = false;
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
        public boolean requiresBatteryNotLow = false;
        public boolean requiresStorageNotLow = false;
        public long triggerContentUpdateDelay = -1;
        public long triggerMaxContentDelay = -1;
        public ContentUriTriggers contentUriTriggers = new ContentUriTriggers();

        public Builder(final JobConstraints jobConstraints) {
            this.requiresCharging = jobConstraints.requiresCharging;
            this.requiresDeviceIdle = jobConstraints.requiresDeviceIdle;
            this.requiredNetworkType = jobConstraints.requiredNetworkType;
            this.requiresBatteryNotLow = jobConstraints.requiresBatteryNotLow;
            this.requiresStorageNotLow = jobConstraints.requiresStorageNotLow;
            // Below SDK 24 the delays and the trigger set are not taken from the source, so the
            // builder keeps -1 and its own empty set.
            if (Build.VERSION.SDK_INT >= 24) {
                this.triggerContentUpdateDelay = jobConstraints.triggerContentUpdateDelay;
                this.triggerMaxContentDelay = jobConstraints.triggerMaxContentDelay;
                this.contentUriTriggers = jobConstraints.contentUriTriggers;
            }
        }

        public Builder() {
        }

        public final JobConstraints build() {
            // Starts from the constructor that sets nothing, then writes the defaults itself
            // before copying the builder's fields over them.
            final JobConstraints jobConstraints = new JobConstraints(0);
            jobConstraints.requiredNetworkType = NetworkType.NOT_REQUIRED;
            jobConstraints.triggerContentUpdateDelay = -1L;
            jobConstraints.triggerMaxContentDelay = -1L;
            jobConstraints.contentUriTriggers = new ContentUriTriggers();
            jobConstraints.requiresCharging = this.requiresCharging;
            jobConstraints.requiresDeviceIdle = this.requiresDeviceIdle;
            jobConstraints.requiredNetworkType = this.requiredNetworkType;
            jobConstraints.requiresBatteryNotLow = this.requiresBatteryNotLow;
            jobConstraints.requiresStorageNotLow = this.requiresStorageNotLow;
            // On SDK 24 and above the built object shares the builder's trigger set object; below
            // it, the triggers and delays stay at their defaults whatever the builder holds, so a
            // delay of 500 set on the builder reads back as -1.
            if (Build.VERSION.SDK_INT >= 24) {
                jobConstraints.contentUriTriggers = this.contentUriTriggers;
                jobConstraints.triggerContentUpdateDelay = this.triggerContentUpdateDelay;
                jobConstraints.triggerMaxContentDelay = this.triggerMaxContentDelay;
            }
            return jobConstraints;
        }
    }
}
