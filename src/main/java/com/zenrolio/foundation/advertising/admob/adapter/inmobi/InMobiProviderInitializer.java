/*
 * Sets up InMobi in the provider registry and keeps InMobi's GDPR consent in line with the stored
 * consent choice. configure adds the InMobi AdProvider, whose initialize registers the banner unit
 * and the intent filter. It also adds a listener that runs when provider initialization finishes.
 * Unless the registry skips consent or the InMobi SDK is not initialized, that listener maps the
 * stored ConsentStatus to a consent JSON object and passes it to InMobiSdk.updateGDPRConsent.
 */
package com.zenrolio.foundation.advertising.admob.adapter.inmobi;

import android.content.Context;

import ads.initialization.ProviderRegistry;

import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer;
import com.zenrolio.foundation.android.userconsent.ConsentStatus;
import com.zenrolio.foundation.android.userconsent.ConsentStorage;
import com.inmobi.sdk.InMobiSdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class InMobiProviderInitializer extends AdProviderInitializer {
    private final String KEY_PARTNER_GDPR_CONSENT = "partner_gdpr_consent_available";
    private final String KEY_PARTNER_GDPR_APPLIES = "partner_gdpr_applies";


    /**
     * Always writes the applies flag as 1 or 0, and writes the consent flag only when it applies.
     * For example, (false, true) yields only partner_gdpr_applies = 0, and the consent value is
     * dropped.
     */
    private JSONObject getConsentJSONObject(boolean isGdprApplies, boolean isGdprConsent) {
        try {
            JSONObject consentObject = new JSONObject();
            consentObject.put(KEY_PARTNER_GDPR_APPLIES, isGdprApplies ? 1 : 0);
            if (isGdprApplies) {
                consentObject.put(KEY_PARTNER_GDPR_CONSENT, isGdprConsent);
            }
            return consentObject;
        } catch (JSONException e) {
            // The throw keyword tells the compiler this path ends, since sneakyThrow never returns
            // normally. The JSONException leaves unwrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void configure(Context context) {
        ProviderRegistry.addProvider(false, new InMobiProviderInitializer$configure$1());
        ProviderRegistry.addInitializationListener(new ProviderRegistry.InitializationListener() {
            @Override
            public void onInitializationFinished(boolean isPurchased) {
                // With skipConsent set or the SDK not yet initialized, this listener sends InMobi
                // no consent data at all.
                if(!ProviderRegistry.skipConsent && InMobiSdk.isSDKInitialized()) {
                    ConsentStatus consentStatus = new ConsentStorage().getStatus();
                    JSONObject consentObject;
                    // ordinal 1 grants consent, ordinal 2 withholds it; any other status means GDPR doesn't apply
                    switch (consentStatus.ordinal()) {
                        case 1:
                            consentObject = getConsentJSONObject(true, true);
                            break;
                        case 2:
                            consentObject = getConsentJSONObject(true, false);
                            break;
                        default:
                            // For example, ordinal 0 produces an object holding only
                            // partner_gdpr_applies = 0.
                            consentObject = getConsentJSONObject(false, false);
                    }

                    InMobiSdk.updateGDPRConsent(consentObject);
                }
            }
        });
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
