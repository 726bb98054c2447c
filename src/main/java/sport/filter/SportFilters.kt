/*
 * Bundles the sport filter list with whether an "other" option is offered.
 */
package sport.filter

data class SportFilters constructor(
        val filters: List<SportFilter>,
        val hasOtherFilter: Boolean)
