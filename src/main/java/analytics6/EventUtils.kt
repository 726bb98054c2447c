package analytics6

/**
 * An event's params as text for the debug log: one "key: value" entry each, joined by separator.
 */
fun Map<String, Any?>.format(separator: String): String =
    entries.joinToString(separator) { "${it.key}: ${it.value}" }
