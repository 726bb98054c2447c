package localization

import resources.R

/**
 * The plural texts of the multiple-bet bonus info dialog.
 */
object PluralStringResources {
    val selections = R.plurals.multiplus_info_selections
}
