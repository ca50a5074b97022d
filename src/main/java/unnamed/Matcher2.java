/*
 * Contract for testing an object against a condition and exposing a value.
 */
package unnamed;

public interface Matcher2<T> {
    boolean matches(T object);

    T getValue();
}
