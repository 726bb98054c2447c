/*
 * Pairs a my-bets list item's view state with its string id.
 */
package io

data class MyBetsItemData(
    val id: String,
    val viewState: MyBetsItemViewState,
)
