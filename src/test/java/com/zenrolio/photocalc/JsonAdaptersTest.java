/*
 * Checks the Moshi adapters for the backend's JSON models by parsing fixed samples, asserting
 * chosen fields, writing the result back and parsing it again to compare by equals. The MATHPIX
 * and WOLFRAM samples are package-visible, and PhotocalcScreensTest reuses WOLFRAM to build a
 * solution screen without the server. The request tests pin defaults and required fields, and the
 * nonce test pins the exact written form.
 */
package com.zenrolio.photocalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.zenrolio.photocalc.integrity.IntegrityRandom;
import com.zenrolio.photocalc.mathpix.MathPixRequest;
import com.zenrolio.photocalc.mathpix.MathPixResponse;
import com.zenrolio.photocalc.wolfram.Pod;
import com.zenrolio.photocalc.wolfram.WolframRequest;
import com.zenrolio.photocalc.wolfram.WolframResponse;
import org.junit.Test;

/** The generated adapters read and write the backend's MathPix, Wolfram and integrity JSON. */
public class JsonAdaptersTest {
    /**
     * Built with no registered adapters, so each model class must supply its own adapter. JUnit
     * makes a new test instance per test, so each test gets a fresh Moshi.
     */
    private final Moshi moshi = new Moshi.Builder().build();

    /**
     * The unknown "extra" object must be tolerated for the parse to succeed. The data array holds
     * svg and mathml entries, which getDataValue looks up by their type.
     */
    static final String MATHPIX = "{\"request_id\":\"2024_01_05_abc\",\"is_printed\":true,\"is_handwritten\":false,"
            + "\"image_width\":640,\"image_height\":180,\"auto_rotate_confidence\":0.0021,\"auto_rotate_degrees\":0,"
            + "\"confidence\":0.99,\"confidence_rate\":0.99,\"text\":\"\\\\( 3+4 \\\\)\",\"extra\":{\"x\":1},"
            + "\"data\":[{\"type\":\"svg\",\"value\":\"<svg xmlns='http://www.w3.org/2000/svg'></svg>\"},"
            + "{\"type\":\"mathml\",\"value\":\"<math><mn>3</mn><mo>+</mo><mn>4</mn></math>\"}]}";

    /**
     * The second pod has no scanner, and its subpod has no title, alt, type or colorinvertable.
     * Its position, 200.5, is not whole, so the absent fields and a fractional position must all
     * parse.
     */
    static final String WOLFRAM = "{\"queryresult\":{\"success\":true,\"error\":false,\"numpods\":2,\"datatypes\":\"\","
            + "\"pods\":[{\"title\":\"Input\",\"scanner\":\"Identity\",\"id\":\"Input\",\"position\":100,\"numsubpods\":1,"
            + "\"subpods\":[{\"title\":\"\",\"img\":{\"src\":\"https://example.test/i1.gif\",\"alt\":\"3 + 4\",\"width\":39,"
            + "\"height\":18,\"type\":\"Default\",\"colorinvertable\":true},\"plaintext\":\"3 + 4\"}]},"
            + "{\"title\":\"Result\",\"id\":\"Result\",\"position\":200.5,\"numsubpods\":1,"
            + "\"subpods\":[{\"img\":{\"src\":\"https://example.test/i2.gif\",\"width\":8,\"height\":18},\"plaintext\":\"7\"}]}]}}";

    @Test
    public void mathPixResponseRoundTrips() throws Exception {
        MathPixResponse response = moshi.adapter(MathPixResponse.class).fromJson(MATHPIX);
        assertEquals("<math><mn>3</mn><mo>+</mo><mn>4</mn></math>", response.getDataValue("mathml"));
        assertEquals(Integer.valueOf(640), response.imageWidth);
        // No data entry has type "latex", so the lookup yields null rather than failing.
        assertNull(response.getDataValue("latex"));
        String json = moshi.adapter(MathPixResponse.class).toJson(response);
        // Passes only if writing loses nothing that equals compares, including the data list.
        assertEquals(response, moshi.adapter(MathPixResponse.class).fromJson(json));
    }

    @Test
    public void mathPixRequestTakesDefaults() throws Exception {
        // Only src is given. The written JSON must then contain include_svg and include_mathml set
        // to true, so both default to true when absent.
        MathPixRequest request = moshi.adapter(MathPixRequest.class).fromJson("{\"src\":\"data:image/jpeg;base64,AA==\"}");
        String json = moshi.adapter(MathPixRequest.class).toJson(request);
        assertTrue(json, json.contains("\"include_svg\":true") && json.contains("\"include_mathml\":true"));
        assertEquals(request, moshi.adapter(MathPixRequest.class).fromJson(json));
    }

    @Test(expected = JsonDataException.class)
    public void mathPixRequestNeedsSrc() throws Exception {
        // The request has formats but no src, so the adapter rejects it: src is required.
        moshi.adapter(MathPixRequest.class).fromJson("{\"formats\":[\"data\"]}");
    }

    @Test
    public void wolframResponseRoundTrips() throws Exception {
        WolframResponse response = moshi.adapter(WolframResponse.class).fromJson(WOLFRAM);
        assertTrue(response.queryResult.success);
        Pod result = response.queryResult.pods.get(1);
        assertEquals("7", result.subPods.get(0).plainText);
        // The second subpod's missing colorinvertable reads as false, while the first subpod's
        // explicit true is kept.
        assertFalse(result.subPods.get(0).image.colorInvertable);
        assertTrue(response.queryResult.pods.get(0).subPods.get(0).image.colorInvertable);
        String json = moshi.adapter(WolframResponse.class).toJson(response);
        assertEquals(response, moshi.adapter(WolframResponse.class).fromJson(json));
    }

    @Test
    public void wolframRequestAndNonceRoundTrip() throws Exception {
        WolframRequest request = moshi.adapter(WolframRequest.class).fromJson("{\"input\":\"3+4\",\"mag\":\"2\",\"width\":300}");
        assertEquals(request, moshi.adapter(WolframRequest.class).fromJson(moshi.adapter(WolframRequest.class).toJson(request)));
        IntegrityRandom nonce = moshi.adapter(IntegrityRandom.class).fromJson("{\"random\":\"r4nd\",\"timestamp\":1700000000000}");
        // An exact string comparison pins the key order (random, then timestamp). It also requires
        // the 13-digit timestamp to be written as a plain whole number.
        assertEquals("{\"random\":\"r4nd\",\"timestamp\":1700000000000}", moshi.adapter(IntegrityRandom.class).toJson(nonce));
    }
}
