/*
 * Wraps one FirebasePlanCallbackHandler in a final field set at construction.
 */
package unnamed;

public class Holder {

    public final FirebasePlanCallbackHandler value;

    public Holder(FirebasePlanCallbackHandler value) {
        this.value = value;
    }

}
