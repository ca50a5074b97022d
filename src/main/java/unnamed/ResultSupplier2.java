/*
 * Single-method source that hands out a Result through get.
 */
package unnamed;

public interface ResultSupplier2 {
    Result get();
}
