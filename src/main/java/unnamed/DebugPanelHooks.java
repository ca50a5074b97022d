/*
 * Static helpers plus two callbacks. The helpers append fixed-key properties to EventParams, check
 * arguments for null, fold longs into hashes and build exception messages. provideSurface answers
 * a camera preview request with a new Surface sized to the requested resolution. selectDebugItem
 * maps a selected string to a DebugMenu option by enum name and stores that name in the menu's
 * option setting.
 */
package unnamed;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.zenrolio.foundation.android.debug.DebugMenu;
import com.google.android.gms.internal.play_billing.zzfc;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.util.Objects;

public final class DebugPanelHooks implements PreviewUseCase.SurfaceCallback, DebugMenu.ItemSelectedListener {
    /**
     * The value is boxed and stored under the fixed key "value", and addLongField uses "time".
     * Repeated calls add repeated entries.
     */
    public static void addDoubleField(EventParams params, double d) {
        Property property = new Property<>("value", Double.valueOf(d), null);
        params.properties.add(property);
    }

    public static void addLongField(EventParams params, long j) {
        Property property = new Property<>("time", Long.valueOf(j), null);
        params.properties.add(property);
    }

    public static void addStringField(EventParams params, String name, String value) {
        params.properties.add(createStringField(name, value));
    }

    public static void checkActivity(Activity activity, String str) {
        Objects.requireNonNull(activity);
    }

    public static void checkActivityAndName(Activity activity, String name) {
        Objects.requireNonNull(activity);
        Objects.requireNonNull(name);
    }

    public static void checkActivityAndCallback(Activity activity, WindowRange rangeListener) {
        Objects.requireNonNull(activity);
        Objects.requireNonNull(rangeListener);
    }

    public static Property createStringField(String name, String value) {
        return PropertyFactory.create(Property.Companion, name, value, null);
    }

    public static int computeSizeWithTag(int i, int i2, int i3) {
        return zzfc.zzy(i) + i2 + i3;
    }

    /**
     * XORs the high and low 32 bits. For example, j = 0x100000002 gives 1 ^ 2 = 3.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }

    /**
     * The builder keeps the appended text, and the result is the builder's full contents, not only
     * the new part.
     */
    public static String appendLongAndString(StringBuilder sb, long j, String str) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static void failWriteAtIndex(int i, long j) {
        // i is cast to char so the message shows a character, e.g. 65 prints as A.
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) i) + " at index " + j);
    }

    public static void throwContentLengthMismatch(long j, int i) throws IOException {
        // For example, j = 10 and i = 8 give "Content-Length (10) and stream length (8) disagree".
        throw new IOException("Content-Length (" + j + ") and stream length (" + i + ") disagree");
    }

    public static void checkNotNullCast(CastValue value) {
        // A null value is reported as a ClassCastException rather than a NullPointerException.
        if (value == null) {
            throw new ClassCastException();
        }
    }

    public static void throwWithPath(String str, Object obj, Object obj2) {
        // The three parts are joined with no separator except " at path ", so str must supply its
        // own trailing space.
        String str2 = str + obj + " at path " + obj2;
        throw new JsonDataException(str2);
    }

    @Override
    public void provideSurface(PreviewSurfaceRequest request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer size matches the requested resolution, so frames written to the surface have
        // that size.
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The release callback receives both the surface and its texture so both can be freed once
        // the consumer is done.
        request.offerSurface(surface, CameraExecutors.defaultExecutor(), new SurfaceReleaseCallback(surface, surfaceTexture));
    }

    @Override
    public void selectDebugItem(androidx.fragment.app.g host, Object obj) {
        // Selections that are not strings are ignored.
        if (obj instanceof String) {
            EnumEntryList entries = DebugMenu.Option.entries;
            Object match = null;
            // A linear search that keeps the first option whose name equals the selection. With no
            // match, option stays null and nothing is stored.
            AbstractListBase.IteratorImpl iterator = entries.new IteratorImpl();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                if (Equality.equal(((DebugMenu.Option) next).name(), obj)) {
                    match = next;
                    break;
                }
            }
            DebugMenu.Option option = (DebugMenu.Option) match;
            if (option != null) {
                DebugMenu instance = DebugMenu.INSTANCE;
                String name = option.name();
                instance.getClass();
                // Writes the option name through the delegated property at index 11 of
                // DebugMenu.properties.
                DebugMenu.optionSetting.setValue(instance, DebugMenu.properties[11], name);
            }
        }
    }
}
