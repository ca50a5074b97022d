/*
 * A switch for the memory buttons, stored under one boolean key and cached in memory after the
 * first read. Being a Pro purchaser always hides the buttons, whatever is stored.
 */
package unnamed;

public class MemoryButtonsSetting implements MemoryButtonsSettings {

    public final ExtendedHandle storage;
    public final DiscountService proState;
    public final StatsSource settingsSource;

    public Boolean cachedValue;

    public MemoryButtonsSetting(ExtendedHandle storage, DiscountService proState, StatsSource settingsSource) {
        this.storage = storage;
        this.proState = proState;
        this.settingsSource = settingsSource;
    }

    @Override
    public final void persist() {
        // isEnabled() runs first and fills the cache, then the flipped visible state is both
        // cached and stored. If enabled and not Pro, true becomes false. For a Pro user,
        // isEnabled() is false, so true is written.
        boolean booleanValue = cachedValue = !isEnabled();
        storage.putBoolean("MemoryButtonsTurnedOnSetting", booleanValue);
    }

    @Override
    public final boolean isEnabled() {
        if (cachedValue == null) {
            // With nothing stored yet, the default is the inverse of settingsSource.isActive().
            boolean defaultValue = !settingsSource.isActive();
            cachedValue = storage.getBoolean("MemoryButtonsTurnedOnSetting", defaultValue);
        }

        DiscountService discount = proState;
        boolean proValue = discount.isPurchased() && discount.isPro();

        return cachedValue && !proValue;
    }
}
