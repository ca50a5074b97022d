/*
 * Adapts an IgniteClient to IgniteClientBase: identifier, label and active state are read from the
 * wrapped client on every call.
 */
package unnamed;

public final class IgniteAdapter extends IgniteClientBase {
    public IgniteAdapter(IgniteClient client, com.fyber.inneractive.sdk.ignite.h listener) {
        super(client, listener);
    }

    @Override // unnamed.IgniteClientBase
    public final String getIdentifier() {
        return this.client.getIdentifier();
    }

    @Override // unnamed.IgniteClientBase
    public final String getLabel() {
        return this.client.getLabel();
    }

    @Override // unnamed.IgniteClientBase
    public final boolean isActive() {
        return this.client.isActive();
    }
}
