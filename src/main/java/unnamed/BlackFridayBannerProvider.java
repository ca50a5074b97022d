/*
 * Builds the cross-promotion Black Friday banner configuration, or returns null when no banner
 * should show. The feature flag gates everything. After that, the launch count, raised by one when
 * the app is not in the foreground, must exceed 1. When it does, one SalesPeriodConfiguration is
 * made for each WindowRange value, each with the same icon and the banner text upper-cased in the
 * configuration's first locale.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.lifecycle.Lifecycle;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.advertising.crosspromo.R;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.TextValue;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class BlackFridayBannerProvider implements PromoProvider {
    public final FeatureFlags featureFlag;
    public final ValueProvider launchCounter;

    public BlackFridayBannerProvider(
            FeatureFlags featureFlag,
            ValueProvider launchCounter
    ) {
        this.featureFlag = featureFlag;
        this.launchCounter = launchCounter;
    }

    @Override
    public final CrossPromoBlackFridayBannerConfiguration get() {
        if (!featureFlag.isEnabled()) {
            return null;
        }

        androidx.lifecycle.m.i.getClass();
        // The app counts as foreground when the lifecycle state read here is at least STARTED,
        // that is STARTED or RESUMED.
        boolean isForeground = androidx.lifecycle.m.j.f.d.compareTo(Lifecycle.State.STARTED) >= 0;
        int launches = this.launchCounter.getCount();
        // A launch in the background has not been counted yet.
        if (!isForeground) {
            ++launches;
        }

        // Example: a count of 1 in the foreground stays 1 and gives null; the same count in the
        // background becomes 2 and gives a banner.
        if (launches <= 1) {
            return null;
        } else {
            Iterable ranges = WindowRange.values;
            // The list is presized from the range collection through
            // CollectionSizing.sizeOrDefault, with 10 as the fallback.
            ArrayList<SalesPeriodConfiguration> configurations = new ArrayList<>(CollectionSizing.sizeOrDefault(ranges, 10));

            for (WindowRange range : (Iterable<WindowRange>) ranges) {
                int icon = R.drawable.ic_cross_promotion_banner_fr;

                AppLogger logger = CalculatorApplicationDelegateBase.logger;
                Context context = (CalculatorApplicationDelegateBase) BaseApplication.getInstance();
                Configuration configuration = context.getResources().getConfiguration();

                LocaleListWrapper localeSet;
                // Before API 24 the Configuration has only a single locale field, so that locale
                // is wrapped as a one-element list.
                if (Build.VERSION.SDK_INT >= 24) {
                    LocaleList platformLocales = ConfigurationLocales.getLocales(configuration);
                    localeSet = new LocaleListWrapper(new PlatformLocaleList(platformLocales));
                } else {
                    localeSet = LocaleListWrapper.forLocale(configuration.locale);
                }

                Locale locale = localeSet.locales.get(0);
                // A null first locale falls back to the JVM default, so toUpperCase always
                // receives a locale.
                if (locale == null) {
                    locale = Locale.getDefault();
                }

                String bannerText = context.getString(com.zenrolio.foundation.android.userinteraction.discounts.R.string.black_friday_banner);
                // Upper-casing with the display locale keeps language-specific rules, such as the
                // Turkish dotted i, correct.
                String upperCaseText = bannerText.toUpperCase(locale);

                TextValue.Raw text = new TextValue.Raw(Objects.requireNonNull(upperCaseText));

                configurations.add(
                        new SalesPeriodConfiguration(
                                range,
                                icon,
                                text,
                                30,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                2032,
                                null
                        )
                );
            }

            return new CrossPromoBlackFridayBannerConfiguration(configurations);
        }
    }
}
