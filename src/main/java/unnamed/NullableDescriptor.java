/*
 * Wraps a serial descriptor to mark it nullable. isNullable always returns true and the serial
 * name gains a trailing question mark. Kind, elements, annotations and inline status come from the
 * wrapped descriptor. Equality and hash depend only on the wrapped descriptor, so wrappers around
 * equal descriptors are equal.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;

public final class NullableDescriptor implements SerialDescriptor, CachedNames {
    public final SerialDescriptor inner;
    public final String nullableName;
    public final Set<String> nullableNames;

    public NullableDescriptor(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        this.inner = serialDescriptor;
        // Computed once; wrapping a descriptor named Foo gives Foo?.
        this.nullableName = serialDescriptor.getSerialName() + '?';
        // Derived from the wrapped descriptor, not from nullableName.
        this.nullableNames = DescriptorUtils.cachedSerialNames(serialDescriptor);
    }

    @Override // unnamed.CachedNames
    public final Set<String> getSerialNames() {
        return this.nullableNames;
    }

    @Override // unnamed.SerialDescriptor
    public final String getSerialName() {
        return this.nullableName;
    }

    @Override // unnamed.SerialDescriptor
    public final boolean isNullable() {
        return true;
    }

    @Override // unnamed.SerialDescriptor
    public final int getElementIndex(String str) {
        str.getClass();
        return this.inner.getElementIndex(str);
    }

    @Override // unnamed.SerialDescriptor
    public final SerialKind getKind() {
        return this.inner.getKind();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A wrapper never equals a bare inner descriptor, only another NullableDescriptor
            // around an equal one.
            return (obj instanceof NullableDescriptor) && this.inner.equals(((NullableDescriptor) obj).inner);
        }
        return true;
    }

    @Override // unnamed.SerialDescriptor
    public final int getElementsCount() {
        return this.inner.getElementsCount();
    }

    @Override // unnamed.SerialDescriptor
    public final String getElementName(int i) {
        return this.inner.getElementName(i);
    }

    @Override // unnamed.SerialDescriptor
    public final List<Annotation> getAnnotations() {
        return this.inner.getAnnotations();
    }

    @Override // unnamed.SerialDescriptor
    public final List<Annotation> getElementAnnotations(int i) {
        return this.inner.getElementAnnotations(i);
    }

    @Override
    public final int hashCode() {
        // Scaling by 31 sets the wrapper's hash apart from the inner hash unless that hash is 0,
        // and still agrees with equals, which compares only the inner descriptors.
        return this.inner.hashCode() * 31;
    }

    @Override // unnamed.SerialDescriptor
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.inner.getElementDescriptor(i);
    }

    @Override // unnamed.SerialDescriptor
    public final boolean isInline() {
        return this.inner.isInline();
    }

    @Override // unnamed.SerialDescriptor
    public final boolean isElementOptional(int i) {
        return this.inner.isElementOptional(i);
    }

    @Override
    public final String toString() {
        // Uses the inner descriptor's toString, which need not match its serial name.
        return this.inner + "?";
    }
}
