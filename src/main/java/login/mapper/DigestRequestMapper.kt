/*
 * Copies verification answers from app models into digest request DTOs, with one method for each
 * digest kind, field by field and with no checks or conversion.
 */
package login.mapper

import app.verify.BirthdateInfo
import app.verify.IbanInfo
import app.verify.LimitsInfo
import com.jaldavex.feature.login.data.api.dto.digest.DigestBirthdateRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestIbanRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestLimitsRequestDto
import javax.inject.Inject

class DigestRequestMapper @Inject constructor() {

    fun toBirthdateDto(digestRequestBirthdate: BirthdateInfo): DigestBirthdateRequestDto =
        DigestBirthdateRequestDto(
            birthdate = digestRequestBirthdate.birthdate,
        )

    fun toIbanDto(digestRequestIban: IbanInfo): DigestIbanRequestDto =
        DigestIbanRequestDto(
            iban = digestRequestIban.iban,
        )

    /**
     * Names differ between the two sides: weeklyMaxDeposit goes to weeklyDepositLimit, the
     * MaxBetSport values go to the matching WagerLimit fields, withdrawalThreshold goes to
     * automaticWithdrawalAmount and the MaxTime values go to the TimeLimit fields, so renaming
     * either side means keeping this map in step.
     */
    fun toLimitsDto(digestRequestLimits: LimitsInfo): DigestLimitsRequestDto =
        DigestLimitsRequestDto(
            weeklyDepositLimit = digestRequestLimits.weeklyMaxDeposit,
            weeklyWagerLimit = digestRequestLimits.weeklyMaxBetSport,
            automaticWithdrawalAmount = digestRequestLimits.withdrawalThreshold,
            dailyWagerLimit = digestRequestLimits.dailyMaxBetSport,
            monthlyWagerLimit = digestRequestLimits.monthlyMaxBetSport,
            dailyTimeLimit = digestRequestLimits.dailyMaxTime,
            monthlyTimeLimit = digestRequestLimits.monthlyMaxTime,
        )
}
