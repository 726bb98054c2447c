/*
 * Returns LoginRepository.getLoginEvents under the name observeSession, passing the repository's
 * result through unchanged.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class ObserveSessionUseCase(
    private val loginRepository: LoginRepository
) {
    fun observeSession() = loginRepository.getLoginEvents()
}
