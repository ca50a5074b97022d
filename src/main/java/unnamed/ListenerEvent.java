package unnamed;

/**
 * A UiEvent that also receives a value: the history card's comment click hands it the card's entry.
 */
public interface ListenerEvent extends UiEvent, ValueCallback<Object, Object> {
}
