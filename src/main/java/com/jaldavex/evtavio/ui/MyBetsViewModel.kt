/*
 * Drives the my-bets screen state. It keeps one paged repository per tab (ongoing, ended, won),
 * picks the active one from the selected tab and login state, and turns repository events into
 * MyBetsViewState updates. User actions arrive through onAction, and anything the screen must do
 * outside its state, such as navigating, showing dialogs or copying text, is sent as a
 * MyBetsEffect. Cashout and bet-cancellation notifications, the first app backgrounding and
 * successful bet placement reload the current repository. Copying or editing a bet feeds
 * selections into the bet slip through use cases, with boolean flags blocking repeated requests
 * while one is pending.
 */
package com.jaldavex.evtavio.ui

import mybet.analytics.MyBetAnalytics
import android.content.Context
import androidx.lifecycle.viewModelScope
import telmevel.ui.BetCancellationState
import app.betting.BetResult2 as SelectionResult
import zalritix.ZalriTix
import app.bet.types.BettingSelection
import app.telmevel.BetCancellationFlowSource
import cashout.GetCashoutNotificationUseCase
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.galsavex.domain.recap.BetRecapMapper
import com.jaldavex.compose.widget.dialog.BasicMessageData
import com.jaldavex.compose.widget.dialog.DialogButtonLayout
import com.jaldavex.compose.widget.dialog.TransientBasicMessage
import com.jaldavex.core.paging.PagingEvent
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipClearer
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipReloader
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipSelectionsUpdater
import com.jaldavex.feature.galsavex.domain.usecase.GetBetSlipUseCase
import com.jaldavex.feature.telmevel.domain.model.BetCancellation
import com.jaldavex.feature.cashout.domain.CashoutOffer
import com.jaldavex.feature.lorvilia.domain.usecase.DismissCopyBetTutorialUseCase
import com.jaldavex.feature.lorvilia.domain.usecase.ShouldShowCopyBetTutorialUseCase
import com.jaldavex.feature.pelmevo.domain.usecase.EditBetConfirmUseCase
import com.jaldavex.feature.pelmevo.domain.usecase.ValidateEditBetUseCase
import com.jaldavex.feature.tax.ui.FreebetWinningInfoViewState
import com.jaldavex.feature.tax.ui.TaxInfoViewState
import com.jaldavex.match.domain.model.bet.BetResult
import com.jaldavex.match.domain.model.bet.DorroTiaResult
import com.jaldavex.evtavio.BetStatus
import com.jaldavex.evtavio.MyBetsBadgeManager
import com.jaldavex.evtavio.R
import com.jaldavex.evtavio.data.api.MyBetsPagingSourceFactory
import com.jaldavex.evtavio.ui.compose.MyBetsAction
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.ZalriTixRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import pelmevo.R as EditBetR
import app.errors2.reportThrowable
import events.CopyBetEvent
import events.ReplacePopupCta
import events.ShareFilterEvent
import events.SportBetEvent
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import io.MyBetsItemViewState
import io.MyBetsViewState
import io.Tab
import io.UserItemUiState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.toMyBetsItemData
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import galsavex.mapper.BetMapper
import preferences.EditBetDialogPreferences
import app.bet.report.BetItem
import app.bet.report.DorroTia
import app.scroll.ScrollController
import dorrotia.DorroTiaMapper
import bet.tax.mapper.BetTaxDetailsMapper
import bet.tax.mapper.BetTaxSummaryMapper
import editing.EditBetValidationResult as ValidateEditBetResult
import app.evtavio.viewstate.MyBetsBetConverter
import java.util.concurrent.TimeUnit

@Suppress("TooManyFunctions")
open class MyBetsViewModel @AssistedInject constructor(
    @ApplicationContext appContext: Context,
    myBetsFilterDataSourceProvider: MyBetsPagingSourceFactory,
    myBetsCountManager: MyBetsBadgeManager,
    betsSettingsManager: ZalriTixRepository,
    private val featureFlipManager: FeatureFlipManager,
    private val frontSharedComponentsMapper: BetMapper,
    private val userManager: SessionManager,
    private val analyticsManager: MyBetAnalytics,
    private val appLifecycleObserver: AppLifecycleObserver,
    private val viewStateConverter: MyBetsBetConverter,
    private val myBetsTaxDetailsConverter: BetTaxDetailsMapper,
    private val editBetDialogPreferences: EditBetDialogPreferences,
    private val myBetsFreebetPopupConverter: BetTaxSummaryMapper,
    private val editBetUseCase: ValidateEditBetUseCase,
    private val leaveEditBetUseCase: EditBetConfirmUseCase,
    private val clearBetSlipUseCase: BetSlipClearer,
    private val getBetSlipValueUseCase: GetBetSlipUseCase,
    private val dorroTiaMapper: DorroTiaMapper,
    private val setSelectionsAndMyCombisUseCase: BetSlipSelectionsUpdater,
    private val openBetSlipUseCase: BetSlipReloader,
    private val shouldShowCopyBetTutorialUseCase: ShouldShowCopyBetTutorialUseCase,
    private val completeCopyBetTutorialUseCase: DismissCopyBetTutorialUseCase,
    private val scrollController: ScrollController,
    private val placedBetsSuccessObservable: Observable<Boolean>,
    private val invalidateCacheFunction: () -> Unit,
    getBetCancellationNotificationUseCase: BetCancellationFlowSource,
    getCashoutNotificationUseCase: GetCashoutNotificationUseCase,
    @Assisted initialFilter: BetStatus,
    @Assisted private var displayedBetId: String?
) : ActivityBaseViewModel<MyBetsViewState, MyBetsEffect>(appContext, MyBetsViewState()) {

    // Used by MyBetsActivity. initialFilter picks the starting tab, and a non-null displayedBetId
    // is scrolled to once, shortly after creation.
    @AssistedFactory
    interface Factory {
        fun create(initialFilter: BetStatus, displayedBetId: String?): MyBetsViewModel
    }

    // Indexed by BetStatus ordinal, so the order Ongoing, Ended, Won must match the enum's
    // declaration order; a status whose ordinal is 3 or more would throw
    // IndexOutOfBoundsException.
    private val filters: List<MyBetsScreenConfig.FilterConfig>
    // Config used whenever the session is logged out. It has no data source, so refresh, bet
    // lookups and scrolling do nothing while it is current.
    private val placeholderFilter = MyBetsScreenConfig.Unlogged()
    // Holds the selected tab. As a BehaviorRelay it replays the latest status, so the
    // combineLatest in onCreated fires as soon as the session emits.
    private val filterRelay = BehaviorRelay.create<BetStatus>()

    // Either an entry of filters or placeholderFilter; paging work happens only while it is a
    // FilterConfig.
    private var currentFilter: MyBetsScreenConfig

    // Holds only the subscriptions to the current repository. Clearing it on each filter change
    // stops a previous tab's events from updating the state.
    private val filterDisposables = CompositeDisposable()
    private var betsCount: Int = 0
    // Per-bet-id expand state written by toggleBetExpanded and applied whenever a page is rebuilt,
    // so a user's choice survives reloads.
    private val betStates = mutableMapOf<String, UserItemUiState>()
    // This flag and the two below act as re-entry guards: an action whose flag is already set
    // returns at once.
    private var editBetInProgress: Boolean = false
    private var betActionInProgress: Boolean = false
    private var cashoutInProgress: Boolean = false

    // Starts from a default ZalriTix and is replaced by each settings emission. It is used for
    // edit-bet validation and tax details.
    private var bettingSettings: ZalriTix = ZalriTix()

    init {
        // Each tab gets its own paging source, and all three share the same scroll controller.
        filters = listOf(
            MyBetsScreenConfig.FilterConfig(
                dataSource = myBetsFilterDataSourceProvider.createPagingSource(scrollController, BetStatus.Ongoing),
                openScreenEvent = SportBetEvent.Ongoing,
                shareEvent = ShareFilterEvent.Ongoing
            ),
            MyBetsScreenConfig.FilterConfig(
                dataSource = myBetsFilterDataSourceProvider.createPagingSource(scrollController, BetStatus.Ended),
                openScreenEvent = SportBetEvent.Ended,
                shareEvent = ShareFilterEvent.Ended
            ),
            MyBetsScreenConfig.FilterConfig(
                dataSource = myBetsFilterDataSourceProvider.createPagingSource(scrollController, BetStatus.Won),
                openScreenEvent = SportBetEvent.Won,
                shareEvent = ShareFilterEvent.Won
            )
        )

        // Seeding the relay here means the first combineLatest emission in onCreated already has a
        // tab.
        filterRelay.accept(initialFilter)
        // Until onCreated learns the login state, currentFilter is the tab's config; a logged-out
        // session later replaces it with placeholderFilter.
        currentFilter = filters[initialFilter.ordinal]

        // Each cashout or cancellation notification first invalidates the cache, then reloads only
        // the repository that is current at that moment.
        viewModelScope.launch {
            merge(
                getCashoutNotificationUseCase.cashoutFlow(),
                getBetCancellationNotificationUseCase.betCancellationFlow
            )
                .collect {
                    invalidateCacheFunction.invoke()
                    val currentDataSource = (currentFilter as? MyBetsScreenConfig.FilterConfig)?.dataSource
                    currentDataSource?.reloadPaging()
                }
        }

        addDisposable(
            myBetsCountManager.observeDistinctCount().subscribe {
                betsCount = it
            }
        )

        addDisposable(
            betsSettingsManager.settingsStream.subscribe {
                bettingSettings = it
            }
        )

        // The id is moved into a local and the field cleared, so the scroll is scheduled only
        // once. After 1000 ms on the main thread, navigateToBet scrolls only if the current
        // repository knows the bet by then.
        if (displayedBetId != null) {
            val betId = displayedBetId
            displayedBetId = null
            addDisposable(
                Completable
                    .timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe { betId?.let { navigateToBet(it) } }
            )
        }
    }

    // Recomputes the active config each time the distinct session flag changes or a tab is pushed.
    // For example, tab Ended while logged in gives filters[Ended.ordinal]; logging out then gives
    // placeholderFilter whatever the tab. The combiner also copies isLoggedIn into the selected
    // tab of the view state.
    override fun onCreated() {
        addDestroyDisposable(
            Observable.combineLatest(
                userManager.observeSessionChanges()
                    .distinctUntilChanged(),
                filterRelay
            ) { isLoggedIn, currentFilter ->
                updateViewState {
                    it.copy(
                        selectedTab = it.selectedTab.copy(
                            isLoggedIn = isLoggedIn
                        )
                    )
                }
                if (isLoggedIn) filters[currentFilter.ordinal] else placeholderFilter
            }
                .subscribe { currentFilter ->
                    setCurrentFilter(currentFilter)
                }
        )

        addDestroyDisposable(
            appLifecycleObserver.backgroundEvents().take(1).subscribe {
                refreshBets()
            }
        )

        // Only true emissions refresh the bets; false ones are ignored.
        addDestroyDisposable(
            placedBetsSuccessObservable.subscribe { refreshMyBets ->
                if (refreshMyBets) {
                    refreshBets()
                }
            }
        )
    }

    override fun onDestroyed() {
        disposeSubscriptions()
    }

    // Does nothing while placeholderFilter is current, because it has no repository to reload.
    open fun refreshBets() {
        (currentFilter as? MyBetsScreenConfig.FilterConfig)?.dataSource
            ?.reloadPaging()
    }

    // Called on every filter change. It logs the open-screen event. For a FilterConfig it replaces
    // the subscriptions with ones on the new repository: Reset shows the loader, DataReady
    // rebuilds the list and may offer the copy-bet tutorial, and any item emission ends
    // pull-to-refresh.
    private fun observeCurrentFilter() {
        analyticsManager.trackSportBet(currentFilter.openScreenEvent)
        // Copied into a local so the smart cast to FilterConfig holds inside the branch.
        val filterConfig = currentFilter
        if (filterConfig is MyBetsScreenConfig.FilterConfig) {
            filterDisposables.clear()
            with(filterConfig.dataSource) {
                filterDisposables.add(
                    observeItems()
                        .subscribe {
                            updateViewState {
                                it.copy(isRefreshing = false)
                            }
                        }
                )
                filterDisposables.add(
                    observeLoading().subscribe { pagingEvent ->
                        when (pagingEvent) {
                            is PagingEvent.Reset -> updateViewState {
                                it.copy(
                                    isLoadingVisible = true,
                                    emptyIsVisible = false
                                )
                            }

                            is PagingEvent.DataReady -> {
                                updateViewState {
                                    showBetsPage(
                                        viewState = it,
                                        displayableItems = pagingEvent
                                    )
                                }
                                showCopyBetTutorial(pagingEvent.data.size)
                            }
                        }
                    }
                )
            }
        } else if (currentFilter is MyBetsScreenConfig.Unlogged) {
            // When logged out, each tab's repository is reset and the current subscriptions are
            // dropped before the empty view is shown.
            filters.forEach { it.dataSource.reset() }
            disposeSubscriptions()
            updateViewState {
                it.copy(
                    emptyIsVisible = true
                )
            }
        }
    }

    // Builds the state for a DataReady page. Unless the page is empty, each item is converted
    // together with its stored expand state, and the loader and empty view are hidden.
    private fun showBetsPage(
        viewState: MyBetsViewState,
        displayableItems: PagingEvent.DataReady
    ): MyBetsViewState {
        // An empty result shows the empty view, hides the loader and clears itemsData.
        if (displayableItems.data.isEmpty()) {
            return viewState.copy(
                itemsData = persistentListOf(),
                isLoadingVisible = false,
                emptyIsVisible = true,
                isRefreshing = false
            )
        }
        // A read-only snapshot of betStates is used for the conversion below.
        val betStates = betStates.toMap()

        // The ongoing tab label gets the bets count in brackets when it is positive. With
        // betsCount 3 it becomes the evtavio_ongoing string followed by " (3)"; with 0 no suffix
        // is added.
        return viewState.copy(
            itemsData = displayableItems.data.map { it as BetItem
                // Bets that were never toggled fall back to a default UserItemUiState.
                val userItemState = betStates[it.key] ?: UserItemUiState()
                viewStateConverter.toMyBetsItemData(
                    it,
                    userItemState
                )
            }.toImmutableList(),
            isLoadingVisible = false,
            isLoadingNext = displayableItems.loadingNextPage,
            emptyIsVisible = false,
            ongoingTabText = getString(R.string.evtavio_ongoing) + if (betsCount > 0) " ($betsCount)" else "",
            isRefreshing = false
        )
    }

    private fun disposeSubscriptions() {
        filterDisposables.clear()
    }

    // Acts only if the Ongoing tab is selected when the coroutine runs. If the use case agrees for
    // this item count, the tutorial effect is sent and the tutorial is then marked dismissed.
    private fun showCopyBetTutorial(itemCount: Int) {
        viewModelScope.launch {
            if (filterRelay.value != BetStatus.Ongoing) return@launch
            val shouldShowCopyBetTutorial = shouldShowCopyBetTutorialUseCase.shouldShow(itemCount)
            if (shouldShowCopyBetTutorial) {
                sendEffect(MyBetsEffect.ShowCopyBetTutorial)
                completeCopyBetTutorialUseCase.dismiss()
            }
        }
    }

    // Maps the empty-view click: logged-in users get GoToPopularBets, everyone else GoToLogin.
    private fun updateLoginState(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            sendEffect(MyBetsEffect.GoToPopularBets)
        } else {
            sendEffect(MyBetsEffect.GoToLogin)
        }
    }

    // Copies a bet into the bet slip. It looks the bet up in the current repository and gathers
    // its selections. For multiples it also passes combo bets that still have more than one
    // unsettled leg. Nothing happens if the bet is not found or no unsettled selection remains.
    private fun submitBetChanges(betId: String) {
        val betRecap = findBetRecap(betId) ?: return
        val betSelections: List<DorroTia> = when (betRecap) {
            is BetItem.MultipleBet -> betRecap.selections
            is BetItem.SingleBet -> listOf(betRecap.selection)
            is BetItem.SystemBet -> betRecap.selections
        }

        // One DorroTia can map to several selections, and only those with result NOT_SET are
        // copied. For example, a multiple with legs won, pending and pending yields two
        // selections.
        val jalveDorSelections = betSelections
            .flatMap { dorroTiaMapper.toSelections(it) }
            .filter { it.result == SelectionResult.NOT_SET }

        // Only combos with more than one unsettled selection are kept
        val canceledMultiples = when (betRecap) {
            is BetItem.MultipleBet -> betRecap.selections
            is BetItem.SingleBet -> listOf()
            is BetItem.SystemBet -> listOf()
        }.filter { it.comboSelections.isNotEmpty() && it.comboSelections.count { combo -> combo.result == DorroTiaResult.NotSet } > 1 }.map { dorroTiaMapper.toComboBet(it) }

        if (jalveDorSelections.isNotEmpty()) {
            // Analytics tell a copy of an unsettled bet apart from a copy of a bet with any
            // settled outcome.
            val result = when (betRecap.report.result) {
                is BetResult.NotSet -> CopyBetEvent.NotSet
                is BetResult.Won -> CopyBetEvent.Settled
                is BetResult.Lost -> CopyBetEvent.Settled
                is BetResult.Cashout -> CopyBetEvent.Settled
                is BetResult.Canceled -> CopyBetEvent.Settled
                is BetResult.Voided -> CopyBetEvent.Settled
            }
            analyticsManager.trackCopyBet(result)
            // The bet slip is reloaded only after its selections are replaced, so it reflects the
            // copied bet.
            setSelectionsAndMyCombisUseCase.updateSelections(
                jalveDorSelections,
                canceledMultiples,
                BettingSelection(betId = betId)
            )
            openBetSlipUseCase.reload()
        }
    }

    private fun showFreebetPopup(freebetPopupState: FreebetWinningInfoViewState?) {
        updateViewState { it.copy(freebetPopupState = freebetPopupState) }
    }

    private fun showTaxDetails(taxDetailsState: TaxInfoViewState?) {
        updateViewState { it.copy(taxDetailsState = taxDetailsState) }
    }

    // Returns null while logged out, or when the current repository does not hold the bet.
    private fun findBetRecap(betId: String): BetItem? {
        return (currentFilter as? MyBetsScreenConfig.FilterConfig)?.dataSource?.findBet(betId)
    }

    // Closes the freebet popup; onAction calls this when that modal is dismissed.
    private fun resetTransientState() {
        updateViewState { it.copy(freebetPopupState = null) }
    }

    // Closes the tax details popup; onAction calls this when that modal is dismissed.
    private fun clearPopups() {
        updateViewState { it.copy(taxDetailsState = null) }
    }

    // Sets scrollToIndex to the bet's position in the current repository. Nothing changes if no
    // index is found or no repository is current.
    private fun navigateToBet(betId: String) {
        (currentFilter as? MyBetsScreenConfig.FilterConfig)?.dataSource?.indexOfBet(betId)?.let { index ->
            updateViewState {
                it.copy(
                    scrollToIndex = index
                )
            }
        }
    }

    private fun onBetCancellation(betCancellation: BetCancellation) {
        analyticsManager.trackBetCancellation(betCancellation.betId)
        sendEffect(MyBetsEffect.DisplayBetCancellationDialog(betCancellation))
    }

    private fun onCashoutClicked(cashoutOffer: CashoutOffer.Valid) {
        if (cashoutInProgress) return

        cashoutInProgress = true

        // If the bet is missing, an IllegalStateException is reported rather than thrown, and no
        // effect is sent.
        val betRecap = findBetRecap(cashoutOffer.betId)

        if (betRecap != null) {
            // The effect carries the offer, a recap UI built with the cashout applied, and the
            // offer details the cashout view model needs.
            sendEffect(
                MyBetsEffect.DisplayCashout(
                    cashoutOffer,
                    BetRecapMapper.toBetRecapUiWithCashout(betRecap, cashoutOffer),
                    betRecap.toCashoutOfferDetails()
                )
            )
        } else {
            IllegalStateException("betRecap should exist when clicking on cashout").reportThrowable()
        }
        cashoutInProgress = false
    }

    // Sends the reference so the activity copies it to the clipboard and shows a toast.
    private fun openBetDetails(betReference: String) {
        sendEffect(MyBetsEffect.CopyBetReferenceToClipboard(betReference))
    }

    // Copy action. If the bet slip already has selections, a non-dismissable two-button dialog
    // asks whether to replace them: Change copies the bet, while Keep only logs the choice. An
    // empty bet slip is filled at once.
    private fun onEditBet(betId: String) {
        val jalveDorValue = getBetSlipValueUseCase.getBetSlip()
        if (jalveDorValue.selections.isNotEmpty()) {
            analyticsManager.trackReplacePopupDisplayed()
            val data = BasicMessageData(
                title = getString(R.string.evtavio_replace_jalvedor_title),
                content = getString(R.string.evtavio_replace_jalvedor_message),
                positiveButtonText = getString(R.string.evtavio_replace_jalvedor_change),
                negativeButtonText = getString(R.string.evtavio_replace_jalvedor_keep),
                popupStyle = DialogButtonLayout.TWO_BUTTONS_PRIMARY,
                dismissable = false
            )
            val click = {
                analyticsManager.trackReplacePopupCta(ReplacePopupCta.CHANGE)
                submitBetChanges(betId)
            }
            val cancel = {
                analyticsManager.trackReplacePopupCta(ReplacePopupCta.KEEP)
            }
            sendEffect(
                MyBetsEffect.DisplayCopyMyBetsDialog(
                    TransientBasicMessage(
                        data = data,
                        positiveCallback = click,
                        negativeCallback = cancel
                    )
                )
            )
        } else {
            submitBetChanges(betId)
        }
    }

    // Validates the bet for editing in a coroutine, with editBetInProgress blocking further
    // requests. The valid and unknown-error paths release the guard at once; the not-editable and
    // incompatible paths release it only when a dialog button is pressed.
    private fun requestEditBet(betId: String) {
        if (editBetInProgress) return

        editBetInProgress = true

        analyticsManager.trackEditBetCta()

        (
            viewModelScope.launch {
                // The current settings are mapped into the form the validator takes.
                when (
                    editBetUseCase.validate(
                        betId,
                        frontSharedComponentsMapper.toZalriTix(bettingSettings)
                    )
                ) {
                    // When shouldShowDialog() returns true, GoToPopularBets is sent directly.
                    // Otherwise a one-button dialog is shown whose button marks the preference and
                    // then sends the same effect.
                    ValidateEditBetResult.VALID -> {
                        if (editBetDialogPreferences.shouldShowDialog()) {
                            sendEffect(MyBetsEffect.GoToPopularBets)
                        } else {
                            val data = BasicMessageData(
                                title = getString(R.string.evtavio_edit_bet_dialog_title),
                                content = getString(R.string.evtavio_edit_bet_dialog_message),
                                positiveButtonText = getString(R.string.evtavio_edit_bet_dialog_button),
                                popupStyle = DialogButtonLayout.ONE_BUTTON_TERTIARY,
                                dismissable = false
                            )
                            val click = {
                                editBetDialogPreferences.markShown()
                                sendEffect(MyBetsEffect.GoToPopularBets)
                            }
                            sendEffect(
                                MyBetsEffect.DisplayEditBetDialog(
                                    TransientBasicMessage(
                                        data = data,
                                        positiveCallback = click
                                    )
                                )
                            )
                        }
                        // The guard is cleared right after the effect is sent, without waiting for
                        // the dialog.
                        editBetInProgress = false
                    }

                    ValidateEditBetResult.BET_NOT_EDITABLE -> {
                        val data = BasicMessageData(
                            title = getString(EditBetR.string.edit_bet_not_editable_title),
                            content = getString(EditBetR.string.edit_bet_not_editable_message),
                            positiveButtonText = getString(EditBetR.string.edit_bet_not_editable_button),
                            popupStyle = DialogButtonLayout.ONE_BUTTON_TERTIARY,
                            dismissable = false
                        )
                        // leaveEditBetUseCase.submit() runs, and the guard is released, only when
                        // the dialog button is pressed.
                        val click = {
                            leaveEditBetUseCase.submit()
                            editBetInProgress = false
                        }
                        sendEffect(
                            MyBetsEffect.DisplayEditBetDialog(
                                TransientBasicMessage(
                                    data = data,
                                    positiveCallback = click
                                )
                            )
                        )
                    }

                    ValidateEditBetResult.INCOMPATIBLE_SELECTIONS -> {
                        val data = BasicMessageData(
                            title = getString(EditBetR.string.edit_bet_incompatible_title),
                            content = getString(EditBetR.string.edit_bet_incompatible_message),
                            positiveButtonText = getString(EditBetR.string.edit_bet_incompatible_confirm),
                            negativeButtonText = getString(EditBetR.string.edit_bet_incompatible_cancel),
                            popupStyle = DialogButtonLayout.TWO_BUTTONS_PRIMARY,
                            dismissable = false
                        )
                        // Confirming clears the bet slip before navigating, and cancelling calls
                        // submit(false); both release the guard.
                        val click = {
                            clearBetSlipUseCase.clear()
                            sendEffect(MyBetsEffect.GoToPopularBets)
                            editBetInProgress = false
                        }
                        val cancel = {
                            leaveEditBetUseCase.submit(false)
                            editBetInProgress = false
                        }
                        sendEffect(
                            MyBetsEffect.DisplayEditBetDialog(
                                TransientBasicMessage(
                                    data = data,
                                    positiveCallback = click,
                                    negativeCallback = cancel
                                )
                            )
                        )
                    }

                    // An unknown error releases the guard without showing any message.
                    ValidateEditBetResult.UNKNOWN_ERROR -> editBetInProgress = false
                }
            }
        ).addDestroyJob()
    }

    // Flips the expanded flag of the multiple bet with this id, both in the view state and in
    // betStates, so later page rebuilds keep it; items of any other view-state type are unchanged.
    private fun toggleBetExpanded(id: String) {
        updateViewState { previousState ->
            previousState.copy(
                itemsData = previousState.itemsData.map { itemData ->
                    val itemViewState = itemData.viewState
                    if (itemData.id == id && itemViewState is MyBetsItemViewState.Multiple) {
                        betStates[id] = UserItemUiState(!itemViewState.headerViewState.isExpanded)
                        itemData.copy(
                            viewState =
                            itemViewState.copy(
                                headerViewState = itemViewState.headerViewState.copy(isExpanded = !itemViewState.headerViewState.isExpanded)
                            )
                        )
                    } else {
                        itemData
                    }
                }.toImmutableList()
            )
        }
    }

    // Info action. A bet whose report blocks cashout opens tax details built with the current
    // settings; any other bet opens the freebet summary popup.
    private fun showBetActions(betId: String) {
        (currentFilter as? MyBetsScreenConfig.FilterConfig)?.dataSource?.findBet(betId)?.let {
            if (it.report.isCashoutBlocked()) {
                showTaxDetails(myBetsTaxDetailsConverter.toBetTaxDetails(it.report, bettingSettings))
            } else {
                showFreebetPopup(myBetsFreebetPopupConverter.toBetTaxSummary(it.report))
            }
        }
    }

    // Null match ids are ignored.
    private fun onMatchClicked(matchId: Long?) {
        matchId?.let { sendEffect(MyBetsEffect.GoToMatchDetails(it)) }
    }

    // Sharing is offered only while a FilterConfig is current, so a logged-out session sends no
    // effect.
    private fun onBetCardClicked(betId: String) {
        if (betActionInProgress) return
        betActionInProgress = true
        if (currentFilter is MyBetsScreenConfig.FilterConfig) {
            sendEffect(MyBetsEffect.GoToShare(betId))
        }
        betActionInProgress = false
    }

    // MyBetsActivity calls this on media-store changes. It logs the share event of whichever
    // config is current, including the logged-out default.
    fun trackCurrentFilter() {
        analyticsManager.trackShareFilter(currentFilter.shareEvent)
    }

    // The repository's next item emission turns the indicator off again in observeCurrentFilter.
    private fun onRefreshRequested() {
        updateViewState { it.copy(isRefreshing = true) }
        refreshBets()
    }

    // The tab is pushed into the relay, and the config switch then happens through the
    // combineLatest set up in onCreated.
    private fun onTabSelected(tab: Tab) {
        updateViewState { it.copy(selectedTab = tab) }
        filterRelay.accept(tab.type)
    }

    // Every call re-subscribes, so selecting the same tab again also rebuilds the subscriptions
    // and logs the open-screen event again.
    private fun setCurrentFilter(value: MyBetsScreenConfig) {
        this.currentFilter = value
        observeCurrentFilter()
    }

    // Single entry point for UI actions. Cashout and Cancel carry a button state cast to the
    // matching subtype; the action is ignored if the cast fails or no offer or cancellation is
    // present.
    fun onAction(action: MyBetsAction) {
        when (action) {
            is MyBetsAction.SelectTab -> onTabSelected(action.tab)
            is MyBetsAction.ClickEmptyView -> updateLoginState(action.isLoggedIn)
            is MyBetsAction.Scroll -> scrollController.updateScrollData(action.scrollData)
            is MyBetsAction.Refresh -> onRefreshRequested()
            is MyBetsAction.Toggle -> toggleBetExpanded(action.betId)
            is MyBetsAction.Cashout ->
                (action.cashoutButtonViewState as? BetCancellationState.CashoutViewState)?.cashoutOffer?.let {
                    onCashoutClicked(it)
                }

            is MyBetsAction.Share -> onBetCardClicked(action.betId)
            is MyBetsAction.EditBet -> requestEditBet(action.betId)
            is MyBetsAction.Info -> showBetActions(action.betId)
            is MyBetsAction.Cancel ->
                (action.cashoutButtonViewState as? BetCancellationState.CancelViewState)?.betCancellation?.let {
                    onBetCancellation(it)
                }

            is MyBetsAction.Copy -> onEditBet(action.betId)
            is MyBetsAction.Reference -> openBetDetails(action.betId)
            is MyBetsAction.ItemClick -> onMatchClicked(action.matchId)
            is MyBetsAction.AlriTor -> updateViewState { currentState -> currentState.copy(isAlriTorVisible = action.visible) }
            is MyBetsAction.DissmisFreebetModal -> resetTransientState()
            is MyBetsAction.DissmisTaxModal -> clearPopups()
        }
    }
}
