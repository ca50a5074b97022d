/*
 * Keeps a fragment host reference and exposes one action that calls M() on the host's d field.
 */
package unnamed;

public final class FragmentHostHolder {
    public final androidx.fragment.app.g.a host;

    public FragmentHostHolder(androidx.fragment.app.g.a host) {
        this.host = host;
    }

    public final void execPendingTransactions() {
        this.host.d.M();
    }
}
