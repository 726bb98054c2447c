/*
 * Turns a SportDetailsModel into the flat row list for a sport's screen: a sport header row, an
 * optional top-competitions block, then a block whose shape depends on the sport's competition
 * layout. Each private mapper returns its own list, and mapToViewStates joins them in that fixed
 * order, so the rows appear in exactly that order. The first and last flags from
 * mapIndexedIsFirstAndLast set rounded corners and separators, so neighbouring rows draw as one
 * card. This class does not store whether a country row is expanded; the caller supplies
 * isExpandFunction and gets the same key back through ExpandAction.
 */
package com.jaldavex.offer.sports.ui.mapper

import com.jaldavex.offer.sports.ui.SportsAction.CompetitionAction
import com.jaldavex.offer.sports.ui.SportsAction.ExpandAction
import com.jaldavex.offer.sports.ui.SportsAction.PinnedCompetitionAction
import com.jaldavex.offer.sports.ui.SportsListItem
import com.jaldavex.offer.sports.ui.SportsListItem.SectionItem
import com.jaldavex.offer.sports.ui.SportsListItem.SectionItem.ArrowDirection
import com.jaldavex.offer.sports.ui.SportsListItem.SubSectionItem
import com.jaldavex.sdk.extension.formatRelativeTime
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.mapIndexedIsFirstAndLast
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.viewstate.TextViewState
import com.jaldavex.sport.domain.models.Competition
import com.jaldavex.sport.domain.models.PinnedCompetition
import config.DimenResourceAlt
import app.factory.DamImageUrls
import app.factory.FlagResources
import app.factory.SportEnumConverter
import app.parse.findSportCode
import app.providers2.Clock
import app.providers2.StringResolver
import resources.ResourceIds
import layout.CompetitionLayout
import app.sport.model.CompetitionLogo
import model.SportDetailsModel
import strings.StringResources

class SportsViewStateMapper(
    private val resourcesProvider: StringResolver,
    private val imageHelper: FlagResources,
    private val systemWrapper: Clock,
    private val iconPathBuilderInjected: DamImageUrls,
    private val sportEnumConverter: SportEnumConverter,
    private val featureFlipManager: FeatureFlipManager,
) {

    /**
     * Only the country layout uses isExpandFunction. It receives the hash code of a country code
     * and answers whether that country's competitions are listed under it.
     */
    fun mapToViewStates(model: SportDetailsModel, isExpandFunction: (Int) -> Boolean): List<Any> {
        return listOf(mapCurrentCompetition(model)) + mapTopCompetitions(model) + mapByGroupType(model, isExpandFunction)
    }

    /**
     * The header is rounded on both corners and has no bottom separator, so it stands alone as a
     * single card.
     */
    private fun mapCurrentCompetition(model: SportDetailsModel): SportsListItem.SectionItem {
        val countryTitle = resourcesProvider.getFormattedString(StringResources.sportHeaderTitle, model.sport.name)
        val icon = sportEnumConverter.toIconRes(model.sport.id.findSportCode())
        val marginTop = resourcesProvider.getPluralCount(DimenResourceAlt.headerMarginTop)

        // The header's action carries NO_ID with the sport id, so a tap refers to the whole sport
        // rather than to one competition.
        return SportsListItem.SectionItem(
            firstIconRes = icon,
            firstIconVisible = true,
            text = countryTitle,
            bottomSeparatorVisible = false,
            marginTop = marginTop,
            bottomRoundedCorner = true,
            topRoundedCorner = true,
            metadata = CompetitionAction(NO_ID, model.sport.id),
            fromDetails = true,
        )
    }

    /**
     * Each group with at least one id yields a title row followed by its competitions, in the
     * group's id order. Ids with no match in allCompetitions are dropped, so a group whose ids all
     * miss still produces a title with no rows under it.
     */
    private fun mapCategories(model: SportDetailsModel): List<SportsListItem> =
        model.sport.competitionGroups
            .filter { it.competitionsIds.isNotEmpty() }
            .map { sportGroup ->
                mutableListOf<SportsListItem>().apply {
                    add(SportsListItem.TitleItem(sportGroup.name))
                    val sportCompetitions = mutableListOf<Competition>()
                    sportGroup.competitionsIds.forEach { sportGroupId ->
                        model.allCompetitions.find { sportGroupId.competitionId == it.id }?.let { competitionInfo ->
                            sportCompetitions.add(competitionInfo)
                        }
                    }
                    // First and last are computed over the resolved competitions only, so the card
                    // corners follow the rows actually shown, not the raw id list.
                    addAll(
                        sportCompetitions
                            .mapIndexedIsFirstAndLast { isFirst, isLast, sportCompetition ->
                                sportCompetition.toCompetitionViewState(isFirst, isLast)
                            },
                    )
                }
            }
            .flatten()

    /**
     * Lists every competition sorted by name under one title. With no competitions nothing is
     * emitted, not even the title.
     */
    private fun mapCompetitions(model: SportDetailsModel): List<Any> {
        return if (model.allCompetitions.isNotEmpty()) {
            listOf(
                mutableListOf<Any>().apply {
                    add(SportsListItem.TitleItem(resourcesProvider.getString(ResourceIds.competitionsTitle)))
                    addAll(
                        model.allCompetitions.sortedWith { o1, o2 -> compareValues(o1.name, o2.name) }
                            .mapIndexedIsFirstAndLast { isFirst, isLast, sportCompetition ->
                                sportCompetition.toCompetitionViewState(isFirst, isLast)
                            },
                    )
                },
            ).flatten()
        } else {
            listOf()
        }
    }

    /**
     * Emits one expandable row per pinned entry, each followed by its competitions when expanded;
     * flatten merges these per-country lists after the title.
     */
    private fun mapCountries(model: SportDetailsModel, isExpandFunction: (Int) -> Boolean): List<Any> {
        return if (model.pinnedCompetitions.isNotEmpty()) {
            listOf(SportsListItem.TitleItem(resourcesProvider.getString(ResourceIds.countriesTitle))) +
                model.pinnedCompetitions.mapIndexedIsFirstAndLast { isFirst, isLast, country ->
                    country.toCountryViewState(
                        competitions = model.allCompetitions,
                        isExpandFunction = isExpandFunction,
                        isLast = isLast,
                        isFirst = isFirst,
                    )
                }.flatten()
        } else {
            listOf()
        }
    }

    /**
     * Expanded rows point the arrow up and collapsed rows point it down.
     */
    private fun getArrowRotation(isExpanded: Boolean) =
        if (isExpanded) {
            ArrowDirection.UP.rotation
        } else {
            ArrowDirection.DOWN.rotation
        }

    /**
     * Builds the sub-rows under an expanded country, and only the first of them shows a top
     * separator. For the last country (isLastSection true) with three competitions, rows one and
     * two keep a bottom separator, while row three drops it and takes the rounded bottom corner.
     * For any other country every row keeps its bottom separator and none is rounded, because
     * another country header follows.
     */
    private fun mapLastSection(
        competitions: List<Competition>,
        isLastSection: Boolean,
    ) = competitions
        .mapIndexedIsFirstAndLast { isFirst, isLast, item ->
            SubSectionItem(
                text = item.name,
                topSeparatorVisible = isFirst,
                bottomRoundedCorner = isLast && isLastSection,
                bottomSeparatorVisible = isLastSection.not() || isLast.not(),
                metadata = CompetitionAction(item.id, item.sportId),
            )
        }

    private fun mapByGroupType(model: SportDetailsModel, isExpandFunction: (Int) -> Boolean): List<Any> =
        when (model.sport.competitionLayout) {
            CompetitionLayout.COUNTRY -> {
                mapCountries(model, isExpandFunction)
            }

            CompetitionLayout.COMPETITION -> {
                mapCompetitions(model)
            }

            CompetitionLayout.CATEGORY -> {
                mapCategories(model)
            }
        }

    /**
     * Builds one card row for a competition. isFirst rounds the top corner, and isLast rounds the
     * bottom corner and hides the bottom separator.
     */
    private fun Competition.toCompetitionViewState(
        isFirst: Boolean,
        isLast: Boolean,
    ) = SectionItem(
        firstIconRes = imageHelper.getFlagRes(countryCode),
        firstIconVisible = true,
        displayImage = displayImage,
        firstIconUrl = when {
            // When the image is shown, the flag chooses between the model's logoUrl and a URL
            // built from id and logoRatio. With no image the URL is an empty string.
            displayImage && featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled() -> logoUrl
            displayImage -> iconPathBuilderInjected.competitionImageUrl(id, logoRatio)
            else -> ""
        },
        text = name,
        bottomSeparatorVisible = isLast.not(),
        bottomRoundedCorner = isLast,
        topRoundedCorner = isFirst,
        metadata = CompetitionAction(id, sportId),
        fromDetails = true,
    )

    /**
     * Same row shape as toCompetitionViewState, but it carries a PinnedCompetitionAction and a
     * countdown built from competitionDate.
     */
    private fun PinnedCompetition.toPinnedCompetitionViewState(
        isFirst: Boolean,
        isLast: Boolean,
    ) = SectionItem(
        firstIconRes = imageHelper.getFlagRes(countryCode),
        firstIconVisible = true,
        displayImage = displayImage,
        firstIconUrl = when {
            displayImage && featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled() -> logoUrl
            displayImage -> iconPathBuilderInjected.competitionImageUrl(id, logoRatio)
            else -> ""
        },
        text = name,
        bottomSeparatorVisible = isLast.not(),
        bottomRoundedCorner = isLast,
        topRoundedCorner = isFirst,
        metadata = PinnedCompetitionAction(id, sportId),
        countdownValue = TextViewState(
            visible = competitionDate?.let {
                // The countdown is visible only when competitionDate is set and its relative-time
                // text is non-empty. With a null date the chain yields a null Boolean, which
                // isTrue turns into the visibility flag.
                formatRelativeTime(
                    date = it,
                    systemWrapper,
                    resourcesProvider)
            }?.isNotEmpty().isTrue(),
            text = competitionDate?.let {
                // The text is formatted a second time from the same date, clock and resolver, so
                // the visibility and the text come from two separate calls.
                formatRelativeTime(
                    date = it,
                    systemWrapper,
                    resourcesProvider)
            },
        ),
        fromDetails = true,
    )

    /**
     * Returns the country header row, followed by that country's competitions only when it is
     * expanded.
     */
    private fun CompetitionLogo.toCountryViewState(
        competitions: List<Competition>,
        isExpandFunction: (Int) -> Boolean,
        isLast: Boolean,
        isFirst: Boolean,
    ): List<Any> {
        // Competitions are matched to the country by countryCode and keep the order of the
        // competitions list.
        val countryCompetitions = competitions.filter {
            it.countryCode == countryCode
        }
        // The country code's hash code is both the key read through isExpandFunction and the id
        // carried by ExpandAction, so a tap toggles the same key that the next mapping reads back.
        val isExpanded = isExpandFunction.invoke(countryCode.hashCode())
        val arrowRotation = getArrowRotation(isExpanded)
        // The separator is hidden for the last country and for any expanded one, since the
        // sub-rows below carry their own separators.
        val bottomSeparatorVisible = isLast.not() && isExpanded.not()

        // The header takes the rounded bottom only when it is the last country and nothing hangs
        // below it: either it is collapsed, or it is expanded with no matching competitions.
        return listOf(
            SectionItem(
                firstIconRes = imageHelper.getFlagRes(countryCode),
                firstIconVisible = true,
                arrowVisible = true,
                text = name,
                expanded = isExpanded,
                arrowRotation = arrowRotation,
                bottomSeparatorVisible = bottomSeparatorVisible,
                bottomRoundedCorner = isLast && (isExpanded.not() || countryCompetitions.isEmpty()),
                topRoundedCorner = isFirst,
                metadata = ExpandAction(countryCode.hashCode()),
                fromDetails = true,
            ),
        ) + if (isExpanded) {
            mapLastSection(
                competitions = countryCompetitions,
                isLastSection = isLast,
            )
        } else {
            listOf()
        }
    }

    // Top competitions are only shown for country layouts with at least 10 competitions
    private fun mapTopCompetitions(model: SportDetailsModel): List<Any> {
        // The block also needs at least one top or pinned competition. The pinned entries checked
        // here come from model.sport, not from model.pinnedCompetitions, which mapCountries uses.
        return if (model.allCompetitions.size >= 10 &&
            (model.topCompetitions.isNotEmpty() || model.sport.pinnedCompetitions.isNotEmpty()) &&
            model.sport.competitionLayout == CompetitionLayout.COUNTRY
        ) {
            // Pinned rows come first and top competitions follow, forming one card. With 2 pinned
            // and 3 top, pinned row one takes the top corner and top row three takes the bottom
            // corner. A pinned row is rounded at the bottom only when no top rows follow, and a
            // top row is rounded at the top only when no pinned rows precede it.
            listOf(
                SportsListItem.TitleItem(resourcesProvider.getString(StringResources.topCompetitionsTitle)),
            ) +
                model.sport.pinnedCompetitions.mapIndexedIsFirstAndLast { isFirst, isLast, country ->
                    country.toPinnedCompetitionViewState(
                        isFirst = isFirst,
                        isLast = isLast && model.topCompetitions.isEmpty(),
                    )
                } +
                model.topCompetitions.mapIndexedIsFirstAndLast { isFirst, isLast, country ->
                    country.toCompetitionViewState(
                        isFirst = isFirst && model.sport.pinnedCompetitions.isEmpty(),
                        isLast = isLast,
                    )
                }
        } else {
            listOf()
        }
    }

    companion object {
        // Competition id used for the sport header, which is not a real competition
        private const val NO_ID = -1L
    }
}
