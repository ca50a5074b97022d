package unnamed

import com.zenrolio.photocalc.wolfram.QueryResult
import com.zenrolio.photocalc.wolfram.WolframRequest
import retrofit2.HttpException

/** Solves a recognised formula through the backend; blocking, callers run it on Dispatchers.IO. */
object EquationApiClient {
    @JvmStatic
    fun query(formula: String): QueryResult {
        val response = NetworkModule.remoteService.value.query(WolframRequest(formula, "2", 600)).execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) throw HttpException(response)
        return body.queryResult
    }
}
