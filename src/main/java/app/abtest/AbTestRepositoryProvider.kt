/*
 * Builds an AbTestRepository for dependency injection. Each get call resolves the LocalStorage
 * provider and passes the result to the repository constructor, so every call yields a new
 * repository.
 */
package app.abtest

import storage.LocalStorage

internal class AbTestRepositoryProvider(
    private val abTestSharedPreferences: javax.inject.Provider<LocalStorage>
) : dagger.internal.Factory<AbTestRepository> {

    override fun get() = createAbTestRepository(
        abTestSharedPreferences = abTestSharedPreferences.get()
    )

    companion object Factory {

        @JvmStatic
        fun create(abTestSharedPreferences: javax.inject.Provider<LocalStorage>): AbTestRepositoryProvider =
            AbTestRepositoryProvider(abTestSharedPreferences)

        fun createAbTestRepository(abTestSharedPreferences: LocalStorage): AbTestRepository =
            AbTestRepository(abTestSharedPreferences)
    }
}
