/*
 * Configures Firebase Remote Config through a chain of tasks, applying settings asynchronously
 * before two continuation stages run in order, with success, failure and completion listeners
 * receiving this client and the analytics config.
 */
package unnamed

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

class RemoteConfigClient : RemoteConfigSource() {
    override fun fetchAndActivate(analyticsConfig: AnalyticsConfig) {
        val firebaseRemoteConfig = Firebase.remoteConfig
        // Each continueWithTask stage runs after the previous task finishes; the complete listener
        // fires whether the chain succeeded or failed.
        firebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings(RemoteConfigInitializer())).continueWithTask(RemoteConfigSetupContinuation(firebaseRemoteConfig, analyticsConfig)).continueWithTask(RemoteConfigTaskContinuation(firebaseRemoteConfig)).addOnSuccessListener(OnSuccessListener(RemoteConfigSuccessHandler(firebaseRemoteConfig, this, analyticsConfig))).addOnFailureListener(RemoteConfigFailureListener(this, analyticsConfig)).addOnCompleteListener(RemoteConfigCompleteListener(this, analyticsConfig))
    }

    companion object {
        private val logger = LogFactory.getLogger("FirebaseRemoteConfigClient")
    }
}
