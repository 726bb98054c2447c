/*
 * Holds one selectable sport filter: a sport's id and display name.
 */
package sport.filter

data class SportFilter constructor(
        val sportId: String,
        val name: String)
