package error

/** Holds one timestamp (epoch milliseconds) until it is cleared; null while none is stored. */
interface TimestampCache {
    fun set(timestamp: Long)
    fun get(): Long?
    fun clear()
}
