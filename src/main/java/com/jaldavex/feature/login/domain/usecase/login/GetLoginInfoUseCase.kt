/*
 * Returns whatever the login repository reports as its stored credentials.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class GetLoginInfoUseCase(
    private val loginRepository: LoginRepository
) {
    fun getLoginInfo() = loginRepository.getStoredCredentials()
}
