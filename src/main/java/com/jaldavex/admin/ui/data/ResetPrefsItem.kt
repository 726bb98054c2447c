/*
 * Describes the preferences reset section. RESET is shown with the label Reset, and EMPTY is
 * hidden with a blank label.
 */
package com.jaldavex.admin.ui.data

public data class ResetPrefsItem(
  val showItem: Boolean = false,
  val buttonText: String
) {
  /**
   * Body values, so they are the same for both instances and are not part of equality.
   */
  public val description: String = "ResetPrefs + RGPD"
  public val items: List<Any> = emptyList()

  public companion object {
    public val RESET: ResetPrefsItem = ResetPrefsItem(showItem = true, buttonText = "Reset")
    public val EMPTY: ResetPrefsItem = ResetPrefsItem(buttonText = "")
  }
}
