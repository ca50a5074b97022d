/*
 * Value holder that stores a value with a tag, check mode and logger, and rejects a null in any of
 * the four with a NullPointerException from getClass.
 */
package unnamed;

public final class ValueWrapper<T> extends ValueHolder<T> {
    public final T value;
    public final String tag;
    public final CheckMode mode;
    public final ValueLogger logger;

    public ValueWrapper(T value, String tag, CheckMode mode, ValueLogger logger) {
        this.value = value;
        this.tag = tag;
        this.mode = mode;
        this.logger = logger;
        value.getClass();
        tag.getClass();
        mode.getClass();
        logger.getClass();
    }

    @Override
    public final T getValue() {
        return this.value;
    }
}
