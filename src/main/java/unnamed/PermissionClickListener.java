/*
 * Dialog click listener for a geolocation permission prompt. It keeps the WebView callback and the
 * requesting origin, and on any button click passes both, with the dialog and the clicked button,
 * to a static handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String permissionOrigin;

    public PermissionClickListener(String origin, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.permissionOrigin = origin;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        com.inmobi.media.wa.a(this.callback, this.permissionOrigin, dialog, which);
    }
}
