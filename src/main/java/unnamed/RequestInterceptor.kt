package unnamed

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/** Names the app to the backend and asks for JSON. */
class RequestInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("X-App-Package", context.packageName)
            .build()
        return chain.proceed(request)
    }
}
