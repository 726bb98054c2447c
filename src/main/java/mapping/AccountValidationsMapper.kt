/*
 * Builds account validations from the documents reply, turning each mandatory item that is not yet
 * validated into a verification type; remaining validations are always empty.
 */
package mapping

import account.verification.AccountValidations
import account.verification.VerificationType
import accountvalidation.AccountValidationCode
import com.jaldavex.documents.api.validation.AccountValidationsDto

/**
 * Keeps as requirements the validations the regulator demands that are not validated yet.
 */
class AccountValidationsMapper {

    /**
     * Filtering keeps the reply's order, and an empty result means no requirement is left.
     */
    fun map(dto: AccountValidationsDto): AccountValidations = AccountValidations(
        accountRequirements = dto.accountValidationItems
            .filter { it.isMandatory && !it.isValidated }
            .map { it.code.toVerificationType() },
        remainingValidations = emptyList(),
        remainingDaysToValidate = dto.remainingDaysToValidate,
    )

    /**
     * Each code maps to the verification type of the same name.
     */
    private fun AccountValidationCode.toVerificationType(): VerificationType = when (this) {
        AccountValidationCode.IDENTITY -> VerificationType.IDENTITY
        AccountValidationCode.ADDRESS -> VerificationType.ADDRESS
        AccountValidationCode.BANK -> VerificationType.BANK
    }
}
