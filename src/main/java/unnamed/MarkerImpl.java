/*
 * Empty Marker implementation with no members of its own.
 */
package unnamed;

import com.zenrolio.foundation.android.Marker;

public class MarkerImpl implements Marker {
}
