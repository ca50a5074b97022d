/*
 * View model holding one insertion-ordered map in a public field.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedStore extends ViewModelBase {
    public final LinkedHashMap map = new LinkedHashMap();
}
