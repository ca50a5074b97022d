/*
 * Lets listeners subscribe to and unsubscribe from Android configuration changes, receiving each
 * new Configuration.
 */
package unnamed;

import android.content.res.Configuration;

public interface ConfigurationObservable {
    void addOnConfigurationChangedListener(ValueConsumer<Configuration> listener);

    void removeOnConfigurationChangedListener(ValueConsumer<Configuration> listener);
}
