/*
 * A Dagger factory for the repository. Each get() call takes a Retrofit from the provider and
 * builds a new LegalContextRepository, so nothing is cached here.
 */
package app.legal

import retrofit2.Retrofit

internal class LegalContextRepositoryProvider(
    private val retrofit: javax.inject.Provider<Retrofit>
) : dagger.internal.Factory<LegalContextRepository> {

    override fun get() = createRepository(retrofit.get())

    companion object {

        @JvmStatic
        fun create(retrofit: javax.inject.Provider<Retrofit>) = LegalContextRepositoryProvider(retrofit)

        fun createRepository(retrofit: Retrofit) = LegalContextRepository(retrofit)
    }
}
