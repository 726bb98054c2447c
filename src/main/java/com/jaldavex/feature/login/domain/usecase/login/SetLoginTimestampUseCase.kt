/*
 * Passes the Long timestamp unchanged to LoginRepository.updateFootprint and returns that call's
 * result.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class SetLoginTimestampUseCase(
    private val loginRepository: LoginRepository
) {
    fun setLoginTimestamp(timestamp: Long) =
        loginRepository.updateFootprint(timestamp)
}
