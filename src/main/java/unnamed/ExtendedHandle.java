/*
 * Adds nothing to PreferenceStorage; it gives that contract another type name.
 */
package unnamed;

public interface ExtendedHandle extends PreferenceStorage {
}
