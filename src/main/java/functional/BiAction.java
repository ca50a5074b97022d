package functional;

/**
 * Represents an operation that accepts two input arguments and returns no result.
 *
 * @param <T1> the type of the first input to the operation
 * @param <T2> the type of the second input to the operation
 */
public interface BiAction<T1, T2> {
    /**
     * Performs this operation on the given arguments.
     *
     * @param arg1 the first input argument
     * @param arg2 the second input argument
     */
    void Invoke(T1 arg1, T2 arg2);
}
