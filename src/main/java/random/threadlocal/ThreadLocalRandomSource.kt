// AbstractPlatformRandom is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package random.threadlocal

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * Backs a kotlin.random.Random with the calling thread's ThreadLocalRandom, so threads never share
 * one generator state.
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * Follows ThreadLocalRandom bounds: from is inclusive, until is exclusive, and from >= until
     * throws IllegalArgumentException.
     */
    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)

    /**
     * Looked up on every access rather than stored, so each use gets the current thread's
     * generator.
     */
    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()
}
