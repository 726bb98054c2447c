/*
 * Answers isLoggedIn by delegating straight to LoginRepository.isLoggedIn, with no extra logic.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class IsLoggedInUseCase(
    private val loginRepository: LoginRepository
) {
    fun isLoggedIn() = loginRepository.isLoggedIn()
}
