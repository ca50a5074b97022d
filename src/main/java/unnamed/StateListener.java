/*
 * Callback registry for RunnableTask listeners that also carries progress values.
 */
package unnamed;

public interface StateListener {
    void setProgress(RunnableTask callback, int progress);

    void addListener(RunnableTask callback);

    void removeListener(RunnableTask callback);
}
