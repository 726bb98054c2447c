/*
 * Keeps the last loaded sports, pinned competitions, competitions and country logos in memory and
 * answers filtered, sorted queries over them. update replaces all four lists and stamps the time
 * from the Clock, which drives isCacheFresh; before the first update every query works on empty
 * lists.
 */
package com.jaldavex.sport.data.api

import app.providers2.Clock
import com.jaldavex.sport.domain.models.Competition
import com.jaldavex.sport.domain.models.PinnedCompetition
import com.jaldavex.sport.domain.models.Sport
import country.CompetitionLogo
import java.text.Collator
import java.util.Locale
import java.util.concurrent.TimeUnit

class SportsCatalog constructor(private val systemWrapper: Clock) {

    /**
     * Re-sorted on every read with a Collator for the default locale, so names follow language
     * rules rather than raw character codes.
     */
    val sportsSortedByName: List<Sport>
        get() = sports.sortedWith { sport1, sport2 ->
            Collator.getInstance(Locale.getDefault()).compare(sport1.name, sport2.name)
        }

    private var lastRefreshTime: Long? = null
    private val timeSinceLastRefresh: Long?
        get() = lastRefreshTime?.let {
            systemWrapper.now() - it
        }

    /**
     * Renamed on the JVM because this getter would otherwise share the signature of the public
     * isCacheFresh() function.
     */
    @get:JvmName("isCacheFreshNow")
    private val isCacheFresh: Boolean
        get() = timeSinceLastRefresh?.let {
            it < cacheTtlMillis
        } ?: false

    private var sports: List<Sport> = emptyList()
    private var countries: List<CompetitionLogo> = emptyList()
    private val cacheTtlMillis = TimeUnit.MILLISECONDS.convert(5L, TimeUnit.MINUTES)
    private var competitions: List<Competition> = emptyList()
    var pinnedCompetitions: List<PinnedCompetition> = emptyList()
        private set

    private fun updateLastRefresh() {
        lastRefreshTime = systemWrapper.now()
    }

    fun getCompetitionsBySport(sportId: String): List<Competition> {
        return competitions.filter { it.sportId == sportId }
    }

    fun getSortedCompetitionsForSport(sportId: String): List<CompetitionLogo> {
        val countryCollator = Collator.getInstance(Locale.getDefault())

        // Each competition maps to the country with a matching code, and competitions without one
        // are dropped. distinct lists a country with several competitions once, and the result is
        // sorted by name.
        return competitions.asSequence()
            .filter { it.sportId == sportId }
            .mapNotNull { competition ->
                countries.find { it.countryCode == competition.countryCode }
            }
            .distinct()
            .sortedWith { country1, country2 ->
                countryCollator.compare(country1.name, country2.name)
            }
            .toList()
    }

    fun getSports(): List<Sport> {
        return sports
    }

    fun findSport(sportId: String): Sport {
        // Throws NoSuchElementException if no sport has this id, including before the first
        // update.
        return sports.first { it.id == sportId }
    }

    fun getVisibleCompetitionsSorted(): List<Competition> {
        return competitions
            .filter { it.allSportsTop.isTop }
            .sortedWith { a, b ->
                compareValues(a.allSportsTop.order, b.allSportsTop.order)
            }
    }

    fun getCompetitionsForSportSortedByRank(sportId: String): List<Competition> {
        return competitions
            .filter { it.sportId == sportId && it.sportTop.isTop }
            .sortedWith { a, b ->
                compareValues(a.sportTop.order, b.sportTop.order)
            }
    }

    fun getVisibleSportsSorted(): List<Sport> {
        return sports
            .filter { it.top.isTop }
            .sortedWith { a, b ->
                compareValues(a.top.order, b.top.order)
            }
    }

    /**
     * Only the stamp is cleared: the lists stay readable, but isCacheFresh returns false until the
     * next update.
     */
    fun invalidateCache() {
        lastRefreshTime = null
    }

    fun isCacheFresh(): Boolean {
        return isCacheFresh
    }

    fun update(
        sports: List<Sport>,
        pinnedCompetitions: List<PinnedCompetition>,
        competitions: List<Competition>,
        countries: List<CompetitionLogo>
    ) {
        this.sports = sports
        this.pinnedCompetitions = pinnedCompetitions
        this.competitions = competitions
        this.countries = countries

        updateLastRefresh()
    }

    companion object
}
