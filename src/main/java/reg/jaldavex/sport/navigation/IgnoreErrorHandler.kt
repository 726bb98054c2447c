/*
 * Error callback that drops any Throwable: invoke forwards to the empty ignoreError.
 */
package reg.jaldavex.sport.navigation

internal object IgnoreErrorHandler : (Throwable) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    fun ignoreError(e: Throwable) {
        // no-op
    }

    override fun invoke(e: Throwable) = ignoreError(e)
}
