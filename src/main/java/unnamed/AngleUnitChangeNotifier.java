package unnamed;

/**
 * Told when the keypads' state changes.
 */
public interface AngleUnitChangeNotifier {
}
