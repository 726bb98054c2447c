/*
 * Returns the string it receives exactly as it was passed in.
 */
package app.validation

object RequiredTextCheck {
    @JvmStatic
    fun requireValue(
        value: String
    ): String {
        return value
    }
}
