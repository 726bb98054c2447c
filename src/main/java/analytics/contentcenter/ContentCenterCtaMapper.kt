/*
 * Converts a generic analytics event into the "content_center_cta" Rox event by copying selected
 * params under new keys.
 */
package analytics.contentcenter

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent
import java.util.HashMap

object ContentCenterCtaMapper {
    fun toAnalyticsEvent(event: Event): RoxEvent {
        val parameters = HashMap<String, Any?>()
        // If params is null, the event still goes out with an empty parameter map. A key missing
        // from params is stored with a null value.
        event.params?.let { params ->
            parameters["news_identifier"] = params["id"]
            parameters["title"] = params["title"]
            // Only a String category is lowercased, so "Sports" becomes "sports". Any other type,
            // or a missing value, stores null.
            parameters["category"] = (params["category"] as? String)?.lowercase()
            parameters["content_type"] = params["type"]
            parameters["is_launch"] = params["isLaunch"]
        }

        return RoxEvent("content_center_cta", parameters)
    }
}
