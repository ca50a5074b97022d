/*
 * Fetches ad settings XML over HTTP on a background task, first from a primary URL and then from a
 * fixed backup, and stores accepted settings in application settings. downloadLatest schedules the
 * task: it loads the cached settings, sends the stored check time with each request, and treats a
 * null body as unchanged. A body whose parsed version is "6" is saved together with its primaryUrl
 * and the current time, and becomes the in-memory settings. Any other version clears the stored
 * check time and primary URL instead.
 */
package com.zenrolio.foundation.advertising.settings;

import c.b.c.a.ApplicationSettings;
import c.b.c.c.DateTimeFactory;
import c.b.c.g.r.Logger;
import c.b.c.g.r.LoggerFactory;
import c.b.c.l.HttpDownloader;
import c.b.c.l.HttpException;
import c.b.c.p.Task;
import c.b.c.p.TaskFactory;
import c.b.c.t.XmlException;
import c.b.c.t.XmlPullParserFactory;

public class AdSettingsDownloader extends BaseAdSettingsDownloader {
	private static final String AD_SETTINGS_PRIMARY_URL = "AdSettingsPrimaryUrl";
	private static final String AD_SETTINGS_URL = "http://apps.vendor.example/app-support/ads/v6/settings.xml";
	private static final String BACKUP_AD_SETTINGS_URL = "http://apps2.vendor.example/app-support/ads/v6/settings.xml";
	public static final int TIMEOUT_MILLIS = 10000;
	private static final Logger log = LoggerFactory.a("AdSettingsDownloader");
	private final HttpDownloader httpDownloader;
	protected final TaskFactory taskFactory;
	private final XmlPullParserFactory xmlPullParserFactory;

	public AdSettingsDownloader(TaskFactory factory, ApplicationSettings applicationSettings, DateTimeFactory dateTimeFactory, HttpDownloader downloader, XmlPullParserFactory xmlPullParserFactory) {
		super(applicationSettings, dateTimeFactory, log);
		httpDownloader = downloader;
		taskFactory = factory;
		this.xmlPullParserFactory = xmlPullParserFactory;
	}

	/**
	 * Returns null on HttpException so the caller moves on to the backup URL; a PageResult holding
	 * null means the document is unchanged.
	 */
	private PageResult getPageContent(String url, int timeoutMillis, long lastCheckTime) {
		try {
			return new PageResult(httpDownloader.a(url, timeoutMillis, lastCheckTime));
		} catch (HttpException e) {
			log.a((Object) ("Failed to load doc at URL '" + url + "'"), (Exception) e);
			return null;
		}
	}

	protected void downloadLatest() {
		class DownloadAdSettingsTaskFunc implements Task {
			public void run() {
				AdSettings primarySettings = null;
				boolean primaryFailed = false;
				try {
					// Loads the cached settings into adSettings before the download; the return
					// value is not needed.
					getSettings();
					// 0 when no check time has been stored.
					long lastCheckTime = applicationSettings.a("AdSettingsCheckTime", 0L);
					String primaryUrl = applicationSettings.c("AdSettingsPrimaryUrl");
					if (primaryUrl == null) {
						primaryUrl = "http://apps.vendor.example/app-support/ads/v6/settings.xml";
					}

					PageResult pageResult = getPageContent(primaryUrl, TIMEOUT_MILLIS, lastCheckTime);
					// An unchanged primary result is kept as is, so the backup is not tried.
					if (pageResult != null && !pageResult.isUnchanged()) {
						try {
							primarySettings = parseAdSettings(pageResult.getValue());
						} catch (Exception e) {
							primaryFailed = true;
							// A primary body that fails to parse is discarded so the backup URL is
							// tried; primaryFailed only changes the log message.
							pageResult = null;
						}
					}

					if (pageResult == null) {
						pageResult = getPageContent(BACKUP_AD_SETTINGS_URL, TIMEOUT_MILLIS, lastCheckTime);
					}

					if (pageResult != null) {
						if (pageResult.isUnchanged()) {
							log.c("Ad settings have not been changed");
						} else {
							log.c("Loading updated ad settings");
							String xmSettings = pageResult.getValue();
							// When the body came from the backup it is parsed here, and a parse
							// failure falls to the outer catch.
							if (primarySettings == null) {
								primarySettings = parseAdSettings(xmSettings);
							}
							if (primarySettings.getVersion().equals("6")) {
								applicationSettings.a("AdSettings", xmSettings);
								// On the next download this URL replaces the built-in one; a null
								// stored value falls back to the default.
								applicationSettings.a("AdSettingsPrimaryUrl", primarySettings.getPrimaryUrl());
								applicationSettings.b("AdSettingsCheckTime", System.currentTimeMillis());
								AdSettingsDownloader.this.adSettings = primarySettings;
							} else {
								log.b("Downloaded ad settings are out-of-date.   Resetting ads info.");
								eliminateSettings();
							}
						}
					}
				} catch (Exception e2) {
					log.a((Object) ("Failed to read latest settings." + (primaryFailed ? "  (failed to parse primary settings)" : "")), (Throwable) e2);
				}
			}
		}

		taskFactory.a(new DownloadAdSettingsTaskFunc(), null, "DownloadLatestAdSettings");
	}

	/**
	 * Also clears the stored primary URL, so the next download starts from the built-in URL.
	 */
	protected void eliminateSettings() {
		super.eliminateSettings();
		applicationSettings.a("AdSettingsPrimaryUrl", null);
	}

	protected AdSettings parseAdSettings(String xmlSettings) throws XmlException {
		return AdSettingsParser.parseAdSettings(xmlPullParserFactory.a(xmlSettings).c());
	}

	private class PageResult {
		private final String value;

		public PageResult(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		/**
		 * A null body means the server reported no change.
		 */
		public boolean isUnchanged() {
			return value == null;
		}
	}
}
