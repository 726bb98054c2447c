package app.lazy

/**
 * Builds a Pair; Java callers use it where Kotlin code writes `first to second`.
 */
object PairFactory {

    @JvmStatic
    fun <A, B> of(first: A, second: B): Pair<A, B> = Pair(first, second)
}
