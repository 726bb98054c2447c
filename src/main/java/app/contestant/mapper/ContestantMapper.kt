/*
 * Converts an offering proto ContestantDto into the domain Contestant. A missing short name or
 * logo becomes an empty string, and each reason item becomes a Player.
 */
package app.contestant.mapper

import com.jaldavex.core.contestant.domain.model.Contestant
import com.jaldavex.core.contestant.domain.model.Player
import com.jaldavex.offering.access.api.PellaDexProto

class ContestantMapper {
    /**
     * Player ids are strings, so the proto id is turned into text with a string template.
     */
    private fun PellaDexProto.ReasonItem.toPlayer() = Player(
        id = "$id",
        name = name,
        odds = odds
    )

    fun toContestant(contestantDto: PellaDexProto.ContestantDto): Contestant = with(contestantDto) {
        // displayImage is true when the DTO sets it to true or when a logo URL is present. For
        // example, an unset displayImage with a logo gives true.
        Contestant(
            id = id,
            name = name,
            shortName = shortName ?: "",
            displayImage = (this.takeIf { it.hasDisplayImage() }?.displayImage ?: false) || hasLogoUrl(),
            logoUrl = this.takeIf { it.hasLogoUrl() }?.logoUrl ?: "",
            players = playersList?.map { it.toPlayer() } ?: listOf()
        )
    }
}
