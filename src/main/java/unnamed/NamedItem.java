/*
 * Contract for any item that can report a title string.
 */
package unnamed;

public interface NamedItem {
    String getTitle();
}
