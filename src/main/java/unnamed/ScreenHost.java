package unnamed;

/**
 * A transition item that exposes its tap event and its layout listeners and can be set active.
 */
public interface ScreenHost extends TransitionItem {

	void setActive(boolean active);

	/**
	 * The view's tap event: its handlers run on a tap on the view.
	 */
	LayoutItem.ClickEvent getTransition();

	ListenerList getController();
}
