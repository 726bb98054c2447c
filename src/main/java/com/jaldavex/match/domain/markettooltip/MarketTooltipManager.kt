package com.jaldavex.match.domain.markettooltip

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.rx.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import data.source.PageLoader
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger
import model.MarketTooltipData
import model.MarketTooltipRequest
import tooltip.TooltipMarketDescriptions
import kotlin.coroutines.CoroutineContext

/**
 * Tooltip Manager used to handle market description tooltip
 *
 * On every [loadTooltip] this will perform a request,
 * The [state] will be updated depending on the request status.
 * The result of the request will be accessible through the observable [tooltipObservable]
 *
 **/
class MarketTooltipManager(
    private val marketDescriptionRepository: PageLoader,
    private val featureFlipManager: FeatureFlipManager,
    private val getTooltipMarketDescriptionUseCase: TooltipMarketDescriptions,
    private val defaultDispatcher: CoroutineContext
) {
    /**
     * This is used only by the non-coroutine path. It is disposed when a newer load starts or a
     * tooltipObservable subscription is disposed.
     */
    private var tooltipDisposable: Disposable? = null
    var fetchJob: Job? = null
        private set
    /**
     * Starts as Empty, so new subscribers see "not loading" until a load begins.
     */
    private val stateRelay = BehaviorRelay.createDefault<Optional<Long>>(Optional.Empty)
    private val tooltipRelay = PublishRelay.create<MarketTooltipData>()

    /**
     * Observable to indicate if the manager is loading a tooltip related to an Id
     *
     * At any given time, the manager will be either in a Empty state, either in a Item state
     */
    val state: Observable<Optional<Long>> = stateRelay

    /**
     * Observable of the result of [loadTooltip]
     *
     * Will notify listeners when the request to load a tooltip is over and successful.
     * If loading is canceled, this observable will remain silent.
     */
    val tooltipObservable: Observable<MarketTooltipData> = tooltipRelay
        .doOnDispose {
            // Disposing any subscription to tooltipObservable also cancels an in-flight page
            // fetch.
            tooltipDisposable?.dispose()
            tooltipDisposable = null
        }

    private val scope = CoroutineScope(SupervisorJob() + defaultDispatcher)

    fun loadTooltip(data: MarketTooltipRequest) {
        if (featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) {
            // Cancelling the previous job means only the latest request can emit. An earlier one
            // stays silent.
            fetchJob?.cancel()
            fetchJob = scope.launch {
                stateRelay.accept(Optional.Item(data.marketId))
                // On a flow error the failure is logged and state is set back to Empty.
                getTooltipMarketDescriptionUseCase.observeDescription(data.marketId)
                    .catch {
                        Logger.d(it)
                        stateRelay.accept(Optional.Empty)
                    }
                    .collect { description ->
                        stateRelay.accept(Optional.Empty)
                        tooltipRelay.accept(MarketTooltipData(data.title, description))
                        // only the first description is needed
                        fetchJob?.cancel()
                    }
            }
        } else {
            // A null marketTypeId does nothing: no state change and no emission.
            data
                .marketTypeId
                ?.let(Number::toInt)
                ?.let { itemId ->
                    stateRelay.accept(Optional.Item(data.marketId))

                    // Dropping the previous subscription keeps an older page from emitting after a
                    // newer request.
                    tooltipDisposable?.dispose()
                    // doOnEvent runs on success and on error, so state returns to Empty either
                    // way. Only a success reaches tooltipRelay.
                    tooltipDisposable = marketDescriptionRepository
                        .fetchPage(itemId)
                        .doOnEvent { _, _ ->
                            stateRelay.accept(Optional.Empty)
                        }
                        .subscribe({
                            tooltipRelay.accept(MarketTooltipData(data.title, it))
                        }, { Logger.d(it) })
                }
        }
    }
}
