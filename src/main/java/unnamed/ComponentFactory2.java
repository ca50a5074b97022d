/*
 * Contract for a factory that builds a component from a Context and names the factory classes it
 * depends on.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public interface ComponentFactory2<T> {

    T create(Context context) throws PackageManager.NameNotFoundException;

    List<Class<? extends ComponentFactory2<?>>> dependencies();
}
