/*
 * Turns offering-access sport DTOs into sport domain models: sports with grouped competition
 * positions and pinned entries, a flat list of competitions, and country logos. toSports relies on
 * toCompetitionType and toPinnedCompetitions. toCompetitions reads whichever nested list the
 * sport's layout names and sends each DTO through toCompetition. The injected date mapper is used
 * only for pinned start dates. Orders, ranks and top flags are filled with fixed defaults such as
 * 0, false and 1.0.
 */
package app.sport.mapper

import app.offering.market.OfferingDateMapper
import layout.CompetitionLayout
import app.sport.model.CompetitionLogo
import com.jaldavex.offering.access.api.SportsRequest.CompetitionDto
import com.jaldavex.offering.access.api.SportsRequest.Layout
import com.jaldavex.offering.access.api.SportsRequest.SportDto
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sport.domain.models.Competition
import com.jaldavex.sport.domain.models.CompetitionGroup
import com.jaldavex.sport.domain.models.CompetitionPositionInGroup
import com.jaldavex.sport.domain.models.PinnedCompetition
import com.jaldavex.sport.domain.models.Sport
import com.jaldavex.sport.domain.models.Top
import javax.inject.Inject

class OfferingSportMapper @Inject constructor(
    private val offeringDateMapper: OfferingDateMapper,
) {
    /**
     * Each sport becomes one Sport. Its categories become CompetitionGroup entries that keep only
     * competition ids, each at position 0. The tops-and-pinned DTO list feeds the pinned
     * competitions.
     */
    fun toSports(dto: List<SportDto>) =
        dto.map { sport ->
            Sport(
                sport.id,
                toCompetitionType(sport.layout),
                sport.name,
                0,
                sport.categoriesList.map { category ->
                    CompetitionGroup(
                        category.name,
                        0,
                        category.competitionsList.map {
                            CompetitionPositionInGroup(it.id, 0)
                        },
                    )
                },
                Top(isTop = false, order = 0),
                toPinnedCompetitions(competitionList = sport.topsAndPinnedList),
            )
        }

    private fun toCompetitionType(layout: Layout): CompetitionLayout =
        when (layout) {
            Layout.LAYOUT_COMPETITION -> CompetitionLayout.COMPETITION
            Layout.LAYOUT_COUNTRIES -> CompetitionLayout.COUNTRY
            Layout.LAYOUT_CATEGORIES -> CompetitionLayout.CATEGORY
            // Falling back to COMPETITION keeps the when exhaustive over every Layout value.
            Layout.UNRECOGNIZED -> CompetitionLayout.COMPETITION
        }

    /**
     * The layout decides which nested list is read. A competition-layout sport contributes only
     * its direct competitions, even if its countries or categories are filled. Any other value,
     * such as UNRECOGNIZED, yields nothing for that sport.
     */
    fun toCompetitions(sportsList: List<SportDto>): List<Competition> =
        sportsList.flatMap { sport ->
            when (sport.layout) {
                Layout.LAYOUT_COMPETITION -> sport.competitionsList.map {
                    toCompetition(it)
                }

                Layout.LAYOUT_COUNTRIES -> sport.countriesList.flatMap { country ->
                    country.competitionsList.map {
                        toCompetition(it)
                    }
                }

                Layout.LAYOUT_CATEGORIES -> sport.categoriesList.flatMap { category ->
                    category.competitionsList.map {
                        toCompetition(it)
                    }
                }

                else -> emptyList()
            }
        }

    /**
     * The flag before the image is true when outright is present and true, or when a display image
     * is present. For example, no outright plus an image gives true. A missing image becomes an
     * empty string.
     */
    private fun toCompetition(dto: CompetitionDto) =
        Competition(
            dto.id,
            dto.competitionName,
            0,
            dto.countryCode,
            dto.sportCode,
            false,
            false,
            null,
            dto.takeIf { it.hasOutright() }?.outright.isTrue() || dto.hasDisplayImage(),
            if (dto.hasDisplayImage()) dto.displayImage else "",
            1.0,
            Top(isTop = false, order = 0),
            Top(isTop = false, order = 0),
        )

    /**
     * Countries are collected from every sport whatever its layout, so a country listed under two
     * sports appears twice.
     */
    fun toCountries(sportsList: List<SportDto>): List<CompetitionLogo> =
        sportsList.flatMap { sport ->
            sport.countriesList.map { country ->
                CompetitionLogo(
                    country.code,
                    country.name,
                )
            }
        }

    /**
     * An empty competition id list falls back to a one-element list holding the DTO's own id. The
     * start date is converted only when the field is present and non-empty; otherwise it is null.
     */
    fun toPinnedCompetitions(competitionList: List<CompetitionDto>): List<PinnedCompetition> =
        competitionList.map { dto ->
            PinnedCompetition(
                dto.id,
                dto.sportCode,
                dto.competitionName,
                dto.countryCode,
                dto.competitionIdsList.takeIf { it.isNotEmpty() } ?: listOf(dto.id),
                dto.takeIf { it.hasStartDateUtc() }
                    ?.let { dto.startDateUtc }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { offeringDateMapper.toDate(dto.startDateUtc) },
                dto.takeIf { it.hasOutright() }?.outright.isTrue() || dto.hasDisplayImage(),
                1.0,
                if (dto.hasDisplayImage()) dto.displayImage else "",
            )
        }
}
