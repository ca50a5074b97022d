package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * A plain image view as the view of a scene item.
 */
public class SimpleImageView extends ImageView implements ButtonView {
    public SimpleImageView(Context context) {
        super(context);
    }

    @Override
    public final Object getView() {
        return this;
    }
}
