/*
 * Keeps the bet builder event for one eventId current from a selections source that follows the
 * bet slip. Subscribing to observeEvents triggers fetchBetBuilderEvent, which follows slipStream
 * and, for each slip, collects the source's results for that slip's selections of this event into
 * eventSubject. Unsubscribing triggers clearCache, which cancels that collection. fetchOdds works
 * from a one-off read of the slip and does not touch the subject.
 */
package com.jaldavex.pelladex.data.api

import betbuildermodel.EventSelection
import belvevel.BetBuilderSelectionsSource
import galsavex.BetSlipRepository
import app.betting.Selection2 as Selection
import com.jaldavex.architecture.extensions.launchCoroutine
import com.jaldavex.pelladex.domain.model.BetBuilderError
import com.jaldavex.pelladex.domain.model.BetBuilderEvent
import com.jaldavex.core.paging.doOnActiveSubscription
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipLimitChecker
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.rxSingle
import app.selection.SelectionLimit
import kotlin.coroutines.CoroutineContext

class SelectionBetBuilderRepository(
    private val getBetBuilderEventWithNotificationsUseCase: BetBuilderSelectionsSource,
    private val checkUserCanToggleSelectionUseCase: BetSlipLimitChecker,
    private val betSlipRepository: BetSlipRepository,
    private val defaultDispatcher: CoroutineContext,
    private val eventId: Long,
) : BetBuilderDataSource {

    private var collectionJob: Job? = null
    private val eventSubject = BehaviorSubject.create<BetBuilderEvent>()

    /**
     * Null until the first event arrives; after that it holds the last event, even once collection
     * is cancelled.
     */
    override fun getEvent(): BetBuilderEvent? = eventSubject.value

    /**
     * fetchBetBuilderEvent is passed as the subscribe hook and clearCache as the unsubscribe hook.
     */
    private val eventDisposable = eventSubject
        .doOnActiveSubscription(
            doOnSubscribe = ::fetchBetBuilderEvent,
            doOnUnsubscribe = ::clearCache,
        )

    override fun observeEvents(): Observable<BetBuilderEvent> = eventDisposable

    override fun clearCache() {
        collectionJob?.cancel()
    }

    override fun fetchOdds(
        selectionId: Long,
        marketId: Long,
    ): Single<Boolean> {
        val previousSelections = selectionsForEvent(
            selections = betSlipRepository.getBetSlip().selections,
            eventId = eventId,
        )
        val mutableList = previousSelections.toMutableList()

        // Example: with selection 7 already on the slip for this event, toggling 7 removes it and
        // yields false; toggling 9 appends EventSelection(9, marketId) and yields true.
        val isAddition: Boolean = when {
            previousSelections.any { it.selectionId == selectionId } -> {
                mutableList.removeIf { eventSelection -> eventSelection.selectionId == selectionId }

                false
            }
            // A limit result of MaxNumberOfSelection or NoLimit makes the call fail with
            // BetBuilderError.ToggleSelection without querying the source; any other result falls
            // through to the addition branch.
            when (checkUserCanToggleSelectionUseCase.checkLimit(betNumber = 1)) {
                is SelectionLimit.MaxNumberOfSelection,
                is SelectionLimit.NoLimit -> true
                else -> false
            } -> {
                return Single.error(BetBuilderError.ToggleSelection)
            }
            else -> {
                mutableList.add(
                    EventSelection(
                        selectionId = selectionId,
                        marketId = marketId,
                    ),
                )

                true
            }
        }

        // Waits for the source's first result for the edited list, then emits only the isAddition
        // flag; that event is not pushed to eventSubject, and the slip is not changed here.
        val singleWorker = rxSingle(defaultDispatcher) {
            getBetBuilderEventWithNotificationsUseCase.observeSelections(
                eventId = eventId,
                eventSelections = mutableList,
            ).first()
        }
        return singleWorker.map { isAddition }
    }

    override fun reset() {
        fetchBetBuilderEvent()
    }

    private fun fetchBetBuilderEvent() {
        // Cancelling first keeps at most one slip collection alive, so repeated subscribes or
        // reset calls don't stack collectors that write to the subject.
        collectionJob?.cancel()
        collectionJob = newScope().launchCoroutine(defaultDispatcher) {
            // transformLatest cancels the previous slip's query when a new slip arrives, so only
            // the newest selections feed the subject.
            betSlipRepository.slipStream()
                .asFlow()
                .transformLatest { betSlip ->
                    emitAll(
                        getBetBuilderEventWithNotificationsUseCase.observeSelections(
                            eventId = eventId,
                            eventSelections = selectionsForEvent(
                                selections = betSlip.selections,
                                eventId = eventId,
                            ),
                        ),
                    )
                }
                .collect {
                    eventSubject.onNext(it)
                }
        }
    }

    private fun selectionsForEvent(
        selections: List<Selection>,
        eventId: Long,
    ): List<EventSelection> = selections
        .filter { it.event.id == eventId.toString() }
        .map {
            EventSelection(
                selectionId = it.id.toLong(),
                marketId = it.marketId.toLong(),
            )
        }

    private fun newScope() = CoroutineScope(defaultDispatcher + SupervisorJob())

    fun interface Factory {
        fun create(eventId: Long): SelectionBetBuilderRepository
    }
}
