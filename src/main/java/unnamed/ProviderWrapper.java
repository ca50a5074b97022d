/*
 * ViewModelBase built from the navigation's tertiary tab.
 */
package unnamed;

public class ProviderWrapper extends ViewModelBase
{
    public ProviderWrapper(PrecisionSettingsNavigation navigation) {
        super(navigation.getTertiaryTab());
    }
}
