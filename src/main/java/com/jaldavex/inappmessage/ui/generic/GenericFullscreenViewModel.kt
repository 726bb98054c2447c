/*
 * Drives a full-screen in-app message built from a GenericFullscreenTemplate. The constructor
 * turns the template into the first view state, and screen events arrive through onAction. An
 * opt-out click pushes a Unit into a relay, which lets the stream of claimable missions reach a
 * claim step that ends by sending a close effect. Loading changes reach the view state through a
 * small reducer, and addToIntent puts the message into the launching Intent.
 */
package com.jaldavex.inappmessage.ui.generic

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.AcknowledgeMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.DismissMessageUseCase
import com.jaldavex.inappmessage.model.GenericFullscreenTemplate
import com.jaldavex.inappmessage.model.InAppMessage
import com.jaldavex.mission.MissionStrings
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.model.Mission
import com.jaldavex.toolbar.LogoHeaderTitle
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import missions.MissionsTracker
import regulation.InAppMessageRegulationBehavior
import viewmodel.AssistedViewModelFactory
import kotlin.time.Duration.Companion.milliseconds

class GenericFullscreenViewModel(
    private val appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val missionManager: MissionCoreManager,
    analyticsManager: MissionsTracker,
    acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase,
    acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase,
    consumeMessageForSessionUseCase: DismissMessageUseCase,
    inAppMessageRegulationBehavior: InAppMessageRegulationBehavior
) : FullscreenViewModel<GenericFullscreenViewState>(
        appContext,
        savedStateHandle,
        missionManager,
        analyticsManager,
        acknowledgeMessageDisplayUseCase,
        acknowledgeMessageActionUseCase,
        consumeMessageForSessionUseCase,
        GenericFullscreenViewState()
    ) {

    private val regulationBehavior = inAppMessageRegulationBehavior

    /**
     * The cast throws ClassCastException when the template is another type, and addToIntent turns
     * such messages away first. The first value is the CTA link and the second is the template
     * name, and getCtaContent returns the pair unchanged.
     */
    private val labelPair: Pair<String, String> =
        (inAppMessage.template as GenericFullscreenTemplate).let { it.actionCtaLink to it.name }

    /**
     * The relay starts empty, so the combineLatest below emits nothing until signalRefresh
     * supplies a first value.
     */
    private val refreshRelay = BehaviorRelay.create<Unit>()

    init {
        updateViewState(
            TemplateStateReducer(
                template = inAppMessage.template as GenericFullscreenTemplate,
                model = this
            )
        )
        // Claims the mission matching the message, if any, then closes the message
        Observable.combineLatest(
            missionManager.getClaimableMissionsStream(),
            refreshRelay
        ) { missions: List<Mission>, _: Unit -> missions }
                .switchMapCompletable { list ->
                    val mission = findMatchingMission(list)
                    // After the first refresh, every new mission list runs this block again, and
                    // switchMap drops any claim still in flight. Because doFinally also fires on
                    // that disposal, a close is still sent.
                    if (mission != null) {
                        // onErrorComplete turns a failed claim into completion, so the screen
                        // closes whether or not the claim succeeds.
                        missionManager.claimMissionReward(mission)
                            .onErrorComplete()
                            .doFinally { sendEffect(NavigationEvent.CloseEvent) }
                    } else {
                        Completable.fromAction { sendEffect(NavigationEvent.CloseEvent) }
                    }
                }
                .subscribe()
                .let { addDisposable(it) }
    }

    private fun signalRefresh() = refreshRelay.accept(Unit)

    fun resolveTitle(): LogoHeaderTitle {
        val template = inAppMessage.template as GenericFullscreenTemplate
        // Opt-out templates get a text header from MissionStrings, and all others get an empty
        // title.
        return if (template.hasCtaOptOut ) {
            LogoHeaderTitle.TextTitle(
                appContext.getString(MissionStrings.optOutHeaderTitle)
            )
        } else LogoHeaderTitle.EmptyTitle
    }

    fun onAction(action: GenericInAppEvent) {
        when (action) {
            GenericInAppEvent.AcceptClick.INSTANCE -> fetchMissionOrElse()
            GenericInAppEvent.OptOutClick.INSTANCE -> signalRefresh()
            // Timer expiry closes the screen directly, without the dismiss path that Later and
            // Close use.
            GenericInAppEvent.TimerFinished.INSTANCE -> sendEffect(NavigationEvent.CloseEvent)
            GenericInAppEvent.LaterClick.INSTANCE,
            GenericInAppEvent.CloseClick.INSTANCE -> onDismiss()
        }
    }

    override fun getCtaContent(): Pair<String, String> = labelPair

    /**
     * Stores the flag and pushes it into the view state, where only isLoading changes and every
     * other field is kept.
     */
    override fun setProcessing(value: Boolean) {
        isLoading = value
        updateViewState(LoadingStateReducer(value))
    }

    private var isLoading = false

    private class LoadingStateReducer(private val value: Boolean) : (GenericFullscreenViewState) -> GenericFullscreenViewState {
        override fun invoke(it: GenericFullscreenViewState): GenericFullscreenViewState {
            return it.copy(
                isLoading = value
            )
        }
    }

    private class TemplateStateReducer(
        private val template: GenericFullscreenTemplate,
        private val model: GenericFullscreenViewModel
    ) : (GenericFullscreenViewState) -> GenericFullscreenViewState {

        /**
         * Builds a fresh state and ignores the incoming one, so any isLoading set earlier falls
         * back to the state class's default. For example, a null sublineAction gives an empty,
         * hidden subtitle, a blank one keeps its text but is also hidden, and the amount "10 free"
         * shows as "10 FREE".
         */
        override fun invoke(it: GenericFullscreenViewState): GenericFullscreenViewState {
            return GenericFullscreenViewState(
                titleAmount = template.amount.uppercase(),
                actionTitle = template.action,
                subActionTitle = template.sublineAction ?: "",
                isSubActionVisible = !template.sublineAction.isNullOrBlank(),
                hasFreebetDisclaimer = model.regulationBehavior.shouldShowRegulation(),
                ctaActionTitle = template.actionCta,
                expirationDateLocalMs = model.inAppMessage.expirationLocalTimestampMs.milliseconds,
                isCtaOptOutVisible = template.hasCtaOptOut
            )
        }
    }

    companion object {
        fun addToIntent(
            intent: Intent,
            inAppMessage: InAppMessage
        ) {
            // This check fails fast with IllegalStateException, so no Intent gets a message whose
            // template would fail the casts in the view model's constructor. A message that passes
            // is stored under the "InAppMessageExtra" key.
            if (inAppMessage.template !is GenericFullscreenTemplate) {
                throw IllegalStateException(
                    "GenericFullscreenViewModel requires a GenericFullscreen template."
                )
            }

            intent.putExtra(
                "InAppMessageExtra",
                inAppMessage
            )
        }
    }

    interface GenericFullscreenViewModelFactory : AssistedViewModelFactory<GenericFullscreenViewModel>
}
