/*
 * Timer task that asks its BackgroundActivityMonitor to check data usage on each run; the monitor
 * is marked NonNull and is read without a check.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import androidx.annotation.NonNull;

import java.util.TimerTask;

public final class FlushTask extends TimerTask {
	@NonNull
	public final BackgroundActivityMonitor monitor;

	public FlushTask(BackgroundActivityMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public final void run() {
		this.monitor.checkDataUsage();
	}
}
