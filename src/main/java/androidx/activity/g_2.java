/*
 * Reports a failed IntentSender launch for a request code: the exception is wrapped in an intent,
 * which is passed to the registry together with result code 0, Activity.RESULT_CANCELED.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

public final class g_2 implements Runnable {
    public final ComponentActivity.b e;
    public final int c;
    public final IntentSender.SendIntentException d;

    public g_2(ComponentActivity.b registry, int requestCode, IntentSender.SendIntentException sendIntentException) {
        this.e = registry;
        this.c = requestCode;
        this.d = sendIntentException;
    }

    @Override
    public final void run() {
        Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", d);
        e.a(c, 0, intent);
    }
}
