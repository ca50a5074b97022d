/*
 * Launches an activity-result request through the registry under a fixed key, and refuses a key
 * for which the registry holds no request code.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

public final class RegistryLauncher extends ResultLauncher<Object> {
    public final ActivityResultRegistry registry;
    public final ResultContract contract;
    public final String key;

    public RegistryLauncher(ActivityResultRegistry registry, String key, ResultContract registryLauncher) {
        this.registry = registry;
        this.key = key;
        this.contract = registryLauncher;
    }

    @Override
    public final void launch(Object obj) {
        ActivityResultRegistry registry = this.registry;
        Integer requestCode = (Integer) registry.b_3.get(this.key);
        ResultContract registryLauncher = this.contract;
        if (requestCode != null) {
            // The key is added to d before the launch and removed again if the launch throws, so a
            // launch that throws does not leave the key in d.
            registry.d.add(this.key);
            try {
                registry.b(requestCode, registryLauncher, obj);
                return;
            } catch (Exception e) {
                registry.d.remove(this.key);
                throw e;
            }
        }
        // A missing request code ends here through throwIllegalState, with a message naming the
        // contract and the input.
        StringConcat.throwIllegalState("Attempting to launch an unregistered ActivityResultLauncher with contract ", registryLauncher, " and input ", obj, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
    }
}
