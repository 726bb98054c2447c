/*
 * Immutable state for a stake input field: a Decimal amount, the raw TextFieldValue, field specs,
 * validation messages and an end decoration. Every property has a default, so
 * StakeFieldViewState() gives a zero amount, an empty field, no messages and a default Currency
 * decoration. Nothing here keeps value and textFieldValue in step, so callers must update both
 * through copy.
 */
package app.outcome

import androidx.compose.ui.text.input.TextFieldValue
import app.betting.Decimal
import app.betting.MoneyFactory
import app.immutable.ValidationMessages
import kotlinx.collections.immutable.persistentListOf
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.ValidationMessage

data class StakeFieldViewState(
    val value: Decimal = MoneyFactory.zero,
    val textFieldValue: TextFieldValue = TextFieldValue(),
    val specs: InputFieldSpecs = InputFieldSpecs(),
    val validationMessages: ValidationMessages<ValidationMessage> = persistentListOf(),
    val endDecoration: EndDecoration = EndDecoration.Currency()
)
