/*
 * An empty interface: types that implement it gain no methods or behavior.
 */
package com.zenrolio.foundation.android.userinteraction.themes;

public interface ThemesMarker {
}
