/*
 * Factory for UserStatusRepository. get() resolves the Retrofit provider and passes it to
 * newInstance. As a result, every call builds a new repository and with it a new API proxy.
 */
package com.jaldavex.user.status

import factory.InstanceFactory
import provider.Provider
import retrofit2.Retrofit

class UserStatusRepositoryProvider(
    private val retrofit: Provider<Retrofit>,
) : InstanceFactory<UserStatusRepository> {

    override fun get() = newInstance(
        retrofit = retrofit.get(),
    )

    companion object {
        // @JvmStatic exposes create as a static method for Java callers.
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>) = UserStatusRepositoryProvider(
            retrofit = retrofit,
        )

        fun newInstance(
            retrofit: Retrofit,
        ) = UserStatusRepository(
            retrofit = retrofit,
        )
    }
}
