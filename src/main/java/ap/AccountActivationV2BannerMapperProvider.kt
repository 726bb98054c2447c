/*
 * Dagger factory for AccountActivationV2BannerMapper; get pulls a Context from the provider and
 * constructs a new mapper on each call, and createMapper does the same from a Context already at
 * hand.
 */
package ap

import android.content.Context
import javax.inject.Provider

class AccountActivationV2BannerMapperProvider(private val appContext: Provider<Context>) : dagger.internal.Factory<AccountActivationV2BannerMapper> {
  override fun get(): AccountActivationV2BannerMapper = createMapper(appContext.get())

  companion object {
    @JvmStatic
    fun create(appContext: Provider<Context>): AccountActivationV2BannerMapperProvider = AccountActivationV2BannerMapperProvider(appContext)

    fun createMapper(appContext: Context): AccountActivationV2BannerMapper = AccountActivationV2BannerMapper(appContext)
  }
}
