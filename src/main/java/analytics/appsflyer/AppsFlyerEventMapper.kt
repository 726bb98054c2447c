/*
 * Maps an Event to an AppsFlyer content-view event, copying sport and eventId from its params.
 */
package analytics.appsflyer

import analytics6.Event
import com.jaldavex.analytics.appsflyer.AppsFlyerEvent

object AppsFlyerEventMapper {

    fun toAppsFlyerEvent(event: Event): AppsFlyerEvent {
        val params: MutableMap<String, Any?> = HashMap(3)
        // If params is null the map stays empty, so the event is still built, just with no
        // parameters.
        event.params?.let {
            params["af_content"] = it["sport"]
            params["af_content_type"] = "product"
            params["af_content_id"] = it["eventId"]
        }
        return AppsFlyerEvent("af_content_view", params)
    }
}
