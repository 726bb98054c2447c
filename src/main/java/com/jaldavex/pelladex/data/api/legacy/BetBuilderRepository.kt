/*
 * Legacy bet builder data source for one event, fed by polling. At each tick the poller asks
 * BetBuilderLegacyRepository for the selection ids the bet slip holds for this event, and its
 * relay pushes each result into eventBehaviorSubject. observeEvents exposes that subject with
 * polling started on subscribe and stopped on dispose. fetchOdds pauses polling, requests a
 * toggled id list directly, publishes the result and restarts polling, while handleError decides
 * which failures end the stream.
 */
package com.jaldavex.pelladex.data.api.legacy

import app.betting.BetSlip
import galsavex.BetSlipRepository
import com.jaldavex.pelladex.data.api.BetBuilderDataSource
import com.jaldavex.pelladex.domain.model.BetBuilderError
import com.jaldavex.pelladex.domain.model.BetBuilderEvent
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipLimitChecker
import com.jaldavex.sdk.polling.BasePoller
import com.jaldavex.sdk.polling.PollerFactory
import errorreporting.ExceptionReporter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import app.selection.SelectionLimit

class BetBuilderRepository(
    private val betBuilderApiClient: BetBuilderLegacyRepository,
    private val checkUserCanToggleSelectionUseCase: BetSlipLimitChecker,
    private val exceptionLogger: ExceptionReporter,
    private val betSlipRepository: BetSlipRepository,
    pollingProvider: PollerFactory,
    private val eventId: Long
) : BetBuilderDataSource {
    companion object {
        private const val BET_BUILDER_POLLING_DELAY_SEC = 10
    }

    private val poller: BasePoller
    private val eventBehaviorSubject = BehaviorSubject.create<BetBuilderEvent>()

    private val eventStream: Observable<BetBuilderEvent>
    private val internalSubscription: Disposable

    init {
        poller = pollingProvider
            .createFromSupplier({
                // The slip is read inside the supplier, so every poll uses the selections that are
                // current at that moment.
                betBuilderApiClient
                    .getBetBuilder(
                        eventId,
                        extractSelectedIds(betSlipRepository.getBetSlip(), eventId).map { it.toString() }
                    )
                    .doOnError { this.handleError(it) }
                    .cast(Any::class.java)
            }, BET_BUILDER_POLLING_DELAY_SEC.toLong())
        // These hooks run per subscriber: each subscribe calls startPolling(true), and each
        // disposal calls stopPolling.
        eventStream = eventBehaviorSubject
            .doOnSubscribe { poller.startPolling(true) }
            .doOnDispose { poller.stopPolling() }

        // Relay values are cast to BetBuilderEvent, so the supplier must only yield that type.
        internalSubscription = poller
            .serializedRelay()
            .subscribe({ eventBehaviorSubject.onNext(it as BetBuilderEvent) }) { this.handleError(it) }
    }

    private fun handleError(t: Throwable) {
        // NoSuchElementException and LiveNotAllowed both end the subject with LiveNotAllowed; once
        // errored, the subject drops later events and hands that error to new subscribers.
        // ApiError is dropped silently, and anything else is only logged.
        if (t is NoSuchElementException) {
            eventBehaviorSubject.onError(BetBuilderError.LiveNotAllowed)
        } else if (t is BetBuilderError.LiveNotAllowed) {
            eventBehaviorSubject.onError(BetBuilderError.LiveNotAllowed)
        } else if (t !is BetBuilderError.ApiError) {
            exceptionLogger.log(t)
        }
    }

    private fun extractSelectedIds(betSlip: BetSlip, eventId: Long): List<Long> {
        return betSlip.selections
            .filter { it.event.id == eventId.toString() }
            .map { it.id.toLong() }
    }

    /**
     * Only success or failure leaves this method; the fetched event goes straight into the
     * subject.
     */
    private fun persistSelections(selectedIds: List<Long>): Completable {
        return betBuilderApiClient
            .getBetBuilder(eventId, selectedIds.map { it.toString() })
            .doOnSuccess { this.eventBehaviorSubject.onNext(it) }
            .doOnError { this.handleError(it) }
            .ignoreElement()
    }

    override fun observeEvents(): Observable<BetBuilderEvent> {
        return eventStream
    }

    override fun clearCache() {
        // Disposal is permanent, so poll results stop reaching the subject even if polling starts
        // again through reset or observeEvents.
        internalSubscription.dispose()
        poller.stopPolling()
    }

    override fun fetchOdds(selectionId: Long, oddId: Long): Single<Boolean> {
        // Polling stays paused until the toggled list's request ends; success restarts it with
        // false, and failure restarts it with true.
        poller.stopPolling()
        val selectedIds = extractSelectedIds(betSlipRepository.getBetSlip(), eventId)
        val newSelectedIds = selectedIds.toMutableList()
        val isSelected: Boolean
        if (selectedIds.contains(selectionId)) {
            newSelectedIds.remove(selectionId)
            isSelected = false
        } else {
            when (checkUserCanToggleSelectionUseCase.checkLimit(1)) {
                is SelectionLimit.MaxNumberOfSelection, is SelectionLimit.NoLimit ->
                    return Single.error(
                        BetBuilderError.ToggleSelection
                    )

                else ->
                    newSelectedIds.add(selectionId)
            }
            isSelected = true
        }

        return persistSelections(newSelectedIds)
            .doOnComplete { poller.startPolling(false) }
            .doOnError { poller.startPolling(true) }
            .toSingleDefault(isSelected)
    }

    override fun reset() {
        poller.stopPolling()
        poller.startPolling(true)
    }

    override fun getEvent(): BetBuilderEvent? {
        return eventBehaviorSubject.value
    }

    // region DI interfaces
    interface Factory {
        fun create(eventId: Long): BetBuilderRepository
    }
    // endregion DI interfaces
}
