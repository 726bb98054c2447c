/*
 * Dagger factory whose get() builds a new NewsRepository from the Retrofit provider on every call.
 * create wraps a provider, and createService builds directly from a Retrofit instance.
 */
package news

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class NewsServiceProvider(
    private val retrofit: Provider<Retrofit>
) : Factory<NewsRepository> {
    companion object {
        @JvmStatic
        fun create(
            retrofit: Provider<Retrofit>
        ): NewsServiceProvider = NewsServiceProvider(retrofit)

        fun createService(retrofit: Retrofit): NewsRepository =
            NewsRepository(retrofit)
    }

    override fun get(): NewsRepository = createService(retrofit.get())
}
