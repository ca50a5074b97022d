/*
 * Supplier whose result depends on variant. For variant 0, the receiver is a CropView, and each
 * call returns a new stroke Paint that uses its frame color and width. For any other variant, the
 * receiver is a UsageSurveyManager, and the call returns the SharedPreferences named
 * "usage_survey_" plus its config name. A receiver of the wrong type fails the cast.
 */
package unnamed;

import android.graphics.Paint;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.photocalc.camera.CropView;

public final class SwitchSupplier implements Function0 {
    public final int variant;
    public final Object receiver;

    public SwitchSupplier(Object arg, int variant) {
        this.variant = variant;
        this.receiver = arg;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object target = this.receiver;
        switch (variant) {
            case 0: {
                CropView cropView = (CropView) target;
                PropertyReference<Object>[] properties = CropView.delegatedProperties;
                Paint paint = new Paint();
                paint.setColor(cropView.frameColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(cropView.frameWidth);
                return paint;
            }
            default: {
                String key = PreferenceKeys.concat("usage_survey_", ((UsageSurveyManager) target).config.name);
                // Mode 0 is Context.MODE_PRIVATE.
                return BaseApplication.getInstance().getSharedPreferences(key, 0);
            }
        }
    }
}
