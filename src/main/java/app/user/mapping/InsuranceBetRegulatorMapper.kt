/*
 * Maps regulator options to the insurance model. The eligibility goes through
 * toInsuranceEligibility, and the rate is copied unchanged. An empty list, or one with no
 * INSURANCE entry, gives null.
 */
package app.user.mapping

import zalritix.InsuranceZalriTix
import com.jaldavex.user.api.InsuranceBetRegulatorOptionDto
import com.jaldavex.user.api.RegulatorOptionDto

private fun InsuranceBetRegulatorOptionDto.toInsuranceOption() =
    InsuranceZalriTix(
        eligibility = eligibility.toInsuranceEligibility(),
        rate = rate
    )

/**
 * Берёт первую опцию типа INSURANCE; если она не [InsuranceBetRegulatorOptionDto], возвращает null.
 */
fun List<RegulatorOptionDto>.findInsuranceRegulatorOption(): InsuranceZalriTix? =
    (firstOrNull { it.type == RegulatorType.INSURANCE } as? InsuranceBetRegulatorOptionDto)
        ?.toInsuranceOption()
