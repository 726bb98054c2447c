package tm

import resources.R

/**
 * Texts shared by several screens.
 */
object CommonStringResources {
    val core_close_title = R.string.core_close_title
}
