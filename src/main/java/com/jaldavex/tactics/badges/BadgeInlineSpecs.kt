/*
 * Groups the typography, color type and background shape that one inline badge uses.
 */
package com.jaldavex.tactics.badges

data class BadgeInlineSpecs(
    val size: BadgeTypography,
    val type : BadgeInlineType,
    val alignment:BadgeShape)
