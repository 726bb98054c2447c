package app.user.mapping

import zalritix.InsuranceEligibility
import com.jaldavex.user.api.InsuranceEligibilityDto

/**
 * Маппинг [InsuranceEligibilityDto] в [InsuranceEligibility].
 */
fun InsuranceEligibilityDto.toInsuranceEligibility() =
    InsuranceEligibility(
        minSelections = minSelections,
        isEnabledForFreebet = enabledForFreebet,
        isEnabledForLive = enabledForLive,
        ratio = ratio
    )
