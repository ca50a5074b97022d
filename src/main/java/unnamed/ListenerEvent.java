package unnamed;

/**
 * A marker subtype of UiEvent with no members of its own.
 */
public interface ListenerEvent extends UiEvent {
}
