/*
 * Exposes LoginRepository.getCurrentState as a use case, returning the repository's result
 * unchanged.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class GetLoginDataUseCase(
    private val loginRepository: LoginRepository
) {
    fun getLoginData() = loginRepository.getCurrentState()
}
