/*
 * Named exclusion reasons, with name lookups that ignore case and never match NONE.
 */
package com.jaldavex.account.features.exclusion.ui

enum class ExclusionReason3 {
    CONSTRAINTS,
    DEFAULT,
    DEFAULT_PERMANENT,
    DEFAULT_TEMPORARY,
    LOSS_OF_CONTROL,
    NONE,
    PANIC_BUTTON,
    STOP_PLAYING,
    UNSATISFIED;

    companion object ExclusionReasonCompanion {

        // Case-insensitive lookup; NONE never matches. Throws NoSuchElementException when nothing matches.
        fun findByName(input: String): ExclusionReason3 = entries.first { it.name.equals(input, ignoreCase = true) && it != NONE }

        /**
         * Returns true for exactly the inputs findByName accepts, so checking this first avoids
         * its exception; for example, "panic_button" gives true and "none" gives false.
         */
        fun containsName(input: String): Boolean = entries.any { it.name.equals(input, ignoreCase = true) && it != NONE }
    }
}
