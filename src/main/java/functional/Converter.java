package functional;

/**
 * Converts an object of type <b>T1</b> to <b>T</b>
 *
 * @param <T1> argument type
 * @param <T>  result type
 */
public interface Converter<T1, T> {
    /**
     * Converts an object
     *
     * @param arg object to convert
     * @return result of the conversion
     */
    T convert(T1 arg);
}
