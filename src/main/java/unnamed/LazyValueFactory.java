/*
 * Value factory whose type field selects what invoke builds: 0 gives a new Paint with a CLEAR
 * transfer mode, and any other value fetches the ApplicationComponent from the shared service
 * container.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.zenrolio.photocalc.camera.CropView;

public final class LazyValueFactory implements Function0 {
    public LazyValueFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                PropertyReference<Object>[] xfermodeXfermodeLazyDelegate = CropView.delegatedProperties;
                Paint paint = new Paint();
                // With CLEAR, anything drawn with this paint erases the target pixels to fully
                // transparent instead of painting colour.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                return paint;
            default:
                Object value = ServiceHolder.container.getValue();
                // Looks up the component by its class key; the cast depends on the container
                // returning an ApplicationComponent for that key.
                return (ApplicationComponent) ((ServiceContainer) value).get(ApplicationComponent.class);
        }
    }

    public final int type;
}
