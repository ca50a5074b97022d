/*
 * Persists banner state in a scoped preference store: whether the upgrade banner was shown last,
 * and which cross-promoted apps have been promoted. Subclasses supply only the prefix that scopes
 * the keys.
 */
package com.zenrolio.foundation.advertising.inhouse;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.crosspromotion.CrossPromotionApp;

import preferences.PreferenceStore;
import preferences.PrefixedPreferenceStore;

public abstract class InHouseSettings {
  public static final String SETTINGS_UPGRADE_BANNER_WAS_SHOWN = "upgrade_banner_was_shown";

  public static final String SETTING_APP_WAS_PROMOTED_PREFIX = "app_promoted_";

  private final PreferenceStore settings;

  /**
   * getScopedSettingsPrefix runs inside this constructor, before subclass field initializers, so
   * an implementation must not rely on its own instance fields.
   */
  public InHouseSettings(@NonNull PreferenceStore preferenceStore) { this.settings = new PrefixedPreferenceStore(preferenceStore, getScopedSettingsPrefix()); }

  public abstract String getScopedSettingsPrefix();

  public boolean getUpgradeBannerWasShown() { return this.settings.getBoolean("upgrade_banner_was_shown", false); }

  public void setUpgradeBannerWasShown(boolean wasShown) { this.settings.putBoolean("upgrade_banner_was_shown", wasShown); }

  /**
   * The key is the prefix constant followed by the package name, inside the scoped store; an app
   * never marked reads as false.
   */
  public boolean getAppWasPromoted(CrossPromotionApp app) { return this.settings.getBoolean("app_promoted_" + app.packageName, false); }

  public void setAppWasPromoted(CrossPromotionApp app) { this.settings.putBoolean("app_promoted_" + app.packageName, true); }

  /**
   * Removes keys only for apps listed in InHouseApp.
   */
  public void clearAllAppWasPromoted() {
    for (InHouseApp app : InHouseApp.values()) {
      this.settings.remove("app_promoted_" + app.crossPromotionApp.packageName);
    }
  }
}
