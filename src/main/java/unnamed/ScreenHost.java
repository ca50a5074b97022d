package unnamed;

/**
 * A transition item that exposes its scheduler and its layout listeners and can be set active.
 */
public interface ScreenHost extends TransitionItem {

	void setActive(boolean active);

	TaskScheduler getTransition();

	ListenerList getController();
}
