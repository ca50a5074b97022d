/*
 * Interface joining a delegated property contract with a property reference, adding no members of
 * its own.
 */
package unnamed;

public interface ValueConverter<T, V> extends DelegatedProperty<T, V>, PropertyReference {
}
