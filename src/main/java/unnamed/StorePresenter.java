/*
 * Resolves drawables against the application context through AppCompatResources, which also
 * inflates vector drawables on older platform versions.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.zenrolio.foundation.android.BaseApplication;

/**
 * Loads the app's drawables by resource id.
 */
public class StorePresenter implements DrawableProvider {
    @Override
    public Drawable getDrawable(int resId) {
        return AppCompatResources.getDrawable(BaseApplication.getInstance(), resId);
    }
}
