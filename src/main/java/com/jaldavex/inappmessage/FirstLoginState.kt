/*
 * Exposes one check that returns the injected use case's isLoggedIn result unchanged.
 */
package com.jaldavex.inappmessage

import com.jaldavex.feature.login.domain.usecase.login.IsLoggedInUseCase

class FirstLoginState(private val getFirstLoginStateUseCase: IsLoggedInUseCase) {
    fun isFirstLogin() = getFirstLoginStateUseCase.isLoggedIn()
}
