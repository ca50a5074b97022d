package unnamed;

import android.widget.ImageView;

/**
 * The platform's image scale type of a scale mode.
 */
public final class ScaleTypes {
    public static ImageView.ScaleType toImageViewScaleType(ScaleMode scaleMode) {
        return scaleMode == ScaleMode.FitXy ? ImageView.ScaleType.FIT_XY : scaleMode == ScaleMode.FitLeftCenter ? ImageView.ScaleType.FIT_START : scaleMode == ScaleMode.FitRightCenter ? ImageView.ScaleType.FIT_END : ImageView.ScaleType.FIT_CENTER;
    }
}
