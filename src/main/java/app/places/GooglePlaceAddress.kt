/*
 * Address parts, each nullable so any missing component stays absent.
 */
package app.places

data class GooglePlaceAddress(
    val address: String?,
    val district: String?,
    val cityName: String?,
    val postalCode: String?
)
