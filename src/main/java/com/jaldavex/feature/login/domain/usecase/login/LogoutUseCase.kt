package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class LogoutUseCase(
    private val loginRepository: LoginRepository
) {
    /**
     * Returns nothing; any exception thrown by the repository propagates unchanged.
     */
    fun execute() {
        loginRepository.logout()
    }
}
