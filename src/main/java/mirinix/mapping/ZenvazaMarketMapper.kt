/*
 * Builds ZenvazaMarket objects from two inputs: a ZenvazaMarketDto, whose selections go through
 * the legacy mapper, and a gRPC MarketAndSelectionsResponse, whose selections go through the gRPC
 * mapper.
 */
package mirinix.mapping

import app.dorvelix.ZenvazaMarket
import com.jaldavex.feature.zenvaza.data.api.mirinix.dto.ZenvazaMarketDto
import com.jaldavex.offering.access.api.OfferingAccessMessages

class ZenvazaMarketMapper(
    private val grpcZenvazaSelectionMapper: GrpcZenvazaSelectionMapper,
    private val zenvazaSelectionLegacyMapper: ZenvazaSelectionLegacyMapper,
) {
    /**
     * Selections are mapped one by one in list order, and an empty list gives a market with no
     * selections.
     */
    fun map(zenvazaMarketDto: ZenvazaMarketDto): ZenvazaMarket = ZenvazaMarket(
        id = zenvazaMarketDto.id,
        matchId = zenvazaMarketDto.matchId,
        sportId = zenvazaMarketDto.sportId,
        competitionId = zenvazaMarketDto.competitionId,
        selections = zenvazaMarketDto.selections.map(zenvazaSelectionLegacyMapper::map),
    )

    /**
     * The snapshot id becomes the market id, while sportId and competitionId get fixed values that
     * are not read from the response.
     */
    fun mapResponse(
        response: OfferingAccessMessages.MarketAndSelectionsResponse,
    ): ZenvazaMarket {
        val zenvazaSelections = response.selectionsList.map(grpcZenvazaSelectionMapper::map)
        return ZenvazaMarket(
            id = response.snapshotId,
            matchId = response.matchId,
            sportId = "",
            competitionId = 0,
            selections = zenvazaSelections,
        )
    }
}
