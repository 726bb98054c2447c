/*
 * Reads the last login time through LoginRepository.getLastLoginTime, returning the value
 * unchanged.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class GetLoginTimestampUseCase(
    private val loginRepository: LoginRepository
) {
    fun getLoginTimestamp() = loginRepository.getLastLoginTime()
}
