/*
 * Declares no members. It only adds eight type parameters to ResultCallback3 of R.
 */
package unnamed;

public interface Function8<P1, P2, P3, P4, P5, P6, P7, P8, R> extends ResultCallback3<R> {
}
