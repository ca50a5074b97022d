/*
 * Wraps the platform WebTriggerRegistrationRequest.Builder constructor in a static factory,
 * passing the trigger parameter list and destination Uri straight through.
 */
package unnamed;

import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.ArrayList;

public final class WebTriggerRequestBuilders {

  /** Creates a builder. */
  public static WebTriggerRegistrationRequest.Builder createBuilder(
      ArrayList triggerParams, Uri destination) {
    return new WebTriggerRegistrationRequest.Builder(triggerParams, destination);
  }
}
