/*
 * Checks that IdleValueUpdater coalesces values: updates scheduled before the main looper runs
 * replace one another, and only the last one reaches the consumer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdleValueUpdaterTest {
    @Test
    public void onlyTheLatestValueBeforeAFlushIsDelivered() {
        ArrayList<Integer> delivered = new ArrayList<>();
        IdleValueUpdater<Integer> updater = new UpdaterFactory(new IdleServiceManager(), new TaskScheduler()).create(delivered::add);
        updater.scheduleUpdate(1);
        updater.scheduleUpdate(2);
        // 60 ms of looper time flushes the pending 2 and drops 1; 3 then goes out in a flush of
        // its own, giving [2, 3].
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
        updater.scheduleUpdate(3);
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList(2, 3), delivered);
    }
}
