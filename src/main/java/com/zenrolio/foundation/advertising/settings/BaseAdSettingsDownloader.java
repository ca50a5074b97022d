/*
 * Holds the current ad settings in memory and as text in application settings, and accepts only
 * version "6". getSettings parses the cached text on first use, and saveJsonSettings accepts
 * settings supplied as text. tryDownloadLatest throttles calls to downloadLatest through a static
 * timestamp shared by all instances. Subclasses supply the download and the parse format.
 */
package com.zenrolio.foundation.advertising.settings;

import c.b.c.a.ApplicationSettings;
import c.b.c.c.DateTime;
import c.b.c.c.DateTimeFactory;
import c.b.c.g.r.Logger;
import c.b.c.h.JsonException;
import c.b.c.h.JsonParser;
import c.b.c.t.XmlException;

public abstract class BaseAdSettingsDownloader implements IAdSettingsDownloader {
    public static final String ADS_VERSION = "6";
    protected static final String AD_SETTINGS = "AdSettings";
    protected static final String AD_SETTINGS_CHECK_TIME = "AdSettingsCheckTime";
    /**
     * Static and not persisted, so the throttle spans instances but restarts with the process.
     */
    private static DateTime lastDownloadTime;
    protected AdSettings adSettings;
    protected final ApplicationSettings applicationSettings;
    private final DateTimeFactory dateTimeFactory;
    private Logger log;

    protected BaseAdSettingsDownloader(ApplicationSettings applicationSettings, DateTimeFactory dateTimeFactory, Logger log) {
        this.applicationSettings = applicationSettings;
        this.dateTimeFactory = dateTimeFactory;
        this.log = log;
    }

    /**
     * Resets the check time to 0, the value used when no check was stored; the stored settings
     * text is left in place.
     */
    protected void eliminateSettings() {
        applicationSettings.b("AdSettingsCheckTime", 0L);
    }

    /**
     * Once adSettings is set it is never reloaded here; a cached document with another version
     * leaves it null, so each call parses the cache again.
     */
    public final AdSettings getSettings() {
        if (adSettings == null) {
            AdSettings settings = loadCachedSettings();
            if (settings != null) {
                if (settings.getVersion().equals("6")) {
                    adSettings = settings;
                } else {
                    eliminateSettings();
                }
            }
        }
        return adSettings;
    }

    /**
     * Returns null when nothing is cached or parsing fails, and on failure also clears the check
     * time.
     */
    protected AdSettings loadCachedSettings() {
        try {
            String text = applicationSettings.c(AD_SETTINGS);
            if (text == null) {
                log.e("Ad Settings in Preferences is null");
            } else {
                log.a("Ad Settings in Preferences: %s", text);
                return parseAdSettings(text);
            }
        } catch (Exception e) {
            log.a((Object) "Error loading cached settings.", (Throwable) e);
            eliminateSettings();
        }
        return null;
    }

    protected AdSettings parseJsonAdSettings(JsonParser jsonParser, String text) throws JsonException {
        // Only text that starts with "{" after trimming is parsed; for example "<Segments>" gives
        // null.
        if (text.trim().startsWith("{")) {
            return AdSettingsParser.parseAdSettings(jsonParser.a(text));
        }
        log.e("Ignoring old style XML settings.");
        return null;
    }

    public void saveJsonSettings(String text) {
        try {
        	// Loads cached settings first; if parsing fails below, the current settings stay in
        	// place.
        	getSettings();
        	AdSettings settings;
        	try {
        		settings = parseAdSettings(text);
        	} catch (Exception e) {
        		log.a((Object) "Error parsing ad settings", (Throwable) e);
        		return;
        	}
            if (settings.getVersion().equals("6")) {
            	applicationSettings.a(AD_SETTINGS, text);
            	applicationSettings.b(AD_SETTINGS_CHECK_TIME, System.currentTimeMillis());
                adSettings = settings;
                return;
            }
            log.b("Downloaded ad settings are out-of-date.   Resetting ads info.");
            eliminateSettings();
        } catch (Exception e2) {
            log.a((Object) "Failed to read latest settings.", (Throwable) e2);
        }
    }

    // Downloads at most once per hour.
    public final void tryDownloadLatest() {
        if (lastDownloadTime != null && dateTimeFactory.a().a(-3600000).a(lastDownloadTime) <= 0) {
            return;
        }
        // The time is recorded before downloadLatest runs, so a download that fails still blocks
        // another attempt until the hour has passed.
        lastDownloadTime = dateTimeFactory.a();
        downloadLatest();
    }

    protected abstract void downloadLatest();

    protected abstract AdSettings parseAdSettings(String jsonAdSettings) throws JsonException, XmlException;
}
