package stringresources

import resources.R

/**
 * The texts of the outright markets list: the name of the filter that shows every market.
 */
object StringResources {
    val allMarkets = R.string.competition_filter_all_markets
}
