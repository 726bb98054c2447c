package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class LogoutUseCase(
    private val loginRepository: LoginRepository
) {
    /**
     * Returns nothing; any exception thrown by the repository propagates unchanged.
     */
    fun execute() {
        // The login screen runs this after a self-excluded attempt: it adds one to that count.
        loginRepository.clearLoginMetrics()
    }
}
