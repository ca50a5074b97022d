/*
 * Page element that wraps a new ScrollView built from its owner's context and mirrors placement,
 * view and transform changes onto that owner. The short constructor turns off the vertical scroll
 * bar and fading edge.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

public class ScrollContainerPage extends BaseLayoutElement {

	public final SceneItem owner;

	public ScrollContainerPage(SceneItem sceneItem, String string) {
		this(sceneItem, string, false, false);
	}

	public ScrollContainerPage(SceneItem sceneItem, String string, boolean b3, boolean b4) {
		// The scroll view must exist before the superclass constructor runs, which is why it is
		// built in a static method.
		super(new AndroidViewWrapper(ScrollContainerPage.createScrollView(sceneItem, b3, b4)), string);
		this.owner = sceneItem;
	}

	private static ScrollView createScrollView(SceneItem sceneItem, boolean b2, boolean b3) {
		// Takes the context from the owner's Android view, so the owner must already have one.
		Context context = ((View) sceneItem.getView().getAndroidView()).getContext();
		ScrollView scrollView = new ScrollView(context) {
		};
		// fillViewport stretches short content to fill the visible height.
		scrollView.setFillViewport(true);
		scrollView.setVerticalScrollBarEnabled(b2);
		scrollView.setVerticalFadingEdgeEnabled(b3);
		return scrollView;
	}

	@Override
	public final void moveTo(Position placement) {
		BaseLayoutElement.setPositionOnView(this, placement);
		this.owner.moveTo(placement);
	}

	@Override
	public final void setView(TransitionItem transitionItem) {
		// super.setView runs first so the owner receives the updated view field.
		super.setView(transitionItem);
		this.owner.setView(this.view);
	}

	@Override
	public final Dimensions adjustOffset(Dimensions transform) {
		// The transform is handed to the owner and returned unchanged.
		this.owner.setTransform(transform);
		return transform;
	}
}
