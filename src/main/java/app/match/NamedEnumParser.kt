package app.match

/**
 * Matches enum names exactly and case-sensitively. Null or unknown values return default.
 */
fun parseOrDefault(value: String?, default: MatchValueType = MatchValueType.None): MatchValueType {
    return MatchValueType.values().firstOrNull { it.name == value } ?: default
}
