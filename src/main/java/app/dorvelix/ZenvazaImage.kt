/*
 * Holds two optional image strings; medium is private, so only large is readable from outside.
 */
package app.dorvelix

data class ZenvazaImage(
    private val medium: String?,
    val large: String?
)
