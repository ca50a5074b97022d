/*
 * Classifies the current connection by the active network's transports. Each system call is
 * caught, and a failure or a null result counts as no data, so the answer falls back to UNDEFINED.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkTypeDetector {
    public final ConnectivityManager connectivityManager;

    public NetworkTypeDetector(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public final NetworkType getNetworkType() {
        NetworkType type;
        ConnectivityManager cm = this.connectivityManager;
        Object oActive;
        try {
            int marker = Outcome.marker;
            oActive = cm.getActiveNetwork();
        } catch (Throwable throwable) {
            int marker = Outcome.marker;
            // A thrown error becomes a Failure, which the next check treats as no active network.
            oActive = new Outcome.Failure(throwable);
        }
        Network network;
        if (oActive instanceof Outcome.Failure) {
            oActive = null;
        }
        network = (Network) oActive;
        if (network != null) {
            Object oCapabilities;
            try {
                oCapabilities = cm.getNetworkCapabilities(network);
                if (oCapabilities == null) {
                    // A null capabilities object is thrown and caught here, so it takes the same
                    // path as a failing call.
                    throw new IllegalStateException("Required value was null.");
                }
            } catch (Throwable throwable) {
                int marker = Outcome.marker;
                oCapabilities = new Outcome.Failure(throwable);
            }
            if (oCapabilities instanceof Outcome.Failure) {
                oCapabilities = null;
            }
            NetworkCapabilities nc = (NetworkCapabilities) oCapabilities;
            if (nc != null) {
                // The first matching transport wins, e.g. a VPN over Wi-Fi reports WIFI because
                // transport 1 is checked before 4.
                if (nc.hasTransport(0)) {
                    type = NetworkType.CELLULAR;
                } else if (nc.hasTransport(1)) {
                    type = NetworkType.WIFI;
                } else if (nc.hasTransport(2)) {
                    type = NetworkType.BLUETOOTH;
                } else if (nc.hasTransport(3)) {
                    type = NetworkType.ETHERNET;
                } else if (nc.hasTransport(4)) {
                    type = NetworkType.VPN;
                } else {
                    // A network with none of transports 0 to 4 also ends as UNDEFINED.
                    type = NetworkType.UNDEFINED;
                }
            } else {
                type = NetworkType.UNDEFINED;
            }
        } else {
            type = NetworkType.UNDEFINED;
        }
        return type;
    }
}
