/*
 * Supplies a value on each invoke: kind 0 builds a new DefaultValue every call, and any other kind
 * returns SharedValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
public final class Factory implements Function0 {
    public final int kind;

    public Factory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new DefaultValue();
            default:
                return SharedValue.INSTANCE;
        }
    }
}
