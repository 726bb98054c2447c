/*
 * Supplies RegisterPasswordViewStateMapper to Dagger through its Factory interface. Each get
 * resolves the widget mapper from its Provider and hands it to newInstance, which calls the mapper
 * constructor.
 */
package com.jaldavex.feature.register.ui.password

import com.jaldavex.compose.widget.password.PasswordValidationStateMapper

public class RegisterPasswordViewStateMapperProvider(
  private val passwordInputFieldViewStateConverter: javax.inject.Provider<PasswordValidationStateMapper>,
) : dagger.internal.Factory<RegisterPasswordViewStateMapper> {
  /**
   * Builds a new mapper on every call, so no mapper is cached here; any reuse comes from the
   * Provider's scoping.
   */
  override fun get(): RegisterPasswordViewStateMapper =
      newInstance(passwordInputFieldViewStateConverter.get())

  public companion object {
    @JvmStatic
    public fun create(passwordInputFieldViewStateConverter: javax.inject.Provider<PasswordValidationStateMapper>):
        RegisterPasswordViewStateMapperProvider =
        RegisterPasswordViewStateMapperProvider(passwordInputFieldViewStateConverter)

    // Constructs the mapper directly from an existing widget mapper without going through a
    // Provider.
    public fun newInstance(passwordInputFieldViewStateConverter: PasswordValidationStateMapper):
        RegisterPasswordViewStateMapper =
        RegisterPasswordViewStateMapper(passwordInputFieldViewStateConverter)
  }
}
