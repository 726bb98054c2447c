/*
 * The start-icon choice: none, or a drawable id with optional tinting.
 */
package com.jaldavex.tactics.banners

sealed interface LeftIconType {
  data object None : LeftIconType
  data class Icon(val icon: Int, val applyTintColor: Boolean = false) : LeftIconType
}
