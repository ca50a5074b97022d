/*
 * Measures how many bytes the app's own UID receives and sends between a resume and the following
 * pause of the application lifecycle, and logs the total as a size-range label. start() registers
 * a lifecycle listener once. onResume stores the current receive and transmit counters in
 * rxSnapshot and txSnapshot. onPause subtracts those snapshots from fresh readings, picks a bucket
 * and logs a "DiagnosticSessionDataUse" event. The two snapshot fields are the only state the
 * callbacks share.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import android.net.TrafficStats;

import com.zenrolio.foundation.android.BaseApplication;

import unnamed.ActivityLifecycleListener;
import unnamed.Analytics;
import unnamed.Event;
import unnamed.LifecycleOwner;
import unnamed.Property;

public final class TrafficMonitor {
    public static TrafficMonitor instance;
    public long rxSnapshot;
    public long txSnapshot;
    /**
     * Read once when the monitor is constructed; every counter query in the listener uses this
     * same UID.
     */
    public final int uid = android.os.Process.myUid();
    public boolean started;

    public final void start() {
        if (this.started) {
            return;
        }
        // The flag is set before the support check, so a device that reports -1 is not checked
        // again and never gets a listener on later calls.
        this.started = true;
        // Traffic stats are unsupported on this device
        if (TrafficStats.getUidRxBytes(this.uid) == -1 || TrafficStats.getUidTxBytes(this.uid) == -1) {
            return;
        }
        BaseApplication.getInstance().lifecycle.addListener(new ActivityLifecycleListener() {
            @Override
            public void onCreate(LifecycleOwner owner) {}

            @Override
            public void onStart(LifecycleOwner owner) {}

            @Override
            public void onResume(LifecycleOwner owner) {
                TrafficMonitor trafficMonitor = TrafficMonitor.this;
                trafficMonitor.rxSnapshot = TrafficStats.getUidRxBytes(trafficMonitor.uid);
                trafficMonitor.txSnapshot = TrafficStats.getUidTxBytes(trafficMonitor.uid);
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                TrafficMonitor trafficMonitor = TrafficMonitor.this;
                // Before any onResume has run, both snapshots are still 0, so each difference
                // equals the counter's full value.
                long rxDiff = TrafficStats.getUidRxBytes(trafficMonitor.uid) - trafficMonitor.rxSnapshot;
                long txDiff = TrafficStats.getUidTxBytes(trafficMonitor.uid) - trafficMonitor.txSnapshot;
                long totalBytes = rxDiff + txDiff;
                String resultValue;
                // Bounds are exclusive upper limits in multiples of 1024 bytes. For example, a
                // total of 600,000 bytes is not below 512,000 (500*1024) but is below 1,048,576
                // (1024*1024), so the label is "500Kb-1Mb".
                if (totalBytes < 200L * 1024) {
                    resultValue = "0-200Kb";
                } else if (totalBytes < 500L * 1024) {
                    resultValue = "200-500Kb";
                } else if (totalBytes < 1024L * 1024) {
                    resultValue = "500Kb-1Mb";
                } else if (totalBytes < 2048L * 1024) {
                    resultValue = "1-2Mb";
                } else if (totalBytes < 3072L * 1024) {
                    resultValue = "2-3Mb";
                } else if (totalBytes < 5120L * 1024) {
                    resultValue = "3-5Mb";
                } else if (totalBytes < 8192L * 1024) {
                    resultValue = "5-8Mb";
                } else if (totalBytes < 13312L * 1024) {
                    resultValue = "8-13Mb";
                } else if (totalBytes < 21504L * 1024) {
                    resultValue = "13-21Mb";
                } else if (totalBytes < 34816L * 1024) {
                    resultValue = "21-34Mb";
                } else if (totalBytes < 56320L * 1024) {
                    resultValue = "34-55Mb";
                } else if (totalBytes < 91136L * 1024) {
                    resultValue = "55-89Mb";
                } else if (totalBytes < 147456L * 1024) {
                    resultValue = "89-144Mb";
                } else {
                    // Reached at 150,994,944 bytes (147456*1024) or more.
                    resultValue = ">144Mb";
                }
                Event event = new Event("DiagnosticSessionDataUse", new Property[]{Property.of("result", resultValue)});
                Analytics.Registry.INSTANCE.log(event);
            }

            @Override
            public void onStop(LifecycleOwner owner) {}

            @Override
            public void onDestroy(LifecycleOwner owner) {}
        });
    }
}
