/*
 * Supplies the communication preferences repository for injection, built on the Retrofit instance
 * behind kongRetrofitProvider. Each get() reads that provider again and returns a new repository,
 * so callers do not share one instance through this class.
 */
package app.preferences2

import provider.Provider
import retrofit2.Retrofit

class CommunicationPreferencesRepositoryProvider(
    private val kongRetrofitProvider: Provider<Retrofit>,
) : inject.Provider<CommunicationPreferencesRepository> {
    override fun get(): CommunicationPreferencesRepository {
        return newRepository(kongRetrofitProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(kongRetrofit: Provider<Retrofit>): CommunicationPreferencesRepositoryProvider =
            CommunicationPreferencesRepositoryProvider(
                kongRetrofit,
            )

        fun newRepository(kongRetrofit: Retrofit): CommunicationPreferencesRepository = CommunicationPreferencesRepository(
            kongRetrofit,
        )
    }
}
