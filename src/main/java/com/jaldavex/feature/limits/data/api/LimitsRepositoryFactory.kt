/*
 * Dagger-style factory for LimitsRepository. get resolves both providers again on every call and
 * builds a new repository each time, so nothing is cached here. create only stores the providers,
 * and newRepository builds a repository from values that are already resolved.
 */
package com.jaldavex.feature.limits.data.api

import kotlin.coroutines.CoroutineContext
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class LimitsRepositoryFactory(
    private val retrofitProvider: Provider<Retrofit>,
    private val ioDispatcherProvider: Provider<CoroutineContext>,
) : Factory<LimitsRepository> {
    /**
     * Each call produces a separate repository, and each repository creates its own Retrofit
     * service.
     */
    override fun `get`(): LimitsRepository =
        newRepository(retrofitProvider.get(), ioDispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(retrofitProvider: Provider<Retrofit>,
            ioDispatcherProvider: Provider<CoroutineContext>): LimitsRepositoryFactory =
            LimitsRepositoryFactory(retrofitProvider, ioDispatcherProvider)

        public fun newRepository(retrofit: Retrofit, ioDispatcher: CoroutineContext):
            LimitsRepository = LimitsRepository(retrofit, ioDispatcher)
    }
}
