/*
 * Implements three unrelated callbacks: the Firebase registrar processor returns each registrar's
 * components as is, the version extractor delegates to FirebaseCommonRegistrar with a Context, and
 * readRatingResetDate copies a date from remote config into RatingDateStore. The static helpers
 * build a string or throw an exception with a formatted message.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

public final class VersionRegistrar implements ComponentRegistrarProcessor, LibraryVersionComponent.VersionExtractor, VersionComponentSource {
    /**
     * Appends the decimal digits of i to s, so appendInt(5, "x") gives "x5".
     */
    public static String appendInt(int i, String s) {
        return new StringBuilder(s).append(i).toString();
    }

    public static void throwNullSubfield(int i, Object o) {
        String s = "Source subfield " + i + " is present but null: " + o;
        throw new IllegalStateException(s);
    }

    public static void throwWithValue(Object o, String s) {
        String s1 = new StringBuilder(s).append(o).toString();
        throw new IllegalStateException(s1.toString());
    }

    public static void throwNoSuchElement(String s) {
        throw new NoSuchElementException(s);
    }

    @Override
    public void readRatingResetDate(FirebaseRemoteConfigWrapper remoteConfig) {
        Date parseDate;
        String string = remoteConfig.getString("rating_reset_date");
        // An empty setting, or one for which parseDate returns null, leaves the stored date
        // unchanged; Locale.ROOT keeps the yyyy-MM-dd parsing independent of the device locale.
        if (string.length() != 0 && (parseDate = GeneralUtils.parseDate(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT), string)) != null) {
            RatingDateStore.save(parseDate);
        }
    }

    @Override
    public String extract(Object context) {
        return FirebaseCommonRegistrar.c((Context) context);
    }

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }
}
