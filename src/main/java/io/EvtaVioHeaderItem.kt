package io

/** What a selection's header shows at its end: an icon for its result, or the live badge. */
sealed class EvtaVioHeaderItem {
    data class IconItem(val resourceId: Int) : EvtaVioHeaderItem()
    data object LiveItem : EvtaVioHeaderItem()
}
