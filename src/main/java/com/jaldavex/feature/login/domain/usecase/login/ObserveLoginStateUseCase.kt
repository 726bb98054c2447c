/*
 * Exposes LoginRepository.observeLoginState as a use case, returning the repository's result
 * unchanged.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class ObserveLoginStateUseCase(
    private val loginRepository: LoginRepository
) {
    fun observeLoginState() = loginRepository.observeLoginState()
}
