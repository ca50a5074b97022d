/*
 * Static pass-throughs that copy a Font into a new Font.Builder and set a ContentInfo.Builder's
 * link Uri.
 */
package unnamed;

import android.graphics.fonts.Font;
import android.net.Uri;
import android.view.ContentInfo;

public final class BuilderHelpers {
    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
