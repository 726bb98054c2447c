package mission.mapping

import com.squareup.moshi.Json

/**
 * A challenge universe as the API names it; value is the query parameter.
 */
enum class UniverseDto(val value: String) {
    @Json(name = "SPORT")
    SPORT("SPORT"),

    @Json(name = "CASINO")
    CASINO("CASINO"),

    @Json(name = "POKER")
    POKER("POKER"),

    @Json(name = "TURF")
    TURF("TURF"),
}
