package app.popular.data

import app.events.domain.PopularDomain
import kotlinx.coroutines.flow.Flow

/**
 * The popular offer for a user (an empty id for a logged-out user), updated as the stream sends
 * notifications; null until a first payload arrives.
 */
interface PopularRepository {
    fun observePopularOffers(userId: String): Flow<PopularDomain?>
}
