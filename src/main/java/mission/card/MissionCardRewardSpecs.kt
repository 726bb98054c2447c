/*
 * Sets a mission card reward's size and type, defaulting to WRAP and LABEL_TOP.
 */
package mission.card

data class MissionCardRewardSpecs(
    val size: MissionCardSize = MissionCardSize.WRAP,
    val type: MissionCardType = MissionCardType.LABEL_TOP
)
