/*
 * Answers AppContext queries from static fields shared by every instance and from the platform
 * Build constants.
 */
package unnamed;

import android.os.Build;

public abstract class DeviceInfoBase implements AppContext {
    public static String buildId;
    public static boolean initialized;
    public static String platformName;
    public static String productName;

    @Override
    public final String getDeviceDescription() {
        int sdkVersion = Build.VERSION.SDK_INT;
        String manufacturer = Build.MANUFACTURER;
        // Reads live from Build on each call. The other getters return the static fields, which
        // stay null or false until they are assigned.
        return StringConcat.concat("Android (SDK Version = ", sdkVersion, ", Manufacturer = ", manufacturer);
    }

    @Override
    public final String getBuildId() {
        return buildId;
    }

    @Override
    public final String getProductName() {
        return productName;
    }

    @Override
    public final boolean isInitialized() {
        return initialized;
    }

    @Override
    public final String getPlatformName() {
        return platformName;
    }
}
