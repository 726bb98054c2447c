/*
 * Single filter entry with a caller-given id, a name and a selected flag.
 */
package filterui

data class ItemFilterUi(
    override val id: String,
    val name: String,
    val selected: Boolean,
    val resourceId: Int? = null,
    val count: Int? = null,
) : FilterUi()
