package unnamed;

/**
 * Names a known exception (its tracking code), or returns null for others.
 */
public interface ExceptionClassifier {
    String classify(Throwable throwable);
}
