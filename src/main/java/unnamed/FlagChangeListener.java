/*
 * Receives a flag key together with its new enabled state.
 */
package unnamed;

public interface FlagChangeListener {

    void onFlagChanged(String flagKey, boolean isFlagEnabled);

}
