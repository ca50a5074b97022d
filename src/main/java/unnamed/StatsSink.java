package unnamed;

/**
 * The app's settings as the purchase and feedback logic holds them.
 */
public interface StatsSink {
}
