package app.user.mapping

import com.squareup.moshi.Json

/**
 * The user's automatic re-offer acceptance as the settings API writes it.
 */
enum class AutoAcceptReOfferValue(val apiValue: String) {
    @Json(name = "ACCEPT_ALL")
    ACCEPTED("ACCEPT_ALL"),
    @Json(name = "REFUSE_ALL")
    REFUSED("REFUSE_ALL"),
    @Json(name = "VOID")
    VOID("VOID"),
}
