/*
 * Exposes LoginRepository.getLoginExpiry as a use case, returning the repository's result
 * unchanged.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class GetLoginExpiryUseCase(
    private val loginRepository: LoginRepository
) {
    fun getLoginExpiry() = loginRepository.getLoginExpiry()
}
