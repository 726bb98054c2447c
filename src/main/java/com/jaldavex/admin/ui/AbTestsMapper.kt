/*
 * Builds one titled multiple-choice entry per A/B test for the admin screen's A/B section. Its
 * choices are that test's experiences, in their given order.
 */
package com.jaldavex.admin.ui

import com.jaldavex.admin.ui.data.Choice
import com.jaldavex.admin.ui.data.MultipleChoiceData
import app.experiments.ExperimentAbTest

internal object AbTestsMapper {

    /**
     * A value is marked selected when it equals abTest.experienceName; if none matches, no choice is
     * selected.
     */
    fun map(abTests: List<ExperimentAbTest>): List<MultipleChoiceData> {
        return abTests.mapIndexed { index, abTest ->
            val choicesList = abTest.experiences.map { choice ->
                Choice(
                    choiceName = choice,
                    isChecked = choice == abTest.experienceName,
                )
            }
            // Every entry except the last gets a separator, so three tests give the flags true,
            // true, false.
            MultipleChoiceData(
                choiceTitle = abTest.abTestName,
                choices = choicesList,
                hasSeparator = index != abTests.size - 1,
            )
        }
    }
}
