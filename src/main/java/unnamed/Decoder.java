/*
 * Contract for turning a ReadDataCoroutine into a decoded value, on top of l90.
 */
package unnamed;

public interface Decoder<T> extends l90 {

    Object decode(ReadDataCoroutine readDataCoroutine);
}
