/*
 * Keeps the toolbar's view state up to date from two Rx streams: the user's balance and the
 * current recap page. Nothing updates until observeStreams is called, and clearSubscriptions stops
 * both subscriptions. A back tap becomes a one-off effect instead of direct navigation.
 * setVisibility can override the arrow, but the next recap-state emission replaces that value.
 */
package com.jaldavex.offer.match.ui.streaming

import domain.AvailableBalance
import domain.DisconnectedBalance
import com.jaldavex.architecture.BaseStateHolder
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.balance.BalanceManager
import events.EventManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import app.events.domain.RecapState
import app.stakes.StreamAndBetToolbarEffect
import app.stakes.StreamAndBetToolbarViewState

/**
 * The state starts as a default StreamAndBetToolbarViewState until the first emissions arrive.
 */
class StreamAndBetToolbarViewModel(
    private val balanceManager: BalanceManager,
    private val currencyFormatter: CurrencyFormatter,
    private val eventManager: EventManager
): BaseStateHolder<StreamAndBetToolbarViewState>(StreamAndBetToolbarViewState()) {
    /**
     * Holds both subscriptions from observeStreams so they can be cancelled together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Sends GoBack as an effect so that whoever collects effects performs the navigation.
     */
    fun onGoBack() {
        sendEffect(StreamAndBetToolbarEffect.GoBack)
    }

    interface Factory {
        fun create(eventManager: EventManager): StreamAndBetToolbarViewModel
    }

    fun observeStreams() {
        balanceManager.balanceStream()
            // Only an available balance is shown; a disconnected one emits nothing
            .flatMap {
                when (it) {
                    is AvailableBalance -> Observable.just(it)
                    DisconnectedBalance -> Observable.empty<AvailableBalance>()
                }
            }.subscribe { balance ->
                updateState {
                    // The available amount fills balance and the bonus amount fills
                    // freebetBalance, both formatted with AUTO. copy leaves currentPage and
                    // backArrowVisible unchanged.
                    it.copy(
                        balance = currencyFormatter.formatAmount(AmountFormat.AUTO, balance.available),
                        freebetBalance = currencyFormatter.formatAmount(AmountFormat.AUTO, balance.bonus),
                    )
                }
            }.addTo(disposables)

        // Every recap state sets both currentPage and backArrowVisible. Only BetSlip turns the
        // arrow on.
        eventManager.recapStateStream()
            .subscribe { state ->
                when (state) {

                    RecapState.Markets -> {
                      updateState { toolbarViewState ->
                          toolbarViewState.copy(currentPage = RecapState.Markets, backArrowVisible = false)
                      }
                    }

                    RecapState.BetSlip -> {
                        updateState { toolbarViewState ->
                            toolbarViewState.copy(currentPage = RecapState.BetSlip, backArrowVisible = true)
                        }
                    }

                    is RecapState.BettingRecap -> {
                       // A new BettingRecap is built from the emitted state's
                       // betSlipRecapViewState rather than storing the emitted object itself.
                       updateState { toolbarViewState ->
                           toolbarViewState.copy(
                               currentPage = RecapState.BettingRecap(state.betSlipRecapViewState),
                               backArrowVisible = false
                           )
                       }
                    }
                }
            }.addTo(disposables)
    }

    fun clearSubscriptions() {
        // clear disposes the current subscriptions but leaves the container usable, so
        // observeStreams can be called again afterwards.
        disposables.clear()
    }

    fun setVisibility(isVisible: Boolean) {
        // This changes only the arrow flag, and a later recap-state emission overwrites it.
        updateState {
            it.copy(backArrowVisible = isVisible)
        }
    }
}
