/*
 * Interface for a feature that reports validity and readiness, and gives a name and strings looked
 * up by key.
 */
package unnamed;

public interface Feature2 {
    boolean isValid();

    boolean isReady();

    ThemeColor createSession(Key key);

    String getName();

    String getTitle(Key titleKey);

    String getString(TextResourceKey key);
}
