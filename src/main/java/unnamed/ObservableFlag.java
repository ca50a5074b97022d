/*
 * Contract for a value holder that says whether it is enabled and lets callers read and replace an
 * OptionalSize.
 */
package unnamed;

public interface ObservableFlag
{
    boolean isEnabled();

    OptionalSize get();

    void set(OptionalSize value);
}
