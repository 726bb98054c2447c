/*
 * Passes an event's id and its slip selections to the bet builder repository and returns the
 * repository's stream of bet builder events unchanged.
 */
package belvevel

import pelladex.BetBuilderRepository
import betbuildermodel.EventSelection

class BetBuilderSelectionsSource(private val betBuilderRepository: BetBuilderRepository) {
    fun observeSelections(eventId: Long, eventSelections: List<EventSelection>) =
        betBuilderRepository.observeBetBuilderEvents(eventId, eventSelections)
}
