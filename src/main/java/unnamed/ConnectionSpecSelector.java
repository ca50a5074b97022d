/*
 * Picks the next connection spec that is compatible with a TLS socket and applies that spec's
 * protocols and cipher suites to the socket. nextModeIndex persists across calls, so each call
 * resumes after the spec used last time. isFallbackPossible records whether another compatible
 * spec remains. When isFallback is set, the TLS_FALLBACK_SCSV suite is added if the socket
 * supports it. With nothing compatible left, UnknownServiceException is thrown.
 */
package unnamed;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
    public int nextModeIndex;
    public boolean isFallbackPossible;
    public boolean isFallback;
    public final List<ConnectionSpec> connectionSpecs;

    public ConnectionSpecSelector(List<ConnectionSpec> list) {
        // getClass makes a null list fail here with NullPointerException.
        list.getClass();
        this.connectionSpecs = list;
    }

    public final ConnectionSpec configureSecureSocket(SSLSocket sSLSocket) throws UnknownServiceException {
        // Suppose specs [A, B, C] where only A and C are compatible. The first call returns A and
        // leaves the index at 1. The second returns C and leaves it at 3. A third call throws.
        int n = this.nextModeIndex;
        List<ConnectionSpec> list = this.connectionSpecs;
        int n2 = list.size();
        ConnectionSpec connectionSpec;
        while (true) {
            if (n >= n2) {
                connectionSpec = null;
                break;
            }
            connectionSpec = list.get(n);
            if (connectionSpec.isCompatible(sSLSocket)) {
                // The index moves past the chosen spec only on a match; without one it stays
                // unchanged.
                this.nextModeIndex = n + 1;
                break;
            }
            ++n;
        }
        if (connectionSpec != null) {
            // Looks ahead for another compatible spec without moving nextModeIndex.
            int n3 = this.nextModeIndex;
            int n4 = list.size();
            boolean bl;
            while (true) {
                if (n3 >= n4) {
                    bl = false;
                    break;
                }
                if (list.get(n3).isCompatible(sSLSocket)) {
                    bl = true;
                    break;
                }
                ++n3;
            }
            this.isFallbackPossible = bl;
            boolean bl2 = this.isFallback;
            String[] tlsVersionNames = connectionSpec.tlsVersionNames;
            String[] cipherSuiteNames = connectionSpec.cipherSuiteNames;
            // A spec with null names keeps the socket's enabled suites or protocols. Otherwise
            // they are intersected with the enabled ones.
            String[] stringArray = cipherSuiteNames != null ? Util.intersect(sSLSocket.getEnabledCipherSuites(), cipherSuiteNames, CipherSuite.ORDER_BY_NAME) : sSLSocket.getEnabledCipherSuites();
            String[] stringArray2 = tlsVersionNames != null ? Util.intersect(sSLSocket.getEnabledProtocols(), tlsVersionNames, NaturalOrderComparator.INSTANCE) : sSLSocket.getEnabledProtocols();
            String[] supportedCipherSuites = sSLSocket.getSupportedCipherSuites();
            Comparator comparator = CipherSuite.ORDER_BY_NAME;
            byte[] byArray = Util.EMPTY_BYTE_ARRAY;
            int n5 = 0;
            int n6 = supportedCipherSuites.length;
            // Searches the supported suites, not only the enabled ones; n5 ends at -1 when the
            // signalling suite is absent.
            while (true) {
                if (n5 >= n6) {
                    n5 = -1;
                    break;
                }
                if (comparator.compare(supportedCipherSuites[n5], "TLS_FALLBACK_SCSV") == 0) {
                    break;
                }
                ++n5;
            }
            // The signalling suite is appended only on a fallback attempt and only when the socket
            // supports it.
            if (bl2 && n5 != -1) {
                String string = supportedCipherSuites[n5];
                string.getClass();
                stringArray = Arrays.copyOf(stringArray, stringArray.length + 1);
                stringArray[stringArray.length - 1] = string;
            }
            ConnectionSpec.Builder builder = new ConnectionSpec.Builder(connectionSpec);
            builder.cipherSuites(Arrays.copyOf(stringArray, stringArray.length));
            builder.tlsVersions(Arrays.copyOf(stringArray2, stringArray2.length));
            ConnectionSpec connectionSpec2 = builder.build();
            // The socket's protocols or suites are set only when the built spec reports them.
            if (connectionSpec2.tlsVersions() != null) {
                sSLSocket.setEnabledProtocols(connectionSpec2.tlsVersionNames);
            }
            if (connectionSpec2.cipherSuites() != null) {
                sSLSocket.setEnabledCipherSuites(connectionSpec2.cipherSuiteNames);
            }
            // Returns the spec as listed, not the adjusted one built for this socket.
            return connectionSpec;
        }
        boolean bl = this.isFallback;
        String string = String.valueOf(list);
        String string2 = Arrays.toString(sSLSocket.getEnabledProtocols());
        string2.getClass();
        String string3 = "Unable to find acceptable protocols. isFallback=" + bl + ", modes=" + string + ", supported protocols=" + string2;
        throw new UnknownServiceException(string3);
    }
}
