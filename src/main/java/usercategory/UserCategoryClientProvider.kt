/*
 * Dagger factory whose get() builds a new UserCategoryClient from the provided Retrofit on every
 * call. create wraps the provider, and createClient builds directly from a Retrofit instance.
 */
package usercategory

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class UserCategoryClientProvider(
        private val retrofit: Provider<Retrofit>
) : Factory<UserCategoryClient> {
    companion object {
        @JvmStatic
        fun create(
                retrofit: Provider<Retrofit>
        ): UserCategoryClientProvider = UserCategoryClientProvider(retrofit)

        fun createClient(retrofit: Retrofit): UserCategoryClient =
                UserCategoryClient(retrofit)
    }

    override fun get(): UserCategoryClient = createClient(retrofit.get())
}
