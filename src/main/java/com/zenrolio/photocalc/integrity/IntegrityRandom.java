/*
 * Immutable value that pairs a string with a long timestamp. Moshi reads and writes it as JSON
 * through a generated adapter, and equality and hashing use both fields.
 */
package com.zenrolio.photocalc.integrity;

import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;

@JsonClass(generateAdapter = true)
public final class IntegrityRandom {

    public final String random;
    public final long timestamp;

    public IntegrityRandom(@Json(name = "random") String random, @Json(name = "timestamp") long timestamp) {
        this.random = random;
        this.timestamp = timestamp;
    }

    public IntegrityRandom copy(@Json(name = "random") String random, @Json(name = "timestamp") long timestamp) {
        return new IntegrityRandom(random, timestamp);
    }

    public String toString() {
        return "IntegrityRandom(random=" + this.random + ", timestamp=" + this.timestamp + ")";
    }

    public int hashCode() {
        // Folds the 64-bit timestamp into an int by XORing its high and low halves, as
        // Long.hashCode does; random must be non-null or this throws.
        return (this.random.hashCode() * 31) + (int) (this.timestamp ^ (this.timestamp >>> 32));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntegrityRandom)) {
            return false;
        }
        IntegrityRandom integrityRandom = (IntegrityRandom) obj;
        return this.random.equals(integrityRandom.random) && this.timestamp == integrityRandom.timestamp;
    }
}
