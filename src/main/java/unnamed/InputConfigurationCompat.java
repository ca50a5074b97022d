/*
 * Wraps the camera2 InputConfiguration behind an implementation object chosen by platform level.
 * Api31Impl is picked from API 31 onward and BaseImpl otherwise, though the subclass adds no
 * behaviour of its own here. Equality, hashing and toString all pass through to the wrapped
 * InputConfiguration, so two wrappers around equal configurations are interchangeable.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;

import java.util.Objects;

public final class InputConfigurationCompat {
    public final BaseImpl impl;

    public InputConfigurationCompat(int width, int height, int format) {
        // The SDK check picks the implementation class once, at construction.
        if (Build.VERSION.SDK_INT >= 31) {
            this.impl = new InputConfigurationCompat.Api31Impl(width, height, format);
        } else {
            this.impl = new InputConfigurationCompat.BaseImpl(width, height, format);
        }
    }

    public InputConfigurationCompat(InputConfigurationCompat.BaseImpl impl) {
        this.impl = impl;
    }

    /**
     * Returns null for null input, so callers can wrap an optional configuration without checking
     * it first.
     */
    public static InputConfigurationCompat wrap(Object inputConfiguration) {
        if (inputConfiguration == null) {
            return null;
        } else {
            return Build.VERSION.SDK_INT >= 31 ? new InputConfigurationCompat(new InputConfigurationCompat.Api31Impl(inputConfiguration)) : new InputConfigurationCompat(new InputConfigurationCompat.BaseImpl(inputConfiguration));
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Compares the implementations, which in turn compare the underlying configurations.
        if (!(other instanceof InputConfigurationCompat)) {
            return false;
        } else {
            InputConfigurationCompat.BaseImpl otherImpl = ((InputConfigurationCompat)other).impl;
            return this.impl.equals(otherImpl);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the underlying configuration, matching equals so that equal wrappers hash alike.
        return this.impl.getInputConfiguration().hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.getInputConfiguration().toString();
    }

    /**
     * Marks instances created on API 31 or later and passes both constructors straight to
     * BaseImpl.
     */
    public static final class Api31Impl extends InputConfigurationCompat.BaseImpl {
        public Api31Impl(int width, int height, int format) {
            super(width, height, format);
        }

        public Api31Impl(Object inputConfiguration) {
            super(inputConfiguration);
        }
    }

    public interface InputConfigImpl {
        InputConfiguration getInputConfiguration();
    }

    /**
     * Holds the InputConfiguration that every comparison and string form is based on.
     */
    public static class BaseImpl implements InputConfigurationCompat.InputConfigImpl {
        public final InputConfiguration configuration;

        public BaseImpl(int width, int height, int format) {
            this(new InputConfiguration(width, height, format));
        }

        public BaseImpl(Object inputConfiguration) {
            // Takes an untyped object and casts it, so anything other than an InputConfiguration
            // throws ClassCastException here.
            this.configuration = (InputConfiguration)inputConfiguration;
        }

        @Override
        public final InputConfiguration getInputConfiguration() {
            return this.configuration;
        }

        @Override
        public final boolean equals(Object other) {
            // Accepts any InputConfigImpl, so a BaseImpl and an Api31Impl holding equal
            // configurations compare equal.
            if (!(other instanceof InputConfigurationCompat.InputConfigImpl)) {
                return false;
            } else {
                InputConfiguration otherConfiguration = ((InputConfigurationCompat.InputConfigImpl)other).getInputConfiguration();
                return Objects.equals(this.configuration, otherConfiguration);
            }
        }

        @Override
        public final int hashCode() {
            return this.configuration.hashCode();
        }

        @Override
        public final String toString() {
            return this.configuration.toString();
        }
    }
}
