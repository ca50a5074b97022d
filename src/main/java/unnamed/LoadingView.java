package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The content of the main activity while it has no calculator screen: a spinner in the middle.
 */
public class LoadingView extends FrameLayout {
    public final AppHooks hooks;

    public LoadingView(Context context, AppHooks hooks) {
        super(context);
        this.hooks = hooks;
        addView(new ProgressBar(context), new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
