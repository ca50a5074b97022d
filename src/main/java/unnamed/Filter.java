/*
 * Decides whether a given FilterSubject is allowed, returning true to accept it.
 */
package unnamed;

public interface Filter {
    boolean isAllowed(FilterSubject needle);
}
