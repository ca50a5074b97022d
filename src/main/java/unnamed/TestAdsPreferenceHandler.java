/*
 * Gathers unrelated helpers alongside two callbacks. A capture-result check delegates to
 * CapturePipeline.isConverged. A debug-menu click shows a test app-open ad when test mode is on,
 * and otherwise posts a toast asking to enable it. The static helpers lowercase text with a
 * locale, normalize BigDecimal values, throw a composed IllegalStateException, and set a field
 * once with compare-and-set.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdManager;
import com.zenrolio.foundation.android.debug.menu.DebugPreferenceClickHandler;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class TestAdsPreferenceHandler implements DebugPreferenceClickHandler, CapturePipeline.ResultListener.Checker {

  public static String toLowerCaseWith(Locale receiver, String str, Locale locale) {
    // Throws NullPointerException if receiver is null; the text itself is lowercased with locale.
    receiver.getClass();
    String lowerCased = str.toLowerCase(locale);
    lowerCased.getClass();
    return lowerCased;
  }

  public static BigDecimal normalizeZero(BigDecimal decimal) {
    // Any zero, whatever its scale, becomes plain 0; other values lose trailing zeros, for example
    // 1.500 gives 1.5 and 100 gives 1E+2.
    return decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros();
  }

  public static void fail(Object actual, String prefix, Object middle, Object suffix) {
    throw new IllegalStateException(prefix + actual + middle + suffix);
  }

  // Sets the field only while it is still null; gives up once another thread has set it.
  public static boolean trySetOnce(AtomicReferenceFieldUpdater ref, LockFreeNode obj, Object update) {
    while (true) {
      if (ref.compareAndSet(obj, null, update)) {
        return true;
      }
      // compareAndSet fails only when the field is not null, so the loop repeats only if it went
      // back to null in between.
      if (ref.get(obj) != null) {
        return false;
      }
    }
  }

  @Override
  public boolean isCaptureComplete(TotalCaptureResult totalCaptureResult){
    return CapturePipeline.isConverged(totalCaptureResult, true);
  }

  @Override
  public void onPreferenceClick(FragmentActivity activity, Preference preference){
    preference.getClass();
    AppOpenAdManagerCompanion appOpenManager = AppOpenAdManager.Companion;
    if (AppOpenAdManager.isTestModeEnabled()) {
      AppOpenAdManager.showTestAd(activity);
    } else {
      // Posting to the main looper lets the toast run on the UI thread, whichever thread handles
      // the click.
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new ShowToastRunnable(BaseApplication.getInstance(), "Please enable test AppOpen Ads first", 0));
    }
  }
}
