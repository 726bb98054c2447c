package com.jaldavex.tactics.badges

/**
 * What an inline badge shows beside its text; by default nothing.
 */
sealed interface BadgeDecoration {
    data object NoDecoration : BadgeDecoration
}
