/*
 * Holds one process-wide BillingScreenStub reference in a mutable static field, null until
 * something assigns it.
 */
package unnamed;

public abstract class SharedInstanceHolder {

	public static BillingScreenStub instance;
}
