/*
 * Holds the shared parts of the Photocalc backend client as lazily built singletons: the OkHttp
 * client, the request, response and integrity interceptors, the Moshi converter and the API
 * objects. Each is created on first access and reused after that. The ones that need a Context
 * read the context field, which must be set before they are first used, or the lateinit access
 * throws.
 */
package unnamed

import android.content.Context
import com.zenrolio.photocalc.integrity.IntegrityCheckInterceptor
import com.zenrolio.photocalc.integrity.IntegrityTokenInterceptor
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.converter.moshi.MoshiConverterFactory

/** The network Lazies of Photocalc's backend client. */
object NetworkModule {
    /** System property that holds the backend's base URL. */
    const val BASE_URL_SETTING = "photocalc.backend_url"

    /** The application context, attached by the first MathPixClient. */
    @JvmStatic
    lateinit var context: Context

    /**
     * The base URL comes from a system property, with a fallback when it is unset; HttpUrl.get
     * throws on a malformed value.
     */
    @JvmStatic
    fun baseUrl(): HttpUrl = HttpUrl.get(System.getProperty(BASE_URL_SETTING, "https://api.example"))

    @JvmField val httpClient: Lazy<OkHttpClient> = lazy { OkHttpClient() }
    @JvmField val requestInterceptor: Lazy<RequestInterceptor> = lazy { RequestInterceptor(context) }
    @JvmField val integrityCheckInterceptor: Lazy<IntegrityCheckInterceptor> = lazy { IntegrityCheckInterceptor() }
    @JvmField val responseInterceptor: Lazy<ResponseInterceptor> = lazy { ResponseInterceptor() }
    @JvmField val integrityTokenInterceptor: Lazy<IntegrityTokenInterceptor> = lazy { IntegrityTokenInterceptor(context) }
    @JvmField val backendHttpClient: Lazy<Any?> = lazy(LazyDependencyResolver(1))
    @JvmField val converterFactory: Lazy<MoshiConverterFactory> = lazy { MoshiConverterFactory.create() }
    @JvmField val apiFactory: Lazy<Any?> = lazy(ApiClientProvider(0))
    @JvmField val remoteService: Lazy<RemoteService> = lazy { LazyDependencyResolver(0).invoke() as RemoteService }
    @JvmField val mathPixApi: Lazy<MathPixApi> = lazy { LazyServiceProvider(0).invoke() as MathPixApi }
}
