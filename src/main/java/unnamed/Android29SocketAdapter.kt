/*
 * Adapts TLS sockets on Android at API level Q or higher. It reports whether the runtime and a
 * given socket are supported, reads the protocol agreed by ALPN, and, before the handshake, turns
 * on session tickets and sets the list of ALPN protocols to offer.
 */
package unnamed

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket

class Android29SocketAdapter : SocketAdapter {

    override val isSupported: Boolean
        get() {
            val propName = "java.vm.name"
            // Both checks must pass: the VM name identifies an Android runtime, and the SSLSockets
            // class is only available from API 29 (Q) on.
            return "Dalvik" == System.getProperty(propName) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        }

    override fun isSocketSupported(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val protocol = sslSocket.applicationProtocol

        // An empty string means that no protocol was agreed, so it is reported as null, the same
        // as a missing value.
        return if (protocol != null && protocol != "") {
            protocol
        } else {
            null
        }
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        url: String?,
        protocols: List<HttpProtocol>
    ) {
        try {
            // enable session tickets
            SslSessionTickets.enableSessionTickets(sslSocket)

            // set up ALPN protocols
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = PlatformSupport.Companion.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from the platform calls is rethrown as an IOException,
            // so callers only have to handle I/O failures.
            throw IOException("Android internal error", e)
        }
    }

    companion object
}
