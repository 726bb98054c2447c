/*
 * Exposes LoginRepository.getUsername as a use case, returning its result unchanged.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class GetUsernameUseCase(
    private val loginRepository: LoginRepository
) {
    fun getUsername() = loginRepository.getUsername()
}
