/*
 * Wraps construction of an InMemoryDexClassLoader that loads dex code from the buffer and
 * delegates to the given parent loader.
 */
package unnamed;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public final class DexLoaderFactory {
    public static InMemoryDexClassLoader createInMemoryLoader(ByteBuffer buffer, ClassLoader parent) {
        return new InMemoryDexClassLoader(buffer, parent);
    }
}
