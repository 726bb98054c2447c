package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class RefreshLoginUseCase(
    private val loginRepository: LoginRepository,
) {
    /**
     * Returns once the repository call returns; no outcome is reported back.
     */
    fun execute() {
        // The login screen runs this after a failed attempt: it adds one to the failed count.
        loginRepository.startLoginMetrics()
    }
}
