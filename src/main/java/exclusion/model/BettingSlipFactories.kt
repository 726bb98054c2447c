package exclusion.model

import exclusion.ExclusionType

/**
 * The exclusion events: nothing reported yet, or an exclusion of a type until a reactivation date.
 */
sealed class BettingSlipFactories {
    data object TopCompetitionsMetaData : BettingSlipFactories()

    data class UnknownMetaData(
        val exclusionType: ExclusionType,
        val reactivationDate: String,
    ) : BettingSlipFactories()
}
