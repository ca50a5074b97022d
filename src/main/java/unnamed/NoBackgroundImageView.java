/*
 * An ImageView whose background cannot be changed: each overridden setter throws
 * UnsupportedOperationException. View.setBackground routes through setBackgroundDrawable, so it
 * throws as well.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class NoBackgroundImageView
extends ImageView {
    /**
     * Only the Context constructor exists, so the view is built in code rather than inflated from
     * layout XML.
     */
    public NoBackgroundImageView(Context context) {
        super(context);
    }

    @Override
    public void setBackgroundColor(int n) {
        throw new UnsupportedOperationException("Cannot update background properties of this view.");
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        throw new UnsupportedOperationException("Cannot update background properties of this view.");
    }

    @Override
    public void setBackgroundResource(int n) {
        throw new UnsupportedOperationException("Cannot update background properties of this view.");
    }
}
