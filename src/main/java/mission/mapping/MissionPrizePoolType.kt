package mission.mapping

import com.squareup.moshi.Json

/**
 * The kind of a prize of a prize pool, as the API names it.
 */
enum class MissionPrizePoolType {
    @Json(name = "FREEBET")
    FREEBET,

    @Json(name = "REAL_MONEY")
    REAL_MONEY,

    @Json(name = "VIRTUAL_MONEY_CASINO")
    VIRTUAL_MONEY_CASINO,

    @Json(name = "FREESPIN")
    FREESPIN,

    @Json(name = "GIFT")
    GIFT,
}
