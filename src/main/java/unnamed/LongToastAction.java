package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * A click that shows the clicked view's description as a long toast.
 */
public final class LongToastAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LongToastAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CharSequence description = view.getContentDescription();
        if (description != null) {
            Toast.makeText(view.getContext(), description, Toast.LENGTH_LONG).show();
        }
    }
}
