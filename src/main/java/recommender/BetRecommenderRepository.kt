package recommender

import io.reactivex.Observable

/**
 * The user's recommended bet category: fetched for a user, and the ids stored so far.
 * BetRecommenderRepositoryImpl implements it.
 */
interface BetRecommenderRepository {
    fun observeRecommendedCategoryId(userId: String?): Observable<Unit>

    fun observeLastUserIds(): Observable<String>
}
