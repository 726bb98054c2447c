/*
 * Immutable toolbar options in which every property has a default, so a bare constructor call
 * gives a Level1, Light toolbar with no icon and all three element states GONE.
 */
package com.jaldavex.toolbar

data class JaldavexToolbarConfiguration(
    val level: ToolbarLevel = ToolbarLevel.Level1,
    val style: ToolbarStyle = ToolbarStyle.Light,
    val icon: ToolbarIcon = ToolbarIcon.NONE,
    val balanceState: ElementState = ElementState.GONE,
    val userState: ElementState = ElementState.GONE,
    val myBetsState: ElementState = ElementState.GONE,
    val isTutorial: Boolean = false
) {
    enum class ToolbarLevel { Level1, Level1NoPattern, Level2, Level3 }
    enum class ToolbarStyle { Light, Dark }
    enum class ElementState { ENABLED, DISABLED, SELECTED, GONE }
    enum class ToolbarIcon { NONE, LOGO, BACK, CLOSE }
}
