/*
 * Turns a PasswordValidationResult into a PasswordInputFieldViewState carrying only messages and
 * field state. Text and visibility keep their defaults, so the caller has to merge them in. map
 * feeds the rule list to mapRules, which picks the messages, and to resolveFieldState, which
 * decides whether the field is in error. Both key off BLOCKING_RULES, so a failed USERNAME or
 * BLANK rule hides every other message and also flags the field. Each label is read through the
 * Context given at construction.
 */
package com.jaldavex.compose.widget.password

import android.content.Context
import androidx.annotation.StringRes
import com.jaldavex.compose.BalanceManager
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import immutable.toValidationMessages
import password.validation.PasswordValidationResult
import password.validation.PasswordValidationResult.PasswordRule
import password.validation.PasswordValidationResult.RuleValidity

class PasswordValidationStateMapper(
    private val appContext: Context
) {

    fun map(passwordValidationResult: PasswordValidationResult): PasswordInputFieldViewState =
        PasswordInputFieldViewState(
            validationMessages = mapRules(
                passwordValidationResult.rulesValidity
            ).toValidationMessages(),
            fieldState = resolveFieldState(
                passwordValidationResult.rulesValidity
            )
        )

    // A failed blocking rule is shown alone; otherwise blocking rules are left out.
    private fun mapRules(
        rules: List<RuleValidity>
    ): List<ValidationMessage> {
        // firstOrNull keeps list order: if both USERNAME and BLANK fail, only whichever comes
        // first in rules is shown.
        val failedBlockingRule = rules
            .firstOrNull { it.rule in BLOCKING_RULES && !it.isValid }

        val rulesToDisplay = if (failedBlockingRule != null) {
            listOf(failedBlockingRule)
        } else {
            // Passing blocking rules are dropped too, so only LOWERCASE, UPPERCASE, DIGIT and
            // LENGTH entries remain, each ticked on or off.
            rules.filterNot { it.rule in BLOCKING_RULES }
        }

        return rulesToDisplay.map { mapRule(it) }
    }

    private fun mapRule(
        ruleValidity: RuleValidity
    ): ValidationMessage =
        ValidationMessage(
            text = appContext.getString(
                toStringRes(rule = ruleValidity.rule)
            ),
            style = toStepStatus(ruleValidity)
        )

    private fun resolveFieldState(
        rules: List<RuleValidity>
    ): InputFieldState =
        if (rules.any { it.rule in BLOCKING_RULES && !it.isValid }) {
            InputFieldState.ERROR
        } else {
            InputFieldState.DEFAULT
        }

    private fun toStepStatus(
        ruleValidity: RuleValidity
    ): InputFieldStepStatus = when {
        // Checked before isValid, so a blocking rule always shows as ERROR; through mapRules this
        // branch is reached only for a failed one.
        ruleValidity.rule in BLOCKING_RULES -> InputFieldStepStatus.ERROR
        ruleValidity.isValid -> InputFieldStepStatus.STEP_ON
        else -> InputFieldStepStatus.STEP_OFF
    }

    @StringRes
    private fun toStringRes(rule: PasswordRule): Int =
        when (rule) {
            PasswordRule.LOWERCASE -> BalanceManager.lowercaseRuleLabel
            PasswordRule.UPPERCASE -> BalanceManager.uppercaseRuleLabel
            PasswordRule.DIGIT -> BalanceManager.digitRuleLabel
            PasswordRule.LENGTH -> BalanceManager.lengthRuleLabel
            PasswordRule.USERNAME -> BalanceManager.usernameRuleLabel
            PasswordRule.BLANK -> BalanceManager.blankRuleLabel
        }

    companion object {
        private val BLOCKING_RULES = listOf(PasswordRule.USERNAME, PasswordRule.BLANK)
    }
}
