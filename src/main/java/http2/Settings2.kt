/*
 * Keeps setting values for ids 0 through 9 in an array, with bit id of the set mask recording
 * which ids were assigned; the typed getters read the array only when that bit is on.
 */
package http2

/**
 * HTTP/2 connection settings.
 *
 * Settings that were never set fall back to the defaults returned by the getters.
 */
class Settings2 {
  private var set = 0
  private val values = IntArray(COUNT)

  fun set(id: Int, value: Int): Settings2 {
    if (id < 0 || id >= values.size) {
      return this // Discard unknown settings.
    }
    // For example, set(4, 100) turns on bit 16 and stores 100 at index 4.
    set = set or (1 shl id)
    values[id] = value
    return this
  }

  fun isSet(id: Int): Boolean {
    return set and (1 shl id) != 0
  }

  /**
   * Unassigned ids in range read as 0, since the array starts zeroed.
   */
  operator fun get(id: Int): Int {
    return values[id]
  }

  fun size(): Int {
    return Integer.bitCount(set)
  }

  val headerTableSize: Int
    get() {
      val bit = 1 shl 1
      return if (set and bit != 0) values[1] else -1
    }

  fun getMaxConcurrentStreams(): Int {
    val bit = 1 shl 4
    return if (set and bit != 0) values[4] else Int.MAX_VALUE
  }

  fun getMaxFrameSize(defaultValue: Int): Int {
    val bit = 1 shl 5
    return if (set and bit != 0) values[5] else defaultValue
  }

  val initialWindowSize: Int
    get() {
      val bit = 1 shl 7
      return if (set and bit != 0) values[7] else 65535 // Default initial window size.
    }

  fun merge(other: Settings2) {
    for (i in 0 until COUNT) {
      // Ids the other object never set keep this object's values.
      if (other.isSet(i)) set(i, other[i])
    }
  }

  companion object {
    private const val COUNT = 10
  }
}
