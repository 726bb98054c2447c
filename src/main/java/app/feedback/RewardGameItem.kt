/*
 * Pairs a dialog action with an optional reward id.
 */
package app.feedback

data class RewardGameItem(
    val type: DialogAction,
    val id: String?
)
