package com.jaldavex.admin.ui

import com.jaldavex.admin.ui.data.Choice
import com.jaldavex.admin.ui.data.MultipleChoiceData
import abtesting.AbTest

internal object AbTestsMapper {

    /**
     * A value is marked selected when it equals abTest.selected; if none matches, no choice is
     * selected.
     */
    fun map(abTests: List<AbTest>): List<MultipleChoiceData> {
        return abTests.mapIndexed { index, abTest ->
            val choicesList = abTest.values.map { choice ->
                Choice(
                    choiceName = choice,
                    isChecked = choice == abTest.selected,
                )
            }
            // Every test except the last gets a separator. With 3 tests, indices 0 and 1 do.
            MultipleChoiceData(
                choiceTitle = abTest.title,
                choices = choicesList,
                hasSeparator = index != abTests.size - 1,
            )
        }
    }
}
