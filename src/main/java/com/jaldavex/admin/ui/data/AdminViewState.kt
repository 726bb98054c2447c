/*
 * Holds the whole admin screen state as one immutable value, and each section defaults to an EMPTY
 * value whose showItem is false.
 */
package com.jaldavex.admin.ui.data

/**
 * As a data class, changes go through copy, which replaces one section and keeps the rest.
 */
public data class AdminViewState(
  val infoItems: InfoItems = InfoItems.EMPTY,
  val resetPrefsItem: ResetPrefsItem = ResetPrefsItem.EMPTY,
  val themeItem: MultipleChoicesItems = MultipleChoicesItems.EMPTY,
  val devItem: SwitchItems = SwitchItems.EMPTY,
  val abItems: MultipleChoicesItems = MultipleChoicesItems.EMPTY,
  val featureFlipSearchText: String = "",
  val featureFlipItems: MultipleChoicesItems = MultipleChoicesItems.EMPTY,
  val launchFirstBetTutorialButtonVisible: Boolean = false,
)
