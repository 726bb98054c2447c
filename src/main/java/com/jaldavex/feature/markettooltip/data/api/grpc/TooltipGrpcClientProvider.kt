/*
 * Factory that yields a TooltipGrpcClient. create wraps three providers, and get resolves each one
 * and hands the results to createClient, which calls the constructor. createClient can also be
 * used on its own when the dependencies are already resolved.
 */
package com.jaldavex.feature.markettooltip.data.api.grpc

import com.jaldavex.offering.access.api.TooltipByMarketIdStub
import kotlin.coroutines.CoroutineContext
import locale.LanguageCodeHolder
import dagger.internal.Factory
import javax.inject.Provider

class TooltipGrpcClientProvider(
    private val languageCodeManager: Provider<LanguageCodeHolder>,
    private val ioDispatcher: Provider<CoroutineContext>,
    private val stub: Provider<TooltipByMarketIdStub>
) : Factory<TooltipGrpcClient> {

    companion object {

        @JvmStatic
        fun create(
            languageCodeManager: Provider<LanguageCodeHolder>,
            ioDispatcher: Provider<CoroutineContext>,
            stub: Provider<TooltipByMarketIdStub>
        ): TooltipGrpcClientProvider {
            return TooltipGrpcClientProvider(languageCodeManager, ioDispatcher, stub)
        }

        // Builds the client directly from already resolved dependencies
        fun createClient(
            languageCodeManager: LanguageCodeHolder,
            ioDispatcher: CoroutineContext,
            stub: TooltipByMarketIdStub
        ): TooltipGrpcClient {
            return TooltipGrpcClient(
                languageCodeManager,
                ioDispatcher,
                stub
            )
        }
    }


    /**
     * Resolves all three providers on every call and builds a new client each time. Nothing is
     * cached here, so any scoping is left to the providers.
     */
    override fun get(): TooltipGrpcClient {
        return createClient(
            languageCodeManager.get(),
            ioDispatcher.get(),
            stub.get()
        )
    }
}
