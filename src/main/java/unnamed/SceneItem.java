/*
 * Interface for an item in a scene. It exposes its transform, bounds and position, can be scaled,
 * moved, hidden or reset, is bound to a view, and receives layout events.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface SceneItem {

    Dimensions getTransform();

    Dimensions getBounds();

    SceneItem scale(float x, float y);

    void moveTo(Position position);

    String getName();

    void setPosition(Position position);

    void setTransform(Dimensions transform);

    void setVisibility(@NonNull Visibility visibility);

    boolean isVisible();

    Position getPosition();

    void reset();

    void setView(@NonNull TransitionItem view);

    TransitionItem getView();

    void dispatch(LayoutEvent event);

}
