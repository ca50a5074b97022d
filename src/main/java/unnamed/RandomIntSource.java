/*
 * Adapts a Random supplied by subclasses to the BaseRandom methods; nextBits keeps the upper bits
 * of one nextInt, and nextIntBelow throws for a non-positive bound, as Random.nextInt(bound) does.
 */
package unnamed;

import java.util.Random;

public abstract class RandomIntSource extends BaseRandom {
    @Override
    public final int nextBits(int i) {
        return RandomBits.takeUpperBits(getRandom().nextInt(), i);
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextIntBelow(int i) {
        return getRandom().nextInt(i);
    }

    public abstract Random getRandom();
}
