package tm

import resources.R

/**
 * Heights of the match page header buttons: one row (icon left of the label) when there is room
 * for the left icon, two rows (icon above the label) when there is not.
 */
object HeaderDimens {
    val HEIGHT_WITH_LEFT_DRAWABLE = R.dimen.match_header_button_height_with_left_drawable
    val HEIGHT_WITHOUT_LEFT_DRAWABLE = R.dimen.match_header_button_height_without_left_drawable
}
