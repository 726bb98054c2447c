/*
 * Serves the sports menu and sport details from a local catalog and refills it from one of two
 * backends chosen by a feature flag. Each public method first runs refreshSports, and only when
 * that completes does it query the catalog, so every result reads the refreshed data. A refresh
 * fetches either the REST layout or the gRPC sports stream, then writes the mapped sports, pinned
 * competitions, competitions and countries through one update call. A subscription made at
 * construction invalidates the catalog cache on each distinct flag value.
 */
package com.jaldavex.sport.domain

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sport.data.api.SportApi
import com.jaldavex.sport.data.api.SportsCatalog
import com.jaldavex.sport.data.api.SportsRepository as SportsMenuGrpcClient
import com.jaldavex.sport.domain.models.Sport
import io.reactivex.Completable
import io.reactivex.Single
import app.sport.mapper.CompetitionMapper
import app.sport.mapper.CountryMapper
import app.sport.mapper.OfferingSportMapper
import mapper.PinnedCompetitionDomainMapper
import app.sport.mapper.SportDomainMapper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.rx2.rxCompletable
import model.SportDetailsModel
import model.SportGroup
import model.SportsListState
import logging.Logger
import kotlin.coroutines.CoroutineContext

class SportsRepository(
    private val sportsApiClient: SportApi,
    private val sportsDao: SportsCatalog,
    private val sportDomainMapper: SportDomainMapper,
    private val pinnedCompetitionDomainMapper: PinnedCompetitionDomainMapper,
    private val competitionDomainMapper: CompetitionMapper,
    private val countryDomainMapper: CountryMapper,
    private val sportsMenuGrpcClient: SportsMenuGrpcClient,
    private val featureFlipManager: FeatureFlipManager,
    private val sportMenuMapper: OfferingSportMapper,
    private val ioDispatcherRx: CoroutineContext
) {

  companion object {}

  /**
   * distinctUntilChanged stops repeated equal flag values from invalidating the cache again.
   */
  init {
    // Clear the cached sports whenever the platform flag emits
    featureFlipManager.offeringTransfoNewPlatformEnabledFront.observe()
        .distinctUntilChanged()
        .doOnNext { sportsDao.invalidateCache() }
        .subscribe()
  }

  private fun refreshSports(forceRefresh: Boolean = false): Completable {
    // The fetch is skipped only when the catalog reports its cache fresh and the caller does not
    // force a refresh.
    return if (sportsDao.isCacheFresh() && !forceRefresh) {
      Completable.complete()
    } else {
      if (!featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) {
        // The catalog update runs inside map as a side effect of the fetched layout, and
        // ignoreElement turns the result into a Completable, so fetch errors propagate to the
        // caller.
        sportsApiClient.fetchLayout()
          .map {
            sportsDao.update(
                sports = it.sports.map { sport ->
                  sportDomainMapper
                      .mapSport(sport, it.pinnedSportsCompetitions.filter { it.sportId == sport.id })
                },
                pinnedCompetitions = it.pinnedSportsCompetitions.map { pinnedCompetitionDomainMapper.mapPinnedCompetition(it) },
                competitions = it.sports.flatMap { sport ->
                  sport.competitions.map {
                    // Competitions from all sports are flattened, and each is tagged with the id
                    // of its parent sport.
                    competitionDomainMapper.toCompetition(it, sport.id)
                  }
                },
                countries = it.sports.flatMap { sport ->
                  sport.competitions.map {
                    // This yields one entry per competition, so two competitions in the same
                    // country and one with no country give a list of two equal countries, because
                    // filterNotNull drops only the missing one.
                    it.country?.let { country -> countryDomainMapper.toDeprecatedCountry(country) }
                  }
                }.filterNotNull()
            )
          }.ignoreElement()
      } else {
        // The Completable completes only when the sports flow completes, and every emitted
        // response triggers a catalog update.
        rxCompletable(ioDispatcherRx) {
          sportsMenuGrpcClient.observeSports()
            .catch {
              // The error is logged and then rethrown, so the Completable fails instead of
              // completing.
              Logger.d(it)
              throw it
            }
            .collect { sportMenuFetchResponse ->
              val sportsList = sportMenuFetchResponse.sportsMenu.sportsList
              sportsDao.update(
                sports = sportMenuMapper.toSports(sportsList),
                pinnedCompetitions = sportMenuMapper.toPinnedCompetitions(sportMenuFetchResponse.sportsMenu.topsAndPinnedList),
                competitions = sportMenuMapper.toCompetitions(sportsList),
                countries = sportMenuMapper.toCountries(sportsList)
              )
            }
        }
      }
    }
  }

  private fun getCompetitionsForSport(sportId: String) = sportsDao.getCompetitionsBySport(sportId)

  private fun getPinnedCompetitionsForSport(sportId: String) =
      sportsDao.getSortedCompetitionsForSport(sportId)

  private fun getTopSports() = sportsDao.pinnedCompetitions

  private fun getSport(sportId: String) = sportsDao.findSport(sportId)

  private fun getTopCompetitionsForSport(
      sportId: String
  ) = sportsDao.getCompetitionsForSportSortedByRank(sportId).take(5)

  private fun getTopCompetitions() = sportsDao.getVisibleCompetitionsSorted().take(5)

  /**
   * With the flag on, every catalog sport is used. Otherwise the first three visible sorted sports
   * come first, followed by the full name-sorted list appended without removing those three.
   */
  private fun getSportsWithCompetitions(): List<SportGroup> {
    var sports = when {
      featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled() -> {
        sportsDao.getSports()
      }
      else -> {
        sportsDao.getVisibleSportsSorted().take(3)
          .plus(sportsDao.sportsSortedByName)
      }
    }

    // Each sport is paired with its competitions, which costs one catalog lookup per sport.
    return sports.map { SportGroup(it, getCompetitionsForSport(it.id)) }.toList()
  }

  fun getSportDetails(sportId: String): Single<SportDetailsModel> =
      refreshSports().toSingle {
        SportDetailsModel(
            topCompetitions = getTopCompetitionsForSport(sportId),
            sport = getSport(sportId),
            allCompetitions = getCompetitionsForSport(sportId),
            pinnedCompetitions = getPinnedCompetitionsForSport(sportId))
      }

  fun getSportsMenu(): Single<SportsListState> =
      refreshSports()
          .toSingle {
            SportsListState(
                competitions = getTopCompetitions(),
                sportGroups = getSportsWithCompetitions(),
                pinnedCompetitions = getTopSports()
            )
          }

  fun getAllSportsSingle(): Single<List<Sport>> =
      refreshSports().toSingle {
        sportsDao.getVisibleSportsSorted()
      }
}
