package analytics6

import io.reactivex.Observable

/**
 * Receives the app's analytics events and data events and sends them to one analytics service.
 */
interface Tracker {

    val destination: Destination

    fun subscribeToEvents(eventStream: Observable<Event>)

    fun subscribeToDataEvents(dataEventStream: Observable<DataEvent>)

    /**
     * Where a tracker also shows what it posts while debugging: the log or a notification.
     */
    enum class Destination {
        LOG,
        NOTIFICATION,
    }
}
