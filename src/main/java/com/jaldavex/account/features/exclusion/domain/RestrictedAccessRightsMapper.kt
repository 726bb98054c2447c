/*
 * Turns the API's restricted access rights into the exclusion state, one ExclusionState flag per
 * DTO flag. Each flag defaults to true when the API sends null, so a response with no flags set
 * grants every access.
 */
package com.jaldavex.account.features.exclusion.domain

import com.jaldavex.account.features.exclusion.data.api.dto.ExclusionRestrictedAccessRightsDto
import exclusion.model.ExclusionState

object RestrictedAccessRightsMapper {
    /**
     * A right the API leaves out is not restricted.
     */
    fun map(dto: ExclusionRestrictedAccessRightsDto) = ExclusionState(
        canAccessAccount = dto.canAccessReferFriend ?: true,
        canAccessPayments = dto.canAccessPersonalInformation ?: true,
        canAccessLimits = dto.canAccessDepositLimit ?: true,
        canAccessExclusion = dto.canAccessWageringLimit ?: true,
        canAccessReferral = dto.canAccessSelfExclusion ?: true,
        canAccessBonus = dto.canAccessAccountClosure ?: true,
        canAccessTransactions = dto.canAccessSettings ?: true,
    )
}
