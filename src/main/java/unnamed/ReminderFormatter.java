/*
 * Returns the localized reminder format for an ActionType. The string is read from resources under
 * the constant's name followed by ReminderFormat, resolved to an id through stringProvider.
 * Ordinals 1 to 8 each have their own lazily filled cache field, so each string is normally loaded
 * once per instance. Ordinal 0 yields an empty string; any other ordinal is reported and yields
 * null.
 */
package unnamed;

import android.content.res.Resources;

public class ReminderFormatter implements Navigator
{
    /**
     * Field numbers don't follow the ordinals: ordinal 1 uses cachedFormat1, 2 uses 4, 3 uses 3, 4
     * uses 5 and 5 uses 2, while 6 to 8 use the matching field. A new case needs a field not
     * already taken.
     */
    public String cachedFormat1;
    public String cachedFormat2;
    public String cachedFormat3;
    public String cachedFormat4;
    public String cachedFormat5;
    public String cachedFormat6;
    public String cachedFormat7;
    public String cachedFormat8;
    public final Resources resources;
    public final GestureProvider stringProvider;
    
    public ReminderFormatter(final Resources resources, final GestureProvider stringProvider) {
        this.resources = resources;
        this.stringProvider = stringProvider;
    }
    
    @Override
    public final String format(final ActionType actionType) {
        String s = null;
        // Switches on the ordinal, so reordering the ActionType constants changes which case, and
        // which cache field, a constant reaches.
        switch (actionType.ordinal()) {
            case 0: {
                return "";
            }
            case 1: {
                if (this.cachedFormat1 == null) {
                    this.cachedFormat1 = this.loadFormat(actionType);
                }
                s = this.cachedFormat1;
                break;
            }
            case 2: {
                if (this.cachedFormat4 == null) {
                    this.cachedFormat4 = this.loadFormat(actionType);
                }
                s = this.cachedFormat4;
                break;
            }
            case 3: {
                if (this.cachedFormat3 == null) {
                    this.cachedFormat3 = this.loadFormat(actionType);
                }
                s = this.cachedFormat3;
                break;
            }
            case 4: {
                if (this.cachedFormat5 == null) {
                    this.cachedFormat5 = this.loadFormat(actionType);
                }
                s = this.cachedFormat5;
                break;
            }
            case 5: {
                if (this.cachedFormat2 == null) {
                    this.cachedFormat2 = this.loadFormat(actionType);
                }
                s = this.cachedFormat2;
                break;
            }
            case 6: {
                if (this.cachedFormat6 == null) {
                    this.cachedFormat6 = this.loadFormat(actionType);
                }
                s = this.cachedFormat6;
                break;
            }
            case 7: {
                if (this.cachedFormat7 == null) {
                    this.cachedFormat7 = this.loadFormat(actionType);
                }
                s = this.cachedFormat7;
                break;
            }
            case 8: {
                if (this.cachedFormat8 == null) {
                    this.cachedFormat8 = this.loadFormat(actionType);
                }
                s = this.cachedFormat8;
                break;
            }
            default: {
                // No string is loaded here, so s is still null when it is returned.
                ErrorLog.report("Unknown reminder format!");
                break;
            }
        }
        return s;
    }
    
    /**
     * For example, a constant named Daily gives the key DailyReminderFormat, which is looked up as
     * a ResourceKind.Text id and read with Resources.getString.
     */
    public final String loadFormat(final ActionType actionType) {
        return this.resources.getString(this.stringProvider.getResourceId(ResourceKind.Text, actionType.name() + "ReminderFormat"));
    }
}
