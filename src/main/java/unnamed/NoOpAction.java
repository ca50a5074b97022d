package unnamed;

/**
 * Label callback that leaves the pending action unchanged; the pi key uses it.
 */
public final class NoOpAction implements Consumer {

	@Override
	public final void accept(Object object) {
		DecimalNumber decimalNumber = (DecimalNumber) object;
	}
}
