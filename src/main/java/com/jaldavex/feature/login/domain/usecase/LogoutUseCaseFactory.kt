/*
 * Produces LogoutUseCase for a Dagger-style graph: create only stores the repository Provider, and
 * every get call resolves it and builds a new use case through newInstance.
 */
package com.jaldavex.feature.login.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.LoginRepository

class LogoutUseCaseFactory(private val loginRepository: Provider<LoginRepository>) :
    Factory<LogoutUseCase> {
  override fun get(): LogoutUseCase = newInstance(loginRepository.get())

  companion object {
    @JvmStatic
    fun create(loginRepository: Provider<LoginRepository>): LogoutUseCaseFactory = LogoutUseCaseFactory(loginRepository)

    fun newInstance(loginRepository: LoginRepository): LogoutUseCase = LogoutUseCase(loginRepository)
  }
}
