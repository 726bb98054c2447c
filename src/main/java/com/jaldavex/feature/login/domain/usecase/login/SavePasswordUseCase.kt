/*
 * Hands the password string straight to LoginRepository.savePassword and returns whatever that
 * call yields.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class SavePasswordUseCase(
    private val loginRepository: LoginRepository
) {
    fun savePassword(password: String) =
        loginRepository.savePassword(password)
}
