/*
 * Specializes BaseSettingsStrategy with SettingsDefaults.DEFAULT, optionally passing a flag
 * through, and builds each ResponseModel by asking the given ResponseSource to convert itself.
 */
package unnamed;

public class DefaultAdStrategy extends BaseSettingsStrategy {

    /**
     * Creates a new instance of the DefaultAdStrategy.
     */
    public DefaultAdStrategy(LayoutBuilder settingsProvider) {
        super(settingsProvider, SettingsDefaults.DEFAULT);
    }

    public DefaultAdStrategy(final LayoutBuilder settingsProvider, final boolean flag) {
        super(settingsProvider, SettingsDefaults.DEFAULT, flag);
    }

    @Override
    public final ResponseModel createResponse(final ResponseSource responseSource) {
        return responseSource.toResponseModel();
    }
}
