/*
 * Factory that creates a new ReferralRepository, and with it a new ReferralApi, on every get()
 * from the provided Retrofit.
 */
package referral.api

import factory.Factory
import provider.Provider
import retrofit2.Retrofit

class ReferralRepositoryProvider(
    private val retrofit: Provider<Retrofit>
) : Factory<ReferralRepository> {

    override fun get(): ReferralRepository =
        createRepository(retrofit.get())

    companion object {

        @JvmStatic
        fun createProvider(retrofit: Provider<Retrofit>) =
            ReferralRepositoryProvider(retrofit)

        fun createRepository(retrofit: Retrofit) = ReferralRepository(retrofit)
    }
}
