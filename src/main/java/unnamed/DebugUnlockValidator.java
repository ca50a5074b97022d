/*
 * Checks a typed string against the debug unlock code and sets the debug-unlocked setting to true
 * when the string matches.
 */
package unnamed;

import com.zenrolio.foundation.android.debug.DebugSettings;

public final class DebugUnlockValidator implements Function1
{
    @Override
    public final Object invoke(final Object o) {
        final String s = (String)o;
        final DebugSettings settings = DebugSettings.INSTANCE;
        // A string of a different length ends the check at once and leaves the setting unchanged.
        if (s.length() == DebugSettings.unlockCode.length) {
            // each character masked with the key must match the stored code
            for (int i = 0; ; ++i) {
                if (i >= DebugSettings.unlockCode.length) {
                    // This is reached only after every position has matched, so a partial match
                    // never unlocks.
                    DebugSettings.unlockedDelegate.setValue(settings, DebugSettings.delegatedProperties[1], Boolean.TRUE);
                    break;
                }
                // The XOR result is narrowed to a byte before comparison, so only its low 8 bits
                // are compared with the stored code.
                if ((byte)(s.charAt(i) ^ DebugSettings.unlockMask[i]) != DebugSettings.unlockCode[i]) {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
