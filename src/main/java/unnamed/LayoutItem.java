package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A group of a screen's items whose view reports taps: a tap runs the click event's handlers.
 */
public class LayoutItem extends AndroidViewWrapper {
    public final ClickEvent clickEvent = new ClickEvent();

    public LayoutItem(View view) {
        super(view);
        view.setOnClickListener(v -> this.clickEvent.raise());
    }

    public static final class ClickEvent {
        public final ArrayList<RunnableTask> handlers = new ArrayList<>();

        public final void addHandler(RunnableTask handler) {
            this.handlers.add(handler);
        }

        public final void raise() {
            for (RunnableTask handler : new ArrayList<>(this.handlers)) {
                handler.run();
            }
        }
    }
}
