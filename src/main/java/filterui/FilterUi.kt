/*
 * Sealed base for filter entries; each subtype supplies its own string id.
 */
package filterui

sealed class FilterUi {
    abstract val id: String
}
