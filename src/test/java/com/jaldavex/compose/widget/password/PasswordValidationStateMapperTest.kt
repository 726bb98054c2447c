/*
 * Checks how the password field's state mapper turns a rule-by-rule validation result into the
 * field's state and its messages, on Robolectric so the mapper can read its texts from the
 * application's resources. A helper builds each result from rule and validity pairs, and each test
 * compares the field state with each message's text and style.
 */
package com.jaldavex.compose.widget.password

import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import password.validation.PasswordValidationResult
import password.validation.PasswordValidationResult.PasswordRule
import password.validation.PasswordValidationResult.RuleValidity

/** How the password field shows its rules: a failed blocking rule alone and in error, else the other rules' steps. */
@RunWith(RobolectricTestRunner::class)
class PasswordValidationStateMapperTest {
    private val mapper = PasswordValidationStateMapper(RuntimeEnvironment.getApplication())

    /**
     * The result is valid only when every pair passes, and its rules keep the order in which they
     * are given.
     */
    private fun result(vararg rules: Pair<PasswordRule, Boolean>) =
        PasswordValidationResult(rules.all { it.second }, rules.map { RuleValidity(it.first, it.second) })

    @Test
    fun failedBlockingRuleIsShownAloneAndPutsTheFieldInError() {
        val state = mapper.map(
            result(
                PasswordRule.USERNAME to true, PasswordRule.BLANK to false,
                PasswordRule.LOWERCASE to false, PasswordRule.LENGTH to true,
            )
        )
        // BLANK and LOWERCASE both fail, but only BLANK's message is shown, and the field is in
        // error.
        assertEquals(InputFieldState.ERROR, state.fieldState)
        assertEquals(listOf("Must not contain spaces" to InputFieldStepStatus.ERROR), state.validationMessages.map { it.text to it.style })
    }

    @Test
    fun otherwiseEveryNonBlockingRuleIsListedWithItsStep() {
        val state = mapper.map(
            result(
                PasswordRule.USERNAME to true, PasswordRule.BLANK to true,
                PasswordRule.LOWERCASE to true, PasswordRule.DIGIT to false,
            )
        )
        // USERNAME and BLANK are not listed even though they pass. LOWERCASE passes and shows
        // STEP_ON, and DIGIT fails and shows STEP_OFF, in the order given.
        assertEquals(InputFieldState.DEFAULT, state.fieldState)
        assertEquals(
            listOf("One lowercase letter" to InputFieldStepStatus.STEP_ON, "One digit" to InputFieldStepStatus.STEP_OFF),
            state.validationMessages.map { it.text to it.style },
        )
    }
}
