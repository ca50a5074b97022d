/*
 * Singleton one-argument function that returns its argument unchanged as a ServiceHost; a non-null
 * argument of another type throws ClassCastException.
 */
package unnamed;

public final class ProviderIdentity extends ArityLambda implements UnaryFunction {

	public static final ProviderIdentity INSTANCE = new ProviderIdentity(1);

	@Override
	public final Object invoke(Object object) {
		ServiceHost host = (ServiceHost) object;
		return host;
	}

	public ProviderIdentity(int arity) {
		super(arity);
	}
}
