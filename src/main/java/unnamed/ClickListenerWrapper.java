package unnamed;

import android.view.View;

/**
 * Hands a view's clicks to the listener it wraps.
 */
public final class ClickListenerWrapper implements View.OnClickListener {
    public final View.OnClickListener listener;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
