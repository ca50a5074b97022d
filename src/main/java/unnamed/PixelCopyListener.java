/*
 * Relays a finished PixelCopy request. The result code, together with the target and C9 instance
 * stored at construction, goes to the static method C9.a.
 */
package unnamed;

import android.view.PixelCopy;

import com.inmobi.media.C9;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final PixelTarget target;
    public final C9 handler;

    public PixelCopyListener(PixelTarget p_target, C9 p_handler) {
        target = p_target;
        handler = p_handler;
    }

    @Override // android.view.PixelCopy.OnPixelCopyFinishedListener
    public final void onPixelCopyFinished(int p_copyResult) {
        C9.a(target, handler, p_copyResult);
    }
}
