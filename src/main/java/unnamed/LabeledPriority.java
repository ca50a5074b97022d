/*
 * Abstract base that exposes a text label and an integer priority; TypeRef is an empty generic
 * class.
 */
package unnamed;

public abstract class LabeledPriority {

    public static abstract class TypeRef<B> {
    }

    public abstract String getLabel();

    public abstract int getPriority();
}
