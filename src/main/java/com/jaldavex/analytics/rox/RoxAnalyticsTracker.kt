/*
 * Turns app analytics events into ROX events and sends them through RoxManager. Two RxJava
 * streams, plain events and data events, each go through filter, transform and post on the
 * computation scheduler, then log on the main thread. Ten event names are handled inline. Any
 * other name is matched against the events or event mappers of the injected RoxAnalytics set, and
 * the first match wins. Posting picks the RoxManager call from the ROX event's name and sets the
 * user first for sign-up and login.
 */
package com.jaldavex.analytics.rox

import android.content.Context
import analytics6.BaseTracker
import analytics6.DataEvent
import analytics6.Event
import com.jaldavex.analytics.UnknownEventException
import analytics6.format
import com.jaldavex.rox.RoxManager
import com.jaldavex.sdk.extension.discard
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RoxAnalyticsTracker(context: Context,
                          private val appsflyerDataProvider: RoxParameters,
                          private val rox: RoxManager,
                          private val trackerSet: Set<RoxAnalytics>)
    : BaseTracker(context) {

    /**
     * Built on first use by flattening every tracker's events into one list. With duplicate names,
     * the set's iteration order decides which transform runs.
     */
    private val eventTransformers by lazy { trackerSet.flatMap { it.events } }
    private val dataEventTransformers by lazy { trackerSet.flatMap { it.eventMappers() } }

    // MARK: - Parsing Events -  Methods that turn Analytics Events into ROX Events -

    fun transformEvent(event: Event): RoxEvent = when (event.name) {
        "registerCTA" -> RoxEvent.registerCta(event)
        "withdrawal" -> RoxEvent.withdrawal(event)
        "accountValidation" -> RoxEvent.accountValidation(event)
        "customerService" -> RoxEvent.customerService(event)
        "customerRegistered" -> RoxEvent.customerRegistered(event, appsflyerDataProvider.getParameters())
        "depositSuccess" -> RoxEvent.depositSuccess(event)
        "openScreen" -> RoxEvent.openScreen(event)
        "ratingPopupDisplayed" -> RoxEvent.noteDisplay(event)
        "ratingPopupCta" -> RoxEvent.noteCTA(event)
        "customerLoggedIn" -> RoxEvent.loggedIn(event)
        else -> eventTransformers.find { it.name == event.name }?.transform?.invoke(event) as RoxEvent?
                ?: throw UnknownEventException(event.name)
    }

    /**
     * Only reached after acceptDataEvent, so the exception here means a mapper matched by name but
     * its transform returned null.
     */
    private fun transformDataEvent(event: DataEvent): RoxEvent {
        return dataEventTransformers.find { it.name == event.name }?.transform?.invoke(event) as RoxEvent?
                ?: throw UnknownEventException(event.name)
    }

    // MARK: - Dispatch

    override fun subscribeToEvents(eventStream: Observable<Event>) {
        // Errors from transformEvent or postEvent are logged, and retry resubscribes to the
        // source, so a bad event does not end tracking. acceptEvent must pass only names that
        // transformEvent can handle; otherwise each such event raises an error and triggers a
        // resubscribe.
        eventStream
                .observeOn(Schedulers.computation())
                .filter { acceptEvent(it) }
                .map { transformEvent(it) }
                .doOnNext { postEvent(it) }
                .doOnError { e -> Timber.e(e) }
                .retry()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { logPostedEvent(it) }
                .discard()
    }

    /**
     * Same pipeline as subscribeToEvents, but names are matched only against the trackers' event
     * mappers, with no built-in names.
     */
    override fun subscribeToDataEvents(dataEventStream: Observable<DataEvent>) {
        dataEventStream
                .observeOn(Schedulers.computation())
                .filter { dataEvent -> acceptDataEvent(dataEvent) }
                .map { transformDataEvent(it) }
                .doOnNext { postEvent(it) }
                .doOnError { e -> Timber.e(e) }
                .retry()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { logPostedEvent(it) }
                .discard()
    }

    // MARK: - Event filtering

    fun acceptEvent(event: Event) = when (event.name) {
        "registerCTA" -> true
        "withdrawal" -> true
        "accountValidation" -> true
        "customerService" -> true
        "customerRegistered" -> true
        "depositSuccess" -> true
        "openScreen" -> true
        "ratingPopupDisplayed" -> true
        "ratingPopupCta" -> true
        "customerLoggedIn" -> true
        else -> trackerSet.any { tracker -> tracker.events.any { it.name == event.name } }
    }

    /**
     * Reads each tracker's eventMappers() on every call, while transformDataEvent uses the list
     * cached at first use.
     */
    private fun acceptDataEvent(dataEvent: DataEvent) = trackerSet.any {
        it.eventMappers().any { eventType -> eventType.name == dataEvent.name }
    }

    // MARK: - Reporting

    private fun getUserId(event: RoxEvent): String? = event.parameters?.get("user_id") as? String

    /**
     * For "registered" and "logged_in", the user is set on RoxManager before tracking. If user_id
     * is missing or not a String, nothing is sent. The three rating and screen names go to
     * trackUiEvent, and all other names go to trackEvent.
     */
    fun postEvent(event: RoxEvent) {
        when (event.name) {
            "registered" -> {
                getUserId(event)?.let { userId ->
                    rox.identifyUser(userId)
                    rox.trackEvent(event.name, event.parameters, event.consents)
                }
            }

            "logged_in" -> {
                getUserId(event)?.let { userId ->
                    rox.setUserId(userId)
                    rox.trackEvent(event.name, event.parameters, event.consents)
                }
            }

            "rating_popup_displayed",
            "open_screen",
            "rating_popup_cta" -> {
                rox.trackUiEvent(event.name, event.parameters, event.consents)
            }

            else -> {
                rox.trackEvent(event.name, event.parameters, event.consents)
            }
        }
    }

    /**
     * Runs on the main thread and calls the three-argument postEvent overload, not the one above,
     * with a label and the parameters one per line, or null.
     */
    fun logPostedEvent(event: RoxEvent) {
        postEvent(event, "Rox event : ${event.name}", event.parameters?.format(separator = "\n"))
    }
}
