package unnamed;

import java.util.function.Consumer;

/**
 * Label callback that leaves the pending action unchanged; the pi key uses it.
 * Serves as a click handler that performs no work.
 */
public final class NoOpAction extends RunnableTask implements Consumer {

	@Override
	public final void accept(Object object) {
		DecimalNumber decimalNumber = (DecimalNumber) object;
	}

    @Override
    public final void doWork() {
        // No operation needed.
    }
}
