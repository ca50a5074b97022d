/*
 * Retrofit service. recognize posts the request as the body to the relative path mathpix, as a
 * Kotlin suspend call that yields a MathPixResponse.
 */
package unnamed;

import com.zenrolio.photocalc.mathpix.MathPixRequest;
import com.zenrolio.photocalc.mathpix.MathPixResponse;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MathPixApi {

    @POST("mathpix")
    Object recognize(@Body MathPixRequest mathPixRequest,
                     Continuation<? super MathPixResponse> continuation);
}
