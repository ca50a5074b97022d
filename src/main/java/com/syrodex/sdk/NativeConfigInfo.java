/*
 * Turns the native-ad config JSON object from a server response into a holder for a layout number,
 * an ad-choices image and an opt-out link. createObject reads each field in its own try block, so
 * one bad field falls back to a default instead of losing the rest. It returns null for a null
 * input or a failure outside those blocks. The getters return what the constructor stored.
 */
package com.syrodex.sdk;

import com.syrodex.util.RFMLog;

import org.json.JSONObject;

public class NativeConfigInfo {

    private int layout;
    private String adChoicesOptOutUrl;
    private RFMNativeAssets.Image adChoicesImage;

    /**
     * Leaves layout at 0 and both references null.
     */
    public NativeConfigInfo() {

    }

    /**
     * Factory method to create native config info object from RFM server response
     */
    public static NativeConfigInfo createObject(JSONObject config) {

        if (config == null) {
            return null;
        }

        NativeConfigInfo configInfo = null;

        try {

            // Layout defaults to 0 when absent or not numeric; the value is read as a string, so
            // "3" gives 3 while "abc" leaves 0.
            int layout = 0;
            try {

                if (config.has("layout")) {
                    String val = config.getString("layout");
                    layout = Integer.parseInt(val);
                }

            } catch (Exception e) {

                // Failure to parse the layout should not fail the whole config.

                if (RFMLog.canLogVerbose()) {
                    e.printStackTrace();
                }

            }

            RFMNativeAssets.Image adChoicesImage = null;
            try {
                // adChoicesImageUrl
                String adChoicesImgUrl = "https://assets.adsdk.example/advertising_option_icon.png";
                // Without adChoicesImgUrl, the built-in default image link above is kept.
                if (config.has("adChoicesImgUrl")) {
                    adChoicesImgUrl = config.getString("adChoicesImgUrl").toString();
                }
                // The image size is fixed at 15 by 15, with a single space as the second argument
                // and null for the last two.
                adChoicesImage = new RFMNativeAssets.Image(adChoicesImgUrl, " ", 15, 15, null, null);
            } catch (Exception e) {

                // adChoicesImage is not critical and hence should not result in failure to parse.
                if (RFMLog.canLogVerbose()) {
                    e.printStackTrace();
                }
            }

            // Uses the built-in link unless the config overrides it; it becomes null only if
            // reading the override throws.
            String adChoicesOptUrl = null;
            try {
                adChoicesOptUrl = "http://www.adsdk.example/privacy/consumer-online-profile-and-opt-out";
                if (config.has("adChoicesOptUrl")) {
                    adChoicesOptUrl = config.getString("adChoicesOptUrl").toString();
                }
            } catch (Exception e) {

                // adChoicesOptUrl is not essential so it is left empty on failure.
                adChoicesOptUrl = null;
                if (RFMLog.canLogVerbose()) {
                    e.printStackTrace();
                }
            }

            // Reached with whatever defaults survived the field-level failures above.
            configInfo = new NativeConfigInfo(layout, adChoicesImage, adChoicesOptUrl);

        } catch (Exception e) {

            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            } else if (RFMLog.canLogDebug()) {
                RFMLog.d("NativeConfigInfo", "native", "Failed to parse config information from RFM response, error " + e.getMessage());
            }

        }

        return configInfo;

    }

    public RFMNativeAssets.Image getAdChoicesImg() {
        return this.adChoicesImage;
    }

    public String getAdChoicesOptURL() {
        return this.adChoicesOptOutUrl;
    }

    public int getLayout() {
        return this.layout;
    }

    public NativeConfigInfo(int layout, RFMNativeAssets.Image adChoicesImage, String adChoicesOptOutUrl) {
        this.layout = layout;
        this.adChoicesImage = adChoicesImage;
        this.adChoicesOptOutUrl = adChoicesOptOutUrl;
    }
}
