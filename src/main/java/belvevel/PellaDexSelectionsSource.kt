package belvevel

import pelladex.PellaDexRepository
import com.jaldavex.galsavex.domain.models.Selection

class PellaDexSelectionsSource(private val pellaDexRepository: PellaDexRepository) {
    /**
     * Hands matchId and selections to the repository unchanged, returning its result.
     */
    fun observeSelections(matchId: Long, selections: List<Selection>) =
        pellaDexRepository.observeSelections(matchId, selections)
}
