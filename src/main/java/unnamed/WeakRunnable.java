/*
 * Runs a Runnable reached through a weak reference, and does nothing once the referent has been
 * collected.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.zenrolio.calculator.droidphone.CalculatorMainActivity;

import java.lang.ref.WeakReference;

public final class WeakRunnable implements Runnable {

    @NonNull
    public final WeakReference runnableRef;

    public WeakRunnable(@NonNull WeakReference runnableRef) {
        this.runnableRef = runnableRef;
    }

    @Override
    public final void run() {
        // Reads the activity's static logger before running the target.
        Logger logger = CalculatorMainActivity.LOG;
        // The untyped reference is cast to Runnable, so a referent of any other type throws
        // ClassCastException here.
        Runnable runnable = (Runnable) this.runnableRef.get();
        if (runnable != null) {
            runnable.run();
        }

    }
}
