package com.jaldavex.feature.footer.domain.usecase

import dagger.internal.Factory
import footer.FooterRepository
import javax.inject.Provider

/**
 * get() builds a new GetFooterUseCase on every call. create() only wraps the provider without
 * resolving it.
 */
public class GetFooterUseCaseFactory : Factory<GetFooterUseCase> {
  private val footerRepositoryProvider: Provider<FooterRepository>

  public constructor(footerRepositoryProvider: Provider<FooterRepository>) {
    this.footerRepositoryProvider = footerRepositoryProvider
  }

  public override fun `get`(): GetFooterUseCase =
      newInstance(footerRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(footerRepositoryProvider: Provider<FooterRepository>): GetFooterUseCaseFactory =
        GetFooterUseCaseFactory(footerRepositoryProvider)

    public fun newInstance(footerRepository: FooterRepository):
        GetFooterUseCase = GetFooterUseCase(footerRepository)
  }
}
