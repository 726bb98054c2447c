package com.jaldavex.feature.login.domain.usecase

import repository.LoginRepository

class LogoutUseCase(private val loginRepository: LoginRepository) {

    // The repository's result is deliberately ignored
    suspend fun logout() {
        // Exceptions from the repository are not caught and reach the caller.
        loginRepository.logout()
    }
}
