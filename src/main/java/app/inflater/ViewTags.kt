package app.inflater

/**
 * View tag keys: the tab key a tab's child view carries over to its tab view, and the key under
 * which the matched text attributes are kept on an inflated view.
 */
object ViewTags {
    val TAB_KEY: Int = R.id.view_tag_tab_key

    val attributesKey: Int = R.id.view_tag_attributes
}
