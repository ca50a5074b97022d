/*
 * Forwards each accepted value to a purchase handler as a billing update.
 */
package unnamed;

public final class PurchaseAcceptor implements ValueConsumer {

    public final PurchaseHandler handler;

    public PurchaseAcceptor(PurchaseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        // Any value that is not of the billing type fails here with a ClassCastException.
        handler.handleBillingUpdate((com.android.billingclient.api.a) obj);
    }

}
