/*
 * Value object that pairs trigger parameters with a destination Uri. The constructor requires both
 * to be non-null.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class WebTriggerRequest {
    public final Uri destination;
    public final List<TriggerParams> triggers;

    public WebTriggerRequest(List<TriggerParams> list, Uri uri) {
        list.getClass();
        uri.getClass();
        this.triggers = list;
        this.destination = uri;
    }

    @Override // java.lang.Object
    public final boolean equals(Object any) {
        if (this != any) {
            if (any instanceof WebTriggerRequest) {
                WebTriggerRequest other = (WebTriggerRequest) any;
                List<TriggerParams> list = other.triggers;
                // Two requests are equal when their trigger lists are equal element by element and
                // their destinations are equal.
                if (this.triggers.equals(list) && this.destination.equals(other.destination)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes triggers.hashCode() * 31 + destination.hashCode(), so hashes of 2 and 5 give
        // 67.
        return this.destination.hashCode() + (this.triggers.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The string lists the triggers first, then the destination.
        return "WebTriggerRegistrationRequest { WebTriggerParams=" + this.triggers + ", Destination=" + this.destination;
    }
}
