package unnamed;

/**
 * The registered implementation of DecimalSetting.
 */
public class ModuleTPresenter implements DecimalSetting {
}
