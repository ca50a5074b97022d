/*
 * Builds AdSettings from either a JSON object or an XML reader, each holding a list of segments.
 * Each segment gets a name, a selector map with lower-cased keys, a default display value and a
 * list of providers with a show rate and timeout. A segment that fails with the format's own
 * exception is logged and dropped, so one bad segment does not reject the document. A missing root
 * (the segments array or a Segments node) throws UnsupportedOperationException. Only the XML form
 * carries a primary URL; the JSON form passes null.
 */
package com.zenrolio.foundation.advertising.settings;

import c.b.c.g.Strings;
import c.b.c.g.r.Logger;
import c.b.c.g.r.LoggerFactory;
import c.b.c.h.JsonException;
import c.b.c.h.JsonObject;
import c.b.c.t.XmlException;
import c.b.c.t.XmlReader;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AdSettingsParser {
    private static final Logger log = LoggerFactory.a("AdSettingsParser");

    public static AdSettings parseAdSettings(JsonObject settings) throws JsonException {
        if (!settings.c("segments")) {
            throw new UnsupportedOperationException("Settings JSON must include segments array");
        }
        List<AdSegmentSettings> adSegmentSettings = new LinkedList();
        String version = settings.e("version");
        // Segments for which readSegmentSettings returns null are skipped.
        for (JsonObject segmentSettings : settings.b("segments")) {
            AdSegmentSettings segment = readSegmentSettings(segmentSettings);
            if (segment != null) {
                adSegmentSettings.add(segment);
            }
        }
        return new AdSettings(adSegmentSettings, version, null);
    }

    private static AdSegmentSettings readSegmentSettings(JsonObject segmentToken) {
        try {
            // A segment without a name is kept under the name "(null)".
            String name = "(null)";
            if (segmentToken.c("name")) {
                name = segmentToken.e("name");
            }
            Map<String, String> selectors = new HashMap();
            List<AdSegmentProvider> providers = new LinkedList();
            int defaultDisplay = 0;
            if (segmentToken.c("defaultDisplay")) {
                defaultDisplay = segmentToken.d("defaultDisplay");
            }
            JsonObject selectorsToken = segmentToken.f("selectors");
            for (String selectorName : selectorsToken.a()) {
                String selectorValue = selectorsToken.e(selectorName);
                // Keys are lower-cased and values kept as is, so two selector names differing only
                // in case overwrite one another.
                selectors.put(selectorName.toLowerCase(), selectorValue);
            }
            for (JsonObject providerToken : segmentToken.b("providers")) {
                Float showRate;
                // The JSON path lower-cases provider names; the XML path keeps them as written.
                String providerName = providerToken.e("name").toLowerCase();
                if (providerToken.c("showRate")) {
                    // showRate is read as a string; a non-numeric value throws
                    // NumberFormatException, which this catch does not handle, so it aborts the
                    // whole parse.
                    showRate = Float.valueOf(providerToken.e("showRate"));
                } else {
                    // Default show rate is 1.0; timeouts default to 15 seconds below.
                    showRate = Float.valueOf(1.0f);
                }
                int timeoutSeconds = 15;
                if (providerToken.c("timeoutSeconds")) {
                    timeoutSeconds = providerToken.d("timeoutSeconds");
                }
                providers.add(new AdSegmentProvider(providerName, showRate.floatValue(), timeoutSeconds));
            }
            return new AdSegmentSettings(name, selectors, providers, defaultDisplay);
        } catch (JsonException e) {
            log.a((Object) "Failed to parse segment settings.", (Throwable) e);
            // Returning null makes the caller skip this segment.
            return null;
        }
    }

    public static AdSettings parseAdSettings(XmlReader settings) throws XmlException {
        // The root element must be named exactly "Segments".
        if (settings.e().equals("Segments")) {
            List<AdSegmentSettings> adSegmentSettings = new LinkedList();
            String version = settings.c("version");
            // Carried into AdSettings, where AdSettingsDownloader stores it as the next primary
            // URL.
            String primaryUrl = settings.b("primaryUrl");
            XmlReader segmentsNode = settings.a("Segments");
            AdSegmentSettings segmentSettings;
            // Reads segment nodes until a() returns false, dropping any that fail to parse.
            while (segmentsNode.a()) {
                segmentSettings = readSegmentSettings(segmentsNode);
                if (segmentSettings != null) {
                    adSegmentSettings.add(segmentSettings);
                }
            }
            return new AdSettings(adSegmentSettings, version, primaryUrl);
        }
        throw new UnsupportedOperationException("Settings file must have Segments root node");
    }

    private static AdSegmentSettings readSegmentSettings(XmlReader segmentNode) {
        try {
            Map<String, String> selectors = new HashMap();
            List<AdSegmentProvider> providers = new LinkedList();
            String name = segmentNode.b("name");
            // A name that Strings.a flags is replaced by "(null)", as in the JSON path.
            if (Strings.a(name)) {
                name = "(null)";
            }
            int defaultDisplay = segmentNode.a("defaultDisplay", 0);
            XmlReader childNode;
            XmlReader selectorNode = segmentNode.d();
            // Children other than Selectors and Providers are ignored.
            while (selectorNode.a()) {
                if (selectorNode.e().equals("Selectors")) {
                    childNode = selectorNode.d();
                    while (childNode.a()) {
                        selectors.put(childNode.c("name").toLowerCase(), childNode.c("value"));
                    }
                } else if (selectorNode.e().equals("Providers")) {
                    childNode = selectorNode.d();
                    while (childNode.a()) {
                        String providerName = childNode.c("name");
                        String showRateString = childNode.b("showRate");
                        int timeoutSeconds = childNode.a("timeoutSeconds", 15);
                        // For example "0.25" gives 0.25f and a missing attribute gives 1.0; a
                        // non-numeric string throws NumberFormatException, which escapes the
                        // XmlException catch.
                        float showRate = showRateString == null ? 1.0F : Float.valueOf(showRateString).floatValue();
                        providers.add(new AdSegmentProvider(providerName, showRate, timeoutSeconds));
                    }
                }
            }
            return new AdSegmentSettings(name, selectors, providers, defaultDisplay);
        } catch (XmlException e) {
            log.a((Object) "Failed to parse segment settings.", (Throwable) e);
            return null;
        }
    }
}
