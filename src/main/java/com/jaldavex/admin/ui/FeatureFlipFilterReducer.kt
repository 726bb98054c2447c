/*
 * Reducer for an active feature flip search. It stores the search text and swaps the feature flip
 * category items for the filtered list built in AdminViewModel.
 */
package com.jaldavex.admin.ui

import com.jaldavex.admin.ui.data.AdminSettingCategory
import com.jaldavex.admin.ui.data.AdminViewState
import com.jaldavex.admin.ui.data.MultipleChoiceData

internal class FeatureFlipFilterReducer(
    private val action: AdminViewModel.Action,
    private val newFeatureFlipList: List<MultipleChoiceData>,
) : (AdminViewState) -> AdminViewState {
    /**
     * The cast throws ClassCastException for any action that is not a SearchAction. AdminViewModel
     * creates this reducer only in its SearchAction branch.
     */
    override fun invoke(currentState: AdminViewState): AdminViewState = currentState.copy(
        featureFlipSearchText = (action as SearchAction).searchedText,
        featureFlipItems = currentState.featureFlipItems.withItems(
            itemKey = AdminSettingCategory.FeatureFlip,
            updatedMultipleChoiceData = newFeatureFlipList,
        ),
    )
}
