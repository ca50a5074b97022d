package unnamed;

/**
 * Service the application container registers; what it offers did not survive.
 */
public interface DecimalSetting {
}
