/*
 * Turns tracked events into Rox events, and each function fixes the outgoing event name. Functions
 * that take an Event also copy selected params under new snake_case keys. Functions without an
 * Event argument return a name-only RoxEvent. The rest build a fresh HashMap, fill it inside a let
 * on event.params, and pass it to the RoxEvent constructor. The object keeps no state, so calls
 * can come in any order.
 */
package app.analytics.events2

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

/**
 * Builds Rox events from tracked events, renaming the parameters that are carried over.
 */
object AnalyticsEventMapper {

    fun selectIdLaterCta(): RoxEvent {
        return RoxEvent("select_id_later_cta")
    }

    fun selectPoaLaterCta(): RoxEvent {
        return RoxEvent("select_poa_later_cta")
    }

    /**
     * If event.params is null, the let block is skipped and an empty map is sent. Otherwise each
     * key is written whatever the lookup yields, so params without screenName still produce
     * screen_name mapped to null.
     */
    fun dropdownListCta(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        event.params?.let { oldParams ->
            params["value"] = oldParams["value"]
            params["screen_name"] = oldParams["screenName"]
        }
        return RoxEvent("dropdown_list_cta", params)
    }

    /**
     * Uses the same key mapping as featureErrorDisplayed: featureName becomes feature and
     * errorType becomes type_of_error, under the name error_displayed.
     */
    fun errorDisplayed(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        event.params?.let { oldParams ->
            params["feature"] = oldParams["featureName"]
            params["type_of_error"] = oldParams["errorType"]
        }
        return RoxEvent("error_displayed", params)
    }

    /**
     * Emits sent_document with the same name and key mapping as documentUploadedEvent, so the two
     * sources cannot be told apart in the output.
     */
    fun postalCodeSentEvent(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        event.params?.let { oldParams ->
            params["document_type"] = oldParams["documentType"]
            params["screen_name"] = oldParams["screenName"]
        }
        return RoxEvent("sent_document", params)
    }

    fun sentSerialIdCta(): RoxEvent {
        return RoxEvent("sent_serial_id_cta")
    }

    fun documentUploadedEvent(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        event.params?.let { oldParams ->
            params["document_type"] = oldParams["documentType"]
            params["screen_name"] = oldParams["screenName"]
        }
        return RoxEvent("sent_document", params)
    }

    fun sentDocumentCta(): RoxEvent {
        return RoxEvent("sent_document_cta")
    }

    fun ibanError(): RoxEvent {
        return RoxEvent("iban_error")
    }

    fun ocrCameraIban(): RoxEvent {
        return RoxEvent("ocr_camera_iban")
    }

    fun ibanSkip(): RoxEvent {
        return RoxEvent("iban_skip")
    }

    fun setBankInfo(): RoxEvent {
        return RoxEvent("set_bank_info")
    }

    /**
     * Only documentType is carried over, as document_type; a null params still passes an empty
     * map.
     */
    fun documentIdCta(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        event.params?.let { oldParams ->
            params["document_type"] = oldParams["documentType"]
        }
        return RoxEvent("document_id_cta", params)
    }

    fun limitSkip(): RoxEvent {
        return RoxEvent("limit_skip")
    }

    fun featureErrorDisplayed(event: Event): RoxEvent {
        val params = HashMap<String, Any?>()
        event.params?.let { oldParams ->
            params["feature"] = oldParams["featureName"]
            params["type_of_error"] = oldParams["errorType"]
        }
        return RoxEvent("error_displayed", params)
    }

}
