package unnamed

import com.zenrolio.photocalc.wolfram.WolframRequest
import com.zenrolio.photocalc.wolfram.WolframResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The backend's Wolfram|Alpha query: the Full Results parameters in, the queryresult out. */
interface RemoteService {
    @POST("wolfram")
    fun query(@Body request: WolframRequest): Call<WolframResponse>
}
