/*
 * Shows a settings screen whose theme is picked from a name passed in the launching Intent, and
 * hosts a preference fragment that builds its list in code from services resolved out of the
 * application's container. Each setting preference built here is non-persistent: its initial state
 * is read from a service, and its changes go to listener objects created with the fragment. The
 * activity keeps one public change flag per setting group, carries the flags across recreation
 * through the saved-state Bundle and, whenever it finishes, returns them as extras of a RESULT_OK
 * Intent. Opening and closing the screen each send an analytics event, and dialog preferences open
 * custom dialog fragments instead of the library's own.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.DialogPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.calculator.droidphone.settings.views.FixedHeightEditTextPreference;
import com.zenrolio.calculator.droidphone.settings.views.FixedHeightListPreference;
import com.zenrolio.calculator.droidphone.settings.views.FixedHeightSwitchPreferenceCompat;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.LocalizedActivity;

/**
 * The Settings Activity.
 */
public class SettingsActivity extends LocalizedActivity implements ThemeAware {

    public static final int DEFAULT_VALUE;

    /**
     * Read only from the launching Intent; onCreate maps its value to a settings style.
     */
    private static final String EXTRA_THEME = "EXTRA_THEME";

    /**
     * Each EXTRA_* key from here down names one change flag both in the saved-state Bundle and in
     * the result Intent, so whoever reads the result must use the same strings.
     */
    private static final String EXTRA_KEEP_SCREEN_ON_CHANGED = "EXTRA_KEEP_SCREEN_ON_CHANGED";
    private static final String EXTRA_PRECISION_CHANGED = "EXTRA_PRECISION_CHANGED";
    private static final String EXTRA_DECIMAL_SEPARATOR_CHANGED = "EXTRA_DECIMAL_SEPARATOR_CHANGED";
    private static final String EXTRA_THOUSANDS_SEPARATOR_CHANGED = "EXTRA_THOUSANDS_SEPARATOR_CHANGED";
    private static final String EXTRA_MEMORY_BUTTONS_CHANGED = "EXTRA_MEMORY_BUTTONS_CHANGED";
    private static final String EXTRA_PRO_BUTTONS_CHANGED = "EXTRA_PRO_BUTTONS_CHANGED";
    private static final String EXTRA_GRAND_TOTAL_INDICATOR_CHANGED = "EXTRA_GRAND_TOTAL_INDICATOR_CHANGED";
    private static final String EXTRA_TAX_RATE_CHANGED = "EXTRA_TAX_RATE_CHANGED";

    /**
     * Change flags start false on a fresh launch; being public, they can be written by any code
     * holding this activity, and they are copied out by onSaveInstanceState and
     * createResultIntent.
     */
    public boolean keepScreenOnChanged;
    public boolean precisionChanged;
    public boolean decimalSeparatorChanged;
    public boolean thousandsSeparatorChanged;
    public boolean memoryButtonsChanged;
    public boolean proButtonsChanged;
    public boolean grandTotalIndicatorChanged;
    public boolean taxRateChanged;
    public SettingsViewModel settingsViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void onCreate(Bundle instance) {
        // A null Intent yields the Plus light name, while an Intent without the extra yields null,
        // which the else branch maps to the same light style. Example: "material_dark" picks
        // SettingsMaterialDarkTheme, while an unknown name such as "foo" hits the default case and
        // also gets SettingsPlusLightTheme.
        Intent intent = getIntent();
        String theme = (intent != null) ? intent.getStringExtra(EXTRA_THEME) : "calculator_plus";

        int style;
        if (theme != null) {
            switch (theme) {
                case "calculator_plus":
                    style = R.style.SettingsPlusLightTheme;
                    break;
                case "darkulator_plus":
                    style = R.style.SettingsPlusDarkTheme;
                    break;
                case "material_light":
                    style = R.style.SettingsMaterialLightTheme;
                    break;
                case "material_dark":
                    style = R.style.SettingsMaterialDarkTheme;
                    break;
                default:
                    style = R.style.SettingsPlusLightTheme;
                    break;
            }
        } else {
            style = R.style.SettingsPlusLightTheme;
        }
        // The theme has to be applied before super.onCreate and setContentView so the views
        // inflated from the layout pick up its attributes.
        setTheme(style);

        // The cast requires the application to be a CalculatorApplicationDelegateBase.
        CalculatorApplicationDelegateBase applicationDelegate = (CalculatorApplicationDelegateBase) BaseApplication.getInstance();

        super.onCreate(instance);
        setContentView(R.layout.activity_settings);
        View root = findViewById(R.id.root);
        FitPaddingInsetsListener fitPaddingInsetsListener = new FitPaddingInsetsListener();
        ViewInsets.doOnApplyWindowInsets(root, fitPaddingInsetsListener);

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // SettingsPreferenceFragment itself, and replacing it again would discard that instance
        // and its state.
        if (instance == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings, new SettingsPreferenceFragment())
                    .commit();
        }

        settingsViewModel = applicationDelegate.container.resolve(SettingsViewModel.class);

        final View arrowView = findViewById(R.id.back_arrow);
        arrowView.setOnClickListener(new ActionClickListener(this, 2));

        // Paired with the close event in onDestroy; because recreation runs onDestroy and then
        // onCreate, a rotation sends a close event followed by another open event.
        Analytics.sendEvent(AnalyticsEvents.settingsScreenOpen);
    }

    @Override
    public final void onDestroy() {
        Analytics.sendEvent(AnalyticsEvents.settingsScreenClose);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, so no item falls through to the default handling; only the home
        // item finishes, and that also sets the result through finish().
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onRestoreInstanceState(Bundle instance) {
        // The framework calls this only with a non-null Bundle; getBoolean returns false for a
        // missing key, so a Bundle saved without these keys resets every flag.
        super.onRestoreInstanceState(instance);
        this.keepScreenOnChanged = instance.getBoolean(EXTRA_KEEP_SCREEN_ON_CHANGED);
        this.precisionChanged = instance.getBoolean(EXTRA_PRECISION_CHANGED);
        this.decimalSeparatorChanged = instance.getBoolean(EXTRA_DECIMAL_SEPARATOR_CHANGED);
        this.thousandsSeparatorChanged = instance.getBoolean(EXTRA_THOUSANDS_SEPARATOR_CHANGED);
        this.memoryButtonsChanged = instance.getBoolean(EXTRA_MEMORY_BUTTONS_CHANGED);
        this.proButtonsChanged = instance.getBoolean(EXTRA_PRO_BUTTONS_CHANGED);
        this.grandTotalIndicatorChanged = instance.getBoolean(EXTRA_GRAND_TOTAL_INDICATOR_CHANGED);
        this.taxRateChanged = instance.getBoolean(EXTRA_TAX_RATE_CHANGED);
    }

    @Override
    public void onSaveInstanceState(Bundle instance) {
        // Keys must match those read in onRestoreInstanceState one for one, or a flag is lost on
        // recreation.
        instance.putBoolean(EXTRA_KEEP_SCREEN_ON_CHANGED, this.keepScreenOnChanged);
        instance.putBoolean(EXTRA_PRECISION_CHANGED, this.precisionChanged);
        instance.putBoolean(EXTRA_DECIMAL_SEPARATOR_CHANGED, this.decimalSeparatorChanged);
        instance.putBoolean(EXTRA_THOUSANDS_SEPARATOR_CHANGED, this.thousandsSeparatorChanged);
        instance.putBoolean(EXTRA_MEMORY_BUTTONS_CHANGED, this.memoryButtonsChanged);
        instance.putBoolean(EXTRA_PRO_BUTTONS_CHANGED, this.proButtonsChanged);
        instance.putBoolean(EXTRA_GRAND_TOTAL_INDICATOR_CHANGED, this.grandTotalIndicatorChanged);
        instance.putBoolean(EXTRA_TAX_RATE_CHANGED, this.taxRateChanged);
        super.onSaveInstanceState(instance);
    }

    /**
     * Looks ProFeatureFlag up in the application container on each call instead of keeping a
     * reference, and returns its isDarkTheme answer.
     */
    public final boolean isDarkTheme() {
        CalculatorApplicationDelegateBase applicationDelegate = (CalculatorApplicationDelegateBase) BaseApplication.getInstance();
        return applicationDelegate.container.resolve(ProFeatureFlag.class).isDarkTheme();
    }

    /**
     * Builds a fresh Intent holding all eight flags under the EXTRA_* keys; for example, if only
     * taxRateChanged was set, the caller sees EXTRA_TAX_RATE_CHANGED true and the other seven
     * false.
     */
    public Intent createResultIntent() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEEP_SCREEN_ON_CHANGED, keepScreenOnChanged);
        intent.putExtra(EXTRA_PRECISION_CHANGED, precisionChanged);
        intent.putExtra(EXTRA_DECIMAL_SEPARATOR_CHANGED, decimalSeparatorChanged);
        intent.putExtra(EXTRA_THOUSANDS_SEPARATOR_CHANGED, thousandsSeparatorChanged);
        intent.putExtra(EXTRA_MEMORY_BUTTONS_CHANGED, memoryButtonsChanged);
        intent.putExtra(EXTRA_PRO_BUTTONS_CHANGED, proButtonsChanged);
        intent.putExtra(EXTRA_GRAND_TOTAL_INDICATOR_CHANGED, grandTotalIndicatorChanged);
        intent.putExtra(EXTRA_TAX_RATE_CHANGED, taxRateChanged);
        return intent;
    }

    @Override
    public final void finish() {
        // Any call to finish, including the one from the home item, reports RESULT_OK with the
        // flags; setResult has to come before super.finish for the caller to receive them.
        setResult(RESULT_OK, createResultIntent());
        super.finish();
    }

    /**
     * Builds the preference list in code and routes each dialog to a custom fragment; like its
     * activity, it requires the application to be a CalculatorApplicationDelegateBase.
     */
    public static class SettingsPreferenceFragment extends androidx.preference.PreferenceFragmentCompat {

        /**
         * Shared click listener set on most rows, all but the grand total and tax rate rows; built
         * in the constructor with this fragment.
         */
        public final SettingsClickHandler preferenceChangeListener;
        /**
         * Handed to every dialog fragment opened from onDisplayPreferenceDialog.
         */
        public final SettingsDialogListener dialogListener;

        /**
         * Its isActive answer picks the TaxRateVisibility state applied to the grand total and tax
         * rate rows.
         */
        public AbstractRatingFeedback inAppPurchaseIntegration;
        /**
         * Captured in onCreatePreferences and forwarded to the text-entry dialog as its dark_theme
         * argument.
         */
        public boolean darkTheme;
        /**
         * Kept as fields because onDisplayPreferenceDialog reads the current separators to decide
         * which list entry to disable.
         */
        public DecimalSeparatorSetting decimalSeparatorSetting;
        public ThousandsSeparatorSetting thousandsSeparatorSetting;
        public MemoryButtonsSettings memoryButtonsSetting;
        public TaxRateFeature taxRateFeature;

        /**
         * Both listeners exist before any preference is created, so every row built later can
         * share the same two instances.
         */
        public SettingsPreferenceFragment() {
            this.preferenceChangeListener = new SettingsClickHandler(SettingsPreferenceFragment.this);
            this.dialogListener = new SettingsDialogListener(this);
        }

        @Override
        public final void onCreatePreferences(Bundle bundle, String rootKey) {
            CalculatorApplicationDelegateBase applicationDelegate = (CalculatorApplicationDelegateBase) BaseApplication.getInstance();

            // The service registered for DiscountService must also be an AbstractRatingFeedback,
            // or this cast throws.
            inAppPurchaseIntegration = (AbstractRatingFeedback) applicationDelegate.container.resolve(DiscountService.class);
            StorageAccessor crossPromoService = applicationDelegate.container.resolve(StorageAccessor.class);
            SoundFeature soundFeature = applicationDelegate.container.resolve(SoundFeature.class);
            ConnectivityState connectivityState = applicationDelegate.container.resolve(ConnectivityState.class);
            AdsState adsState = applicationDelegate.container.resolve(AdsState.class);
            KeepScreenOnFeature keepScreenOnFeature = applicationDelegate.container.resolve(KeepScreenOnFeature.class);
            taxRateFeature = applicationDelegate.container.resolve(TaxRateFeature.class);
            DisplaySettings grandTotalFeature = applicationDelegate.container.resolve(DisplaySettings.class);
            TaxSettings taxRateSetting = applicationDelegate.container.resolve(TaxSettings.class);
            ObservableFlag floatingPointFeature = applicationDelegate.container.resolve(ObservableFlag.class);
            decimalSeparatorSetting = applicationDelegate.container.resolve(DecimalSeparatorSetting.class);
            thousandsSeparatorSetting = applicationDelegate.container.resolve(ThousandsSeparatorSetting.class);
            ThousandsFeature thousandsFeature = applicationDelegate.container.resolve(ThousandsFeature.class);
            memoryButtonsSetting = applicationDelegate.container.resolve(MemoryButtonsSettings.class);
            darkTheme = applicationDelegate.container.resolve(ProFeatureFlag.class).isDarkTheme();
            // requireContext throws IllegalStateException when the fragment is not attached; the
            // same context then serves every row and listener below.
            Context context = requireContext();
            // Each change listener is built once here with this fragment and, where needed, the
            // context and the service its setting belongs to.
            KeepScreenOnListener keepScreenOnPreferenceChange = new KeepScreenOnListener(this, keepScreenOnFeature);
            GtIndicatorPreferenceListener grandTotalIndicatorPreferenceChange = new GtIndicatorPreferenceListener(this, context, grandTotalFeature);
            TaxRateListener taxRatePreferenceChange = new TaxRateListener(this, taxRateSetting);
            FloatingPointListener precisionPreferenceChange = new FloatingPointListener(this, context, floatingPointFeature);
            SettingsChangeListener decimalSeparatorPreferenceChange = new SettingsChangeListener(this, context, taxRateSetting);
            ThousandsSeparatorListener thousandsSeparatorPreferenceChange = new ThousandsSeparatorListener(this, context);
            PreferenceChangeHandler memoryButtonsPreferenceChange = new PreferenceChangeHandler(this);
            androidx.preference.PreferenceManager preferenceManager = this.getPreferenceManager();
            // Each discarded getClass() call in this method does nothing with its result; it only
            // throws NullPointerException if that reference is null.
            preferenceManager.getClass();
            PreferenceScreen preferenceScreen = preferenceManager.createPreferenceScreen(context);

            adsState.getClass();
            // Decides below whether the vibrate row is added at all.
            boolean isVibrationAvailable = connectivityState.isEnabled();
            keepScreenOnFeature.getClass();
            taxRateFeature.getClass();
            boolean isGrandTotalFeatureEnabled = grandTotalFeature.isEnabled();
            boolean isTaxRateSettingEnabled = taxRateSetting.isEnabled();
            boolean isFloatingPointFeatureEnabled = floatingPointFeature.isEnabled();
            boolean isDecimalSeparatorSettingEnabled = decimalSeparatorSetting.isEnabled();
            boolean isThousandsSeparatorSettingEnabled = thousandsSeparatorSetting.isEnabled();
            memoryButtonsSetting.getClass();
            thousandsFeature.getClass();
            soundFeature.getClass();

            // Rows appear in the order they are added: sound, optional vibrate, divider,
            // keep-screen-on, divider, then the optional groups, and memory buttons last.
            Preference soundPreference = new FixedHeightSwitchPreferenceCompat(context);
            // Non-persistent, so the default value becomes the switch's initial state instead of a
            // stored SharedPreferences value; the setting itself is read from adsState.
            soundPreference.setPersistent(false);
            soundPreference.setDefaultValue(adsState.isSoundOn());
            soundPreference.setTitle(R.string.localization_sound);
            // The change listener gets adsState, the same object the initial value came from.
            soundPreference.setOnPreferenceChangeListener(new SoundPreferenceListener(adsState));
            soundPreference.setOnPreferenceClickListener(preferenceChangeListener);
            preferenceScreen.addPreference(soundPreference);

            if (isVibrationAvailable) {
                Preference vibratePreference = new FixedHeightSwitchPreferenceCompat(context);
                vibratePreference.setPersistent(false);
                vibratePreference.setDefaultValue(connectivityState.isVibrationOn());
                vibratePreference.setTitle(R.string.localization_vibrate);
                vibratePreference.setOnPreferenceChangeListener(new VibratePreferenceListener(connectivityState));
                vibratePreference.setOnPreferenceClickListener(preferenceChangeListener);
                preferenceScreen.addPreference(vibratePreference);
            }
            // This divider is added even when the vibrate row is skipped, closing the sound group
            // either way.
            preferenceScreen.addPreference(PreferenceUtils.createDivider(context));

            Preference keepScreenOnPreference = new FixedHeightSwitchPreferenceCompat(context);
            keepScreenOnPreference.setPersistent(false);
            keepScreenOnPreference.setDefaultValue(keepScreenOnFeature.isKeepScreenOn());
            keepScreenOnPreference.setTitle(R.string.preferences_keep_screen_on);
            keepScreenOnPreference.setOnPreferenceClickListener(preferenceChangeListener);
            keepScreenOnPreference.setOnPreferenceChangeListener(keepScreenOnPreferenceChange);

            preferenceScreen.addPreference(keepScreenOnPreference);
            preferenceScreen.addPreference(PreferenceUtils.createDivider(context));

            TaxRateVisibility taxRateViewState;
            if (inAppPurchaseIntegration.isActive()) {
                taxRateFeature.getClass();
                taxRateViewState = TaxRateVisibility.DISABLED;
            } else {
                taxRateViewState = TaxRateVisibility.DISABLED_CLICKABLE;
            }

            if (isGrandTotalFeatureEnabled) {
                CompositeListener2 grandTotalIndicatorValueChange = new CompositeListener2(this, crossPromoService);
                FixedHeightListPreference grandTotalPreference = new FixedHeightListPreference(context);
                // onDisplayPreferenceDialog matches this key to put the grand total description
                // into its dialog.
                grandTotalPreference.setKey("GrandTotalIndicatorSetting");
                grandTotalPreference.setPersistent(false);
                int grandTotalPreferenceText = R.string.preferences_title_grand_total_indicator;
                grandTotalPreference.setTitle(grandTotalPreferenceText);
                grandTotalPreference.setDialogTitle(grandTotalPreference.getContext().getString(grandTotalPreferenceText));
                String[] grandTotalStringValues = new String[3];
                Resources res = context.getResources();
                grandTotalStringValues[0] = res.getString(R.string.grand_total_indicator_off_value);
                grandTotalStringValues[1] = res.getString(R.string.grand_total_indicator_without_value);
                grandTotalStringValues[2] = res.getString(R.string.grand_total_indicator_with_value);
                grandTotalPreference.setEntries(grandTotalStringValues);
                // The entry values are the strings "0" to "2", compared with the tape status
                // ordinal to find the selected row.
                grandTotalPreference.setEntryValues(new String[]{String.valueOf(0), String.valueOf(1), String.valueOf(2)});
                // Example: a tape status with ordinal 1 finds index 1, so summary and selection
                // become the grand_total_indicator_without_value string; an ordinal outside 0 to 2
                // gives -1 and leaves the row with no summary or selection.
                int index = PreferenceUtils.indexOf(String.valueOf(grandTotalFeature.getTapeStatus().ordinal()),
                        new String[]{String.valueOf(0), String.valueOf(1), String.valueOf(2)});
                if (index != -1) {
                    // The summaries repeat the entry strings, so the summary shows the same text
                    // as the chosen entry.
                    String[] grandTotalSummaries = new String[3];
                    Resources summaryRes = context.getResources();
                    grandTotalSummaries[0] = summaryRes.getString(R.string.grand_total_indicator_off_value);
                    grandTotalSummaries[1] = summaryRes.getString(R.string.grand_total_indicator_without_value);
                    grandTotalSummaries[2] = summaryRes.getString(R.string.grand_total_indicator_with_value);
                    grandTotalPreference.setSummary(grandTotalSummaries[index]);
                    grandTotalPreference.setValueIndex(index);
                }
                grandTotalPreference.setOnPreferenceChangeListener(grandTotalIndicatorPreferenceChange);
                // The click goes to a listener built with crossPromoService rather than to the
                // shared click listener.
                grandTotalPreference.setOnPreferenceClickListener(grandTotalIndicatorValueChange);
                // Switches on the ordinal, not the constant: ordinals 0 and 1 enable the row, 2
                // disables it, and any other ordinal leaves the enabled flag as it was.
                switch (taxRateViewState.ordinal()) {
                    case 0:
                    case 1:
                        grandTotalPreference.setEnabled(true);
                        break;
                    case 2:
                        grandTotalPreference.setEnabled(false);
                        break;
                }

                grandTotalPreference.heightMode = taxRateViewState == TaxRateVisibility.DISABLED_CLICKABLE ? 3 : 1;
                preferenceScreen.addPreference(grandTotalPreference);
            }

            if (isTaxRateSettingEnabled) {
                TaxRatePreferenceChange taxRateValueChange = new TaxRatePreferenceChange(this, crossPromoService);
                // The same DecimalNumber feeds the text shown in the row and bindTaxRate below.
                DecimalNumber taxRateValue = taxRateSetting.getTaxRate();
                String taxRateString = taxRateValue.value.toString();

                FixedHeightEditTextPreference taxRatePreference = new FixedHeightEditTextPreference(context);
                taxRatePreference.setPersistent(false);
                taxRatePreference.setKey("TaxRateSetting");
                taxRatePreference.setText(taxRateString);
                int preferencesTitleTaxRate = R.string.preferences_title_tax_rate;
                taxRatePreference.setTitle(preferencesTitleTaxRate);
                taxRatePreference.setDialogTitle(taxRatePreference.getContext().getString(preferencesTitleTaxRate));
                taxRatePreference.setDialogLayoutResource(R.layout.dialog_tax_rate_input_layout);
                taxRatePreference.setOnPreferenceClickListener(taxRateValueChange);
                // As with grand total, the click goes to a crossPromoService-based listener and
                // the change to the TaxRateListener built with taxRateSetting.
                taxRatePreference.setOnPreferenceChangeListener(taxRatePreferenceChange);
                PreferenceUtils.bindTaxRate(taxRatePreference, taxRateValue);
                switch (taxRateViewState.ordinal()) {
                    case 0:
                    case 1:
                        taxRatePreference.setEnabled(true);
                        break;
                    case 2:
                        taxRatePreference.setEnabled(false);
                        break;
                }

                taxRatePreference.heightMode = taxRateViewState == TaxRateVisibility.DISABLED_CLICKABLE ? 3 : 1;
                preferenceScreen.addPreference(taxRatePreference);
                // This divider closes both the grand total and tax rate rows, so when only grand
                // total is enabled no divider follows it.
                preferenceScreen.addPreference(PreferenceUtils.createDivider(context));
            }

            if (isFloatingPointFeatureEnabled) {
                FixedHeightListPreference floatingPreference = new FixedHeightListPreference(context);
                floatingPreference.setKey("edittext_decimal");
                floatingPreference.setPersistent(false);
                int titleFloating = R.string.title_floating;
                floatingPreference.setTitle(titleFloating);
                floatingPreference.setDialogTitle(floatingPreference.getContext().getString(titleFloating));
                // Entries and values come from two resource arrays that must have the same length
                // and order for a chosen entry to map to the right value.
                floatingPreference.setEntries(floatingPreference.getContext().getResources().getTextArray(R.array.decimal_portion_keys));
                floatingPreference.setEntryValues(floatingPreference.getContext().getResources().getTextArray(R.array.decimal_portion_values));

                // Selects the entry whose value equals the current size as a string; for example,
                // size 2 selects value "2" if the values array contains it.
                PreferenceUtils.setSelectedValue(context, floatingPreference, String.valueOf(floatingPointFeature.get().size));
                floatingPreference.setOnPreferenceChangeListener(precisionPreferenceChange);
                floatingPreference.setOnPreferenceClickListener(preferenceChangeListener);
                preferenceScreen.addPreference(floatingPreference);
                preferenceScreen.addPreference(PreferenceUtils.createDivider(context));
            }

            if (isDecimalSeparatorSettingEnabled) {
                DecimalSeparatorSetting decimalSeparatorSetting = this.decimalSeparatorSetting;
                FixedHeightListPreference decimalPreference = new FixedHeightListPreference(context);
                decimalPreference.setKey("DECIMAL_SEPARATOR");
                decimalPreference.setPersistent(false);
                int decimalSeparatorTitle = R.string.decimal_separator_title;
                decimalPreference.setTitle(decimalSeparatorTitle);
                decimalPreference.setDialogTitle(decimalPreference.getContext().getString(decimalSeparatorTitle));
                decimalPreference.setEntries(PreferenceUtils.getDecimalSeparatorEntries(context));
                // Two values, "0" and "1", that must line up with the entries returned by
                // getDecimalSeparatorEntries.
                decimalPreference.setEntryValues(new String[]{String.valueOf(0), String.valueOf(1)});

                // The current separator becomes an ordinal and then a string so it can be matched
                // against the entry values; an index of -1 leaves summary and selection unset.
                String value = String.valueOf(EnumUtils.toOrdinal(PreferenceUtils.getDecimalSeparator(decimalSeparatorSetting)));
                int index = PreferenceUtils.indexOf(value, new String[]{String.valueOf(0), String.valueOf(1)});
                if (index != -1) {
                    decimalPreference.setSummary(PreferenceUtils.getDecimalSeparatorEntries(context)[index]);
                    decimalPreference.setValueIndex(index);
                }
                decimalPreference.setOnPreferenceChangeListener(decimalSeparatorPreferenceChange);
                decimalPreference.setOnPreferenceClickListener(preferenceChangeListener);
                preferenceScreen.addPreference(decimalPreference);
            }

            if (isThousandsSeparatorSettingEnabled) {
                ThousandsSeparatorSetting thousandsSeparatorSetting = this.thousandsSeparatorSetting;
                FixedHeightListPreference thousandsPreference = new FixedHeightListPreference(context);
                thousandsPreference.setKey("THOUSANDS_SEPARATOR");
                thousandsPreference.setPersistent(false);
                int thousandsSeparatorTitle = R.string.thousands_separator_title;
                thousandsPreference.setTitle(thousandsSeparatorTitle);
                thousandsPreference.setDialogTitle(thousandsPreference.getContext().getString(thousandsSeparatorTitle));
                thousandsPreference.setEntries(PreferenceUtils.getThousandsSeparatorEntries(context));
                // Five values, "0" to "4", that must line up with the entries returned by
                // getThousandsSeparatorEntries.
                thousandsPreference.setEntryValues(new String[]{String.valueOf(0), String.valueOf(1), String.valueOf(2), String.valueOf(3),
                        String.valueOf(4)});
                String value = String.valueOf(EnumUtils.toOrdinal(PreferenceUtils.getThousandsSeparator(thousandsSeparatorSetting)));
                int index = PreferenceUtils.indexOf(value,
                        new String[]{String.valueOf(0), String.valueOf(1), String.valueOf(2), String.valueOf(3),
                        String.valueOf(4)});
                if (index != -1) {
                    thousandsPreference.setSummary(PreferenceUtils.getThousandsSeparatorEntries(context)[index]);
                    thousandsPreference.setValueIndex(index);
                }
                thousandsPreference.setOnPreferenceChangeListener(thousandsSeparatorPreferenceChange);
                thousandsPreference.setOnPreferenceClickListener(preferenceChangeListener);

                preferenceScreen.addPreference(thousandsPreference);
            }

            // Unlike the groups above, memory buttons are always shown, and a divider ends the
            // list.
            MemoryButtonsSettings memoryButtonsSetting = this.memoryButtonsSetting;
            Preference memoryButtonsPreference = new FixedHeightSwitchPreferenceCompat(context);
            memoryButtonsPreference.setKey("memory_buttons_key");
            memoryButtonsPreference.setPersistent(false);
            memoryButtonsPreference.setDefaultValue(memoryButtonsSetting.isEnabled());
            memoryButtonsPreference.setTitle(R.string.optionMemoryButtons);
            memoryButtonsPreference.setOnPreferenceClickListener(preferenceChangeListener);
            memoryButtonsPreference.setOnPreferenceChangeListener(memoryButtonsPreferenceChange);

            preferenceScreen.addPreference(memoryButtonsPreference);
            preferenceScreen.addPreference(PreferenceUtils.createDivider(context));

            // Installed last, so every row and listener is in place before the list is bound.
            setPreferenceScreen(preferenceScreen);
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
            // Lets the library inflate its layout first, then restyles the list inside it.
            final View view = super.onCreateView(inflater, viewGroup, bundle);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

            // Only when the layout contains a list with id recycler_view; otherwise the view is
            // returned as the library built it.
            if (recyclerView != null) {
                // No item animator, so rows change without animation when preferences update.
                recyclerView.setItemAnimator(null);

                TypedValue settingsItemBackground = new TypedValue();
                requireContext().getTheme().resolveAttribute(R.attr.settingsItemBackground, settingsItemBackground, true);
                // With resolveRefs true, resolveAttribute follows references to the final value,
                // whose data is used as the background color.
                recyclerView.setBackgroundColor(settingsItemBackground.data);

                // Removes every existing decoration, including the divider the library adds
                // itself, by removing index 0 until the count is 0, so only the decoration added
                // below draws.
                while (recyclerView.getItemDecorationCount() != 0) {
                    recyclerView.removeItemDecorationAt(0);
                }

                final Context context = recyclerView.getContext();
                final var divider = new RecyclerDividerDecoration();
                final var shapeDrawable = new ShapeDrawable(new RectShape());

                TypedValue settingsDividerColor = new TypedValue();
                requireContext().getTheme().resolveAttribute(R.attr.settingsDividerColor, settingsDividerColor, true);
                shapeDrawable.getPaint().setColor(settingsDividerColor.data);
                // Divider height in pixels from the dimension resource, truncated by the int cast;
                // for example, 1.5 px becomes 1.
                shapeDrawable.setIntrinsicHeight((int) context.getResources().getDimension(R.dimen.settings_divider_height));

                divider.dividerDrawable = shapeDrawable;
                recyclerView.addItemDecoration(divider);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the list is only as tall as its
                // rows.
                recyclerView.getLayoutParams().height = -2;
            }

            return view;
        }

        @Override
        public final void onDisplayPreferenceDialog(Preference preference) {
            // While a dialog with the library's tag is showing, another tap does nothing, so two
            // dialogs never stack.
            if (getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") != null) {
                return;
            }

            SettingsDialogFragment fragment;
            // Text preferences get an EditTextDialogFragment with key, theme and placement
            // arguments; all other preferences get a SingleChoiceDialog.
            if (preference instanceof EditTextPreference) {
                String key = preference.getKey();
                boolean isDarkTheme = darkTheme;

                EditTextDialogFragment editTextDialogFragment = new EditTextDialogFragment();
                Bundle args = new Bundle();
                args.putString("key", key);
                args.putBoolean("dark_theme", isDarkTheme);
                args.putString("placement", "setting");
                editTextDialogFragment.setArguments(args);
                fragment = editTextDialogFragment;
            } else {
                String key = preference.getKey();
                CharSequence title = preference.getTitle();
                // Stays empty unless the key is GrandTotalIndicatorSetting.
                String description = "";
                if ("GrandTotalIndicatorSetting".equals(key)) {
                    description = getString(R.string.preferences_dialog_description_grand_total_indicator);
                }
                // Disable the entry that would clash with the separator chosen in the other setting
                int disabledItem = 1;
                // Example: decimal separator 1 disables entry 3, 2 keeps entry 1, and any other
                // value gives -1.
                if ("THOUSANDS_SEPARATOR".equals(key)) {
                    int decimalSeparator = PreferenceUtils.getDecimalSeparator(decimalSeparatorSetting);
                    if (decimalSeparator == 1) {
                        disabledItem = 3;
                    } else if (decimalSeparator != 2) {
                        disabledItem = -1;
                    }
                } else if ("DECIMAL_SEPARATOR".equals(key)) {
                    // Example: thousands separator 4 disables entry 0, 2 keeps entry 1, and any
                    // other value gives -1.
                    int thousandsSeparator = PreferenceUtils.getThousandsSeparator(thousandsSeparatorSetting);
                    if (thousandsSeparator == 4) {
                        disabledItem = 0;
                    } else if (thousandsSeparator != 2) {
                        disabledItem = -1;
                    }
                } else {
                    // Every other key, such as edittext_decimal or GrandTotalIndicatorSetting,
                    // passes -1.
                    disabledItem = -1;
                }

                SingleChoiceDialog listFragment = new SingleChoiceDialog();
                Bundle args = new Bundle();
                args.putString("key", key);
                args.putCharSequence("title", title);
                args.putCharSequence("description", description);
                args.putInt("disabled_item", disabledItem);
                listFragment.setArguments(args);
                fragment = listFragment;
            }
            // The cast throws ClassCastException for a preference that is not a DialogPreference;
            // the library calls this method from dialog preferences.
            fragment.dialogPreference = (DialogPreference) preference;
            fragment.dialogListener = dialogListener;
            // The target fragment links the dialog back to this fragment, and showing it under the
            // same tag that is checked above lets the next call detect it.
            fragment.setTargetFragment(this, 0);
            fragment.show(getParentFragmentManager(), "androidx.preference.PreferenceFragment.DIALOG");
        }
    }
}
