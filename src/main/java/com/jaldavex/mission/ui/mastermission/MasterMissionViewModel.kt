/*
 * Backs a screen showing one master mission and its child missions, which it loads by the id
 * passed in saved state. Each load replaces the cached `mission` and rebuilds the view state: a
 * header card, one card per child, and the call-to-action button and its title. UI actions arrive
 * through `dispatch`. Opt-in and claim requests go through `MissionCoreManager`, and a successful
 * opt-in reloads the mission. Actions that depend on the cached mission do nothing until the first
 * load succeeds.
 */
package com.jaldavex.mission.ui.mastermission

import android.content.Context
import android.graphics.PointF
import androidx.lifecycle.SavedStateHandle
import app.mission.mapping.MissionStatus
import app.regulation9.RegulationAmountFormatter
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.core.challenge.ui.amount.AmountFormatter
import com.jaldavex.core.challenge.ui.conditions.ConditionsSpecsFactory
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionProgressManager
import com.jaldavex.mission.model.Mission
import com.jaldavex.mission.model.claimable.Claimable
import com.jaldavex.sdk.extension.replaceNbspEntity
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.user.balance.BalanceManager
import config.ResourceIds
import inject.factories.MissionRulesMapper
import missions.MissionsTracker
import viewmodel.AssistedViewModelFactory

class MasterMissionViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val manager: MissionCoreManager,
    private val progressManager: MissionProgressManager,
    private val analyticsManager: MissionsTracker,
    private val balanceManager: BalanceManager,
    private val challengeAmountConverter: AmountFormatter,
    private val challengeMinimumStakeFormatter: RegulationAmountFormatter,
    private val challengeConditionsSpecsConverter: ConditionsSpecsFactory,
    private val rulesConverter: MissionRulesMapper
) : ActivityBaseViewModel<MasterMissionViewState, MasterMissionEvent>(
    appContext,
    MasterMissionViewState(),
    savedStateHandle
) {

    interface Host : AssistedViewModelFactory<MasterMissionViewModel>
    companion object {
        /**
         * A child card shows the segment indicator only when its step quantity is below this
         * value, so a quantity of 5 shows it and 8 hides it.
         */
        const val MAX_STARS = 8
        /**
         * The key here must match the one read into `missionId`, or the view model fails on
         * creation.
         */
        fun createArguments(missionId: String): Map<String, String> =
            mapOf("materMissionId" to missionId)
    }

    /**
     * Holds the most recently loaded master mission and stays null until the first successful
     * load. Selection, opt-in, claim and detail navigation all read it.
     */
    private var mission: Mission? = null
    /**
     * The `!!` throws if the arguments were not built with `createArguments`.
     */
    private val missionId: String = savedStateHandle["materMissionId"]!!

    fun dispatch(action: MasterMissionAction) = when (action) {
        is MasterMissionAction.Refresh -> refresh()
        is MasterMissionAction.RefreshBalance -> refreshBalance()
        is MasterMissionAction.DismissDialog -> hideOptinAnimation()
        is MasterMissionAction.ToggleFilter -> hideRules()
        is MasterMissionAction.SelectMission -> selectMission(action.missionId)
        is MasterMissionAction.MissionAction -> onMissionAction(action.clickPosition)
        is MasterMissionAction.OpenMissionDetails -> openMissionDetails(action.missionId)
        is MasterMissionAction.CopyIdentifier -> onCopyIdentifier(action.identifier)
    }

    /**
     * Screen tracking happens once per creation, before the first load starts.
     */
    override fun onCreated() {
        analyticsManager.trackOpenScreen("Missions/Master")
        loadMissions()
    }

    private fun selectMission(missionId: String) {
        // The master itself is reused when its id matches; otherwise only its direct children are
        // searched. An unknown id opens no modal and sends no analytics event.
        val selectedMission = if (mission?.identifier == missionId) mission else findMission(missionId)
        selectedMission?.let {
            analyticsManager.trackMissionRules(
                it.concreteMissionIdentifier,
                isBanner = false,
                feature = it.display?.type
            )
            updateViewState { state ->
                state.copy(
                    rulesModalViewState = state.rulesModalViewState.copy(
                        visible = true,
                        data = rulesConverter.toRules(it),
                    )
                )
            }
        }
    }

    private fun findMission(missionId: String): Mission? {
        // Returns null when nothing is loaded yet, the master has no children, or no child has
        // this id.
        return mission?.children?.firstOrNull { it.identifier == missionId }
    }

    /**
     * Unlike `findMission`, this never matches the master itself, and the block runs only when a
     * child is found.
     */
    private fun withMission(missionId: String, block: (Mission) -> Unit) {
        mission?.let { mission ->
            mission.children?.find { it.identifier == missionId }?.let(block)
        }
    }

    private fun optInMission(mission: Mission) {
        // Only success has an effect; it moves on to the success handling and reload.
        addDisposable(manager.claimMission(mission).subscribe({
            onOptInSuccess()
        }, {
            // A failed opt-in changes nothing: the CTA stays for another try.
        }))
    }

    private fun onOptInSuccess() {
        // The CTA is hidden at once so it cannot be pressed twice. The reload then recomputes
        // `showCta` from the new status.
        updateViewState { it.copy(showOptinAnimation = true, showCta = false) }
        loadMissions()
    }

    private fun claimMission(mission: Mission, clickPosition: PointF) {
        addDisposable(manager.fetchMissionReward(mission).subscribe({ _ ->
            val claimable = mission.claimables.firstOrNull()
            // With no claimable the amount falls back to 0.0, though no animation is sent in that
            // case.
            val rewardAmount = claimable?.amount ?: 0.0

            // `Freebet` and `FreebetSport` share the freebet animation and `BonusMoney` gets its
            // own. Every other kind, and null, sends no effect.
            when (claimable) {
                is Claimable.Freebet -> sendEffect(
                    MasterMissionEvent.AnimateFreebetClaim(rewardAmount, clickPosition),
                )
                is Claimable.FreebetSport -> sendEffect(
                    MasterMissionEvent.AnimateFreebetClaim(rewardAmount, clickPosition),
                )
                is Claimable.BonusMoney -> sendEffect(
                    MasterMissionEvent.AnimateBonusMoneyClaim(rewardAmount, clickPosition),
                )
                null, is Claimable.None,
                is Claimable.Gift,
                is Claimable.Game,
                is Claimable.Freespin,
                is Claimable.VirtualMoneyCasino,
                is Claimable.RealMoney -> Unit
                else -> Unit
            }

            // The claim is tracked for every claimable kind not excluded here, which covers the
            // three animated kinds and any kind not named. A successful claim does not reload the
            // mission or change view state here.
            if (claimable != null &&
                claimable !is Claimable.None && claimable !is Claimable.Gift &&
                claimable !is Claimable.RealMoney && claimable !is Claimable.VirtualMoneyCasino &&
                claimable !is Claimable.Game && claimable !is Claimable.Freespin
            ) {
                analyticsManager.trackMissionClaim(
                    mission.concreteMissionIdentifier,
                    successful = true,
                    feature = mission.display?.type,
                )
            }
        }, {
            // A failed claim changes nothing: the CTA stays for another try.
        }))
    }

    private fun loadMissions() {
        addDisposable(manager.getMissionById(missionId).subscribe({ newMission ->
            mission = newMission
            val isOptedOut = newMission.status == MissionStatus.OPTED_OUT
            val ready = newMission.status == MissionStatus.READY_TO_CLAIM

            val masterDisplay = newMission.display
            val masterCard = masterDisplay?.card
            val masterImages = masterDisplay?.images
            // A missing card gives 0 progress and 0 quantity, so the header shows no badges.
            val masterProgression = masterCard?.progress ?: 0
            val masterMaxProgression = masterCard?.quantity ?: 0
            val reward = newMission.claimables.firstOrNull()
            val rewardText = challengeAmountConverter.format(reward?.amount ?: 0.0)

            // One icon per step: filled for completed steps, empty for the remaining ones
            val badgeIcons = (0 until masterMaxProgression).map { index ->
                if (index < masterProgression) {
                    // With progress 3 and quantity 5, indices 0 to 2 get filled icons and 3 to 4
                    // get empty ones. A quantity of 0 gives an empty list.
                    ResourceIds.filledBadge
                } else {
                    ResourceIds.emptyBadge
                }
            }

            val masterId = newMission.identifier
            // The master card is keyed by its id and always comes first in `cardViewStates`. Its
            // reward type is shown only for `Freebet`, not for `FreebetSport`.
            val masterState = Pair(
                masterId,
                MasterHeaderCardViewState(
                    id = masterId,
                    body = masterCard?.body ?: "",
                    imageUrl = masterImages?.banner,
                    endLocalTimestamp = newMission.endLocalTimestamp,
                    reward = rewardText,
                    progression = masterProgression,
                    maxProgression = masterMaxProgression,
                    showRewardType = reward is Claimable.Freebet,
                    badgeIcons = badgeIcons,
                )
            )

            // Children with a status other than OPTED_OUT, STARTED or FINISHED map to null and are
            // dropped. A null child list gives no child cards.
            val missionsState = newMission.children?.mapNotNull { currentMission ->
                val isChildNotOptedOut = currentMission.status != MissionStatus.OPTED_OUT
                val childDisplay = currentMission.display
                val cardData = childDisplay?.card
                val imageUrl = childDisplay?.images?.small
                val progression = cardData?.progress
                val quantity = cardData?.quantity
                val checkCondition = childDisplay?.conditions
                val editorialCondition = childDisplay?.editorialConditions
                // Missing conditions are formatted as 0.0 rather than left out, and those strings
                // also feed the condition specs.
                val minOdds = OddsFormatter.formatAmount(checkCondition?.minOdds ?: 0.0)
                val minStake =
                    challengeMinimumStakeFormatter.formatAmount(checkCondition?.minStake ?: 0.0)
                val minSelections = checkCondition?.minSelectionsCount
                // A missing pending count is treated as 0, so the pending label stays hidden.
                val pendingProgression = cardData?.pending ?: 0

                when (currentMission.status) {
                    MissionStatus.OPTED_OUT,
                    MissionStatus.STARTED -> {
                        val missionCardInformation = cardData?.body ?: ""
                        val conditionsSpecs =
                            challengeConditionsSpecsConverter.createSpecs(minStake, minOdds, minSelections)
                        // Opted-out children still get an ongoing card but are never clickable.
                        // Progress shows only when both progress and quantity exist, and rules
                        // show only when both condition objects exist.
                        currentMission.identifier to MasterChildCardOngoingViewState(
                            id = currentMission.identifier,
                            body = missionCardInformation,
                            imageUrl = imageUrl,
                            pendingProgression = pendingProgression,
                            progression = progression ?: 0,
                            maxProgression = quantity ?: 0,
                            isSegmentIndicatorVisible = (quantity ?: 0) < MAX_STARS,
                            minOdds = minOdds,
                            minStake = minStake,
                            minSelectionsCount = minSelections,
                            conditionsSpecs = conditionsSpecs,
                            showProgress =
                                progression != null && quantity != null,
                            showRules = checkCondition != null && editorialCondition != null,
                            clickable = isChildNotOptedOut && cardData?.deeplink != null,
                            isPendingLabelVisible = pendingProgression > 0
                        )
                    }
                    // Finished children keep only their body and image, with no progress or
                    // conditions.
                    MissionStatus.FINISHED -> currentMission.identifier to MasterChildCardFinishedViewState(
                        id = currentMission.identifier,
                        body = cardData?.body ?: "",
                        imageUrl = imageUrl,
                    )
                    else -> null
                }
            }.orEmpty()

            // Without a CTA title from the card, the default empty `AnnotatedStringState` is used.
            val missionCta = masterCard?.ctaTitle?.let {
                AnnotatedStringState(
                    text = it.replaceNbspEntity(),
                    embeddedImages = freebetInlineContent(),
                )
            } ?: AnnotatedStringState()

            // The CTA shows exactly for the two statuses that `onMissionAction` acts on, OPTED_OUT
            // and READY_TO_CLAIM.
            updateViewState {
                it.copy(
                    isRefreshing = false,
                    cardViewStates = listOf(masterState) + missionsState,
                    showCta = isOptedOut || ready,
                    ctaTitle = missionCta,
                )
            }
        }, {
            // A failed load clears the spinner but keeps the previous cards and the cached
            // mission.
            updateViewState {
                it.copy(isRefreshing = false)
            }
        }))
    }

    private fun refresh() {
        // The refreshing flag set here is cleared by either branch of `loadMissions`.
        updateViewState {
            it.copy(isRefreshing = true)
        }
        loadMissions()
    }

    private fun onCopyIdentifier(identifier: String) {
        // Only passes the identifier on to the progress manager and does not touch the view state.
        progressManager.removeMission(identifier)
    }

    private fun onMissionAction(clickPosition: PointF) {
        // Returns when no mission has loaded yet.
        val missionL2 = mission ?: return
        // The master's status picks the action, and statuses other than OPTED_OUT and
        // READY_TO_CLAIM are ignored.
        when (missionL2.status) {
            MissionStatus.OPTED_OUT -> optInMission(missionL2)
            MissionStatus.READY_TO_CLAIM -> claimMission(missionL2, clickPosition)
            else -> return
        }
    }

    private fun openMissionDetails(missionId: String) {
        // Only child ids navigate; the master's own id or an unknown id does nothing.
        withMission(missionId) { mission ->
            analyticsManager.trackMyBetsCta(
                missionId = mission.concreteMissionIdentifier,
                feature = mission.display?.type,
                goToMyBets = mission.display?.conditions?.hasPlacedBet,
            )

            sendEffect(MasterMissionEvent.NavigateTo(mission))
        }
    }

    private fun refreshBalance() {
        // The balance fetch is started without waiting for it. The mission reload and the NoOp
        // effect follow right away.
        balanceManager.fetchBalance(forceRefresh = true)
        loadMissions()
        sendEffect(MasterMissionEvent.NoOp)
    }

    private fun hideOptinAnimation() {
        // Only the animation flag changes; the CTA stays as the last load set it.
        updateViewState {
            it.copy(
                showOptinAnimation = false
            )
        }
    }

    private fun hideRules() {
        // Only visibility is reset, so the last rules data stays until the next selection replaces
        // it.
        updateViewState {
            it.copy(
                rulesModalViewState = it.rulesModalViewState.copy(visible = false),
            )
        }
    }
}
