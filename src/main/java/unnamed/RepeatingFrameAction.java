/*
 * Frame action that, on its first frame only, invokes the callback count times in a row and then
 * reports itself done. Later frames do nothing.
 */
package unnamed;

public final class RepeatingFrameAction extends FrameAction {
    public int count;
    public boolean started;

    @Override
    public final void onFrame(final float n) {
        if (!this.started) {
            this.started = true;
            final int count = this.count;
            // A count of zero or less invokes nothing but still marks the action started and done.
            if (1 <= count) {
                int i = 1;
                while (true) {
                    final FrameTicker.Callback callback = this.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    if (i == count) {
                        break;
                    }
                    ++i;
                }
            }
        }
    }

    @Override
    public final boolean isDone() {
        return this.started;
    }
}
