/*
 * Pairs an animation style with an integer version, defaulting to NONE and 0.
 */
package com.jaldavex.feature.alritor.ui

data class AlriTorAnimationState(
    val type: AlriTorStyle = AlriTorStyle.NONE,
    val version: Int = 0,
)
