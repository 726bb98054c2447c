/*
 * Suspends while LoginRepository.login runs with the credentials and device token string, both
 * passed unchanged, and returns its result.
 */
package com.jaldavex.feature.login.domain.usecase.login

import app.auth.UserCredentials
import repository.LoginRepository

class LoginWithCredentialsUseCase(
    private val loginRepository: LoginRepository
) {
    suspend fun loginWithCredentials(credentials: UserCredentials, registerDeviceToken: String) =
        loginRepository.login(credentials, registerDeviceToken)
}
