/*
 * Builds MyTeamRepositoryImpl instances from three providers: the remote source, the mapper and
 * the IO coroutine context. get() resolves every provider on each call and passes the results to
 * newInstance, so each call yields a fresh repository.
 */
package com.jaldavex.feature.myteam.data.repository

import app.myteam.remote.MyTeamRemoteSource
import factory.Factory
import kotlin.coroutines.CoroutineContext
import myteam.mapping.MyTeamMapper
import provider.Provider

internal class MyTeamRepositoryFactory(
    private val myTeamApiClient: Provider<MyTeamRemoteSource>,
    private val myTeamMapper: Provider<MyTeamMapper>,
    private val dispatcherIO: Provider<CoroutineContext>
) : Factory<MyTeamRepositoryImpl> {

    override fun get(): MyTeamRepositoryImpl {
        return newInstance(
            myTeamApiClient.get(),
            myTeamMapper.get(),
            dispatcherIO.get()
        )
    }

    companion object {
        /**
         * create only stores the providers; nothing is resolved until get() is called.
         */
        @JvmStatic
        fun create(
            myTeamApiClient: Provider<MyTeamRemoteSource>,
            myTeamMapper: Provider<MyTeamMapper>,
            dispatcherIO: Provider<CoroutineContext>
        ): MyTeamRepositoryFactory {
            return MyTeamRepositoryFactory(
                myTeamApiClient,
                myTeamMapper,
                dispatcherIO
            )
        }

        /**
         * Builds a repository directly from already-resolved dependencies, without going through
         * any provider.
         */
        fun newInstance(
            myTeamApiClient: MyTeamRemoteSource,
            myTeamMapper: MyTeamMapper,
            dispatcherIO: CoroutineContext
        ): MyTeamRepositoryImpl {
            return MyTeamRepositoryImpl(myTeamApiClient, myTeamMapper, dispatcherIO)
        }
    }
}
