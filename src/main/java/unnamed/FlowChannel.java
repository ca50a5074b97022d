/*
 * Combines a readable state flow and an emitting shared flow in one type.
 */
package unnamed;

public interface FlowChannel<T> extends ValueStateFlow<T>, EmittingSharedFlow<T> {
}
