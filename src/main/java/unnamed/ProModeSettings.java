/*
 * Calculator pro-mode settings backed by a key-value store: each getter reads its preference once
 * and caches it in a field, and each setter updates the field and writes the store. Pro mode
 * counts as on only when the stored flag is set and the device reports it available. Null fields,
 * or a rounding mode of 0, mean not yet loaded.
 */
package unnamed;

public class ProModeSettings implements FeatureFlags {

	public final StatsSource deviceInfo;
	public Boolean descriptionShown;
	public PrecisionMode precision;
	public final ExtendedHandle prefs;
	/**
	 * 0 means not loaded, so a mode whose value is 0 would be read from the store on every call.
	 */
	public int roundingMode;
	public final DiscountService region;
	public Boolean proModeOn;

	public ProModeSettings(ExtendedHandle extendedHandle, StatsSource config, DiscountService subscriptionConfig) {
		this.prefs = extendedHandle;
		this.deviceInfo = config;
		this.region = subscriptionConfig;
	}

	@Override
	public final void setRoundingMode(int roundingMode) {
		// The field keeps the argument as given while the store keeps its mapRounding form; a cold
		// getRoundingMode converts back with toJavaRoundingMode.
		this.roundingMode = roundingMode;
		int value = RoundingModes.mapRounding(roundingMode);
		this.prefs.putInt(value, "RoundingMode");
	}

	@Override
	public final void setPrecisionMode(PrecisionMode precisionMode) {
		this.precision = precisionMode;
		int value = precisionMode.value;
		// Stores the enum's value, which getPrecisionMode decodes from 0, 2, 4, 8, 16, 32 or 64.
		this.prefs.putInt(value, "PrecisionMode");
	}

	@Override
	public final boolean isDescriptionShown() {
		if (this.descriptionShown == null) {
			// The default for a missing preference comes from the region service; after the first
			// read the cached value is used.
			boolean shownByDefault = this.region.descriptionShownByDefault();
			this.descriptionShown = this.prefs.getBoolean("ProModeDescriptionShown", shownByDefault);
		}
		return this.descriptionShown;
	}

	@Override
	public final void toggleProMode() {
		// Flips the effective value, not the stored one: stored true but unavailable reads false,
		// so toggling stores true again.
		boolean enabled = this.proModeOn = !this.isProModeOn();
		this.prefs.putBoolean("ProModeTurnedOnSetting", enabled);
	}

	@Override
	public final PrecisionMode getPrecisionMode() {
		if (this.precision == null) {
			PrecisionMode precisionMode;
			// Missing preference defaults to 2, i.e. PRECISION_1_2.
			switch (this.prefs.getInt(2, "PrecisionMode")) {
			case 0:
				precisionMode = PrecisionMode.PRECISION_NO;
				break;
			case 2:
				precisionMode = PrecisionMode.PRECISION_1_2;
				break;
			case 4:
				precisionMode = PrecisionMode.PRECISION_1_4;
				break;
			case 8:
				precisionMode = PrecisionMode.PRECISION_1_8;
				break;
			case 16:
				precisionMode = PrecisionMode.PRECISION_1_16;
				break;
			case 32:
				precisionMode = PrecisionMode.PRECISION_1_32;
				break;
			case 64:
				precisionMode = PrecisionMode.PRECISION_1_64;
				break;
			default:
				// An unknown stored number leaves precision null and returns null, so the next
				// call reads the store again.
				ErrorLog.fail("Unexpected PrecisionMode.");
				return null;
			}
			this.precision = precisionMode;
		}
		return this.precision;
	}

	@Override
	public final int getRoundingMode() {
		if (this.roundingMode == 0) {
			int defaultValue = RoundingModes.mapRounding(2);
			this.roundingMode = RoundingModes.toJavaRoundingMode(this.prefs.getInt(defaultValue, "RoundingMode"));
		}
		return this.roundingMode;
	}

	@Override
	public final boolean isProModeOn() {
		if (this.proModeOn == null) {
			this.proModeOn = this.prefs.getBoolean("ProModeTurnedOnSetting", false);
		}
		// Availability is asked on every call, not cached, so it can change without clearing the
		// stored flag.
		return this.proModeOn && this.deviceInfo.isProModeAvailable();
	}

	@Override
	public final boolean isEnabled() {
		// Enabled only for the current number-format locale en-US, compared without case; it
		// ignores the stored settings.
		LocaleNumberFormat locale = NumberFormats.current();
		return "US".equalsIgnoreCase(locale.getCountry()) && "en".equalsIgnoreCase(locale.getLanguage());
	}
}
