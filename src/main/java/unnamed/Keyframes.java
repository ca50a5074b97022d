/*
 * Describes a cloneable set of keyframes that yields a value of type T at a given fraction. Float
 * and int variants return primitives.
 */
package unnamed;

import java.util.List;

public interface Keyframes<T> extends Cloneable {
    interface FloatKeyframes extends Keyframes<Float> {
        float getFloatValueAt(float f);
    }

    interface IntKeyframes extends Keyframes<Integer> {
        int getIntValueAt(float f);
    }

    Keyframes clone();

    Class<?> getType();

    void setEvaluator(ValueEvaluator<T> evaluator);

    T getValueAt(float f);

    List<KeyframePoint<T>> getKeyframeList();
}
