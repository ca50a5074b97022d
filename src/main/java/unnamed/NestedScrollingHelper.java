/*
 * Helps a view act as a nested scrolling child: it finds and remembers a cooperating ancestor for
 * each input type and forwards scroll and fling events to it through NestedScrollParents. Type 0
 * uses touchParent, type 1 uses nonTouchParent, and other types have none. startNestedScroll must
 * find a parent before the dispatch methods do anything, and none of them act while
 * nestedScrollingEnabled is false. Window offsets passed back to the caller report how far the
 * view moved on screen while the parent handled the event.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public class NestedScrollingHelper
{
	public ViewParent touchParent;
	public ViewParent nonTouchParent;
	public boolean nestedScrollingEnabled;
	/**
	 * Shared scratch array used when a caller passes no consumed array; created on first need and
	 * then reused.
	 */
	public int[] consumedBuffer;
	public final View view;

	public NestedScrollingHelper(View view) {
		this.view = view;
	}

	/**
	 * Flings always go to the touch parent, type 0.
	 */
	public final boolean dispatchNestedFling(float velocityX, float velocityY) {
		boolean enabled = this.nestedScrollingEnabled;
		boolean notHandled = false;
		boolean result = notHandled;
		if(enabled) {
			ViewParent parent = this.getNestedScrollingParent(0);
			result = notHandled;
			if(parent != null) {
				result = NestedScrollParents.onNestedFling(parent, this.view, velocityX, velocityY);
			}
		}

		return result;
	}

	public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
		if(this.nestedScrollingEnabled) {
			ViewParent parent = this.getNestedScrollingParent(type);
			if(parent != null) {
				// With no movement nothing is sent to the parent, and any offset array is zeroed
				// below.
				if(dx != 0 || dy != 0) {
					int startX = 0;
					int startY;
					if(offsetInWindow != null) {
						// The window position is read before and after the parent acts, and the
						// difference is the offset; a view at y 400 that the parent moves to y 380
						// reports an offset of -20.
						this.view.getLocationInWindow(offsetInWindow);
						startX = offsetInWindow[0];
						startY = offsetInWindow[1];
					} else {
						startY = 0;
					}

					int[] consumedOut;
					if(consumed == null) {
						if(this.consumedBuffer == null) {
							this.consumedBuffer = new int[2];
						}

						consumedOut = this.consumedBuffer;
					} else {
						consumedOut = consumed;
					}

					// Cleared before the call so the result reflects only what this parent
					// consumed.
					consumedOut[0] = 0;
					consumedOut[1] = 0;
					NestedScrollParents.onNestedPreScroll(parent, this.view, dx, dy, consumedOut, type);
					if(offsetInWindow != null) {
						this.view.getLocationInWindow(offsetInWindow);
						offsetInWindow[0] -= startX;
						offsetInWindow[1] -= startY;
					}

					// True when the parent consumed any distance on either axis.
					return consumedOut[0] != 0 || consumedOut[1] != 0;
				}

				if(offsetInWindow != null) {
					offsetInWindow[0] = 0;
					offsetInWindow[1] = 0;
				}
			}
		}

		return false;
	}

	public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
		if(this.nestedScrollingEnabled) {
			ViewParent parent = this.getNestedScrollingParent(type);
			if(parent != null) {
				if(dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
					int startX = 0;
					int[] consumedOut;
					int startY;
					if(offsetInWindow != null) {
						this.view.getLocationInWindow(offsetInWindow);
						startX = offsetInWindow[0];
						startY = offsetInWindow[1];
					} else {
						startY = 0;
					}

					if(consumed == null) {
						if(this.consumedBuffer == null) {
							this.consumedBuffer = new int[2];
						}

						consumedOut = this.consumedBuffer;
						// Only the scratch array is cleared here; a caller's array is passed on
						// with whatever it already holds.
						consumedOut[0] = 0;
						consumedOut[1] = 0;
					} else {
						consumedOut = consumed;
					}

					NestedScrollParents.onNestedScroll(parent, this.view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumedOut);
					if(offsetInWindow != null) {
						this.view.getLocationInWindow(offsetInWindow);
						offsetInWindow[0] -= startX;
						offsetInWindow[1] -= startY;
					}

					// Returns true whenever any distance was passed on, whatever the parent did
					// with it.
					return true;
				}

				if(offsetInWindow != null) {
					offsetInWindow[0] = 0;
					offsetInWindow[1] = 0;
				}
			}
		}

		return false;
	}

	public final ViewParent getNestedScrollingParent(int type) {
		ViewParent parent;
		if(type != 0) {
			if(type != 1) {
				parent = null;
			} else {
				parent = this.nonTouchParent;
			}
		} else {
			parent = this.touchParent;
		}

		return parent;
	}

	public final boolean hasNestedScrollingParent(int type) {
		return this.getNestedScrollingParent(type) != null;
	}

	public final boolean startNestedScroll(int axes, int type) {
		boolean started;
		// If a parent is already remembered for this type, returns true without asking the
		// ancestors again.
		if(this.hasNestedScrollingParent(type)) {
			started = true;
		} else if(this.nestedScrollingEnabled) {
			View target = this.view;
			View child = target;

			// Walks up the ancestors; child is the direct child of the current parent on the path
			// to this view, and onStartNestedScroll receives it along with the view itself.
			for(ViewParent parent = target.getParent(); parent != null; parent = parent.getParent()) {
				if(NestedScrollParents.onStartNestedScroll(parent, child, this.view, axes, type)) {
					// Only types 0 and 1 are remembered; a parent that accepts any other type is
					// still notified and true is returned, but nothing is stored, so later
					// dispatches for that type find no parent.
					if(type != 0) {
						if(type == 1) {
							this.nonTouchParent = parent;
						}
					} else {
						this.touchParent = parent;
					}

					NestedScrollParents.onNestedScrollAccepted(parent, child, this.view, axes, type);
					return true;
				}

				// A parent that is not a View leaves child unchanged for the next level.
				if(parent instanceof View) {
					child = (View)parent;
				}
			}

			started = false;
		} else {
			started = false;
		}

		return started;
	}
}
