package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class RefreshLoginUseCase(
    private val loginRepository: LoginRepository,
) {
    /**
     * Returns once the repository call returns; no outcome is reported back.
     */
    fun execute() {
        loginRepository.emitRefresh()
    }
}
