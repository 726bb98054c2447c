/*
 * Dagger factory for GetFooterUseCase that holds the repository provider from construction. On
 * each get call it asks the provider for a repository and wraps it in a new use case through
 * newInstance.
 */
package com.jaldavex.feature.footer.domain.usecase

import dagger.internal.Factory
import com.jaldavex.feature.data.repository.FooterRepositoryImpl
import javax.inject.Provider

public class GetFooterUseCaseFactory : Factory<GetFooterUseCase> {
  private val footerRepositoryProvider: Provider<FooterRepositoryImpl>

  public constructor(footerRepositoryProvider: Provider<FooterRepositoryImpl>) {
    this.footerRepositoryProvider = footerRepositoryProvider
  }

  /**
   * Builds a fresh use case on every call; no instance is cached here.
   */
  public override fun `get`(): GetFooterUseCase =
      newInstance(footerRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(footerRepositoryProvider: Provider<FooterRepositoryImpl>): GetFooterUseCaseFactory =
        GetFooterUseCaseFactory(footerRepositoryProvider)

    public fun newInstance(footerRepository: FooterRepositoryImpl):
        GetFooterUseCase = GetFooterUseCase(footerRepository)
  }
}
