/*
 * Builds calendar query parameters from the chosen sport filters, replacing the selection with its
 * complement when "other" is picked.
 */
package sport.filter

data class CalendarParameters(
        val selectedIds: List<String>,
        val hasOther: Boolean,
        val withLive: Boolean) {

    companion object {
        fun create(availableFilters: List<SportFilter>,
                   selectedFilterIds: List<String>,
                   withLive: Boolean): CalendarParameters {
            // For example, available sports a, b, c with selection a, other give hasOther true and
            // selectedIds b, c.
            val hasOther = selectedFilterIds.contains("other")
            // Selecting "other" sends every available sport that is not selected, to be excluded
            val selectedIds = if (hasOther) availableFilters.map { it.sportId } - selectedFilterIds.toSet()
            else selectedFilterIds

            return CalendarParameters(
                    selectedIds = selectedIds,
                    hasOther = hasOther,
                    withLive = withLive)
        }
    }

}
