/*
 * Builds sales periods relative to today and checks which one
 * CrossPromoBlackFridayBannerConfiguration reports as active, including after the debug menu
 * switches the cross-promo mode to NONE.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.debug.DebugSettings;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cross-promo banner shows the sales period that runs now; the debug menu can hide it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SalesPeriodTest {
    /**
     * The debug menu state is static, so after each test the menu is turned off and the mode set
     * back to CONFIGURED.
     */
    @After
    public void reset() {
        DebugMenu.setEnabled(false);
        DebugSettings.setCrossPromoMode(DebugSettings.CrossPromoMode.CONFIGURED);
    }

    /**
     * Both ends are day offsets from now; only the date range matters to these tests, and the
     * other arguments are zero or null.
     */
    private static SalesPeriodConfiguration period(int fromDays, int toDays) {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_YEAR, fromDays);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_YEAR, toDays);
        return new SalesPeriodConfiguration(new WindowRange.DateRange(new DateTime(start), new DateTime(end)), 0, null, 0, null, null, null, null, null, null, null);
    }

    @Test
    public void theRunningPeriodIsActiveUnlessTheDebugMenuHidesIt() {
        SalesPeriodConfiguration past = period(-20, -10);
        // Runs from yesterday to tomorrow, so it covers now at any time of day.
        SalesPeriodConfiguration now = period(-1, 1);
        CrossPromoBlackFridayBannerConfiguration banner = new CrossPromoBlackFridayBannerConfiguration(Arrays.asList(past, now));
        assertSame(now, banner.getActiveConfiguration());
        // A list whose only period has already ended gives null, not the most recent period.
        assertNull(new CrossPromoBlackFridayBannerConfiguration(Arrays.asList(past)).getActiveConfiguration());

        DebugMenu.setEnabled(true);
        DebugSettings.setCrossPromoMode(DebugSettings.CrossPromoMode.NONE);
        // With the menu enabled and the mode NONE, even the running period is no longer returned.
        assertNull(banner.getActiveConfiguration());
    }
}
