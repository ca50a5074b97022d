/*
 * Reads the ExtraCroppingQuirk entry from QuirkRegistry.QUIRKS once, at construction, and keeps
 * whatever the registry returns.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public class CroppingQuirkHolder {

    public final ExtraCroppingQuirk croppingQuirk;

    public CroppingQuirkHolder() {
        croppingQuirk = QuirkRegistry.QUIRKS.get(ExtraCroppingQuirk.class);
    }
}
