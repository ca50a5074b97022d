/*
 * Timer task that ends the whole process with exit status 5 when run.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import java.util.TimerTask;

public final class ExitTask extends TimerTask {
	@Override
	public final void run() {
		System.exit(5);
	}
}
