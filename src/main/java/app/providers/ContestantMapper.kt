package app.providers

import com.jaldavex.core.contestant.data.dto.ContestantDto
import com.jaldavex.core.contestant.data.dto.PlayerDto
import com.jaldavex.core.contestant.domain.model.Contestant
import com.jaldavex.core.contestant.domain.model.Player

/**
 * Maps a contestant of the API onto the domain one. The API sends no logo and no players here,
 * so both stay empty; a missing short name becomes "".
 */
class ContestantMapper {

    fun toContestant(contestantDto: ContestantDto): Contestant = with(contestantDto) {
        Contestant(
            id = id,
            name = name,
            shortName = shortName ?: "",
            displayImage = displayImage,
            logoUrl = "",
            players = listOf(),
        )
    }

    /** The contestant with the players the event lists for it (none when absent). */
    fun map(contestantDto: ContestantDto, players: List<PlayerDto>?): Contestant =
        toContestant(contestantDto).copy(players = players?.map { Player(it.id, it.name, it.odds) } ?: listOf())
}
