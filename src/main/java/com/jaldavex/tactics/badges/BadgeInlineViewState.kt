/*
 * Pairs the badge text with its specs; the decoration defaults to none.
 */
package com.jaldavex.tactics.badges

data class BadgeInlineViewState(
    val text:String,
    val specs:BadgeInlineSpecs,
    val decoration: BadgeDecoration = BadgeDecoration.NoDecoration
    )
