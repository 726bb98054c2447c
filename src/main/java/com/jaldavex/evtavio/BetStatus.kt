package com.jaldavex.evtavio

enum class BetStatus {
    Ongoing,
    Ended,
    Won;

    /**
     * parse never throws: an empty or unknown name gives Ongoing.
     */
    companion object {
        // Case-insensitive lookup; unknown names fall back to Ongoing
        fun parse(name: String): BetStatus = values()
            .firstOrNull { it.name.equals(name, true) }
            ?: Ongoing
    }
}
