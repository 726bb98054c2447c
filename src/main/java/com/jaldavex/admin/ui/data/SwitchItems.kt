/*
 * Holds the dev section's switches under a fixed title, and each update returns a copy marked
 * shown.
 */
package com.jaldavex.admin.ui.data

import com.jaldavex.sdk.extension.replaceFirstOrAppend

public data class SwitchItems(
  val showItem: Boolean = false,
  val items: List<SwitchData>
) {
  public val title: String = "Dev"

  /**
   * Matches on switchType, so by the extension's name an update replaces that switch's entry
   * instead of adding a second one.
   */
  public fun withUpdatedSwitch(updatedSwitchData: SwitchData): SwitchItems = copy(
    showItem = true,
    items = items.replaceFirstOrAppend(updatedSwitchData) {
      it.switchType == updatedSwitchData.switchType
    })

  public companion object {
    public val EMPTY: SwitchItems = SwitchItems(items = emptyList())
  }
}
