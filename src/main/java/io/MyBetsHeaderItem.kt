package io

/** What a selection's header shows at its end: an icon for its result, or the live badge. */
sealed class MyBetsHeaderItem {
    data class IconItem(val resourceId: Int) : MyBetsHeaderItem()
    data object LiveItem : MyBetsHeaderItem()
}
