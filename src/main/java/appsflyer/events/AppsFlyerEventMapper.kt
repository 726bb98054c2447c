/*
 * Converts analytics events into AppsFlyer events by copying chosen entries of the event's params
 * map under AppsFlyer parameter keys. Each method builds a fresh map, and when params is null the
 * event is still returned with an empty map.
 */
package appsflyer.events

import analytics6.Event
import com.jaldavex.analytics.appsflyer.AppsFlyerEvent

object AppsFlyerEventMapper {
    fun addToCartEvent(event: Event): AppsFlyerEvent {
        val params = HashMap<String, Any?>(3)
        event.params?.let {
            params["af_content"] = it["sport"]
            params["af_content_type"] = "product"
            params["af_content_id"] = it["eventId"]
        }
        return AppsFlyerEvent("af_add_to_cart", params)
    }

    fun stakeFreebetEvent(event: Event): AppsFlyerEvent {
        val params = HashMap<String, Any?>(3)
        event.params?.let {
            params["af_customer_user_id"] = it["userId"]
            params["af_revenue"] = it["amount"]
            params["af_currency"] = it["currency"]
        }
        return AppsFlyerEvent("af_stake_freebet", params)
    }

    fun stakeEvent(event: Event): AppsFlyerEvent {
        val params = HashMap<String, Any?>(3)
        event.params?.let {
            params["af_customer_user_id"] = it["userId"]
            params["af_revenue"] = it["amount"]
            params["af_currency"] = it["currency"]
            params["af_content"] = (it["sports"] as? Array<*>)?.asSingle()
            params["af_content_type"] = "product"
            params["af_content_id"] = (it["eventIds"] as? Array<*>)?.asSingle()
        }
        return AppsFlyerEvent("af_stake", params)
    }

    /**
     * A one-element array collapses to its element, so ["football"] is sent as "football" while
     * two or more elements send the array itself; an empty array makes first() throw
     * NoSuchElementException.
     */
    private fun Array<*>.asSingle() = if (this.size > 1) this else this.first()
}
