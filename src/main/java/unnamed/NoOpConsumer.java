/*
 * Accepts only a non-null AnalyticsEventBuilder, via the cast and getClass, and returns Unit
 * without touching it.
 */
package unnamed;

public final class NoOpConsumer
implements Function1 {
    @Override
    public final Object invoke(Object object) {
        ((AnalyticsEventBuilder)object).getClass();
        return Unit.INSTANCE;
    }
}
