package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A button view with a background image and a foreground image.
 */
public interface ButtonView {
    Object getView();

    void setBackgroundDrawable(Drawable drawable);

    void setImageDrawable(Drawable drawable);

    void setScaleType(ImageView.ScaleType scaleType);
}
