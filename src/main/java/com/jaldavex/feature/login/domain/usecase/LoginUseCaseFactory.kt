/*
 * Builds LoginUseCase for a Dagger-style graph: create wraps a repository Provider, and each get
 * resolves that provider and constructs a fresh use case through newInstance.
 */
package com.jaldavex.feature.login.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.LoginRepository

class LoginUseCaseFactory(private val loginRepository: Provider<LoginRepository>) :
    Factory<LoginUseCase> {
  override fun get(): LoginUseCase = newInstance(loginRepository.get())

  companion object {
    @JvmStatic
    fun create(loginRepository: Provider<LoginRepository>): LoginUseCaseFactory = LoginUseCaseFactory(loginRepository)

    fun newInstance(loginRepository: LoginRepository): LoginUseCase = LoginUseCase(loginRepository)
  }
}
