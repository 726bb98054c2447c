/*
 * Exposes a market's tooltip as nullable text by mapping each tooltip the gRPC client emits to its
 * text field, keeping the client's retry and dispatcher behaviour.
 */
package com.jaldavex.feature.markettooltip.data.repository

import com.jaldavex.feature.markettooltip.data.api.grpc.TooltipGrpcClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tooltip.TooltipRepository

class TooltipRepositoryImpl(
    private val tooltipGrpcClient: TooltipGrpcClient
) : TooltipRepository {

    override fun observeTooltip(marketId: Long): Flow<String?> {
        return tooltipGrpcClient.observeTooltip(marketId)
            .map { it.text }
    }

}
