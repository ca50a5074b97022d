/*
 * ShapeSource with fixed geometry: each method scales its input to preset dimensions, and some
 * then shift it with ShapeOps. For example, placeFirst scales to 100 by 49 and translates x by -9.
 */
package unnamed;

public class ShapeProvider implements ShapeSource {
    public ShapeProvider() {
    }

    @Override
    public final SceneItem placeBase(RectItem rect) {
        rect.scale(100.0f, 2.0f);
        return rect;
    }

    @Override
    public final ShapeItem buildShape(Request frame) {
        frame.scale(99.0f, 82.0f);
        return ShapeOps.translateY(ShapeOps.scaleBy(frame, 1.0f), 5.0f);
    }

    @Override
    public final SceneItem placeSecond(SceneItem simpleRect) {
        return ShapeOps.translateY(simpleRect.scale(100.0f, 49.0f), -2.0f);
    }

    @Override
    public final SceneItem placeFirst(SceneItem simpleRect) {
        return ShapeOps.translateX(simpleRect.scale(100.0f, 49.0f), -9.0f);
    }
}
