/*
 * Static helpers that share no state. They find an emoji data entry inside a font's meta table,
 * resolve a Cursor column by its plain or backtick-quoted name, close a Closeable without masking
 * an earlier exception, and lazily create one coroutine scope per Lifecycle. The scope is stored
 * in an AtomicReference on the Lifecycle, so repeated calls return the same scope.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class MiscUtilKt {

    /**
     * Reads a duplicate in big-endian order, so the caller's position and byte order stay as they
     * were. It skips the 4-byte version, reads the unsigned table count and skips 6 more bytes,
     * then scans 16-byte records of tag, checksum, offset and length.
     */
    public static TableRecord readMetadata(MappedByteBuffer font) {
        ByteBuffer buffer = font.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.position(buffer.position() + 4);
        int tableCount = buffer.getShort() & 0xFFFF;
        // A count above 100 is reported through CloseableHolder.fail, and the method returns null.
        if (tableCount > 100) {
            CloseableHolder.fail("Cannot read metadata.");
            return null;
        }
        buffer.position(buffer.position() + 6);
        long metaOffset = -1L;
        int tableIndex = 0;
        int tableLimit = tableCount;
        while (true) {
            if (tableIndex >= tableLimit) {
                break;
            }
            int tag = buffer.getInt();
            buffer.position(buffer.position() + 4);
            long offset = (long) buffer.getInt() & 4294967295L;
            buffer.position(buffer.position() + 4);
            // 'meta' table tag
            if (1835365473 == tag) {
                metaOffset = offset;
                break;
            }
            ++tableIndex;
        }
        if (metaOffset == -1L) {
            CloseableHolder.fail("Cannot read metadata.");
            return null;
        }
        // Jumps to the table's absolute offset. A match on the second record leaves the position
        // at 12 + 2*16 = 44, so a table at 300 needs a skip of 256.
        int skip = (int) (metaOffset - (long) buffer.position());
        buffer.position(buffer.position() + skip);
        buffer.position(buffer.position() + 12);
        long dataMapCount = (long) buffer.getInt() & 4294967295L;

        for (int mapIndex = 0; (long) mapIndex < dataMapCount; ++mapIndex) {
            int id = buffer.getInt();
            long dataOffset = (long) buffer.getInt() & 4294967295L;
            buffer.getInt();
            // 'Emji' or 'emji' data tag
            if (1164798569 == id || 1701669481 == id) {
                // Map offsets are relative to the meta table, so an offset of 40 in a table at 300
                // means absolute position 340.
                buffer.position((int) (dataOffset + metaOffset));
                TableRecord holder = new TableRecord();
                // The int at the start of the data is the distance to the root. The signed int
                // stored at the root is subtracted from it to reach the body, whose first short
                // becomes format.
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                int rootOffset = buffer.getInt(buffer.position());
                holder.buffer = buffer;
                holder.offset = buffer.position() + rootOffset;
                int vtableOffset = holder.offset - buffer.getInt(holder.offset);
                holder.bodyOffset = vtableOffset;
                holder.format = holder.buffer.getShort(holder.bodyOffset);
                return holder;
            }
        }

        CloseableHolder.fail("Cannot read metadata.");
        return null;
    }

    /**
     * Falls back to the backtick-quoted name, so order becomes `order`; if neither name matches,
     * getColumnIndexOrThrow throws IllegalArgumentException.
     */
    public static int columnIndexOf(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        } else {
            String quoted = '`' + name + '`';
            return cursor.getColumnIndexOrThrow(quoted);
        }
    }

    /**
     * A null closeable does nothing. With no cause, a close failure propagates. With a cause, the
     * failure is added to it as suppressed and swallowed, so the caller's exception wins.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable suppressed) {
                        ExceptionsKt.addSuppressed(cause, suppressed);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final LifecycleCoroutineScopeImpl getLifecycleScope(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        AtomicReference<Object> scopeRef = lifecycle.a_4;

        while (true) {
            LifecycleCoroutineScopeImpl impl = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (impl != null) {
                return impl;
            }

            SuppressingFuture job = CoroutineUtils.createSupervisorJob();
            Logger2 dispatcher = Dispatchers.defaultDispatcher;
            CoroutineContext context = CoroutineContext.Defaults.INSTANCE.plus(MainDispatcherLoader.mainDispatcher.immediate(), job);
            LifecycleCoroutineScopeImpl scope = new LifecycleCoroutineScopeImpl(lifecycle, context);

            // Publish the new scope unless another thread already stored one.
            do {
                if (scopeRef.compareAndSet(null, scope)) {
                    dispatcher = Dispatchers.defaultDispatcher;
                    // Only the scope that wins the compare-and-set is launched; a losing scope is
                    // dropped unlaunched, and the outer loop returns the stored one.
                    CoroutineUtils.launch(scope, MainDispatcherLoader.mainDispatcher.immediate(), new androidx.lifecycle.g(scope, null), 2);
                    return scope;
                }
            } while (scopeRef.get() == null);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable is thrown as it is; the return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
