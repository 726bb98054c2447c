/*
 * Supplies ServerStateRepository instances from two injected providers. Each get call takes the
 * current Retrofit and ServerStateMapper from those providers and builds a new repository through
 * createRepository, so no repository is cached here. The create function only wraps the providers,
 * and createRepository can be called directly when both dependencies are already at hand.
 */
package com.jaldavex.serverstate.api

import javax.inject.Provider as InstanceProvider
import inject.InstanceFactory
import retrofit2.Retrofit
import serverstate.display.ServerStateMapper

internal class ServerStateRepositoryProvider(private val retrofit: InstanceProvider<Retrofit>,
                                             private val serverStateConverter: InstanceProvider<ServerStateMapper>)
    : InstanceFactory<ServerStateRepository> {

    override fun get(): ServerStateRepository {
        return createRepository(retrofit.get(), serverStateConverter.get())
    }

    companion object {

        @JvmStatic
        fun create(retrofit: InstanceProvider<Retrofit>,serverStateConverter: InstanceProvider<ServerStateMapper>): ServerStateRepositoryProvider {
            return ServerStateRepositoryProvider(retrofit, serverStateConverter)
        }

        fun createRepository(retrofit: Retrofit, serverStateConverter: ServerStateMapper): ServerStateRepository {
            return ServerStateRepository(retrofit, serverStateConverter)
        }
    }

}
