/*
 * Immutable pair of a string key and a non-null value, with value-based equality and hashing and a
 * {key: value} text form.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class KeyValue<T> {

    @NonNull
    public final String key;
    @NonNull
    public final T value;

    public KeyValue(@NonNull String key, @NonNull T value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // instanceof also rejects null, so equals(null) is false. The type argument is erased, so
        // two pairs compare by content only.
        if (!(obj instanceof KeyValue)) {
            return false;
        }

        KeyValue<?> p = (KeyValue<?>) obj;
        return key.equals(p.key)
                && value.equals(p.value);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal pairs get equal hash codes.
        return Objects.hash(key, value);
    }

    @NonNull
    @Override
    public final String toString() {
        return "{" + key + ": " + value + '}';
    }
}
