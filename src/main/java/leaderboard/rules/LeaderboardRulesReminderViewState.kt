/*
 * Holds a rules reminder's identifier, expanded flag (default true) and items.
 */
package leaderboard.rules

data class LeaderboardRulesReminderViewState(
    val identifier: String = "",
    val isExpanded: Boolean = true,
    val itemViewStates: List<Any> = emptyList(),
)
