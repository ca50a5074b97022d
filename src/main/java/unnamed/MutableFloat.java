/*
 * A plain mutable float holder; it starts at 0 unless the constructor's argument sets it through
 * setValue.
 */
package unnamed;

public class MutableFloat {
    public float value = 0.0f;

    public MutableFloat(float f) {
        setValue(f);
    }

    public float getValue() {
        return this.value;
    }

    public void setValue(float f) {
        this.value = f;
    }

    public MutableFloat() {
    }
}
