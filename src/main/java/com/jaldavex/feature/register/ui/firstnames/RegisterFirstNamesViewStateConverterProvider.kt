/*
 * Dagger factory for RegisterFirstNamesViewStateConverter. It keeps providers for the field state
 * mapper and the name validator. On each get(), it resolves both and passes them to
 * createConverter, which calls the converter constructor in that order.
 */
package com.jaldavex.feature.register.ui.firstnames

import com.jaldavex.feature.register.domain.usecase.NameValidator
import dagger.internal.Factory
import javax.inject.Provider

public class RegisterFirstNamesViewStateConverterProvider(
  private val firstNamesFieldViewStateConverterProvider: Provider<RegisterFirstNamesFieldStateMapper>,
  private val validateNameUseCaseProvider: Provider<NameValidator>,
) : Factory<RegisterFirstNamesViewStateConverter> {
  public override fun `get`(): RegisterFirstNamesViewStateConverter =
      createConverter(
     firstNamesFieldViewStateConverterProvider.get(),
     validateNameUseCaseProvider.get(),
      )

  public companion object {
    // Only stores the two providers, and neither is resolved until get() is called on the returned
    // factory.
    @JvmStatic
    public fun create(
      firstNamesFieldViewStateConverterProvider: Provider<RegisterFirstNamesFieldStateMapper>,
      validateNameUseCaseProvider: Provider<NameValidator>,
    ): RegisterFirstNamesViewStateConverterProvider =
        RegisterFirstNamesViewStateConverterProvider(
          firstNamesFieldViewStateConverterProvider,
          validateNameUseCaseProvider
        )

    // Builds a converter directly from dependencies that are already resolved, without going
    // through the providers.
    public fun createConverter(
      firstNamesFieldViewStateConverter: RegisterFirstNamesFieldStateMapper,
      validateNameUseCase: NameValidator,
    ): RegisterFirstNamesViewStateConverter = 
        RegisterFirstNamesViewStateConverter(
          firstNamesFieldViewStateConverter,
          validateNameUseCase
        )
  }
}
