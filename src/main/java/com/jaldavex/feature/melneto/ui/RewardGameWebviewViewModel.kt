/*
 * Loads the reward game page and reacts to its messages. Construction reads the URL, tracking
 * identifier and origin from the SavedStateHandle; an empty URL starts an Rx chain that asks for
 * the user's reward game and loads its URL, while a given URL is used at once. Either path fills
 * url and javascriptInterfaceType in the view state, or sets showError. Messages forwarded by the
 * web view pass through onAction, which turns parsed rewards into ShowMessage or Close effects,
 * refreshes the balance on a collected prize and reports it through analyticsManager.
 */
package com.jaldavex.feature.melneto.ui

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.user.balance.BalanceManager
import app.feedback.DialogAction
import app.feedback.DialogEvent
import app.functional.RewardGameEventParser
import app.functional.RewardGameLoader
import app.functional.SingleProvider
import io.reactivex.Single
import melsatra.UserRewardGame
import analytics6.AnalyticsSection

class RewardGameWebviewViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: MelneToCallbacks,
    getRewardGameRewardUseCase: RewardGameEventParser,
    userMelneToUseCase: SingleProvider<DialogEvent>,
    getRewardGameUrlUseCase: RewardGameLoader,
    private val balanceManager: BalanceManager,
) : SimpleBaseViewModel<RewardGameWebviewViewState, ViewEffect>(
    appContext, RewardGameWebviewViewState(), savedStateHandle,
) {
    private val rewardUseCase = getRewardGameRewardUseCase

    /**
     * Read on first use; the key is filled by createArguments, and the handle must hold it for the
     * !! to pass.
     */
    private val url by lazy { savedStateHandle.get<String>(URL_KEY)!! }
    private val trackingIdentifier: String? by lazy { savedStateHandle[TRACKING_IDENTIFIER_KEY] }
    /**
     * Matches the stored name against the AnalyticsSection entries: a stored SPORT maps to
     * AnalyticsSection.SPORT, while null or an unknown name falls back to CASINO.
     */
    private val gameOrigin: AnalyticsSection by lazy {
        savedStateHandle.get<String>(GAME_ORIGIN_KEY)
            ?.let { gameOriginStr ->
                AnalyticsSection.entries.firstOrNull { it.name == gameOriginStr }
            }
            ?: AnalyticsSection.CASINO
    }

    init {
        analyticsManager.onSpinFinished()
        // An empty URL means it is fetched from userMelneToUseCase. Otherwise the passed
        // URL and origin are used directly.
        if (url.isEmpty()) {
            userMelneToUseCase()
                .flatMap { response ->
                    when (response) {
                        // A dismissed dialog event means there is no game to load, so it becomes
                        // an error like any other unexpected response.
                        DialogEvent.DismissEvent.INSTANCE -> {
                            Single.just<LoadResult>(LoadResult.Error)
                        }
                        is UserRewardGame -> getRewardGameUrlUseCase.loadRewardGame(response.identifier, response.subUniverse)
                            .map<LoadResult> { gameUrl ->
                                object : LoadResult.Loaded() {
                                    // LoadResult.Loaded is abstract, so the loaded values are
                                    // carried in an anonymous subclass.
                                    override val url = gameUrl
                                    override val javascriptInterfaceType = toGameType(response.subUniverse)
                                }
                            }
                        else -> Single.just<LoadResult>(LoadResult.Error)
                    }
                }
                .onErrorReturn { LoadResult.Error }
                .subscribe(
                    { result ->
                        when (result) {
                            is LoadResult.Loaded -> {
                                updateViewState { state ->
                                    state.copy(
                                        url = result.url, javascriptInterfaceType = result.javascriptInterfaceType)
                                }
                            }

                            LoadResult.Error -> {
                                showError()
                            }
                        }
                    },
                    { showError() },
                )
                .also { it.addDisposable() }
        } else {
            // With a given URL nothing is fetched; the bridge type comes from the origin, so only
            // a SPORT origin gives GameType.SPORTS.
            updateViewState { it.copy(url = url, javascriptInterfaceType = toGameType(gameOrigin)) }
        }
    }

    private fun toGameType(subUniverse: AnalyticsSection): GameType =
        when (subUniverse) {
            AnalyticsSection.SPORT -> GameType.SPORTS
            else -> GameType.CASINO
        }

    fun onAction(action: WebviewMessage) {
        when(action) {
            is WebviewMessage.HandleMessage -> {
                // The parser turns the web page's event type and payload into a DialogAction with
                // an optional id.
                val reward = rewardUseCase.parseEvent(action.eventType, action.reward)
                // Actions other than Collect, Error and Close are ignored.
                when (reward.type) {
                    DialogAction.Collect -> {
                        // A non-empty id is shown as a message; a missing or empty id counts as a
                        // won prize, so the tracking identifier is reported, the balance is
                        // fetched with true and the screen closes.
                        reward.id?.takeIf { it.isNotEmpty() }?.let { id ->
                            sendEffect(ViewEffect.ShowMessage(id))
                        } ?: run {
                            analyticsManager.onPrizeWon(trackingIdentifier)
                            balanceManager.fetchBalance(true)
                            sendEffect(ViewEffect.Close)
                        }
                    }
                    DialogAction.Error -> {
                        showError()
                    }
                    DialogAction.Close -> {
                        sendEffect(ViewEffect.Close)
                    }
                    else -> Unit
                }
            }
            is WebviewMessage.Close -> {
                // The error flag is cleared so the modal stops showing along with the close
                // effect.
                updateViewState { it.copy(showError = false) }
                sendEffect(ViewEffect.Close)
            }
        }
    }

    private fun showError() {
        updateViewState { it.copy(showError = true) }
    }

    interface RewardGameWebviewViewModelFactory {
        fun create(
            savedStateHandle: SavedStateHandle,
            analytics: MelneToCallbacks,
        ): RewardGameWebviewViewModel
    }

    /**
     * Sealed, so the when in subscribe covers Loaded and Error without an else branch.
     */
    private sealed interface LoadResult {
        abstract class Loaded : LoadResult {
            abstract val url: String
            abstract val javascriptInterfaceType: GameType
        }

        data object Error : LoadResult
    }

    companion object {
        /**
         * These keys match the route argument names, so the navigation arguments land in the
         * SavedStateHandle under them.
         */
        private const val URL_KEY = "URL"
        private const val TRACKING_IDENTIFIER_KEY = "TRACKING_IDENTIFIER"
        private const val GAME_ORIGIN_KEY = "GAME_ORIGIN"
        /**
         * gameOrigin must be a AnalyticsSection name to be honoured. A null trackingIdentifier is
         * stored as null and reaches onPrizeWon unchanged.
         */
        fun createArguments(url: String, trackingIdentifier: String?, gameOrigin: String?): Bundle {
            return bundleOf(
                URL_KEY to url,
                TRACKING_IDENTIFIER_KEY to trackingIdentifier,
                GAME_ORIGIN_KEY to gameOrigin,
            )
        }
    }
}
