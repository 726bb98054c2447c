/*
 * Turns the banner missions from the mission manager into one banner view state. observeMissions
 * subscribes to the missions chosen by a selector, picks one mission per emission and publishes
 * the state built from it. buildState maps the mission's display data into either a regular or a
 * safebet banner state, pulling validated progress from the progress manager. Only one
 * subscription is kept, and dispose stops updates but leaves the last state in place.
 */
package com.jaldavex.mission.ui.banners

import bonus.BonusType
import com.jaldavex.architecture.BaseStateHolder
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionProgressManager
import com.jaldavex.mission.model.Mission
import com.jaldavex.mission.ui.banners.regulars.RegularBannerTimerMapper
import com.jaldavex.mission.ui.banners.regulars.RegularBannerViewState
import com.jaldavex.mission.ui.banners.safebets.SafebetBannerViewState
import com.jaldavex.sdk.extension.replaceNbspEntity
import com.jaldavex.sdk.helpers.OddsFormatter
import io.reactivex.disposables.Disposable
import app.regulation9.RegulationAmountFormatter
import state.LegacyVisibilityState
import app.mission.mapping.MissionStatus
import viewmodel.BaseViewModelFactory

class MissionBannerViewModel(
    private val manager: MissionCoreManager,
    private val progressionManager: MissionProgressManager,
    private val challengeMinimumStakeFormatter: RegulationAmountFormatter,
    private val regularMissionHeaderConverter: RegularBannerTimerMapper
) :
    BaseStateHolder<MissionBannerViewState>(MissionBannerViewState()) {

    /**
     * Current mission stream subscription, replaced on each observeMissions call and ended by
     * dispose.
     */
    private var subscription: Disposable? = null

    interface MissionBannerViewModelFactory : BaseViewModelFactory<MissionBannerViewModel>

    fun dispose() {
        subscription?.dispose()
    }

    /**
     * Observes the banner missions of the selector and shows the one matching the given concrete mission id.
     */
    fun observeMissions(missionBannerSelector: MissionBannerCallback, originConcreteMissionId: String?) {
        // Ending the previous stream first keeps two selectors from both updating the same state.
        subscription?.dispose()
        subscription = manager.getBannerMissions(missionBannerSelector)
            .subscribe { missions ->
                // find the displayed mission among all the banner missions,
                // or fall back to the first one
                val mission =
                    missions.firstOrNull { originConcreteMissionId == it.concreteMissionIdentifier }
                        ?: missions.firstOrNull()
                // Example: concrete ids [a, b] with origin b gives b, origin c falls back to a,
                // and an empty list resets to the default state. A null origin matches a mission
                // whose concrete id is null before falling back.
                updateState { mission?.let { buildState(it) } ?: MissionBannerViewState() }
            }
    }

    /**
     * Every missing display field gets a default: quantity and pending become 0, the body becomes
     * empty, min odds and min stake are formatted from 0.0, and min selections stays null.
     */
    private fun buildState(mission: Mission): MissionBannerViewState {
        val display = mission.display
        val card = display?.card
        val ctaTitle = card?.ctaTitle
        val conditions = display?.conditions
        val missionCount = card?.quantity ?: 0
        val images = display?.images
        // The banner image from the display images, passed on as the image URL of either banner.
        val maxAmount = images?.banner
        val freebetsValiditiyTextContent = card?.body ?: ""
        val minOdds = OddsFormatter.formatAmount(conditions?.minOdds ?: 0.0)
        val minStake = challengeMinimumStakeFormatter.formatAmount(conditions?.minStake ?: 0.0)
        val minimumSelections = conditions?.minSelectionsCount
        val missionPending = card?.pending ?: 0

        // REGULAR and STAR build the challenge banner and SAFEBET builds the safebet banner. Any
        // other or null type yields the default state, as does having no mission at all.
        return when (display?.type) {
            BonusType.REGULAR, BonusType.STAR -> {
                val timerUiState =
                    regularMissionHeaderConverter.mapToTimer(
                        mission.status,
                        mission.endLocalTimestamp
                    )
                // The validity text is hidden once the mission is finished and shown in every
                // other status, even when the body is empty.
                val freebetsTemplateVisible = mission.status != MissionStatus.FINISHED
                val freebetsTemplate = LegacyVisibilityState(
                    freebetsTemplateVisible,
                    AnnotatedStringState(
                        freebetsValiditiyTextContent.replaceNbspEntity(),
                        embeddedImages = freebetInlineContent()
                    )
                )

                // The card quantity is passed as defaultCount to the progression manager.
                val missionValidated = progressionManager.getMissionCount(
                    missionId = mission.identifier,
                    defaultCount = missionCount
                )
                // Example: pending 2 shows the pending label and passes 2 as pending progression,
                // while pending 0 hides it.
                val showPending = missionPending > 0
                val ctaTitleVisible = !ctaTitle.isNullOrEmpty()
                // A null title becomes the text "null" but is then flagged not visible, as is an
                // empty one.
                val ctaTitleText = LegacyVisibilityState(ctaTitleVisible, AnnotatedStringState(ctaTitle.toString()))
                // Segment count and progression come from different sources: the first is the raw
                // card quantity, the second is the progress manager's count for this mission.
                val regularState =
                    RegularBannerViewState(
                        endLocalTimestamp = mission.endLocalTimestamp,
                        timer = timerUiState,
                        text = freebetsTemplate,
                        imageUrl = maxAmount,
                        segmentCount = missionCount,
                        progression = missionValidated,
                        pendingProgression = missionPending,
                        isPendingLabelVisible = showPending,
                        minOdds = minOdds,
                        minStake = minStake,
                        minSelectionsCount = minimumSelections,
                        ctaLabel = ctaTitleText
                    )

                MissionBannerViewState(
                    isBannerVisible = true,
                    isChallengeBannerVisible = true,
                    isSafebetBannerVisible = false,
                    regularBannerViewState = regularState,
                    missionId = mission.identifier,
                    missionConcreteId = mission.concreteMissionIdentifier
                )
            }

            BonusType.SAFEBET -> {
                // Unlike the regular banner, text visibility here depends only on a non-empty
                // body, not on mission status. The constructor arguments are positional, so their
                // order must match it.
                val safebetState = SafebetBannerViewState(
                    mission.endLocalTimestamp,
                    LegacyVisibilityState(freebetsValiditiyTextContent.isNotEmpty(), AnnotatedStringState(
                        freebetsValiditiyTextContent.replaceNbspEntity(),
                        embeddedImages = freebetInlineContent()
                    )),
                    maxAmount,
                    minOdds,
                    minStake,
                    minimumSelections
                )
                MissionBannerViewState(
                    isBannerVisible = true,
                    isChallengeBannerVisible = false,
                    isSafebetBannerVisible = true,
                    safebetBannerViewState = safebetState,
                    missionId = mission.identifier,
                    missionConcreteId = mission.concreteMissionIdentifier
                )
            }
            else -> MissionBannerViewState()
        }
    }
}
