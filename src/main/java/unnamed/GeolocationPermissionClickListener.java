/*
 * Dialog click listener that keeps a geolocation permission callback with its origin and, on each
 * click, passes both along with the dialog and the which value to an external static helper.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

public final class GeolocationPermissionClickListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public GeolocationPermissionClickListener(String origin, final GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        com.inmobi.media.wa.b(this.callback, this.origin, dialog, i);
    }
}
