/*
 * Turns a SportsListState into the ordered rows of the sports screen: a competitions title, pinned
 * competitions, regular competitions, a sports title, the sports that have competitions, then an
 * optional turf section. buildItems runs the whole pass and hands each row to a private extension
 * mapper, passing first/last flags that set rounded corners and separators. Text comes from
 * resourcesProvider and icons from sportEnumConverter, imageHelper and iconPathBuilderInjected.
 * Two feature flags and the injected TelroTra value switch the image URLs and the turf section,
 * and they are read on every call.
 */
package com.jaldavex.offer.sports.ui.mapper

import com.jaldavex.offer.sports.ui.SportsAction
import com.jaldavex.offer.sports.ui.SportsListItem
import com.jaldavex.sdk.extension.formatRelativeTime
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.mapIndexedIsFirstAndLast
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.viewstate.TextViewState
import com.jaldavex.sport.domain.models.Competition
import com.jaldavex.sport.domain.models.PinnedCompetition
import com.jaldavex.sport.domain.models.Sport
import app.factory.DamImageUrls
import app.factory.FlagResources
import app.factory.SportEnumConverter
import app.parse.findSportCode
import app.providers2.Clock
import app.providers2.StringResolver
import regulation6.TelroTra
import resources.StringResources
import model.SportsListState
import turf.TurfManager

class SportsItemMapper(
    private val resourcesProvider: StringResolver,
    private val imageHelper: FlagResources,
    private val featureFlipManager: FeatureFlipManager,
    private val turfManager: TurfManager,
    private val telroTra: TelroTra,
    private val systemWrapper: Clock,
    private val iconPathBuilderInjected: DamImageUrls,
    private val sportEnumConverter: SportEnumConverter,
) {
    fun buildItems(model: SportsListState): List<SportsListItem> {
        return buildList {
            add(
                SportsListItem.TitleItem(
                    text = resourcesProvider.getString(StringResources.competitionsTitle),
                )
            )
            // Pinned and regular competitions form one rounded block, so a pinned row gets the
            // bottom corner only when no regular competitions follow: with 2 pinned and 0 regular
            // the second pinned row is last, but with 2 pinned and 3 regular it is not.
            addAll(
                model.pinnedCompetitions.mapIndexedIsFirstAndLast { isFirst, isLast, competition ->
                    competition.toPinnedCompetitionItem(
                        isFirst,
                        isLast && model.competitions.isEmpty(),
                    )
                }
            )
            // In the same way, the first regular competition gets the top corner only when no
            // pinned rows sit above it.
            addAll(
                model.competitions.mapIndexedIsFirstAndLast { isFirst, isLast, competition ->
                    competition.toCompetitionItem(
                        isFirst && model.pinnedCompetitions.isEmpty(),
                        isLast,
                    )
                }
            )
            // This title is added even when every sport group is filtered out below.
            add(
                SportsListItem.TitleItem(
                    text = resourcesProvider.getString(StringResources.sportsTitle),
                )
            )
            // Groups without competitions are dropped before positions are worked out, so the
            // flags refer to the rows that show: groups A (0), B (2) and C (1) make B first and C
            // last.
            addAll(
                model.sportGroups.filter { it.competitions.isNotEmpty() }.mapIndexedIsFirstAndLast { isFirst, isLast, sportGroup ->
                    sportGroup.sport.toSportItem(
                        isFirst,
                        isLast,
                    )
                }
            )
            addAll(buildRegulationItems())
        }
    }

    // Turf cross-sell section, only shown under the FR regulation when the feature is enabled.
    private fun buildRegulationItems() =
        if (telroTra == TelroTra.FR &&
            featureFlipManager.crossSellTurfEnabled.isEnabled()
        ) {
            buildList {
                add(
                    SportsListItem.TitleItem(
                        text = resourcesProvider.getString(StringResources.turfTitle),
                        secondTextViewState = TextViewState(
                            visible = true,
                            text = resourcesProvider.getString(StringResources.turfLabel),
                        ),
                    )
                )
                add(
                    SportsListItem.SectionTurfItem(
                        text = resourcesProvider.getString(StringResources.turfSectionName),
                        buttonText = if (turfManager.isTurfReopeningHintVisible) {
                            // turfManager is read at each build, so the reopening hint replaces
                            // the regular hint only while it reports the hint visible.
                            resourcesProvider.getString(StringResources.turfReopeningHint)
                        } else {
                            resourcesProvider.getString(StringResources.turfHint)
                        },
                    )
                )
            }
        } else {
            // Any other regulation, or the flag turned off, adds no rows.
            emptyList()
        }

    /**
     * Regular competition rows put the sport icon first and the country flag second. The last row
     * has no bottom separator.
     */
    private fun Competition.toCompetitionItem(isFirst: Boolean, isLast: Boolean) = SportsListItem.SectionItem(
        firstIconRes = sportEnumConverter.toIconRes(sportId.findSportCode()),
        firstIconVisible = true,
        secondIconRes = imageHelper.getFlagRes(
            flag = countryCode,
        ),
        displayImage = displayImage,
        secondIconUrl = when {
            // With the new-platform flag on, the model's logoUrl is used as it is. Otherwise the
            // URL is built from the competition id and logoRatio. Without displayImage no URL is
            // produced.
            displayImage && featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled() ->
                logoUrl
            displayImage ->
                iconPathBuilderInjected.competitionImageUrl(
                    competitionId = id,
                    scale = logoRatio,
                )
            else -> ""
        },
        secondIconVisible = true,
        text = name,
        bottomSeparatorVisible = !isLast,
        topRoundedCorner = isFirst,
        bottomRoundedCorner = isLast,
        metadata = SportsAction.CompetitionAction(id, sportId),
    )

    /**
     * Sport rows carry only the sport icon and name, and their action holds just the sport id.
     */
    private fun Sport.toSportItem(isFirst: Boolean, isLast: Boolean) = SportsListItem.SectionItem(
        firstIconRes = sportEnumConverter.toIconRes(id.findSportCode()),
        firstIconVisible = true,
        text = name,
        bottomSeparatorVisible = !isLast,
        topRoundedCorner = isFirst,
        bottomRoundedCorner = isLast,
        metadata = SportsAction.SportAction(id),
    )

    /**
     * Pinned rows add a countdown and keep the bottom separator even on the last row, unlike
     * regular competitions.
     */
    private fun PinnedCompetition.toPinnedCompetitionItem(isFirst: Boolean, isLast: Boolean) =
        SportsListItem.SectionItem(
            firstIconRes = sportEnumConverter.toIconRes(sportId.findSportCode()),
            firstIconVisible = true,
            displayImage = displayImage,
            secondIconUrl = when {
                displayImage && featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled() ->
                    logoUrl
                displayImage ->
                    iconPathBuilderInjected.competitionImageUrl(
                        competitionId = id,
                        scale = logoRatio,
                    )
                else -> ""
            },
            secondIconRes = imageHelper.getFlagRes(
                flag = countryCode,
            ),
            secondIconVisible = true,
            text = name,
            countdownValue = TextViewState(
                visible = competitionDate?.run {
                    // The countdown shows only when a date exists and formatting gives non-empty
                    // text. A missing date gives null, which goes to isTrue().
                    formatRelativeTime(this, systemWrapper, resourcesProvider)?.isNotEmpty()
                }.isTrue(),
                text = competitionDate?.let {
                    // The shown text comes from a second formatting of the same date, with
                    // systemWrapper as the clock.
                    formatRelativeTime(
                        it,
                        systemWrapper,
                        resourcesProvider)
                },
            ),
            bottomSeparatorVisible = true,
            topRoundedCorner = isFirst,
            bottomRoundedCorner = isLast,
            metadata = SportsAction.PinnedCompetitionAction(id, sportId),
        )
}
