/*
 * Builds sample screens for the first-names form as composable lambdas. Three of them wrap
 * RegisterFirstNamesView around a fixed list of field states: two empty fields, two filled fields,
 * and three fields with an error on the last. A fourth draws a single themed icon. Every sample
 * passes a no-op onAction, so typing or pressing remove never changes what is shown.
 */
package com.jaldavex.feature.register.ui.firstnames

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import kotlinx.collections.immutable.persistentListOf
import theme.iconPrimary

/**
 * Each lambda is a val on an object, so it is created once when the object is first used and then
 * reused.
 */
object RegisterFirstNamesComposableSingletons {
    /**
     * A null contentDescription means accessibility services do not announce the icon.
     */
    val iconContent: @Composable (() -> Unit) = {
        Icon(
            painterResource(au.c_2.D),
            contentDescription = null,
            tint = MaterialTheme.colors.iconPrimary, // GUESS: the theme's icon colour (the code names it by a shortened name only)
        )
    }

    /**
     * Sample with two empty fields: only the second one (index 1) shows a remove button. Edits are
     * ignored because onAction does nothing.
     */
    val fieldsContent: @Composable (() -> Unit) = {
        val fields = persistentListOf(
            RegisterFirstNamesFieldViewState(),
            RegisterFirstNamesFieldViewState(1, hasRemoveButton = true),
        )
        RegisterFirstNamesView(
            state = RegisterFirstNamesViewState(fieldStates = fields),
            onAction = {}
        )
    }

    /**
     * Field 0 gets the first-name label, and field 1 gets the additional-first-name label and the
     * only remove button (see labelResId).
     */
    val twoFieldsContent: @Composable (() -> Unit) = {
        val textState = TextFieldValue("Pierre")
        val textState2 = TextFieldValue("Paul")

        val fields = persistentListOf(
            RegisterFirstNamesFieldViewState(fieldValue = textState),
            RegisterFirstNamesFieldViewState(1, fieldValue = textState2, hasRemoveButton = true),
        )
        RegisterFirstNamesView(
            state = RegisterFirstNamesViewState(fieldStates = fields),
            onAction = {}
        )
    }

    /**
     * The positional arguments of fieldState3 are index 2, state ERROR, value "Roger45" and one
     * message. Fields 0 and 1 keep DEFAULT with no messages. The message text is written inline
     * here, while the mapper reads its text from string resources.
     */
    val errorFieldsContent: @Composable (() -> Unit) = {
        val textState = TextFieldValue("Pierre")
        val textState2 = TextFieldValue("Paul")
        val textState3 = TextFieldValue("Roger45")
        val fieldState1 = RegisterFirstNamesFieldViewState(fieldValue = textState)
        val fieldState2 = RegisterFirstNamesFieldViewState(1, fieldValue = textState2)
        val fieldState3 = RegisterFirstNamesFieldViewState(
            2,
            InputFieldState.ERROR,
            textState3,
            persistentListOf(
                ValidationMessage(
                    "Careful, some of the characters you used are not allowed",
                    InputFieldStepStatus.ERROR
                )
            ),
            hasRemoveButton = true
        )
        val fields = persistentListOf(fieldState1, fieldState2, fieldState3)
        RegisterFirstNamesView(
            state = RegisterFirstNamesViewState(
                fieldStates = fields
            ),
            onAction = {}
        )
    }
}
