/*
 * Supplies the application's storage object from BaseApplication each time this no-argument
 * function is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.zenrolio.foundation.android.BaseApplication;

public final class AppProvider implements Function0 {
    @Override
    public final Object invoke() {
        return BaseApplication.getStorage();
    }
}
