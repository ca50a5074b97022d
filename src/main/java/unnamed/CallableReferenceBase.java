/*
 * An abstract base that passes each constructor form on to Reference and adds no state or
 * behavior.
 */
package unnamed;

public abstract class CallableReferenceBase extends Reference {
    public CallableReferenceBase(Object receiver) {
        super(receiver);
    }

    public CallableReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public CallableReferenceBase() {

    }

}
