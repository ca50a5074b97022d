/*
 * Type with seven type parameters that adds nothing to ResultCallback3 with the result type R.
 */
package unnamed;

public interface Function7<P1, P2, P3, P4, P5, P6, R> extends ResultCallback3<R> {
}
