/*
 * Turns the generic camelCase Events from MatchPageAnalytics into RoxEvents with fixed snake_case
 * names and parameter keys. Each mapper copies only the keys it names. When params is non-null,
 * every listed key is written, even if its value is null. When params is null, the RoxEvent gets
 * an empty parameter map.
 */
package com.jaldavex.match.ui.analytics

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

object MatchPageEventMapper {
    fun mapCategory(event: Event): RoxEvent {
        return RoxEvent(
            name = "match_page_category",
            parameters = HashMap<String, Any?>().apply {
                event.params?.let {
                    put("category_id", it["categoryId"])
                    put("sport_id", it["sportId"])
                }
            }
        )
    }

    /**
     * This reads "categoryCode", not "categoryId", and writes it as category_code.
     */
    fun mapFilter(event: Event): RoxEvent {
        return RoxEvent(
            name = "match_page_filter",
            parameters = HashMap<String, Any?>().apply {
                event.params?.let {
                    put("category_code", it["categoryCode"])
                    put("sport_id", it["sportId"])
                }
            }
        )
    }

    fun mapMarketLogos(event: Event): RoxEvent {
        return RoxEvent(
            name = "match_page_market_logos",
            parameters = HashMap<String, Any?>().apply {
                event.params?.let {
                    put("logo_kind", it["LogoKind"])
                }
            }
        )
    }

    fun mapSubCategory(event: Event): RoxEvent {
        return RoxEvent(
            name = "match_page_sub_category",
            parameters = HashMap<String, Any?>().apply {
                event.params?.let {
                    put("sub_category_id", it["subCategoryId"])
                    put("category_id", it["categoryId"])
                    put("index_sub_category", it["indexSubCategory"])
                    put("sport_id", it["sportId"])
                }
            }
        )
    }
}
