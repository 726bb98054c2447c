/*
 * Exposes resource-module string ids under short property names; each property is a plain Int id
 * that the caller resolves to text.
 */
package localization

import resources.R

/**
 * The texts of the multiple-bet bonus info dialog.
 */
object StringResources {
    val titleRes = R.string.multiplus_info_title
    val secondTitleRes = R.string.multiplus_info_second_title
    val minSelectionsRes = R.string.multiplus_info_min_selections
    val maxBonusRes = R.string.multiplus_info_max_bonus
    val percentRes = R.string.multiplus_info_percent
    val buttonTextRes = R.string.multiplus_info_button
}
