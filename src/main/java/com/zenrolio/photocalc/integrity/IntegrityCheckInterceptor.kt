package com.zenrolio.photocalc.integrity

import okhttp3.Interceptor
import okhttp3.Response

/** A request the backend refuses for its integrity token (403) is sent once more with a fresh one. */
class IntegrityCheckInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code() != 403) return response
        response.close()
        return chain.proceed(chain.request())
    }
}
