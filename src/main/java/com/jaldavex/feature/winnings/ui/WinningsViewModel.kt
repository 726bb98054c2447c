/*
 * Drives a winnings recap screen from a `Winnings` snapshot read once at construction: `init`
 * builds the page list and starts a screenshot pipeline, and `onAction` routes each UI event to
 * one private handler. Screenshots requested through `actionRelay` are captured one page at a
 * time, and each bitmap fills the next loading share slot. Capturing a page also prepares the page
 * after it as the next one to capture. Sharing waits until no slot is still loading, then turns
 * the stored bitmaps into a share intent. Dismissing validates the counted bets, and destruction
 * acknowledges every bet key in the snapshot.
 */
package com.jaldavex.feature.winnings.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.winnings.ui.amount.FormattedAmount
import com.jaldavex.feature.winnings.ui.amount.WinningsAmountMapper
import com.jaldavex.feature.winnings.ui.boom.BoomMode
import com.jaldavex.sdk.extension.isFractionBelow
import com.jaldavex.sdk.extension.replaceFirstMatching
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.sharing.ImageSharer
import com.jaldavex.sdk.sharing.ViewScreenshotter
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jakewharton.rxrelay2.PublishRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import errorreporting.ExceptionReporter
import io.MyBetsItemViewState
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow
import winnings.domain.Winnings
import regulation6.AppBuildConstants
import domain.AcknowledgeWinningsUseCase
import domain.GetWinningsUseCase
import domain.ValidateWinningsUseCase
import app.push.BatchPushInitializer
import app.winning.analytics.WinningAnalytics
import java.util.concurrent.TimeUnit

@HiltViewModel(
    assistedFactory = WinningsViewModel.Factory::class
)
class WinningsViewModel @AssistedInject constructor(
    @ApplicationContext appContext: Context,
    getWinningsUseCase: GetWinningsUseCase,
    private val validateWinningsUseCase: ValidateWinningsUseCase,
    private val converter: WinningsStateMapper,
    private val amountConverter: WinningsAmountMapper,
    private val analyticsManager: WinningAnalytics,
    private val exceptionLogger: ExceptionReporter,
    private val sharingScreenHelperProvider: ImageSharer.ImageSharerFactory,
    private val appBuildConstants: AppBuildConstants,
    private val pushManager: BatchPushInitializer,
    private val acknowledgeWinningsUseCase: AcknowledgeWinningsUseCase,
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted private val logoHeaderViewModel: LogoHeaderViewModel,
    private val screenCapturer: ViewScreenshotter,
) : ActivityBaseViewModel<WinningsViewState, WinningsNavigation>(appContext, WinningsViewState(), savedStateHandle) {

    /**
     * Read once, so analytics, formatting, boom URLs and acknowledgement all use this same
     * snapshot for the whole life of the view model.
     */
    private val winnings: Winnings = getWinningsUseCase.execute()
    /**
     * Set in `init` to the number of Bet pages and passed to `validateWinningsUseCase` on dismiss;
     * for example, three Bet pages and one Boom page give 3.
     */
    private var pendingCount = 0L
    /**
     * Re-entry guard for `startLoading`; both the success and the error branch reset it, so
     * another share can start afterwards.
     */
    private var isProcessing = false

    /**
     * Lazy, so the sharer is only requested the first time a share starts.
     */
    private val screenshotsSource: Single<ImageSharer> by lazy {
        sharingScreenHelperProvider.createImageSharerAsync(
            "winnings",
            "screenshots",
            appBuildConstants.applicationId
        )
    }

    /**
     * Carries (view, identifier) pairs from `requestShare` to the capture pipeline subscribed in
     * `init`.
     */
    private val actionRelay: PublishRelay<Pair<View, String>> = PublishRelay.create()

    /**
     * Defaults to false when the key is absent; the key matches the one written by
     * `createSavedStateArgs`.
     */
    private val isOpenedFromNotification: Boolean =
        savedStateHandle[EXTRA_IS_OPENED_FROM_NOTIFICATION] ?: false

    init {
        // The incoming state is ignored: the whole state is replaced by the mapper's output for
        // the snapshot.
        updateViewState { initialState ->
            converter.createScreenState(winnings, isOpenedFromNotification).also { newState ->
                // Number of winning bets, validated when the screen is dismissed
                pendingCount =
                    newState.pageViewStates.count { it is WinningsItem.Bet }.toLong()
            }
        }

        // Screenshot pipeline: captures each requested page and stores its bitmap
        actionRelay.flatMapMaybe { (view, identifier) ->
            screenCapturer.capture(view)
                .map { Pair(it, identifier) }
                .doOnError { exceptionLogger.log(it) }
                .toMaybe()
                .onErrorComplete()
        }.subscribe { (bitmap, identifier) ->
            addScreenshot(bitmap, identifier)
        }.addDisposable()
    }

    /**
     * Flips `isExpanded` only on the Multiple bet whose identifier matches `id`. Single bets and
     * non-Bet pages pass through unchanged.
     */
    private fun toggleItem(id: String) {
        updateViewState { state ->
            val updatedItems = state.pageViewStates.map {
                if (it !is WinningsItem.Bet) return@map it
                val viewState = it.viewState

                // Toggle is only available for multiple bets view state
                if (viewState is MyBetsItemViewState.Single) return@map it

                // Any bet view state other than Single or Multiple ends the toggle with an
                // exception.
                if (viewState !is MyBetsItemViewState.Multiple) {
                    throw NoWhenBranchMatchedException()
                } else {
                    if (it.identifier == id) {
                        it.copy(
                            viewState = viewState.copy(
                                headerViewState = viewState.headerViewState.copy(
                                    isExpanded = !viewState.headerViewState.isExpanded
                                )
                            )
                        )
                    } else {
                        it
                    }
                }
            }

            state.copy(
                pageViewStates = updatedItems
            )
        }
    }

    /**
     * Passes the new intent to the push initializer.
     */
    private fun handleNotificationIntent(activity: Activity, intent: Intent?) {
        pushManager.onNewIntent(activity, intent)
    }

    /**
     * Each accepted click is tracked before any screenshot work runs; clicks made while a share is
     * in progress return early and are not tracked.
     */
    private fun startLoading() {
        if (isProcessing) return
        isProcessing = true
        analyticsManager.trackPostdigestShare(
            winnings.totalWinnings,
            winnings.bets.size
        )
        // `onStart` locks the header, and `filter` holds back every state that still has a loading
        // share slot. `flatMapLatest` then rebuilds the share from the newest qualifying state,
        // cancelling any build already under way.
        viewStateFlow
                .onStart { setLoading(true) }
                .filter { state ->
                    state.shareImageViewStates.none { item -> item.isLoading }
                }
                .flatMapLatest { state ->
                    screenshotsSource
                        .toObservable()
                        .asFlow()
                        .flatMapLatest { shareImageFileCreator ->
                            shareImageFileCreator
                                .shareImages(state.shareImageViewStates.map { item -> item.bitmap })
                                .toObservable()
                                .asFlow()
                        }
                }
                .catch {
                    // Any failure, in the sharer or in image sharing, is logged and closes the
                    // screen through `Dismiss`. It also unlocks the header and clears the guard so
                    // the flow can start again.
                    exceptionLogger.log(it)
                    sendEffect(WinningsNavigation.Dismiss)
                    setLoading(false)
                    isProcessing = false
                }
                .onEach { shareIntent ->
                    sendEffect(WinningsNavigation.OpenShareActivity(shareIntent))
                    // Unlocks the header once the share activity has been requested.
                    setLoading(false)
                    isProcessing = false
                }
                .launchIn(viewModelScope)
                .addPauseJob()
    }

    /**
     * Moves Boom pages from full screen to the looping sticker. The sticker list always holds
     * exactly one entry, taken from `winnings.loopUrl` or its fallback.
     */
    private fun startBoomLoop() {
        updateViewState { state ->
            state.copy(
                isBoomFullScreenAnimationVisible = false,
                isTopInformationVisible = true,
                pageViewStates = state.pageViewStates.map { viewState ->
                    if (viewState is WinningsItem.Boom) {
                        viewState.copy(
                            animationType = BoomMode.LOOP,
                            boomTextLottie = WinningsDefaults.winningsBoomLottieTextStickerRes,
                            stickerLottieUrls = listOf(winnings.loopUrl ?: ""),
                            isBottomInformationVisible = true
                        )
                    } else {
                        viewState
                    }
                }
            )
        }
    }

    /**
     * Null pages are ignored; other page types besides Boom and Bet are not tracked.
     */
    private fun trackItemView(pageViewState: WinningsItem?) {
        pageViewState ?: return
        // Track boom views
        if (pageViewState is WinningsItem.Boom) {
            analyticsManager.trackWinningRecap(
                winnings.totalWinnings,
                winnings.bets.size
            )
        }
        // Track winning bets item views
        else if (pageViewState is WinningsItem.Bet) {
            // The position is 1-based within `winnings.bets`: a match on the third bet gives index
            // 2, reported as 3. An identifier with no match gives -1 + 1, reported as 0.
            analyticsManager.trackWinningProgress(
                winnings.bets.size,
                winnings.bets.indexOfFirst { winningBet ->
                    winningBet.getKey() == pageViewState.identifier
                } + 1,
                pageViewState.identifier
            )
        }
    }

    /**
     * Chains captures: after page N is stored, page N + 1 becomes the capturable page, with
     * `pageProgression` set to N + 1.
     */
    private fun addScreenshot(bitmap: Bitmap, identifier: String) {
        updateViewState { state ->
            val index = state.pageViewStates.indexOfFirst { it.identifier == identifier }
            // An identifier that is not found gives -1, so the next page index becomes 0, the
            // first page.
            val nextPageIndex = index + 1

            // The next page is expanded so that all its legs are visible when it is captured
            val item = state.pageViewStates.elementAtOrNull(nextPageIndex)?.let {
                // Only Multiple bets need forcing open; every other page is captured as it is.
                when (it) {
                    is WinningsItem.Bet -> {
                        when (val betItemViewState = it.viewState) {
                            is MyBetsItemViewState.Multiple -> it.copy(
                                viewState = betItemViewState.copy(
                                    headerViewState = betItemViewState.headerViewState.copy(
                                        isExpanded = true
                                    )
                                )
                            )

                            is MyBetsItemViewState.Single -> {
                                it
                            }
                        }
                    }

                    else -> it
                }
            }

            // Storage of the new screenshot for the "Share" button
            val updatedFiles = state.shareImageViewStates.replaceFirstMatching(
                { it.copy(isLoading = false, bitmap = bitmap) },
                { it.isLoading }
            )

            // Past the last page, `elementAtOrNull` yields null and the capturable page is
            // cleared, which ends the chain. The chain also stays cleared if it was already null.
            state.copy(
                capturablePageViewState = item?.let {
                    state.capturablePageViewState?.copy(
                        pageViewState = it,
                        pageProgression = nextPageIndex
                    )
                },
                shareImageViewStates = updatedFiles
            )
        }
    }

    /**
     * The header is non-interactive while sharing is in progress.
     */
    private fun setLoading(isLoading: Boolean) {
        logoHeaderViewModel.setInteractive(!isLoading)
    }

    /**
     * Validation runs before the Close effect, using the Bet count fixed in `init`.
     */
    private fun dismiss() {
        validateWinningsUseCase.execute(pendingCount)
        sendEffect(WinningsNavigation.Close)
    }

    /**
     * Only queues the request; capture and storage happen asynchronously in the `init` pipeline.
     */
    private fun requestShare(view: View, identifier: String) {
        actionRelay.accept(view to identifier)
    }

    /**
     * Hides the crack screen once its animation ends.
     */
    private fun resetShareState() {
        updateViewState { state ->
            state.copy(
                isCrackScreenVisible = false
            )
        }
    }

    /**
     * Shows the boom full screen and hides both information areas, then schedules `hideBoom` after
     * 3000 ms.
     */
    private fun startAutoHide() {
        updateViewState { state ->
            state.copy(
                isBoomFullScreenAnimationVisible = true,
                isTopInformationVisible = false,
                pageViewStates = state.pageViewStates.map { viewState ->
                    if (viewState is WinningsItem.Boom) {
                        viewState.copy(
                            animationType = BoomMode.FULL_SCREEN,
                            boomTextLottie = WinningsDefaults.winningsBoomLottieTextRes,
                            isBottomInformationVisible = false
                        )
                    } else {
                        viewState
                    }
                }
            )
        }
        // The timer is registered with `addPauseDisposable`, like other pause-scoped work here.
        Completable.timer(3000L, TimeUnit.MILLISECONDS)
            .subscribe { hideBoom() }
            .addPauseDisposable()
    }

    /**
     * Brings back the top and bottom information but leaves the full-screen flag and animation
     * type unchanged; `startBoomLoop` resets those.
     */
    private fun hideBoom() {
        updateViewState { state ->
            state.copy(
                isTopInformationVisible = true,
                pageViewStates = state.pageViewStates.map { viewState ->
                    if (viewState is WinningsItem.Boom) {
                        viewState.copy(
                            isBottomInformationVisible = true
                        )
                    } else {
                        viewState
                    }
                }
            )
        }
    }

    /**
     * Acknowledges every bet in the snapshot, not only the pages that were viewed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Identifiers of the displayed winning bets
        val identifiers: List<String> = winnings.bets.map { it.getKey() }.also {
            // With no bets, `onDestroy` returns here and the acknowledge use case is never called.
            if (it.isEmpty()) return
        }

        // Acknowledge the displayed winnings
        acknowledgeWinningsUseCase.execute(identifiers).subscribe().addPauseDisposable()
    }

    /**
     * Supplies the two assisted values, the saved state and the header view model, that injection
     * cannot provide.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            savedStateHandle: SavedStateHandle,
            logoHeaderViewModel: LogoHeaderViewModel,
        ): WinningsViewModel
    }

    companion object {
        private const val EXTRA_IS_OPENED_FROM_NOTIFICATION = "isOpenedFromNotification"
        /**
         * Builds the saved-state map read into `isOpenedFromNotification`; both sides must use the
         * same key.
         */
        fun createSavedStateArgs(isOpenedFromNotification: Boolean): Map<String, Any> = mapOf(
            EXTRA_IS_OPENED_FROM_NOTIFICATION to isOpenedFromNotification
        )
    }

    fun formatAmount(amount: Double): FormattedAmount {
        // The format comes from winnings.totalWinnings, not from the amount passed, so every amount
        // on the screen shares one format.
        val format = if (winnings.totalWinnings.isFractionBelow()) AmountFormat.NO_DECIMAL else AmountFormat.TWO_DECIMALS
        // The mapper receives the raw amount along with the screen-wide format.
        return amountConverter.createViewState(amount, format)
    }

    /**
     * Close and Back both validate and close; each other event maps to exactly one handler.
     */
    fun onAction(action: WinningsEvent) {
        when (action) {
            is WinningsEvent.OnCloseClicked         -> dismiss()
            is WinningsEvent.OnBack                 -> dismiss()
            is WinningsEvent.OnCrackExplosionAnimationStarted -> startAutoHide()
            is WinningsEvent.OnCrackAnimationFinished   -> resetShareState()
            is WinningsEvent.OnPageCaptureRequested -> requestShare(action.view, action.identifier)
            is WinningsEvent.OnShareClicked         -> startLoading()
            is WinningsEvent.OnNewIntent            -> handleNotificationIntent(action.activity, action.intent)
            is WinningsEvent.OnExpandClicked        -> toggleItem(action.id)
            is WinningsEvent.OnBoomPageChanged -> startBoomLoop()
            is WinningsEvent.OnPageChanged -> trackItemView(action.currentPageViewState)
        }
    }

}
