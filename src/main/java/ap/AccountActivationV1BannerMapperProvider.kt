/*
 * Dagger factory for AccountActivationV1BannerMapper; get resolves the clock provider and
 * constructs a new mapper on each call, while createMapper builds one directly from a clock
 * already at hand.
 */
package ap

import app.providers2.Clock
import javax.inject.Provider

class AccountActivationV1BannerMapperProvider(private val systemWrapper: Provider<Clock>) : dagger.internal.Factory<AccountActivationV1BannerMapper> {
  override fun get(): AccountActivationV1BannerMapper = createMapper(systemWrapper.get())

  companion object {
    @JvmStatic
    fun create(systemWrapper: Provider<Clock>): AccountActivationV1BannerMapperProvider = AccountActivationV1BannerMapperProvider(systemWrapper)

    fun createMapper(systemWrapper: Clock): AccountActivationV1BannerMapper = AccountActivationV1BannerMapper(systemWrapper)
  }
}
