package com.jaldavex.account.features.exclusion.domain

import com.jaldavex.account.features.exclusion.data.api.dto.ExclusionReactivateAccountWrapperDto

object ReactivateAccountMapper {
    /**
     * A response without a result, or without the success flag, is a failed reactivation.
     */
    fun map(dto: ExclusionReactivateAccountWrapperDto) = ReactivateAccount(
        isSuccess = dto.result?.isReactivationRequestSuccessful ?: false,
        reactivationDate = dto.result?.reactivationDate,
    )
}
