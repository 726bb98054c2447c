/*
 * Forwards analytics events to Firebase Analytics on a computation thread and keeps the latest
 * user from a separate data stream to enrich purchases. Each event passes acceptEvent, then
 * transformEvent, then postEvent, and afterwards logPostedEvent runs on the main thread.
 * transformEvent handles four built-in names itself and hands any other name to the transformers
 * listed by the injected FirebaseAnalytics2 set. A purchase sees whatever user was stored last, so
 * a deposit that arrives before any user data event carries no user id or currency.
 */
package com.jaldavex.analytics.firebase

import android.content.Context
import analytics6.BaseTracker
import analytics6.DataEvent
import analytics6.Event
import analytics6.EventTransformer
import analytics6.format
import com.jaldavex.analytics.UnknownEventException
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.extension.toBundle
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import user.UserData

class FirebaseTracker(context: Context, firebaseAnalytics: FirebaseAnalytics, trackerSet: Set<FirebaseAnalytics2>) : BaseTracker(context) {
    private val analytics: FirebaseAnalytics
    // Last user received on the data event stream, used for purchase events
    private var latestUser: UserData? = null

    private val trackers: Set<FirebaseAnalytics2>

    /**
     * Built once, on first use, by flattening every tracker's event list. If two trackers list the
     * same name, transformEvent uses the one met first in set iteration order.
     */
    private val supportedEventNames: List<EventTransformer> by lazy { trackers.flatMap { it.events } }

    init {
        this.analytics = firebaseAnalytics
        this.trackers = trackerSet
    }

    override fun subscribeToEvents(eventStream: Observable<Event>) {
        // Errors are logged and retry() resubscribes upstream, so an UnknownEventException from
        // transformEvent does not end the subscription. Only the logging step after the second
        // observeOn runs on the main thread.
        val eventStream2 = eventStream.observeOn(Schedulers.computation())
            .filter(::acceptEvent)
            .map(::transformEvent)
            .doOnNext(::postEvent)
            .doOnError { Timber.e(it) }
            .retry()
            .observeOn(AndroidSchedulers.mainThread())
        eventStream2.subscribe(::logPostedEvent).discard()
    }

    override fun subscribeToDataEvents(dataEventStream: Observable<DataEvent>) {
        var dataEventStream2 = dataEventStream.observeOn(Schedulers.computation())
            .filter(::acceptDataEvent)
        dataEventStream2.map(::storeDataEvent)
            .doOnError { Timber.e(it) }
            .retry()
            .subscribe { dataEvent ->
                Timber.d("Data event stored " + dataEvent)
            }.discard()
    }

    private fun acceptDataEvent(dataEvent: DataEvent): Boolean {
        return dataEvent.name == "user"
    }

    private fun storeDataEvent(dataEvent: DataEvent): DataEvent {
        if (dataEvent.name == "user") {
            // The cast throws if the data is not a UserData. The stream logs that error and
            // resubscribes.
            this.latestUser = (dataEvent.data as UserData?)
        }
        return dataEvent
    }

    fun postEvent(customEventPayload: FirebaseEvent) {
        this.analytics.logEvent(customEventPayload.name, if (customEventPayload.params != null) customEventPayload.params.toBundle() else null)
    }

    fun logPostedEvent(event: FirebaseEvent) {
        // Passes a label and the params formatted one per line, or "No Params" when the map is
        // null, to the three-argument postEvent.
        postEvent(event, "Firebase event : " + event.name, event.params?.let { it.format("\n") } ?: "No Params")
    }

    fun transformEvent(event: Event): FirebaseEvent {
        if (event.name == "withdrawal") {
            return FirebaseEvent.createWithdrawalEvent(event)
        }
        if (event.name == "customerRegistered") {
            return FirebaseEvent.createRegistrationEvent(event)
        }
        if (event.name == "depositSuccess") {
            return FirebaseEvent.createPurchaseEvent(event, this.latestUser)
        }
        if (event.name == "customerLoggedIn") {
            return FirebaseEvent.createLoginEvent(event)
        }
        // Reached only for names other than the four above, so a transformer with one of those
        // names is never used. A transformer that returns null also ends in the exception.
        val transformerMatch = this.supportedEventNames.firstOrNull { it.name == event.name }
        val transformed = transformerMatch?.transform?.invoke(event) as FirebaseEvent?
        if (transformed != null) {
            return transformed
        }
        throw UnknownEventException(event.name)
    }

    fun acceptEvent(event: Event): Boolean {
        val name = event.name
        when (name) {
            "depositSuccess" -> return true
            "customerLoggedIn" -> return true
            "withdrawal" -> return true
            "customerRegistered" -> return true
        }
        return (this.trackers.any { tracker -> tracker.events.any { it.name == event.name } })
    }
}
