package unnamed;

public class ConditionalRunnable implements ResponseModel {

    public final Consumer<Object> action;
    public final Predicate2<Object, Boolean> condition;

    public ConditionalRunnable(Consumer<Object> consumer) {
        this(consumer, null);
    }

    public ConditionalRunnable(Consumer<Object> consumer, Predicate2<Object, Boolean> predicate2) {
        this.action = consumer;
        this.condition = predicate2;
    }

    @Override
    public final void run() {
        // Does nothing without an action. With no condition it always runs; otherwise the
        // condition is asked with null first.
        if (this.action != null) {
            Predicate2<Object, Boolean> predicate2 = this.condition;
            if (predicate2 == null || predicate2.apply(null).booleanValue()) {
                this.action.accept(null);
            }
        }
    }
}
