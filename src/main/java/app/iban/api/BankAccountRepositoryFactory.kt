/*
 * Dagger-style factory for BankAccountRepository. create wraps the two providers, get resolves
 * them, and newRepository builds the repository. The argument order matters: the first Retrofit
 * backs only the regulation call and the second backs the token calls.
 */
package app.iban.api

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class BankAccountRepositoryFactory(
    private val retrofit: Provider<Retrofit>,
    private val kongRetrofit: Provider<Retrofit>
) : Factory<BankAccountRepository> {

    override fun get(): BankAccountRepository {
        // Each call resolves both providers again and builds a new repository, with no caching
        // here.
        return newRepository(retrofit.get(), kongRetrofit.get())
    }

    companion object {
        @JvmStatic
        fun create(
            retrofit: Provider<Retrofit>,
            kongRetrofit: Provider<Retrofit>
        ): BankAccountRepositoryFactory {
            return BankAccountRepositoryFactory(retrofit, kongRetrofit)
        }

        fun newRepository(retrofit: Retrofit, kongRetrofit: Retrofit): BankAccountRepository {
            return BankAccountRepository(retrofit, kongRetrofit)
        }
    }
}
