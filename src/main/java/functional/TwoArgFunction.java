package functional;

/**
 * Represents a function that accepts two arguments and returns a result.
 *
 * @param <T1>    the type of the first argument to the function
 * @param <T2>    the type of the second argument to the function
 * @param <TRet> the type of the result of the function
 */
public interface TwoArgFunction<T1, T2, TRet> {
    /**
     * Applies this function to the given arguments.
     *
     * @param arg1 the first function argument
     * @param arg2 the second function argument
     * @return the function result
     */
    TRet Invoke(T1 arg1, T2 arg2);
}
