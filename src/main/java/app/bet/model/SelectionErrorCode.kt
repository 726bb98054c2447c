/*
 * Error codes for a selection; fromCode maps any code not listed here, such as 7, to UNKNOWN
 * instead of throwing.
 */
package app.bet.model

enum class SelectionErrorCode(
    val code: Int,
) {
    UNKNOWN(-1),
    NONE(0),
    SUSPENDED(1),
    ENDED(2),
    ODDS_CHANGED(3),
    HANDICAP_CHANGED(4),
    ;

    companion object {
        fun fromCode(code: Int) = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
