package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class LoggingInHandledUseCase(private val loginRepository: LoginRepository) {

    /**
     * Emits each time the login state machine has handled a login; nothing is replayed to a new
     * subscriber.
     */
    fun observe() = loginRepository.getRefreshStream()
}
