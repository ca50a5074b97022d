/*
 * Creates an Android ad-services WebSourceRegistrationRequest.Builder from a raw list of source
 * parameters and a top-origin Uri, passing both unchanged to the platform constructor.
 */
package unnamed;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Static helpers for constructing {@code android.adservices.measurement} classes.
 */
public final class WebSourceRegistrationBuilders {

    /**
     * @see WebSourceRegistrationRequest.Builder
     */
    public static WebSourceRegistrationRequest.Builder createBuilder(ArrayList params, Uri topOriginUri) {
        return new WebSourceRegistrationRequest.Builder(params, topOriginUri);
    }
}
