/*
 * Turns the array of feature flip items into On/Off choice entries, one per flip, sorted by
 * feature name.
 */
package com.jaldavex.admin.ui

import com.jaldavex.admin.ui.data.Choice
import com.jaldavex.admin.ui.data.MultipleChoiceData
import com.jaldavex.sdk.featureflip.FeatureFlipItem

internal object FeatureFlipMapper {
    fun mapFeatureFlips(featureFlipItemList: Array<Any>): List<MultipleChoiceData> {
        // sortWith sorts the given array in place, so the caller's array is reordered. Arrays of
        // zero or one item skip sorting.
        if (featureFlipItemList.size > 1) {
            featureFlipItemList.sortWith(FeatureFlipComparator())
        }

        return featureFlipItemList.mapIndexed { index, item ->
            val featureFlipItem = item as FeatureFlipItem
            // Exactly one of On and Off is checked, following isEnabled.
            val choices = listOf(
                Choice(
                    choiceName = "On",
                    isChecked = featureFlipItem.isEnabled,
                ),
                Choice(
                    choiceName = "Off",
                    isChecked = !featureFlipItem.isEnabled,
                ),
            )

            // Every entry except the last gets a separator. For an empty array lastIndex is -1,
            // but no entries are built then anyway.
            MultipleChoiceData(
                choiceTitle = featureFlipItem.featureName,
                choices = choices,
                hasSeparator = index != featureFlipItemList.lastIndex,
            )
        }
    }
}
