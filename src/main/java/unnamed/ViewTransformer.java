/*
 * Turns a flow of untyped values into a channel of T values.
 */
package unnamed;

public interface ViewTransformer<T> {
   FlowChannel<T> transform(FlowSource<Object> source);
}
