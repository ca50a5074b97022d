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

    void setFocusable(boolean focusable);

    void setPadding(int left, int top, int right, int bottom);
}
