/*
 * Generic four-parameter function type adding nothing beyond TypedFunction.
 */
package unnamed;

public interface FourArgFunction<P1, P2, P3, P4, R> extends TypedFunction<R> {
}
