/*
 * Holds ready-made composable lambdas for the bank account document screen. Two of them are
 * ColumnScope blocks that build a checklist and a list of refused document kinds from localized
 * strings. The other five each render bankAccountView with one fixed
 * DocumentsBankAccountViewState, stepping from a view with no IBAN data to a locked IBAN field.
 * Every callback passed is an empty lambda, so taps do nothing. Each IbanViewState is built inside
 * its lambda, so it is created again on every run.
 */
package com.jaldavex.documents.ui.bankaccount

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.jaldavex.iban.ui.IbanViewState
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import designsystem.body16Regular
import designsystem.primaryText
import designsystem.subtitle18Regular
import icons.Drawables
import kotlinx.collections.immutable.persistentListOf
import localization.stringResourceWithPreview
import translations.Strings

// Composable lambdas shared by the bank account component and its previews.
object DocumentsBankAccountSingletons {

    /**
     * This is an extension on ColumnScope, so it only runs inside a Column. The body16Regular
     * title and the three checklist rows stack in call order. Each text pairs a Strings key with a
     * literal fallback passed to stringResourceWithPreview.
     */
    val infoSectionContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResourceWithPreview(Strings.documents_bank_account_checklist_title, "Assure-toi que le document contient"),
            color = MaterialTheme.colors.primaryText,
            style = body16Regular,
        )
        showRibRequirementDataItemView(
            infoSectionText = stringResourceWithPreview(Strings.documents_bank_account_checklist_name, "Ton nom et ton prénom")
        )
        showRibRequirementDataItemView(
            infoSectionText = stringResourceWithPreview(Strings.documents_bank_account_checklist_iban_swift, "IBAN et SWIFT")
        )
        showRibRequirementDataItemView(
            infoSectionText = stringResourceWithPreview(Strings.documents_bank_account_checklist_bank_name, "Le nom de la banque")
        )
    }

    /**
     * This builds the refused-documents block the same way, but titles it with subtitle18Regular
     * and lists two items through showNotAcceptedDocumentsItemView.
     */
    val rejectedSectionContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResourceWithPreview(Strings.documents_bank_account_not_accepted_title, "Documents non acceptés"),
            color = MaterialTheme.colors.primaryText,
            style = subtitle18Regular,
        )
        showNotAcceptedDocumentsItemView(
            infoSectionText = stringResourceWithPreview(
                Strings.documents_bank_account_not_accepted_multibanco,
                "Les coupons Multibanco ne sont pas acceptés"
            )
        )
        showNotAcceptedDocumentsItemView(
            infoSectionText = stringResourceWithPreview(
                Strings.documents_bank_account_not_accepted_credit_card,
                "Les copies de carte de crédit ne sont pas acceptées"
            )
        )
    }

    /**
     * Only showBankAccountView and isCountrySupported are set and no IbanViewState is passed.
     * Every other field keeps its declared default.
     */
    val blankIbanContent: @Composable () -> Unit = {
        bankAccountView(
            DocumentsBankAccountViewState(
                showBankAccountView = true,
                isCountrySupported = true,
            ),
            onRibOnlyClicked = {},
            onModalClicked = {},
            onAddIbanClicked = {},
        )
    }

    /**
     * Despite the name, the IBAN state has only a country and the ic_iban_empty flag, with no
     * text. Of the five states, this is the only one that sets ribDocumentRejected to true.
     */
    val validIbanContent: @Composable () -> Unit = {
        val ibanState = IbanViewState(
            countryFlag_drawableId = Drawables.ic_iban_empty,
            country = "PT"
        )
        bankAccountView(
            DocumentsBankAccountViewState(
                isUserEligibleForIban = true,
                ibanViewState = ibanState,
                ribDocumentRejected = true,
                showIbanInput = true,
                isCountrySupported = true,
            ),
            onRibOnlyClicked = {},
            onModalClicked = {},
            onAddIbanClicked = {},
        )
    }

    /**
     * The field is put in error through two inputs together: state = InputFieldState.ERROR, and an
     * error list holding one ValidationMessage with ERROR status. The list is built with
     * persistentListOf, so it cannot be changed afterwards.
     */
    val errorIbanContent: @Composable () -> Unit = {
        val ibanState = IbanViewState(
            countryFlag_drawableId = Drawables.ic_iban_filled,
            country = "PT",
            state = InputFieldState.ERROR,
            text = "PT00000000000000000000000",
            error = persistentListOf(
                ValidationMessage(
                    message = "L'IBAN n'est pas valide",
                    status = InputFieldStepStatus.ERROR,
                )
            )
        )
        bankAccountView(
            DocumentsBankAccountViewState(
                isUserEligibleForIban = true,
                ibanViewState = ibanState,
                showIbanInput = true,
                isCountrySupported = true,
            ),
            onRibOnlyClicked = {},
            onModalClicked = {},
            onAddIbanClicked = {},
        )
    }

    /**
     * The text is filled in but the field state is left at its default. This is the only state
     * that sets showRemoveIbanDialog, and it also sets notify_iban_change.
     */
    val filledIbanContent: @Composable () -> Unit = {
        val ibanState = IbanViewState(
            countryFlag_drawableId = Drawables.ic_iban_filled,
            country = "PT",
            text = "PT50000201231234567890154",
        )
        bankAccountView(
            DocumentsBankAccountViewState(
                isUserEligibleForIban = true,
                ibanViewState = ibanState,
                showIbanInput = true,
                notify_iban_change = true,
                showRemoveIbanDialog = true,
                isCountrySupported = true,
            ),
            onRibOnlyClicked = {},
            onModalClicked = {},
            onAddIbanClicked = {},
        )
    }

    /**
     * Locking is expressed twice and the two values must agree: InputFieldState.DISABLED on the
     * IBAN state and isIbanEditable = false on the view state, along with the ic_iban_disabled
     * flag. notify_iban_change stays true, but no removal dialog is requested.
     */
    val disabledIbanContent: @Composable () -> Unit = {
        val ibanState = IbanViewState(
            countryFlag_drawableId = Drawables.ic_iban_disabled,
            country = "PT",
            state = InputFieldState.DISABLED,
            text = "PT50000201231234567890154",
        )
        bankAccountView(
            DocumentsBankAccountViewState(
                isUserEligibleForIban = true,
                ibanViewState = ibanState,
                isIbanEditable = false,
                showIbanInput = true,
                notify_iban_change = true,
                isCountrySupported = true,
            ),
            onRibOnlyClicked = {},
            onModalClicked = {},
            onAddIbanClicked = {},
        )
    }
}
