/*
 * Holds one category's list of choice groups. Both update methods return a copy that is marked
 * shown and tagged with the given category, and leave this instance unchanged.
 */
package com.jaldavex.admin.ui.data

import com.jaldavex.sdk.extension.replaceFirstOrAppend

public data class MultipleChoicesItems(
  val showItem: Boolean = false,
  val itemKey: AdminSettingCategory,
  val items: List<MultipleChoiceData>
) {
  /**
   * Computed from itemKey at construction. Copy runs the constructor again, so these follow the
   * new itemKey, but they are not part of equals.
   */
  public val title: String = itemKey.title
  public val subtitle: String = itemKey.defaultChoiceName

  /**
   * Matches on choiceTitle. Going by the extension's name, it replaces the first group with that
   * title or appends the group when none matches.
   */
  public fun withUpdatedChoice(
    itemKey: AdminSettingCategory,
    updatedMultipleChoiceData: MultipleChoiceData
  ): MultipleChoicesItems = copy(
    showItem = true,
    itemKey = itemKey,
    items = items.replaceFirstOrAppend(updatedMultipleChoiceData) {
      it.choiceTitle == updatedMultipleChoiceData.choiceTitle
    })

  /**
   * Replaces the whole list rather than merging it, and also forces showItem to true.
   */
  public fun withItems(
    itemKey: AdminSettingCategory,
    updatedMultipleChoiceData: List<MultipleChoiceData>
  ): MultipleChoicesItems = copy(showItem = true, itemKey = itemKey, items = updatedMultipleChoiceData)


  public companion object {
    // Uses the None category, so the title and subtitle come from it.
    public val EMPTY: MultipleChoicesItems = MultipleChoicesItems(
      itemKey = AdminSettingCategory.None,
      items = emptyList()
    )
  }
}
