/*
 * Marker interface: a Screen subtype that adds no members of its own.
 */
package unnamed;

public interface ContentScreen extends Screen {
}
