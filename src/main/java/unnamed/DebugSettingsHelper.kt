/*
 * Listens for debug menu changes and copies a Boolean value into DebugMenu.debugFlag. Its
 * companion holds unrelated static helpers that Java can call through @JvmStatic: a sum built on
 * zzlm.zzz, a Bounds builder, a thrower of r, a compare-and-set retry loop and a callback reset.
 */
package unnamed

import com.zenrolio.foundation.android.debug.DebugMenu
import com.fyber.inneractive.sdk.player.exoplayer2.r
import com.google.android.gms.internal.measurement.zzlm
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

public class DebugSettingsHelper : DebugMenu.ChangeListener {
    /**
     * Values that are not Boolean, including null, are ignored, so the flag keeps its last value.
     */
    override fun onChanged(context: androidx.fragment.app.g?, value: Any?) {
        if (value is Boolean) {
            val booleanValue: Boolean = value
            DebugMenu.debugFlag = booleanValue
        }
    }

    public companion object {
        @JvmStatic
        public fun zigZagSum(value: Int, first: Int, second: Int): Int {
            return zzlm.zzz(value) + first + second
        }

        @JvmStatic
        public fun create(factory: Bounds.Factory, lowerBound: String?, upperBound: String?): Bounds<Any> {
            return Bounds(lowerBound, upperBound)
        }

        @JvmStatic
        @Throws(r::class)
        public fun throwUnsupported(op: String, v: Long) {
            // The message joins op and v directly: op "x " and v 5 give "x 5 not supported".
            throw r(op + v + " not supported")
        }

        @JvmStatic
        public fun compareAndSetLoop(
            pool: AtomicReferenceFieldUpdater<SegmentHolder, ConcurrentSegment?>,
            node: SegmentHolder?,
            expected: ConcurrentSegment?,
            update: ConcurrentSegment?
        ): Boolean {
            // Keeps retrying while the field still holds expected, compared by identity. It
            // returns true once this thread installs update, and false as soon as the field holds
            // some other reference.
            while (true) {
                if (pool.compareAndSet(node, expected, update)) {
                    return true
                }

                // Give up only once another thread has replaced the expected value.
                if (pool[node] !== expected) {
                    return false
                }
            }
        }

        @JvmStatic
        public fun clearCallback(inner: CallbackHolder): Unit {
            inner.reset(null)
        }
    }
}
