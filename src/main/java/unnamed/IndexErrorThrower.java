/*
 * A function that ignores its argument and always throws IndexOutOfBoundsException naming the
 * index captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
public final class IndexErrorThrower implements Function1 {
    public final int $index;

    public IndexErrorThrower(int index) {
        this.$index = index;
    }

    @Override
    public final Object invoke(Object num) {
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.$index + '.');
    }
}
