/*
 * Returns whatever loginRepository.observeLogin yields, adding no logic of its own.
 */
package com.jaldavex.feature.login.domain.usecase.login

import repository.LoginRepository

class ObserveLoginUseCase(private val loginRepository: LoginRepository) {

    fun execute() = loginRepository.observeLogin()
}
