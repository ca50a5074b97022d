/*
 * Answers ad-setting lookups from a Tag Manager configuration container, holding back any request
 * made before the container has loaded. The constructor starts loading at once through initialize.
 * Until the loader reports success, loadValue parks each request as a ConfigItem in the
 * configItems queue. On success the listener stores the ConfigValuesProvider, sets loaded and
 * drains the queue in request order, after which loadValue answers directly. Each ConfigItem reads
 * its value by key and hands it to its own callback, or logs instead of calling back when reading
 * fails.
 */
package com.zenrolio.foundation.advertising.settings;

import android.content.Context;

import core.base.common.utils.logging.LogFactory;
import core.base.common.utils.logging.Logger;

import com.zenrolio.foundation.android.advertising.IAdSettingsProvider;
import com.zenrolio.foundation.android.advertising.SettingValueCallback;
import com.zenrolio.foundation.android.config.ConfigValuesProvider;
import com.zenrolio.foundation.android.config.RemoteConfigLoader;
import com.zenrolio.foundation.android.remoteconfig.tagmanager.TagManagerConfigLoader;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class GoogleTagManagerAdSettingsProvider implements
        IAdSettingsProvider {

    private static final String DEFAULT_AD_SETTINGS_CONTAINER_NAME = "GTM-XXXXXX";
    private static final Logger log = LogFactory.getLogger("GoogleTagManagerAdSettingsProvider");

    private final Context context;
    private final String containerId;
    private final int defaultContainerResId;
    private final com.zenrolio.foundation.android.market.MarketVariant androidMarketVariant;
    /**
     * False until the load listener fires; loadValue uses it to choose between queuing a request
     * and answering it at once.
     */
    private boolean loaded;
    private ConfigValuesProvider configValuesProvider;
    /**
     * Requests waiting for the container, held in a LinkedList used as a FIFO queue so they are
     * answered in the order they arrived.
     */
    private Queue<ConfigItem> configItems = new LinkedList<>();

    private static final int DEFAULT_AD_SETTINGS_CONTAINER_RES_ID = R.raw.ads_gtm_t8rhmz_v46;

    public GoogleTagManagerAdSettingsProvider(Context context, com.zenrolio.foundation.android.market.MarketVariant androidMarketVariant) {
        this(context, DEFAULT_AD_SETTINGS_CONTAINER_NAME, DEFAULT_AD_SETTINGS_CONTAINER_RES_ID, androidMarketVariant);
    }

    public GoogleTagManagerAdSettingsProvider(Context context, String containerId,
                                              int defaultContainerResId, com.zenrolio.foundation.android.market.MarketVariant androidMarketVariant) {
        this.context = context;
        this.containerId = containerId;
        this.defaultContainerResId = defaultContainerResId;
        this.androidMarketVariant = androidMarketVariant;
        // Loading begins during construction, so requests can arrive while it is still in
        // progress.
        initialize();
    }

    private void initialize() {
        TagManagerConfigLoader loader =
                new TagManagerConfigLoader(context, androidMarketVariant, containerId, defaultContainerResId);

        loader.load(new RemoteConfigLoader.OnLoadListener() {

            @Override
            public void onLoadSuccessful(ConfigValuesProvider configValuesProvider) {
                // Stored before loaded is set, so any request answered directly afterwards finds
                // the provider already in place.
                GoogleTagManagerAdSettingsProvider.this.configValuesProvider = configValuesProvider;
                loaded = true;
                processQueue();
            }
        });
    }

    // Delivers the values that were requested before the container finished loading.
    private void processQueue() {
        Iterator<ConfigItem> iterator = this.configItems.iterator();

        while (iterator.hasNext()) {
            ConfigItem configItem = iterator.next();

            configItem.deliverResult(this.configValuesProvider);
            // Removing through the iterator empties the queue as it goes. deliverResult catches
            // its own exceptions, so one bad value does not stop delivery of the rest.
            iterator.remove();
        }
    }

    @Override
    public void loadStringValue(String key, SettingValueCallback<String> callback) {
        loadValue(key, String.class, callback);
    }

    @Override
    public <T> void loadValue(String key, Class<T> type, SettingValueCallback<T> callback) {
        ConfigItem configItem = new ConfigItem(key, type, callback);

        if (!this.loaded) {
            this.configItems.add(configItem);
        } else {
            configItem.deliverResult(this.configValuesProvider);
        }
    }

    private static class ConfigItem {

        String key;
        Class<?> type;
        SettingValueCallback<?> callback;

        ConfigItem(String key, Class<?> type, SettingValueCallback<?> callback) {
            this.key = key;
            this.type = type;
            this.callback = callback;
        }

        void deliverResult(ConfigValuesProvider configValuesProvider) {
            try {
                // String requests go to getString and every other type goes to getValue with the
                // requested class. The unchecked casts rely on callback having been created with
                // that same type in loadValue.
                if (type == String.class) {
                    ((SettingValueCallback<String>) callback).onLoaded(
                            configValuesProvider.getString(key));
                } else {
                    ((SettingValueCallback<Object>) callback).onLoaded(
                            configValuesProvider.getValue(key, type));
                }
            } catch (Exception e) {
                // On failure the callback is never invoked; only the key and the exception are
                // logged.
                log.error(
                        String.format("Failed to parse GTM config value for key %s", key), e);
            }
        }
    }
}
