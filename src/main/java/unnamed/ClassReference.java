/*
 * Wraps a Java class as a KClassSource whose identity is the class alone: equality, hash and text
 * all come from javaClass.
 */
package unnamed;

public final class ClassReference implements KClassSource {
    public final Class<?> javaClass;

    public ClassReference(Class<?> jClass, String moduleName) {
        jClass.getClass();
        // moduleName must be non-null but is not stored, so two references to one class with
        // different module names are equal.
        moduleName.getClass();
        this.javaClass = jClass;
    }

    @Override
    public final Class<?> getJavaClass() {
        return javaClass;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClassReference) && javaClass.equals(((ClassReference) obj).javaClass);
    }

    @Override
    public final int hashCode() {
        return javaClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.javaClass.toString() + " (Kotlin reflection is not available)";
    }
}
