/*
 * Fans analytics traffic out to a set of trackers through two RxJava PublishSubjects: one carries
 * named events with parameters and the other carries arbitrary data payloads. Every tracker passed
 * to the constructor subscribes to both streams once, so each later dispatch reaches all of them.
 * The convenience methods build an Event with a fixed name and parameter map and send it down the
 * same path.
 */
package analytics6

import app.media.ContentCenterArticle
import com.jaldavex.core.documents.domain.DocumentType
import io.reactivex.subjects.PublishSubject

/**
 * Send the events through a Observable, to which will register interested registered trackers.
 */
class AnalyticsManager(private val trackers: Set<Tracker>) {
    private var initialDestination = Tracker.Destination.LOG

    /**
     * A PublishSubject keeps no replay buffer, so a subscriber sees only items emitted after it
     * subscribed.
     */
    private val eventSubject = PublishSubject.create<Event>()
    private val dataEventSubject = PublishSubject.create<DataEvent>()

    /**
     * Subscribing in init means no dispatch can happen before the trackers are attached.
     */
    init {
        for (tracker in trackers) {
            // hide() hands trackers a plain Observable, so they cannot cast it back to the subject
            // and emit into it.
            tracker.subscribeToEvents(eventSubject.hide())
            tracker.subscribeToDataEvents(dataEventSubject.hide())
        }
    }

    fun dispatchEvent(event: Event) {
        eventSubject.onNext(event)
    }

    fun dispatchDataEvent(event: DataEvent) {
        dataEventSubject.onNext(event)
    }

    /**
     * Each call creates a throwaway anonymous AnalyticsTracker. Duplicate suppression and the
     * screen path still work across calls because that state lives in AnalyticsTracker's companion
     * object, which all instances share.
     */
    fun trackOpenScreen(screenName: String, screenParams: Map<String, Any?>? = null) =
        object : AnalyticsTracker(this@AnalyticsManager) {}.trackOpenScreen(screenName, screenParams)

    fun trackScreen(screenName: String) = trackOpenScreen(screenName)

    // Documents screens: the event names the registry (AnalyticsEventRegistry) maps.
    fun trackUploadDocumentType(documentType: DocumentType, isWithCamera: Boolean) =
        dispatchEvent(Event("documentIdCta", mapOf("documentType" to documentType.name, "isWithCamera" to isWithCamera)))

    fun trackDocumentUploaded(documentType: DocumentType) =
        dispatchEvent(Event("documentUploaded", mapOf("documentType" to documentType.name)))

    fun trackAddressDocumentSubmitted() =
        dispatchEvent(Event("postalCodeSent", mapOf("documentType" to DocumentType.ADDRESS.name)))

    fun trackIbanAdded() = dispatchEvent(Event("ibanSuccess"))

    fun trackIbanAddFailed() = dispatchEvent(Event("ibanError"))

    /** A content center article opened (isVideo false) or its video started (isVideo true). */
    fun trackContentCenterArticle(article: ContentCenterArticle, isVideo: Boolean) =
        dispatchEvent(Event("contentCenterArticle", mapOf("articleId" to article.id, "isVideo" to isVideo)))
}
