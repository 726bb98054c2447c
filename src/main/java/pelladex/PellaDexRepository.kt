package pelladex

import betbuildermodel.EventSelection
import com.jaldavex.pelladex.domain.model.PellaDexEvent
import kotlinx.coroutines.flow.Flow

/**
 * The event's combinations for the given slip selections, streamed with their updates.
 * PellaDexApiImpl implements it over the combination stream.
 */
interface PellaDexRepository {
    fun observePellaDexEvents(pellaDexId: Long, selections: List<EventSelection>): Flow<PellaDexEvent>
}
