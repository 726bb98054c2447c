/*
 * Forwards a login string to the repository's checkIcjeLogin and returns its result unchanged.
 */
package com.jaldavex.feature.login.domain.usecase

import repository.LoginRepository

class LoginUseCase(private val loginRepository: LoginRepository) {

    suspend fun login(login: String) = loginRepository.checkIcjeLogin(login)
}
