/*
 * A final, unchecked IllegalStateException subtype built from a single non-null message.
 */
package com.zenrolio.foundation.android.userinteraction.utils;

import androidx.annotation.NonNull;

public final class ConfigurationMissingException extends IllegalStateException {
    public ConfigurationMissingException(@NonNull String message) {
        super(message);
    }

}
