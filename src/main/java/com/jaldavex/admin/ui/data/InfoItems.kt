/*
 * Groups the app information pairs with a visibility flag, and EMPTY holds no pairs and stays
 * hidden.
 */
package com.jaldavex.admin.ui.data

public data class InfoItems(
  val showItem: Boolean = false,
  val items: List<InfoData>,
) {
  /**
   * Declared in the body, so it is left out of equals, toString and copy.
   */
  public val title: String = "App informations"

  public companion object {
    public val EMPTY: InfoItems = InfoItems(items = emptyList())
  }
}
