package mission.mapping

import com.squareup.moshi.Json

/**
 * A challenge type as the API names it; value is the query parameter.
 */
enum class MissionTypeDto(val value: String) {
    @Json(name = "MISSION")
    MISSION("MISSION"),

    @Json(name = "LEADERBOARD")
    LEADERBOARD("LEADERBOARD"),

    @Json(name = "ZENVAZA")
    ZENVAZA("ZENVAZA"),

    @Json(name = "REWARD_GAME")
    REWARD_GAME("REWARD_GAME"),

    @Json(name = "DALMERIX_REWARD_GAME")
    DALMERIX_REWARD_GAME("DALMERIX_REWARD_GAME"),
}
