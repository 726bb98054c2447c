package belvevel

import pelladex.PellaDexRepository
import betbuildermodel.EventSelection

class PellaDexSelectionsSource(private val pellaDexRepository: PellaDexRepository) {
    /**
     * Hands matchId and selections to the repository unchanged, returning its result.
     */
    fun observeSelections(eventId: Long, eventSelections: List<EventSelection>) =
        pellaDexRepository.observePellaDexEvents(eventId, eventSelections)
}
