package unnamed;

import com.zenrolio.photocalc.mathpix.MathPixRequest;
import com.zenrolio.photocalc.mathpix.MathPixResponse;

public interface MathPixApi {

    /**
     * Kotlin suspend-style signature. The MathPixResponse arrives through the continuation.
     */
    @ApiEndpoint("mathpix")
    Object recognize(@ParameterAnnotation MathPixRequest mathPixRequest,
                     Continuation<? super MathPixResponse> continuation);
}
