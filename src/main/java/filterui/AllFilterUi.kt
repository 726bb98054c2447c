/*
 * Filter entry for every item, with the fixed id All and an optional count.
 */
package filterui

data class AllFilterUi(val selected: Boolean, val count: Int? = null) : FilterUi() {
    override val id = "All"
}
