package app.betting

// Sports with special combination rules.
private val sports: List<SportType> = listOf(
    SportType.FOOTBALL,
    SportType.BASKETBALL,
    SportType.RUGBY_LEAGUE,
    SportType.RUGBY_UNION,
    SportType.VOLLEYBALL,
    SportType.ICE_HOCKEY,
    SportType.HANDBALL,
    SportType.ESPORTS,
    SportType.ESPORTS_FIFA,
    SportType.CALL_OF_DUTY,
    SportType.CS_GO,
    SportType.DOTA_2,
    SportType.EA_SPORTS_FC,
    SportType.EICEHOCKEY,
    SportType.ETENNIS,
    SportType.FORTNITE,
    SportType.HEARTHSTONE,
    SportType.KOG,
    SportType.LOL,
    SportType.NBA2K,
    SportType.OVERWATCH,
    SportType.QUAKE,
    SportType.RAINBOW_SIX,
    SportType.ROCKET_LEAGUE,
    SportType.SC2,
    SportType.SF5,
    SportType.VALORANT,
    SportType.WILD_RIFT,
    SportType.BASEBALL,
)

/**
 * True when at least one key appears in both selections; a selection with no keys never shares.
 */
private fun hasSharedEvents(selection: Selection2, other: Selection2): Boolean {
    return selection.keys.intersect(other.keys.toSet()).isNotEmpty()
}

/**
 * Same match or same selection id always blocks; two keyed selections go through the sport rules
 * below.
 */
fun Selection2.canCombine(
    other: Selection2,
): Boolean =
    when {
        // If both have the same match id, it's not possible to combine.
        event.id == other.event.id -> false

        // If the selections are identical, it's not possible to combine.
        id == other.id -> false

        // If both selections have keys, special rules are applied.
        keys.isNotEmpty() && other.keys.isNotEmpty() -> {

            // For a listed sport, only the same competition with an outright on either side
            // forbids shared keys; otherwise it combines.
            if (event.sportId == other.event.sportId && sports.contains(event.sportId)) {
                if (event.competitionId == other.event.competitionId && (isOutright || other.isOutright)) {
                    !hasSharedEvents(this, other)
                } else {
                    true
                }
            } else {
                // Otherwise, check if events are shared.
                !hasSharedEvents(this, other)
            }
        }

        // In all other cases, it's possible to combine.
        else -> true
    }


fun Selection2.isAddableToSlip(
    betSlip: BetSlip,
): Boolean {
    // Skips itself, slip selections caught by hasSameEventInSlip, and same-match pairs both inside
    // MyCombis; an empty slip gives true.
    return betSlip.selections
        .filter { this.id != it.id }
        .filterNot { it.hasSameEventInSlip(betSlip) }
        .filterNot {
            // Exclude from the rules selections of the same match that are both already in a MyCombi of the slip
            this.isSelectionInSlip(betSlip) &&
                it.isSelectionInSlip(betSlip) &&
                this.event.id == it.event.id
        }
        .all { existingSelection ->
            this.canCombine(existingSelection)
        }
}

fun Selection2.isSelectionInSlip(
    betSlip: BetSlip
) = betSlip.myCombis.flatMap { it.selectionIds }.contains(id)

/**
 * Inclusive: odds equal to the template minimum pass, but only if MultiPlus is available.
 */
fun Selection2.isAboveMinimumOdds(
    settings: ZalriTix
) = isAvailableForMultiplus && odds >= settings.boostTemplate.minimumOdds

fun Selection2.hasSameEventInSlip(
    betSlip: BetSlip,
):Boolean {
    // Only selections not offered for MyCombi are matched against MyCombi event ids.
    if (!isAvailableForMyCombi) {
        for (myCombi in betSlip.myCombis) {
            if (myCombi.eventId == event.id) {
                return true // Same matchId found in myCombis
            }
        }
    }
    return false
}

/**
 * The rules above called with the selection as first argument.
 */
object BetRules {
    fun isAddableToSlip(selection: Selection2, slip: BetSlip): Boolean = selection.isAddableToSlip(slip)

    fun isSelectionInSlip(selection: Selection2, slip: BetSlip): Boolean = selection.isSelectionInSlip(slip)

    fun isAboveMinimumOdds(selection: Selection2, settings: ZalriTix): Boolean = selection.isAboveMinimumOdds(settings)

    fun hasSameEventInSlip(selection: Selection2, slip: BetSlip): Boolean = selection.hasSameEventInSlip(slip)
}
