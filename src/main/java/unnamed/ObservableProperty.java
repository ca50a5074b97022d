/*
 * Holds one value and notifies a ChangeNotifier's listeners when it changes; addListenerAtFront
 * inserts at index 0 of that listener list. copy keeps the value but gets a fresh notifier with no
 * listeners. getValue reports a null value but still returns it.
 */
package unnamed;

public class ObservableProperty <T> {

    public final ChangeNotifier listeners = new ChangeNotifier();
    public T value;

    public ObservableProperty() {

    }

    public ObservableProperty(T value) {
        this.value = value;
    }

    public final void addListenerAtFront(ResultCallback settingsChanged) {
        this.listeners.listeners.add(0, settingsChanged);
    }

    public final void addListener(ResultCallback settingsChanged) {
        this.listeners.listeners.add(settingsChanged);
    }

    public final ObservableProperty<T> copy() {
        return new ObservableProperty<>(this.value);
    }

    public final T getValue() {
        if (this.value == null) {
            ErrorReporter.report("PotentialBug: Call to ObservableProperty.GetValue when the value is NULL!!");
        }
        return this.value;
    }

    public final void setValue(final T value) {
        // Equal non-null values skip notification; a null current value always notifies, even when
        // null is set again.
        if ((this.value != null) && this.value.equals(value)) {
            return;
        }
        final T oldValue = this.value;
        this.value = value;
        this.listeners.notifyChange(this, "value", oldValue, value);
    }

}
