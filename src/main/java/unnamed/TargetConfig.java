/*
 * Declares option keys for the target class and target name, each typed and named, plus two
 * getTargetName overloads.
 */
package unnamed;

public interface TargetConfig<T> extends androidx.camera.core.impl.v {
    final static androidx.camera.core.impl.c TARGET_CLASS = androidx.camera.core.impl.k.a.a(Class.class, "camerax.core.target.class");
    final static androidx.camera.core.impl.c TARGET_NAME = androidx.camera.core.impl.k.a.a(String.class, "camerax.core.target.name");

    String getTargetName();

    String getTargetName(String str);
}
