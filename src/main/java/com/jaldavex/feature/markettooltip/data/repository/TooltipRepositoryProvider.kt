/*
 * Factory that builds a TooltipRepositoryImpl from a provider of the gRPC client. create wraps the
 * provider, and get resolves it and passes the client to createRepository, which calls the
 * constructor.
 */
package com.jaldavex.feature.markettooltip.data.repository

import com.jaldavex.feature.markettooltip.data.api.grpc.TooltipGrpcClient
import dagger.internal.Factory
import javax.inject.Provider

class TooltipRepositoryProvider(
    private val tooltipGrpcClient: Provider<TooltipGrpcClient>
) : Factory<TooltipRepositoryImpl> {

    companion object {
        @JvmStatic
        fun create(
            tooltipGrpcClient: Provider<TooltipGrpcClient>
        ): TooltipRepositoryProvider {
            return TooltipRepositoryProvider(tooltipGrpcClient)
        }

        // Builds the repository directly from an already resolved client
        fun createRepository(
            tooltipGrpcClient: TooltipGrpcClient
        ): TooltipRepositoryImpl {
            return TooltipRepositoryImpl(
                tooltipGrpcClient
            )
        }
    }


    /**
     * Calls tooltipGrpcClient.get() on every call, so each repository gets whatever client that
     * provider returns, whether new or shared.
     */
    override fun get(): TooltipRepositoryImpl {
        return createRepository(tooltipGrpcClient.get())
    }
}
