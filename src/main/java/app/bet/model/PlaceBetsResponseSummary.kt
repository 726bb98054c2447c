/*
 * Groups placed-bet responses into a success list and an error list.
 */
package app.bet.model

data class PlaceBetsResponseSummary(
    val success: List<PlaceBetsResponse>,
    val errors: List<PlaceBetsResponse>,
) {
    val hasSuccess: Boolean
        get() = success.isNotEmpty()
}
