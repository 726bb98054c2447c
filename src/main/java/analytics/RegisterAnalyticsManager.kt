/*
 * Wraps the registration funnel's tracking as named methods; each builds an Event with a fixed
 * name and its params, or a DataEvent, and hands it to the AnalyticsManager. Several methods are
 * aliases that send the same event under another method name.
 */
package analytics

import analytics6.AnalyticsManager
import analytics6.DataEvent
import analytics6.Event
import registration.DocumentSubType

/**
 * The registration funnel's events, sent through the app's AnalyticsManager to every tracker.
 */
class RegisterAnalyticsManager(private val analyticsManager: AnalyticsManager) {

    /**
     * Params default to null, so events without details carry no map.
     */
    private fun track(name: String, params: Map<String, Any?>? = null) =
        analyticsManager.dispatchEvent(Event(name, params))

    fun trackOpenScreen(screenName: String) = track("openScreen", mapOf("screenName" to screenName))

    /**
     * trackScreen and onOpenScreen send the very same openScreen event as trackOpenScreen.
     */
    fun trackScreen(screenName: String) = trackOpenScreen(screenName)

    fun onOpenScreen(screenName: String) = trackOpenScreen(screenName)

    /**
     * The user object is sent as is under the data key "user".
     */
    fun trackUser(user: Any?) = analyticsManager.dispatchDataEvent(DataEvent("user", user))

    fun setUserId(userId: String) = analyticsManager.dispatchDataEvent(DataEvent("userId", userId))

    fun trackSubmit() = track("registrationSubmit")

    fun trackClose() = track("registrationClose")

    fun trackNextClicked() = track("registrationNext")

    fun trackIdentityNumber() = track("registrationIdentityNumber")

    fun trackRegisterComplete() = track("registrationComplete")

    fun trackRegisterError(error: String) = track("registrationError", mapOf("error" to error))

    fun onRegistrationPoaSkipped() = track("registrationPoaSkipped")

    fun onRegistrationModalDisplayed(modalName: String) =
        track("registrationModalDisplayed", mapOf("modalName" to modalName))

    /**
     * Sends registrationModalDisplayed; there is no separate upload event.
     */
    fun trackUploadDisplayed(modalName: String) = onRegistrationModalDisplayed(modalName)

    fun trackDocumentSource(source: String, screenName: String) =
        track("registrationDocumentSource", mapOf("source" to source, "screenName" to screenName))

    /**
     * Same event and params as trackDocumentSource.
     */
    fun trackDocumentSourceSelected(source: String, screenName: String) = trackDocumentSource(source, screenName)

    fun trackDocumentTypeSelected(documentSubType: DocumentSubType) =
        track("registrationDocumentType", mapOf("documentType" to documentSubType.name))

    fun trackDocumentUpload(documentSubType: DocumentSubType, screenName: String) =
        track("registrationDocumentUpload", mapOf("documentType" to documentSubType.name, "screenName" to screenName))
}
