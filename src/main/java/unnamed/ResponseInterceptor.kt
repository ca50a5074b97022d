/*
 * Logs each OkHttp request's path, status code and elapsed time, then returns the response
 * unchanged.
 */
package unnamed

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each backend call with its status and duration. */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val start = System.nanoTime()
        val response = chain.proceed(chain.request())
        // Integer division truncates to whole milliseconds, so 2,500,000 ns logs as 2 ms.
        Log.d("Photocalc", "${chain.request().url().encodedPath()} -> ${response.code()} in ${(System.nanoTime() - start) / 1_000_000} ms")
        return response
    }
}
