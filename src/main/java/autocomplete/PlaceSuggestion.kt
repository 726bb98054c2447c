package autocomplete

/**
 * A place proposed while the user types an address or a town; label is what the list shows.
 */
interface PlaceSuggestion {
    val label: String

    /**
     * True when the typed text already is this suggestion (case ignored), so there is nothing
     * left to propose.
     */
    fun matchesQuery(query: String): Boolean = label.equals(query.trim(), ignoreCase = true)
}
