package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class ClearLoginStateUseCase(
    private val loginRepository: LoginRepository
) {
    /**
     * Calls the repository directly; any exception it throws reaches the caller.
     */
    fun execute() {
        loginRepository.emitReset()
        // Tells the login screen that the login is handled.
        loginRepository.emitRefresh()
    }
}
