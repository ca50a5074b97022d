/*
 * Static helper that sets the system font family used as the final fallback on a
 * Typeface.CustomFallbackBuilder.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceFallbacks {
	public static void setSystemFallback(Typeface.CustomFallbackBuilder builder, String fallbackFamilyName) {
		builder.setSystemFallback(fallbackFamilyName);
	}
}
