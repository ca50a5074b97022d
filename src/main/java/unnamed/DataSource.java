/*
 * A source that exposes its data as a Flow and a resolve operation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
public interface DataSource<T> {
    Object resolve(Function2 function2, ContinuationImpl2 continuation);

    Flow<T> getData();
}
