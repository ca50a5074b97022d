/*
 * No-op ResultProvider: start and stop do nothing, and getResult always returns null.
 */
package unnamed;

public class EmptyResultProvider implements ResultProvider {
    @Override
    public final void start() {
    }

    @Override
    public final ResultData getResult() {
        return null;
    }

    @Override
    public final void stop() {
    }
}
