package com.jaldavex.mission.ui

import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.mission.model.Mission
import io.reactivex.Observable
import javax.inject.Inject
import mapper.RulesViewStateMapper
import missiondisplay.MissionDisplayType
import state.LegacyVisibilityState

class MissionListViewModel @Inject constructor(
    private val rulesViewStateMapper: RulesViewStateMapper,
    private val tncManager: TncManager,
    private val personalInformationManager: PersonalInformationManager,

    // User checkers
    private val isUserLocked: IsUserLocked,
    private val isUserLoggedIn: IsUserLoggedIn,

    // Others
    private val missionRepository: MissionRepository,
    liveTimerFactory: LiveTimerFactory,
) : AbstractMissionListViewModel() {

    /**
     * Null until personal information has loaded.
     */
    private var userId: String? = null

    init {
        personalInformationManager.onPersonalInformationLoaded { personalInformation: PersonalInformation ->
            userId = personalInformation.userId.toString()
            true
        }

        // Each emission replaces the whole state, dropping any rules, refresh or loading flags set
        // locally.
        missionRepository.viewStates.subscribe { newState ->
            updateStates { newState }
        }
    }

    //region LIVE TIMER

    // Ticks only while the timer runs for a logged in user who is not locked
    val liveTimer: Observable<Boolean> = Observable.combineLatest(
        liveTimerFactory.create(),
        isUserLoggedIn(),
        isUserLocked(),
    ) { timer: Boolean, isLogged: Boolean, isLocked: Boolean ->
        timer && isLogged && !isLocked
    }.filter { it }

    //endregion

    //region ACTIONS

    fun onRefresh() {
        updateStates { it.copy(isRefreshing = true) }
    }

    /**
     * Leaderboard-ranking missions get the leaderboard layout; any other type, or no display, gets
     * mission rules.
     */
    fun onRulesClicked(mission: Mission) {
        updateStates { previousState ->
            previousState.copy(
                rules = LegacyVisibilityState(
                    true,
                    if (mission.display?.type == MissionDisplayType.LEADERBOARD_RANKING) {
                        RulesState.LeaderboardRules(rulesViewStateMapper.toLeaderboardRulesViewState(mission))
                    } else {
                        RulesState.MissionRules(rulesViewStateMapper.toMissionRulesViewState(mission))
                    },
                ),
            )
        }
    }

    fun onTncClicked() {
        // The sheet opens only once terms arrive, and every later emission reopens it with the
        // latest terms.
        tncManager.tnc.subscribe { tnc ->
            updateStates { previousState ->
                previousState.copy(
                    rules = LegacyVisibilityState(
                        true,
                        RulesState.Tnc(rulesViewStateMapper.toTncViewState(tnc)),
                    ),
                )
            }
        }
    }

    fun onRulesDismissed() {
        // Only hides the sheet; its content is kept.
        updateStates { previousState ->
            previousState.copy(rules = previousState.rules.copy(shouldShow = false))
        }
    }

    //endregion

    //region REWARDS

    override suspend fun onEvent(event: RewardEvent) {
        // Only claim loading changes state here; every other reward event is ignored.
        when (event) {
            is RewardEvent.ClaimLoading -> {
                updateClaimLoading(
                    identifier = event.loadingClaimableIdentifier,
                    isLoading = event.isLoading,
                )
            }
            else -> Unit
        }
    }

    //endregion

    //region PRIVATE

    // Toggles the loading state of the card whose id matches the claimable being claimed
    private fun updateClaimLoading(identifier: String, isLoading: Boolean) {
        updateStates { previousState ->
            val itemViewStates = previousState.itemViewStates.toMutableList()
            // The index comes from the unchanged list and is applied to the copy at the same
            // position.
            val index = previousState.itemViewStates.indexOfFirst {
                it is LargeCardViewState && it.id == identifier
            }
            // No match, or a match that is not a MissionCardViewState, leaves the list unchanged.
            if (index > -1) {
                (itemViewStates[index] as? MissionCardViewState)?.let { item ->
                    itemViewStates[index] = item.copy(
                        claimViewState = item.claimViewState.copy(isLoading = isLoading),
                        widgetViewState = item.widgetViewState.copy(isLoading = isLoading),
                    )
                }
            }
            previousState.copy(itemViewStates = itemViewStates)
        }
    }

    //endregion
}
