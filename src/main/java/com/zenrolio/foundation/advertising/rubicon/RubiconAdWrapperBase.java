/*
 * Shared by banner and interstitial wrappers. Static helpers build an RFMAdRequest from account
 * and app IDs plus gender and location targeting, tag fast-lane requests and describe targeting as
 * a search modifier. ensureInitialized keeps one process-wide static flag; banner creation calls
 * it before building a view.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.location.Location;
import android.os.Build;

import com.zenrolio.foundation.advertising.provider.Gender;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.b.b_2;
import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.util.RFMLog;

import java.util.HashMap;

/**
 * Base class isolating the Rubicon SDK.
 * <p/>
 * It holds a {@link com.syrodex.sdk.RFMAdRequest}, which describes a request that is either an ad request
 * or a bid request (fast-lane), and builds such requests with user targeting information.
 */
public abstract class RubiconAdWrapperBase {
    public static final String PROVIDER_NAME = "RubiconLocationTest";
    private static final String SERVER_NAME = "http://mrp.rubiconproject.com/";
    private final RFMAdRequest rubiconRequestParams;
    private static boolean initialized;

    protected RubiconAdWrapperBase(RFMAdRequest rubiconRequestParams) {
        this.rubiconRequestParams = rubiconRequestParams;
    }

    protected RFMAdRequest getRubiconRequestParams() {
        return rubiconRequestParams;
    }

    public static RFMAdRequest updateWinningFastlaneAdRequest(RFMAdRequest request) {
        if (request != null) {
            // Changes the request in place, replacing any earlier adp_version, so repeated calls
            // leave one entry; null is returned as null.
            request.getTargetingInfoHashMap().put("adp_version", "mp_adp_1.3.0");
        }

        return request;
    }

    protected static RFMAdRequest createRequest(String accountId, String appId, IUserTargetingInformation userTargetingInformation) {
        RFMAdRequest request = new RFMAdRequest();
        request.setRFMParams(SERVER_NAME, accountId, appId);
        // Targeting is built after setRFMParams because buildTargetingParams may also set a
        // location directly on this request.
        request.setTargetingParams(buildTargetingParams(request, userTargetingInformation));
        return request;
    }

    private static HashMap<String, String> buildTargetingParams(RFMAdRequest request, IUserTargetingInformation userTargetingInformation) {
        HashMap<String, String> targetParams = new HashMap<String, String>();

        Gender gender = userTargetingInformation.getGender();
        if (gender != Gender.UNKNOWN) {
            // Any gender other than MALE or UNKNOWN maps to female; UNKNOWN leaves the returned
            // map empty.
            String genderString = (gender == Gender.MALE ? "male" : "female");
            targetParams.put("NBA_KV", "vis_gender=" + genderString);
        }

        // Location does not go into the map; when b_2.a yields one for this provider name, it is
        // set on the request itself.
        Location location = b_2.a(userTargetingInformation, PROVIDER_NAME);
        if (location != null) {
            request.setLocation(location);
        }

        return targetParams;
    }

    public static void ensureInitialized() {
        // Only the first call sets the log level and registers the back-key hack; the flag is set
        // after the block either way.
        if (!initialized) {
            RFMLog.setRFMLogLevel(2);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                RubiconAdCloserHack.register();
            }
        }
        initialized = true;
    }

    public String getSearchModifier() {
        return getSearchModifier(rubiconRequestParams);
    }

    /**
     * Describes which targeting the request uses: location and/or gender.
     */
    public static String getSearchModifier(RFMAdRequest rfmAdRequest) {
        boolean hasLocation = rfmAdRequest.isLocationConfigured();

        boolean hasGender = false;
        final HashMap<String, String> targetingInfoHashMap = rfmAdRequest.getTargetingInfoHashMap();
        if (targetingInfoHashMap != null) {
            final String targetingInfoStr = targetingInfoHashMap.get("NBA_KV");
            if (targetingInfoStr != null) {
                // Example: a male user with no location gives NBA_KV "vis_gender=male", so b_2.a
                // receives false and true.
                hasGender = targetingInfoStr.contains("vis_gender");
            }
        }

        return b_2.a(hasLocation, hasGender);
    }

    public abstract void signalAdReceived();
}
