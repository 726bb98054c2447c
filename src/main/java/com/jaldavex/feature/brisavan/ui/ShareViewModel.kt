/*
 * Drives a bet share screen: it reads bet ids and a share type from saved state, observes those
 * bets, converts them to items and publishes a view state built from them. UI and action-sheet
 * actions lead to one of two share paths: an image path that turns a bitmap into a share intent,
 * and a link path that requests a token and builds a share message with a URL. Both paths send
 * effects and analytics events. The fields betItems, screenshotMode and isVisible carry state
 * between these calls: the first holds the latest converted bets, and the other two decide which
 * analytics content type is sent and whether share calls run.
 */
package com.jaldavex.feature.brisavan.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.bet.types.AnalyticsEvent
import app.bet.types.MediaType
import app.bet.types.ShareSource
import app.bet.types.ContentType
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.compose.widget.dialog.BasicMessageData
import com.jaldavex.compose.widget.dialog.TransientBasicMessage
import com.jaldavex.feature.brisavan.domain.usecase.GetShareableBetsUseCase
import com.jaldavex.feature.brisavan.domain.usecase.BrisaVanSelectionsUseCase
import com.jaldavex.feature.brisavan.ui.actionsheet.ShareActionSheetAction
import com.jaldavex.feature.brisavan.ui.actionsheet.ShareActionSheetData
import com.jaldavex.feature.brisavan.ui.actionsheet.ShareActionSheetMessage
import com.jaldavex.match.domain.model.bet.BetResult
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.sharing.BitmapSharer
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.user.SessionManager
import io.reactivex.Single
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import app.bet.report.BetItem
import app.bet.report.DorroTia
import app.bet.report.BetReport
import app.bet.report.BetStatus
import io.MyBetsItemViewState
import regulation6.AppBuildConstants
import app.push.BatchPushInitializer
import errorreporting.ExceptionReporter
import mybet.analytics.MyBetAnalytics
import events.MyBetShareEvent as BrisaVanScreenType
import bet.converter.BetWithDalmerixConverter
import dorrotia.DorroTiaMapper
import app.brisavan.viewstate.BrisaVanViewStateMapper
import selectionlabels.BrisaVanSelectionLabelsConverter
import share.ShareType

class ShareViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val logoHeaderViewModel: LogoHeaderViewModel,
    private val userManager: SessionManager,
    private val sharingScreenHelperProvider: BitmapSharer.BitmapSharerFactory,
    private val exceptionLogger: ExceptionReporter,
    private val myBetsAnalyticsManager: MyBetAnalytics,
    private val appBuildConstants: AppBuildConstants,
    private val pushManager: BatchPushInitializer,
    private val getBrisaVanTokenUseCase: BrisaVanSelectionsUseCase,
    private val brisaVanSelectionLabelsConverter: BrisaVanSelectionLabelsConverter,
    private val featureFlipManager: FeatureFlipManager,
    private val dorroTiaMapper: DorroTiaMapper,
    private val shareScreenViewStateConverter: BrisaVanViewStateMapper,
    private val betConverter: BetWithDalmerixConverter,
    private val getBetsWithScoreboardUseCase: GetShareableBetsUseCase
) : ActivityBaseViewModel<ShareScreenViewState, ShareViewEffect>(appContext, ShareScreenViewState()) {

    /**
     * Throws if the key is absent; createArguments writes this exact key, so the two must stay in
     * sync.
     */
    private val betIds: List<String> = savedStateHandle.get<List<String>>("BetId")!!
    private val shareType: ShareType = savedStateHandle.get<ShareType>("share_type")!!

    /**
     * Set to true only when a screenshot is taken while a bet is pending, and read to choose
     * SCREENSHOT or CTA as the analytics content type; it is reset after a copy or a finished
     * token request.
     */
    private var screenshotMode: Boolean = false
    /**
     * Replaced on every emission from the bet flow; every share and analytics path reads it.
     */
    private var betItems: List<BetItem> = emptyList()
    /**
     * Mirrors the last value given to setLoading; while false, shareWithAnalytics and the
     * non-pending screenshot branch return without doing anything.
     */
    private var isVisible = true

    companion object {
        /**
         * Builds the arguments this class reads from SavedStateHandle, under the same two keys.
         */
        fun createArguments(
            betIds: List<String>,
            shareType: ShareType
        ): Bundle = bundleOf(
            "BetId" to betIds,
            "share_type" to shareType
        )
    }

    interface Factory {
        fun create(
            savedStateHandle: SavedStateHandle,
            logoHeaderViewModel: LogoHeaderViewModel
        ): ShareViewModel
    }

    // Screen type reported to analytics, derived from the first bet's result and the share origin
    private val resultState: BrisaVanScreenType by lazy {
        // Computed once, on first read, from whatever betItems holds then, so later emissions
        // never change it. Example: a first bet with result NotSet, share type MY_BETS and no
        // superSubBetInfo gives MyBets. An empty list gives MyBets.
        betItems.firstOrNull()?.withBetReport { report ->
            resultValue(
                report.result,
                onGoing = when (shareType) {
                    ShareType.BET_RECAP -> BrisaVanScreenType.BetRecap
                    ShareType.MY_BETS -> report.superSubBetInfo?.let { BrisaVanScreenType.SuperSubOngoing }
                        ?: BrisaVanScreenType.MyBets
                },
                won = BrisaVanScreenType.Won,
                lost = report.superSubBetInfo?.let { superSubBet ->
                    when (superSubBet.status) {
                        // A lost bet whose super-sub status is WIN or WAITING_PAYMENT is reported
                        // as SuperSubWon rather than Lost.
                        BetStatus.WIN, BetStatus.WAITING_PAYMENT -> BrisaVanScreenType.SuperSubWon
                        BetStatus.ONGOING -> BrisaVanScreenType.SuperSubOngoing
                        BetStatus.LOSE -> BrisaVanScreenType.Lost
                    }
                } ?: BrisaVanScreenType.Lost
            )
        } ?: BrisaVanScreenType.MyBets
    }

    /**
     * Built once and reused for every screenshot upload.
     */
    private val screenshotFileSingle: Single<BitmapSharer> by lazy {
        sharingScreenHelperProvider.createSharerSingle(
            "brisaVan.png",
            "screenshots",
            appBuildConstants.applicationId
        )
    }

    /**
     * Makes the screen visible again before the intent is launched, undoing the setLoading(false)
     * from shareWithAnalytics or onScreenshotTaken.
     */
    private val onIntentSuccess = Consumer<Intent> { intent ->
        setLoading(true)
        sendEffect(ShareViewEffect.LaunchShareIntent(intent!!))
    }
    /**
     * Restores visibility just as the success path does, so a failed share never leaves the header
     * and footer hidden.
     */
    private val onIntentError = Consumer<Throwable> { error ->
        setLoading(true)
        exceptionLogger.log(error!!)
        sendEffect(ShareViewEffect.ShareError)
    }

    override fun onCreated() {
        // With no ids there is nothing to observe, so the error dialog is shown and no collection
        // starts.
        if (betIds.isEmpty()) {
            sendEffect(buildErrorDialogState())
            return
        }

        (
            viewModelScope.launch {
                // Runs for every emission, so the items, analytics and action sheet below are
                // updated or repeated each time the bets change.
                getBetsWithScoreboardUseCase.observeShareableBets(betIds).collect { result ->
                    if (result.isErr) {
                        sendEffect(buildErrorDialogState())
                    } else {
                        // Any RuntimeException from conversion, analytics or state mapping turns
                        // into the same error dialog as a failed result.
                        try {
                            val viewStates = result.value.map { betConverter.convert(it) }
                            setBetItems(viewStates)
                            // Sends the lazily fixed screen type on each emission.
                            myBetsAnalyticsManager.trackBetEvent(resultState)
                            // Opens the action sheet automatically, on every emission, while a
                            // pending bet exists and the feature flag is on.
                            if (isAllResultsPending()) {
                                openActionSheet()
                            }
                            // Reads the expanded flag of the current first item before rebuilding,
                            // so a refresh keeps a Multiple item open or closed as the user left
                            // it.
                            updateViewState { state ->
                                val isExpanded = when (val item = state.items.firstOrNull()) {
                                    null -> false
                                    is MyBetsItemViewState.Multiple -> item.headerViewState.isExpanded
                                    is MyBetsItemViewState.Single -> false
                                }
                                shareScreenViewStateConverter.toShareViewState(betItems, isExpanded)
                            }
                        } catch (e: RuntimeException) {
                            sendEffect(buildErrorDialogState())
                        }
                    }
                }
            }
        ).addDestroyJob()
    }

    /**
     * Closes the screen whenever it resumes with no logged-in user.
     */
    override fun onResumed() {
        if (!userManager.isLoggedIn) {
            sendEffect(ShareViewEffect.Close)
        }
    }

    fun onViewAction(action: ShareScreenAction) {
        when (action) {
            ShareScreenAction.ContinueClicked -> sendEffect(ShareViewEffect.Close)
            ShareScreenAction.Content -> handleContentClick()
            // ContinueAction toggles the first item's expanded state, while ContinueClicked closes
            // the screen.
            ShareScreenAction.ContinueAction -> handleExpandButtonClicked()
            is ShareScreenAction.ShareImage -> uploadScreenshot(action.bitmap)
        }
    }

    /**
     * Copy starts the image share and clears screenshot mode at once. Share clears it only when
     * the token request ends. Dismiss leaves it unchanged.
     */
    fun onActionSheetAction(action: ShareActionSheetAction) {
        when (action) {
            ShareActionSheetAction.Copy -> {
                shareWithAnalytics()
                setScreenshotMode(false)
            }

            ShareActionSheetAction.Share -> {
                shareLinkWithAnalytics()
            }

            ShareActionSheetAction.Dismiss -> Unit
        }
    }

    /**
     * Forwards the activity and intent to the push initializer, not to the share effects.
     */
    fun launchShareIntent(activity: Activity, intent: Intent?) {
        pushManager.onNewIntent(activity, intent)
    }

    /**
     * In the pending case it sets screenshot mode and opens the sheet whatever isVisible is. In
     * the other case it runs only while visible, and then hides the header and footer.
     */
    fun onScreenshotTaken() {
        if (isAllResultsPending()) {
            myBetsAnalyticsManager.trackShareScreenshot(resultState)
            setScreenshotMode(true)
            openActionSheet()
        } else {
            if (!isVisible) {
                return
            }
            myBetsAnalyticsManager.trackShareScreenshot(resultState)
            setLoading(false)
        }
    }

    private fun setBetItems(items: List<BetItem>) {
        betItems = items
    }

    private fun setScreenshotMode(value: Boolean) {
        screenshotMode = value
    }

    /**
     * The flag means visible: setLoading(false) hides the header and footer, and the same value is
     * passed to the logo header view model.
     */
    private fun setLoading(isVisible: Boolean) {
        this.isVisible = isVisible
        logoHeaderViewModel.setVisible(isVisible)
        updateViewState { state ->
            state.copy(isVisible = isVisible, hideHeader = !isVisible, hideFooter = !isVisible)
        }
    }

    /**
     * Inverts the flag, so the header is non-interactive while loading.
     */
    private fun setHeaderLoading(isLoading: Boolean) {
        logoHeaderViewModel.setInteractive(!isLoading)
    }

    /**
     * True when the flag is on and at least one item, not every item, has a NotSet result.
     * Example: two bets, one NotSet and one Won, give true. An empty list gives false.
     */
    private fun isAllResultsPending(): Boolean = featureFlipManager.brisaVanEnabled.isEnabled() &&
        betItems.any { item ->
            item.report.result is BetResult.NotSet
        }

    /**
     * Canceled, Cashout, Voided and Won all map to the won value; only Lost maps to lost and only
     * NotSet maps to onGoing.
     */
    private fun <T> resultValue(betResult: BetResult, onGoing: T, won: T, lost: T): T =
        when (betResult) {
            is BetResult.NotSet -> onGoing
            is BetResult.Lost -> lost
            is BetResult.Canceled, is BetResult.Cashout, is BetResult.Voided, is BetResult.Won -> won
        }

    /**
     * Gives uniform access to the report across the three bet kinds.
     */
    private fun <T> BetItem.withBetReport(block: (BetReport) -> T): T =
        when (this) {
            is BetItem.SingleBet -> block(report)
            is BetItem.MultipleBet -> block(report)
            is BetItem.SystemBet -> block(report)
        }

    /**
     * Both the button and a dismissal close the screen, because loading the bets failed.
     */
    private fun buildErrorDialogState(): ShareViewEffect.ShowDialog =
        ShareViewEffect.ShowDialog(
            dialogState = TransientBasicMessage(
                data = BasicMessageData(
                    title = getString(R.string.share_my_bet_title_error),
                    content = getString(R.string.share_my_bet_error_message),
                    positiveButtonText = getString(R.string.share_my_bet_error_positive)
                ),
                positiveCallback = {
                    sendEffect(ShareViewEffect.Close)
                },
                dismissCallback = {
                    sendEffect(ShareViewEffect.Close)
                }
            )
        )

    /**
     * The sheet's callback routes back into onActionSheetAction.
     */
    private fun openActionSheet() {
        sendEffect(
            ShareViewEffect.ShowActionSheet(
                ShareActionSheetMessage(
                    data = ShareActionSheetData(
                        shareImageText = getString(R.string.share_my_image_cta),
                        shareBetText = getString(R.string.share_my_mosaic_cta)
                    ),
                    onActionSheetAction = ::onActionSheetAction
                )
            )
        )
    }

    private fun handleExpandButtonClicked() {
        updateViewState { expandMultipleItem(it) }
    }

    /**
     * A Single item or an empty list returns the state unchanged.
     */
    private fun expandMultipleItem(state: ShareScreenViewState): ShareScreenViewState {
        // Only the first item is toggled, and the other items are kept as they are.
        val items = state.items.firstOrNull()
        if (items is MyBetsItemViewState.Multiple) {
            val headerViewState = items.headerViewState.copy(isExpanded = !items.headerViewState.isExpanded)
            return state.copy(items = listOf(items.copy(headerViewState = headerViewState)) + state.items.drop(1))
        }
        return state
    }

    /**
     * With a pending bet the sheet offers a choice of share; otherwise the image share starts
     * directly.
     */
    private fun handleContentClick() {
        if (isAllResultsPending()) {
            myBetsAnalyticsManager.trackShareCta(resultState)
            openActionSheet()
        } else {
            shareWithAnalytics()
        }
    }

    /**
     * After tracking it hides the header and footer. In this class only the intent callbacks of
     * uploadScreenshot make them visible again.
     */
    private fun shareWithAnalytics() {
        if (!isVisible) {
            return
        }
        // A selection with combo selections contributes one id per combo entry instead of its own
        // id.
        val selectionIds = selectionsToStringList(getSelections(betItems))
        myBetsAnalyticsManager.trackShareCta(resultState)
        myBetsAnalyticsManager.trackBrisaVanCta(
            event = AnalyticsEvent(
                contentType = if (screenshotMode) {
                    ContentType.SCREENSHOT
                } else {
                    ContentType.CTA
                },
                shareSource = ShareSource.SHARE_BET,
                mediaType = MediaType.PICTURE
            ),
            selectionIds,
            null
        )
        setLoading(false)
    }

    /**
     * The bitmap is wrapped in a Single because shareBitmap takes a supplier. The subscription is
     * registered so it is disposed with the view model.
     */
    private fun uploadScreenshot(bitmap: Bitmap) {
        val disposable =
            getScreenshotFileSingle()
                .flatMap { sharer ->
                    sharer.shareBitmap {
                        Single.create<Bitmap> { emitter -> emitter.onSuccess(bitmap) }
                    }
                }
                .subscribe(onIntentSuccess, onIntentError)
        addDisposable(disposable)
    }

    /**
     * Selection ids are computed before the request, so the analytics event uses the items present
     * when the user tapped.
     */
    private fun shareLinkWithAnalytics() {
        val bets = getSelections(betItems)
        val selectionIds = selectionsToStringList(bets)

        // The header is made non-interactive while the token request runs and interactive again
        // on success or error.
        val disposable = getBrisaVanTokenUseCase
            .shareSelections(bets.flatMap { dorroTiaMapper.toSelections(it) })
            .doOnSubscribe { setHeaderLoading(true) }
            .doOnEvent { _, _ -> setHeaderLoading(false) }
            .subscribe { token, throwable ->
                if (throwable == null) {
                    // The success event records media type LINK and includes the returned token.
                    myBetsAnalyticsManager.trackBrisaVanCta(
                        event = AnalyticsEvent(
                            contentType = if (screenshotMode) {
                                ContentType.SCREENSHOT
                            } else {
                                ContentType.CTA
                            },
                            shareSource = ShareSource.SHARE_BET,
                            mediaType = MediaType.LINK
                        ),
                        selectionIds,
                        token
                    )
                    // The token is placed at the end of the URL inside the share text.
                    sendEffect(
                        ShareViewEffect.ShareIntentEffect(
                            shareTitle = getString(R.string.share_my_bet_link_share_title),
                            shareText = buildShareMessage(bets, token!!)
                        )
                    )
                } else {
                    // This dialog has no callbacks, so a failed token request leaves the screen
                    // open, unlike a failed bet load.
                    sendEffect(
                        ShareViewEffect.ShowDialog(
                            dialogState = TransientBasicMessage(
                                data = BasicMessageData(
                                    title = getString(R.string.share_my_bet_title_error),
                                    content = getString(R.string.share_my_bet_error_message),
                                    positiveButtonText = getString(R.string.share_my_bet_error_positive)
                                )
                            )
                        )
                    )
                }
                // Runs on both success and error, so each link share ends outside screenshot mode.
                setScreenshotMode(false)
            }
        addDisposable(disposable)
    }

    /**
     * The format receives the selection labels (joined using the combo label suffix), an empty
     * string, and the share URL, in that order.
     */
    private fun buildShareMessage(selections: List<DorroTia>, token: String) = getStringFormatted(
        R.string.share_my_bet_link_share_message,
        brisaVanSelectionLabelsConverter.convert(
            selections,
            ", ${getString(R.string.share_my_bet_link_share_message_bet_combo_label)}"
        ),
        "",
        buildShareUrl(token)
    )

    private fun buildShareUrl(token: String) =
        "${getString(R.string.share_my_bet_link_scheme)}://${getString(R.string.share_my_bet_link_host)}/" +
            "${getString(R.string.share_my_bet_link_path)}/$token"

    /**
     * Example: a selection with no combo entries yields its single numeric id as text; one with
     * three combo entries yields those three ids and omits its own.
     */
    private fun selectionsToStringList(selections: List<DorroTia>) =
        selections.flatMap { selection ->
            if (selection.comboSelections.isEmpty()) {
                listOf(selection.selectionInfos.id.toString())
            } else {
                selection.comboSelections.map { it.selectionId }
            }
        }

    /**
     * Gives the function a distinct JVM name so it does not clash with the accessor generated for
     * the delegated property.
     */
    @JvmName("getScreenshotFileSingleOf")
    private fun getScreenshotFileSingle() = screenshotFileSingle

    /**
     * Flattens all bets into one selection list: one selection per single bet and all selections
     * of multiple and system bets.
     */
    private fun getSelections(betItems: List<BetItem>) = betItems.flatMap { item ->
        when (item) {
            is BetItem.SingleBet -> listOf(item.selection)
            is BetItem.MultipleBet -> item.selections
            is BetItem.SystemBet -> item.selections
        }
    }
}
