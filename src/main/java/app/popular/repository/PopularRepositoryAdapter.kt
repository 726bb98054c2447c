/*
 * Forwards popular-offer observation for a user id to PopularRepository and returns whatever
 * observePopularOffers returns.
 */
package app.popular.repository

import app.popular.data.PopularRepository
import javax.inject.Inject

class PopularRepositoryAdapter @Inject constructor(private val popularRepository: PopularRepository) {

    fun observePopular(userId: String) = popularRepository.observePopularOffers(userId)
}
