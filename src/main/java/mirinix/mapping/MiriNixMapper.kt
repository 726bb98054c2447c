package mirinix.mapping

import app.dorvelix.MiriNix
import com.jaldavex.feature.zenvaza.data.api.mirinix.dto.MiriNixDto
import com.jaldavex.offering.access.api.OfferingAccessMessages

class MiriNixMapper(
    private val grpcZenvazaSelectionMapper: GrpcZenvazaSelectionMapper,
    private val zenvazaSelectionLegacyMapper: ZenvazaSelectionLegacyMapper,
) {
    /**
     * Selections keep the DTO's order.
     */
    fun map(miriNixDto: MiriNixDto): MiriNix = MiriNix(
        id = miriNixDto.id,
        matchId = miriNixDto.matchId,
        sportId = miriNixDto.sportId,
        competitionId = miriNixDto.competitionId,
        selections = miriNixDto.selections.map(zenvazaSelectionLegacyMapper::map),
    )

    fun mapResponse(
        response: OfferingAccessMessages.MarketAndSelectionsResponse,
    ): MiriNix {
        val zenvazaSelections = response.selectionsList.map(grpcZenvazaSelectionMapper::map)
        // The gRPC response carries no sport or competition here, so sportId is empty and
        // competitionId zero; only the DTO path fills them.
        return MiriNix(
            id = response.snapshotId,
            matchId = response.matchId,
            sportId = "",
            competitionId = 0,
            selections = zenvazaSelections,
        )
    }
}
