/*
 * Exposes, as the RoxAnalytics events list, each tracked event name paired with a function that
 * turns an Event into a RoxEvent. Each nested object wraps one AnalyticsEventMapper function in a
 * map(event) signature so it can be passed as a function reference. Wrappers for name-only events
 * ignore their argument. The registry holds no state beyond this list, which is built once per
 * instance.
 */
package app.analytics.events2

import analytics6.Event
import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics
import com.jaldavex.analytics.rox.RoxEvent

/**
 * Maps tracked event names to the Rox events they produce.
 */
class AnalyticsEventRegistry : RoxAnalytics {
    
    /**
     * Names on the left must match the incoming tracked event names exactly; the trailing comments
     * give the Rox name each one yields. Two pairs converge: error and errorDisplayed both give
     * error_displayed, and documentUploaded and postalCodeSent both give sent_document.
     */
    override val events = listOf(
        EventTransformer("limitsSkipped", LimitsSkippedMapper::map),           // limit_skip
        EventTransformer("error", ErrorDisplayedMapper::map),                  // error_displayed
        
        EventTransformer("ibanSuccess", IbanSuccessMapper::map),  // set_bank_info
        EventTransformer("ibanError", IbanErrorMapper::map),      // iban_error
        EventTransformer("ibanSkipped", IbanSkippedMapper::map),  // iban_skip
        EventTransformer("ibanOcr", IbanOcrMapper::map),          // ocr_camera_iban
        
        EventTransformer("documentIdCta", DocumentIdCtaMapper::map),           // document_id_cta
        EventTransformer("dropdownListCta", DropdownListCtaMapper::map),       // dropdown_list_cta
        EventTransformer("errorDisplayed", ErrorDisplayedFeatureMapper::map),  // error_displayed
        EventTransformer("sentDocumentCta", SentDocumentCtaMapper::map),       // sent_document_cta
        EventTransformer("doItLaterIdCta", DoItLaterIdCtaMapper::map),         // select_id_later_cta
        EventTransformer("doItLaterPoaCta", DoItLaterPoaCtaMapper::map),       // select_poa_later_cta
        
        EventTransformer("documentUploaded", DocumentUploadedMapper::map),     // sent_document
        EventTransformer("postalCodeSent", PostalCodeSentMapper::map),         // sent_document
        EventTransformer("sentSerialIdCta", SentSerialIdCtaMapper::map),       // sent_serial_id_cta
        
    )
    
    object LimitsSkippedMapper {
        fun map(event: Event): RoxEvent {
            return AnalyticsEventMapper.limitSkip()
        }
    }
    
    /**
     * Handles the generic error name through featureErrorDisplayed, whose mapping equals that of
     * errorDisplayed, so both inputs give feature and type_of_error.
     */
    object ErrorDisplayedMapper {
        fun map(event: Event): RoxEvent {
            return AnalyticsEventMapper.featureErrorDisplayed(event)
        }
    }
    
    /**
     * The event is passed on only by wrappers whose mapper copies params; this one and the other
     * name-only wrappers drop it.
     */
    object IbanSuccessMapper {
        fun map(event: Event): RoxEvent = AnalyticsEventMapper.setBankInfo()
    }
    
    object IbanErrorMapper {
        fun map(event: Event): RoxEvent = AnalyticsEventMapper.ibanError()
    }
    
    object IbanSkippedMapper {
        fun map(event: Event): RoxEvent = AnalyticsEventMapper.ibanSkip()
    }
    
    object IbanOcrMapper {
        fun map(event: Event): RoxEvent = AnalyticsEventMapper.ocrCameraIban()
    }
    
    object DocumentIdCtaMapper {
        fun map(event: Event): RoxEvent = AnalyticsEventMapper.documentIdCta(event)
    }
    
    object DropdownListCtaMapper {
        fun map(event: Event): RoxEvent = AnalyticsEventMapper.dropdownListCta(event)
    }
    
    object ErrorDisplayedFeatureMapper {
        fun map(event: Event): RoxEvent = AnalyticsEventMapper.errorDisplayed(event)
    }
    
    object SentDocumentCtaMapper {
        fun map(event: Event): RoxEvent = AnalyticsEventMapper.sentDocumentCta()
    }
    
    object DoItLaterIdCtaMapper {
        fun map(event: Event): RoxEvent = AnalyticsEventMapper.selectIdLaterCta()
    }
    
    object DoItLaterPoaCtaMapper {
        fun map(event: Event): RoxEvent = AnalyticsEventMapper.selectPoaLaterCta()
    }
    
    /**
     * Delegates to documentUploadedEvent, so documentType and screenName are renamed to
     * document_type and screen_name.
     */
    object DocumentUploadedMapper {
        fun map(event: Event): RoxEvent = AnalyticsEventMapper.documentUploadedEvent(event)
    }
    
    object PostalCodeSentMapper {
        fun map(event: Event): RoxEvent = AnalyticsEventMapper.postalCodeSentEvent(event)
    }

    /**
     * sentSerialIdCta carries no params even if the tracked event had some, since its mapper takes
     * no Event.
     */
    object SentSerialIdCtaMapper {
        fun map(event: Event): RoxEvent = AnalyticsEventMapper.sentSerialIdCta()
    }
}
