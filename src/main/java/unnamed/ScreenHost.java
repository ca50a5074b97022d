package unnamed;

/**
 * A transition item that exposes its renderer, transition and controller and can be set active.
 */
public interface ScreenHost extends TransitionItem {

	void setActive(boolean active);

	ScreenRenderer getRenderer();

	ScreenTransition getTransition();

	ScreenController getController();
}
