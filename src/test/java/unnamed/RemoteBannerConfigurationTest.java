/*
 * Checks where the banner configuration from AdRequestHolder gets its unit id. When the properties
 * file named by remote_config.file supplies banner_id, that value is used; otherwise the id passed
 * to the holder is kept. Before each test the shared-preferences cache and the property are
 * cleared, so no earlier fetch result or file carries over.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenrolio.foundation.advertising.admob.banner.AdMobRemoteConfigBannerAdConfiguration;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = InterstitialMediatorTest.TestApplication.class)
public class RemoteBannerConfigurationTest {
    @Before
    public void setUp() {
        PreferenceStore3.sharedPreferences = null;
        System.clearProperty("remote_config.file");
    }

    @After
    public void tearDown() {
        System.clearProperty("remote_config.file");
    }

    /**
     * Polls at most 500 times, idling the main looper and sleeping 10 ms each time, so about 5 s,
     * until banner_id appears. The assertion after the loop fails the test if the fetch never
     * reported.
     */
    private AdMobRemoteConfigBannerAdConfiguration fetchedConfiguration() throws InterruptedException {
        AdMobRemoteConfigBannerAdConfiguration configuration = (AdMobRemoteConfigBannerAdConfiguration)
                new AdRequestHolder(() -> "local-banner-unit").createConfiguration();
        // The fetch runs on a background thread and reports on the main thread; once reported, the
        // fetched value is cached under the remote key.
        for (int i = 0; i < 500 && !new PreferenceStore3().contains("banner_id"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(new PreferenceStore3().contains("banner_id"));
        return configuration;
    }

    @Test
    public void bannerUsesTheFetchedRemoteUnitId() throws Exception {
        File settings = File.createTempFile("remote-config", ".properties");
        try (FileWriter writer = new FileWriter(settings)) {
            writer.write("banner_id=remote-banner-unit\n");
        }
        // Set before the configuration is created, so its fetch finds this file.
        System.setProperty("remote_config.file", settings.getPath());

        AdMobRemoteConfigBannerAdConfiguration configuration = fetchedConfiguration();
        assertEquals("remote-banner-unit", configuration.getId());
        // With the remote id, the refresh interval reads 15 seconds.
        assertEquals(15L, configuration.getAdRefreshIntervalSeconds());
    }

    @Test
    public void bannerKeepsItsOwnUnitIdWhenNothingIsFetched() throws Exception {
        // With no file the fetch still stores banner_id, as the helper asserts, yet the
        // configuration keeps local-banner-unit.
        assertEquals("local-banner-unit", fetchedConfiguration().getId());
    }
}
