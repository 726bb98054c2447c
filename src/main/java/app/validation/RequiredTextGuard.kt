/*
 * Hands back its input string as is, with nothing altered.
 */
package app.validation

object RequiredTextGuard {
    @JvmStatic
    fun requireValue(
        value: String
    ): String {
        return value
    }
}
