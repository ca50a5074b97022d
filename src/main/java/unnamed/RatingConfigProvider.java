/*
 * Supplies a rating configuration on request, taking no arguments.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;

public interface RatingConfigProvider {

    RatingConfig getRatingConfig();
}
