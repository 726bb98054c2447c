/*
 * Finds the no-tax-on-stake entry among the regulator options and converts its eligibility block
 * into NoTaxOnStakeSettings.
 */
package zalritix

import app.betting.NoTaxOnStakeSettings
import app.user.mapping.RegulatorType
import com.jaldavex.user.api.NoTaxEligibilityDto
import com.jaldavex.user.api.NoTaxOnStakeRegulatorOptionDto
import com.jaldavex.user.api.RegulatorOptionDto

/**
 * The arguments are positional, so their order must match the NoTaxOnStakeSettings constructor.
 */
fun NoTaxEligibilityDto.toDomain(): NoTaxOnStakeSettings {
    return NoTaxOnStakeSettings(
        minSelections,
        enableForSystemBet,
        enableForFreebet,
    )
}

/**
 * Uses the first option of type NO_TAX_ON_STAKE; the result is null if there is none or if it is
 * not a NoTaxOnStakeRegulatorOptionDto.
 */
fun List<RegulatorOptionDto>.findNoTaxOnStakeSettings(): NoTaxOnStakeSettings? {
    return find { it.type == RegulatorType.NO_TAX_ON_STAKE }
        ?.let { it as? NoTaxOnStakeRegulatorOptionDto }
        ?.eligibility
        ?.toDomain()
}
