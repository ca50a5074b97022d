/*
 * Works inside an OkHttp chain. For each request it makes two blocking calls on the calling
 * thread: a nonce fetch through NetworkModule's shared client, then a Play Integrity token request
 * waited on with Tasks.await. The header is added only when both calls succeed.
 */
package com.zenrolio.photocalc.integrity

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.squareup.moshi.Moshi
import java.io.IOException
import java.util.concurrent.ExecutionException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import unnamed.NetworkModule

/**
 * Attests each backend request: asks the backend for a nonce, has Play Integrity sign it and sends
 * the token along. Without a token the request goes out bare and the backend decides.
 */
class IntegrityTokenInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // ExecutionException comes from a failed Play Integrity task and IOException from the
        // nonce call. RuntimeException covers the !! null checks and Moshi data errors. Any of
        // them leaves the token null.
        val token = try {
            requestToken()
        } catch (e: ExecutionException) {
            null
        } catch (e: IOException) {
            null
        } catch (e: RuntimeException) {
            null
        }
        return chain.proceed(if (token != null) request.newBuilder().header(HEADER, token).build() else request)
    }

    private fun requestToken(): String {
        val nonceRequest = Request.Builder().url(NetworkModule.baseUrl().resolve("integrity/random")!!).build()
        // use closes the nonce response after parsing. A missing body or a JSON null fails a !!
        // with NullPointerException.
        val random = NetworkModule.httpClient.value.newCall(nonceRequest).execute().use { response ->
            Moshi.Builder().build().adapter(IntegrityRandom::class.java).fromJson(response.body()!!.source())!!
        }
        // The nonce is the backend's random value and timestamp joined by a colon: random "ab12"
        // with timestamp 1700 gives "ab12:1700".
        val tokenRequest = IntegrityTokenRequest.builder().setNonce(random.random + ":" + random.timestamp).build()
        // Tasks.await blocks the thread, throws if called on the main thread, and wraps a task
        // failure in ExecutionException.
        return Tasks.await(IntegrityManagerFactory.create(context).requestIntegrityToken(tokenRequest)).token()
    }

    companion object {
        const val HEADER = "X-Integrity-Token"
    }
}
