/*
 * Turns the repository's sport list into a SportFilters stream with one SportFilter per sport,
 * always flagged as having an "other" filter.
 */
package sport.filter

import com.jaldavex.sport.domain.SportsRepository
import io.reactivex.Observable

class SportFilterSource constructor(private val sportsManager: SportsRepository) {

    private fun createFilters(): Observable<SportFilters> {
        return sportsManager
            .getAllSportsSingle()
            .map { list ->
                list.map { item ->
                    SportFilter(sportId = item.id, name = item.name)
                }
            }
            .toObservable()
            .map { filters -> SportFilters(filters, true) }

    }

    fun observeFilters(): Observable<SportFilters> {
        // defer runs createFilters anew for each subscriber, so getAllSportsSingle is not called
        // before subscription.
        return Observable.defer { createFilters() }
    }
}
