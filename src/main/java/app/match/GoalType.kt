/*
 * Goal kinds keyed by integer JSON codes, where a null or unknown code maps to None.
 */
package app.match

enum class GoalType(val jsonValue: Int) {
    None(0),
    ClassicGoal(1),
    OwnGoal(2),
    PenaltyGoal(3);

    companion object {
        fun fromJsonValue(jsonValue: Int?): GoalType =
            entries.firstOrNull { jsonValue != null && it.jsonValue == jsonValue }
                ?: None
    }
}
