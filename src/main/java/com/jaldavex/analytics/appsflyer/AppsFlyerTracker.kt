/*
 * Forwards app events to the AppsFlyer SDK. Incoming events are kept only if they have one of four
 * built-in names or a name known to the injected AppsFlyerAnalytics set; kept events are converted
 * to AppsFlyerEvent, logged with the SDK on an io thread, then passed with a title and parameter
 * text to the three-argument postEvent on the main thread. A separate data stream stores the
 * latest "user" payload, which transformEvent reads for deposit events. At construction, the
 * advertising id is fetched in the background and given to the SDK.
 */
package com.jaldavex.analytics.appsflyer

import android.content.Context
import user.UserData
import analytics6.BaseTracker
import analytics6.DataEvent
import analytics6.Event
import analytics6.EventTransformer
import analytics6.format
import com.appsflyer.AppsFlyerLib
import com.jaldavex.analytics.UnknownEventException
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.extension.isGooglePlayServicesAvailable
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger
import timber.log.Timber

class AppsFlyerTracker(
    context: Context,
    private val appsFlyerLib: AppsFlyerLib,
    private val trackers: Set<AppsFlyerAnalytics>
) : BaseTracker(context) {

    /**
     * Built once, on first use, from every tracker's transformers in set iteration order. If two
     * trackers share an event name, firstOrNull in transformEvent takes the earlier one.
     */
    private val trackerEvents: List<EventTransformer> by lazy {
        trackers.map { it.events }.flatten()
    }

    /**
     * Written by the data stream and read by the event stream, both on io threads. It stays null
     * until a "user" data event arrives, so an earlier depositSuccess gets null.
     */
    @Volatile
    private var userData: UserData? = null

    private fun acceptDataEvent(dataEvent: DataEvent): Boolean = dataEvent.name == "user"

    init {
        initAdvertisingId(context)
    }

    // Keeps the latest user data so deposit events can carry it
    private fun storeDataEvent(dataEvent: DataEvent): DataEvent {
        if (dataEvent.name == "user") {
            // The cast allows null data, but a payload of another type throws ClassCastException,
            // which the data stream logs before retrying.
            userData = dataEvent.data as UserData?
        }
        return dataEvent
    }

    private fun initAdvertisingId(context: Context) {
        if (context.isGooglePlayServicesAvailable()) {
            // getAdvertisingIdInfo blocks, so it runs on io. A failure is only logged, and the SDK
            // never receives the id.
            Single
                .fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info ->
                    appsFlyerLib.setAndroidIdData(info.id)
                    Logger.log("Advertising id client set %s", info.id)
                }, { Timber.e(it) })
                .discard()
        }
    }

    /**
     * Filtering before mapping means transformEvent only sees names acceptEvent passed. Any error,
     * such as UnknownEventException or an SDK failure, is logged, and retry then resubscribes
     * instead of ending the chain.
     */
    override fun subscribeToEvents(eventStream: Observable<Event>) {
        eventStream
            .observeOn(Schedulers.io())
            .filter(::acceptEvent)
            .map(::transformEvent)
            .doOnNext(::postEvent)
            .doOnError { Timber.e(it) }
            .retry()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::logPostedEvent)
            .discard()
    }

    override fun subscribeToDataEvents(dataEventStream: Observable<DataEvent>) {
        dataEventStream
            .observeOn(Schedulers.io())
            .filter(::acceptDataEvent)
            .map(::storeDataEvent)
            .doOnError { Timber.e(it) }
            .retry()
            .subscribe { Logger.log("Data event stored $it") }
            .discard()
    }

    fun acceptEvent(event: Event): Boolean = when (event.name) {
        "withdrawal",
        "customerRegistered",
        "depositSuccess",
        "customerLoggedIn",
        -> true
        else -> trackers.any { it.events.any { trans -> trans.name == event.name } }
    }

    fun logPostedEvent(event: AppsFlyerEvent) {
        val title = "AppsFlyer event : ${event.name}"
        // With null params the text "No Params" is shown.
        val params = event.params?.format("\n") ?: "No Params"
        postEvent(event, title, params)
    }

    fun postEvent(event: AppsFlyerEvent) {
        appsFlyerLib.logEvent(context, event.name, event.params)
    }

    /**
     * For the else branch, a name with no transformer, or a transformer that returns null, throws
     * UnknownEventException. For example, "foo" with no matching transformer name throws. A
     * non-AppsFlyerEvent result throws ClassCastException from the cast.
     */
    fun transformEvent(event: Event): AppsFlyerEvent = when (event.name) {
        "withdrawal" -> AppsFlyerEvent.withdrawal(event)
        "customerRegistered" -> AppsFlyerEvent.customerRegistered(event)
        "depositSuccess" -> AppsFlyerEvent.depositSuccess(event, userData)
        "customerLoggedIn" -> AppsFlyerEvent.customerLoggedIn(event)
        else -> trackerEvents.firstOrNull { it.name == event.name }?.transform?.invoke(event) as AppsFlyerEvent?
            ?: throw UnknownEventException(event.name)
    }
}
