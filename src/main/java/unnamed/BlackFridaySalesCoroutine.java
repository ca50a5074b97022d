/*
 * Coroutine body that, when sales are enabled and a campaign period is current, marks that period
 * as shown, records the current time, schedules the promo notification and updates the campaign;
 * otherwise it returns Unit and does nothing. create builds a new instance over the same Context,
 * and invoke creates one and runs invokeSuspend on it straight away with Unit, so each invocation
 * starts from a new object.
 */
package unnamed;

import android.content.Context;

import com.zenrolio.foundation.android.userinteraction.discounts.internal.PromoNotificationScheduler;

@CoroutineDebugMetadata(c = "com.zenrolio.foundation.android.userinteraction.discounts.BlackFridaySales$configure$3", f = "BlackFridaySales.kt", l = {}, m = "invokeSuspend", v = 2)
public final class BlackFridaySalesCoroutine extends ContinuationImpl implements Function2 {
    public final Context context;

    public BlackFridaySalesCoroutine(Context context, Continuation2<? super BlackFridaySalesCoroutine> continuation2) {
        super(2, (Continuation2) continuation2);
        this.context = context;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new BlackFridaySalesCoroutine(this.context, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((BlackFridaySalesCoroutine) (Object) create(obj, (Continuation2) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WindowRange windowRange;
        ResultUtils.throwOnFailure(obj);
        // The period is looked up only when sales are enabled, and a null period skips every side
        // effect.
        if (SalesPreferences.isEnabled() && (windowRange = SalesCampaign.currentPeriod()) != null) {
            // The key is the two epoch days written one after the other as text, so a start of
            // 19000 and an end of 19005 give "1900019005".
            SalesPreferences.prefs.edit().putBoolean("" + windowRange.getStart().date().toEpochDay() + windowRange.getEnd().date().toEpochDay(), true).apply();
            SalesPreferences.setLastShownTime(System.currentTimeMillis());
            Context context = this.context;
            PromoNotificationScheduler.Companion.schedule(context);
            SalesCampaign.update(context);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
