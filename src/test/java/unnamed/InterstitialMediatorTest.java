/*
 * The tests drive InterstitialMediator on a Robolectric activity that has one configured
 * opportunity, "result". setUp resets the static ad and purchase managers, then builds and starts
 * the mediator and advances the main looper so that unit finishes loading. route() takes an
 * opportunity name, a placement and two tasks. An unknown name runs the first task at once. Owning
 * REMOVE_ADS, or dismissing a shown ad, leads to the second task. The frequency cap decides
 * whether a second ad appears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobInterstitialAdConfiguration;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = InterstitialMediatorTest.TestApplication.class)
public class InterstitialMediatorTest {
    /**
     * The only product the app configures; once it is owned, no interstitial is shown.
     */
    public static final Product REMOVE_ADS = new Product.Purchase("remove_ads");

    /**
     * Application used here and by RemoteBannerConfigurationTest: its purchase configuration lists
     * only REMOVE_ADS and it adds no analytics modules.
     */
    public static class TestApplication extends BaseApplication {
        @Override
        public PurchaseConfiguration createConfiguration() {
            return new PurchaseConfiguration(Collections.singletonList(REMOVE_ADS), new ArrayList<>(), null);
        }

        @Override
        public List<Analytics> createModules() {
            return new ArrayList<>();
        }
    }

    private final List<String> calls = new ArrayList<>();
    private InterstitialMediator mediator;

    /**
     * Wraps a name in a task that appends it to calls, so the assertions can see which callback
     * route() ran and in what order.
     */
    private RunnableTask record(String name) {
        return new RunnableTask() {
            @Override
            public void doWork() {
                calls.add(name);
            }
        };
    }

    @Before
    public void startInterstitials() {
        // Nulled so the mediator below builds its ad manager afresh rather than reusing one left
        // over from a previous test.
        InterstitialAdsManager.instance = null;
        // the app sells remove_ads through the billing stand-in; nothing is owned yet
        PurchaseManager.instance = new PurchaseManager(Collections.singletonList(REMOVE_ADS), new ArrayList<>(), null, null);
        ShadowDialog.reset();
        Activity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Map<String, InterstitialAdSpec> specs = new HashMap<>();
        specs.put("result", new AdMobInterstitialAdConfiguration("ca-app-pub-0000000000000000/2222222222", false));
        // One spec, keyed by "result"; any other opportunity name has none.
        mediator = new InterstitialMediator(activity, specs);
        mediator.start();
        // loading starts 1.5 s after the unit was made
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The store manager is process-wide: the next test's app makes its own. */
    @After
    public void leaveNoStoreManager() {
        PurchaseManager.instance = null;
    }

    @Test
    public void unpaidUserSeesTheAdAndNoSecondOneWithinTheCap() {
        // Loaded during the 2 s of looper time in setUp.
        assertTrue(mediator.isReady("result"));
        mediator.route("result", "afterResult", record("unavailable"), record("finished"));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        assertTrue(ad.isShowing());
        // Neither task runs while the ad is on screen; finished runs only after the dismiss and a
        // looper idle.
        assertTrue(calls.isEmpty());

        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("finished"), calls);

        // a new ad is loaded, but 10 s later the 60 s cap holds it back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(mediator.isReady("result"));
        ShadowDialog.reset();
        // This route shows no dialog, yet one of the two tasks still runs, so calls grows to two
        // entries.
        mediator.route("result", "afterResult", record("unavailable"), record("finished"));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(2, calls.size());
    }

    @Test
    public void paidUserIsShownNoInterstitial() {
        // Marking REMOVE_ADS as purchased before routing skips the ad and goes straight to the
        // finished task.
        PurchaseManager.instance.entitlements.onProductPurchased(REMOVE_ADS);

        mediator.route("result", "afterResult", record("unavailable"), record("finished"));

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Collections.singletonList("finished"), calls);
    }

    @Test
    public void unknownOpportunityRunsTheFallback() {
        // "settings" has no spec, so route runs the unavailable task at once and isReady reports
        // false for it.
        mediator.route("settings", null, record("unavailable"), record("finished"));
        assertEquals(Collections.singletonList("unavailable"), calls);
        assertFalse(mediator.isReady("settings"));
    }
}
