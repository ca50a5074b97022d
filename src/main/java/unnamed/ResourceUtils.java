/*
 * Groups unrelated static helpers with two small interface implementations. The throw helpers
 * build and raise exceptions, using sneakyThrow for checked ones. closeQuietly releases a resource
 * according to its runtime type. mergeConfigs and mergeOption combine two configs option by
 * option. countLength counts text for a TextInputLayout, and handlePurchases passes billing
 * results on unchanged.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.RemoteException;
import android.text.Editable;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.measurement.zzmr;
import com.google.android.material.textfield.TextInputLayout;
import com.inmobi.media.Y9;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class ResourceUtils implements TextInputLayout.LengthCounter, PurchaseResultListener {

    public static void throwIllegalState(StringBuilder builder, Object first, Object second) {

        // The two values are appended to whatever the caller already put in the builder, and the
        // combined text becomes the exception's message.
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static void throwRemoteException() {
        try {
            throw new RemoteException();
        } catch (Throwable thrown) {

            // The caught RemoteException is rethrown as is, even though it is a checked exception
            // and the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    public static void throwMeasurementError(String message) {
        try {
            throw new zzmr(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void closeQuietly(androidx.camera.core.d resource) throws Exception {
        // The AutoCloseable check comes first, so the type-specific branches only see objects that
        // are not AutoCloseable; any other type goes to
        // UnsupportedCloseableHandler.throwUnsupported.
        if (resource instanceof AutoCloseable) {
            resource.close();
        } else {
            if (resource instanceof ExecutorService) {
                ExecutorUtils.shutdownAndAwait((ExecutorService) resource);
            } else if (resource instanceof TypedArray) {
                ((TypedArray) resource).recycle();
            } else if (resource instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) resource).release();
            } else if ((Object) resource instanceof MediaDrm) {
                ((MediaDrm) (Object) resource).release();
            } else if (resource instanceof DrmManagerClient) {
                ((DrmManagerClient) resource).release();
            } else if (resource instanceof ContentProviderClient) {
                ((ContentProviderClient) resource).release();
            } else {
                UnsupportedCloseableHandler.throwUnsupported();
            }

        }

    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static androidx.camera.core.impl.t mergeConfigs(androidx.camera.core.impl.k first, androidx.camera.core.impl.k second) {
        // With both configs null, a shared constant is returned. Otherwise the copy starts from
        // second, or empty when second is null, and every option of first is merged over it, so
        // first takes precedence.
        if (first == null && second == null) {
            return androidx.camera.core.impl.t.I;
        } else {
            androidx.camera.core.impl.s merged;
            if (second != null) {
                merged = androidx.camera.core.impl.s.N(second);
            } else {
                merged = androidx.camera.core.impl.s.M();
            }
            if (first != null) {
                for (androidx.camera.core.impl.k.a option : first.l()) {
                    // Argument order matters here: second is the base config and first is the
                    // extended config.
                    mergeOption(merged, second, first, option);
                }
            }

            return androidx.camera.core.impl.t.L(merged);
        }
    }

    public static void mergeOption(androidx.camera.core.impl.s merged, androidx.camera.core.impl.k baseConfig,
            androidx.camera.core.impl.k extendedConfig, androidx.camera.core.impl.k.a option) {

        if (!Objects.equals(option, androidx.camera.core.impl.q.t)) {
            // Any option other than the one compared here is copied, with its priority, from the
            // extended config and replaces the base entry.
            merged.O(option, extendedConfig.x(option), extendedConfig.b(option));
        } else {
            ThemeConfig extendedValue = (ThemeConfig) extendedConfig.o(option, null);
            ThemeConfig baseValue = baseConfig == null ? null : (ThemeConfig) baseConfig.o(option, null);
            androidx.camera.core.impl.k.b priority = extendedConfig.x(option);
            ThemeConfig mergedValue;
            // When only one side has a ThemeConfig, that side is used; if both are null, the
            // result stays null.
            if (extendedValue == null) {
                mergedValue = baseValue;
            } else if (baseValue == null) {
                mergedValue = extendedValue;
            } else {
                // Start from the base value and override with the set parts of the extended one.
                ThemeConfig.Builder builder = new ThemeConfig.Builder(0);
                ThemeStyle defaultStyle = ThemeStyle.DEFAULT;
                builder.style = baseValue.style;
                builder.colors = baseValue.colors;
                ThemeStyle style = extendedValue.style;
                if (style != null) {
                    builder.style = style;
                }

                ColorScheme colors = extendedValue.colors;
                if (colors != null) {
                    builder.colors = colors;
                }

                // Example: a base with style S1 and colors C1, merged with an extended value that
                // has no style and colors C2, gives S1 with C2.
                mergedValue = builder.build();
            }

            // The merged value is stored with the extended config's priority for this option.
            merged.O(option, priority, mergedValue);
        }

    }

    /**
     * The text's length; null text counts 0.
     */
    @Override
    public int countLength(Editable text) {
        return text != null ? text.length() : 0;
    }

    @Override
    public void handlePurchases(BillingResult result, List purchases) {
        Y9.a(result, purchases);
    }
}
