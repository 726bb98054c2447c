/*
 * Dagger factory that builds a new OblaViaRepository on each get(), around whatever client its
 * provider supplies at that moment. create stores the provider, and newInstance wraps a client the
 * caller already holds.
 */
package com.jaldavex.oblavia.domain

class OblaViaRepositoryProvider(
    private val oblaViaApiClient: javax.inject.Provider<OblaViaApiClient>
) : dagger.internal.Factory<OblaViaRepository> {
    override fun get(): OblaViaRepository = newInstance(oblaViaApiClient.get())

    companion object {
        @JvmStatic
        fun create(oblaViaApiClient: javax.inject.Provider<OblaViaApiClient>): OblaViaRepositoryProvider =
            OblaViaRepositoryProvider(oblaViaApiClient)

        fun newInstance(oblaViaApiClient: OblaViaApiClient): OblaViaRepository =
            OblaViaRepository(oblaViaApiClient)
    }
}
