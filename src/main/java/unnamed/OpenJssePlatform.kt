/*
 * Supplies SSL contexts and a default X.509 trust manager from the OpenJSSE provider. Socket
 * configuration does nothing, and no negotiated protocol is ever reported. The available flag
 * tells callers whether the provider class can be found at all.
 */
package unnamed

import java.security.KeyStore
import java.security.Provider
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.openjsse.net.ssl.OpenJSSE

class OpenJssePlatform : hw2() {
    private val provider: Provider = OpenJSSE()

    override fun configureSocket(
        sslSocket: SSLSocket,
        str: String?,
        list: List<b23>
    ) {
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return null
    }

    override fun createSSLContext(): SSLContext {
        // Uses the named TLSv1.3 protocol on the OpenJSSE provider and not the system default
        // provider.
        return SSLContext.getInstance("TLSv1.3", provider)
    }

    override fun getTrustManager(): X509TrustManager? {
        val trustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm(), provider
        )
        // Under JSSE, a null KeyStore makes the factory fall back to the provider's default trust
        // material.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        // Only one X509TrustManager is accepted; any other result is reported as an illegal state.
        if (trustManagers.size == 1) {
            val trustManager = trustManagers[0]
            if (trustManager is X509TrustManager) {
                return trustManager
            }
        }
        Errors.throwIllegalState("Unexpected default trust managers: " + trustManagers.contentToString())
        return null
    }

    companion object {
        // Whether the OpenJSSE provider can be loaded
        @JvmField
        val available = try {
            // Passing false loads the class without running its static initializers.
            Class.forName("org.openjsse.net.ssl.OpenJSSE", false, javaClass.classLoader)
            true
        } catch (ignored: ClassNotFoundException) {
            false
        }
    }
}
