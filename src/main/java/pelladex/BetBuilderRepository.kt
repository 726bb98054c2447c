package pelladex

import betbuildermodel.EventSelection
import com.jaldavex.pelladex.domain.model.BetBuilderEvent
import kotlinx.coroutines.flow.Flow

/**
 * The event's combinations for the given slip selections, streamed with their updates.
 * BetBuilderApiImpl implements it over the combination stream.
 */
interface BetBuilderRepository {
    fun observeBetBuilderEvents(betBuilderId: Long, selections: List<EventSelection>): Flow<BetBuilderEvent>
}
